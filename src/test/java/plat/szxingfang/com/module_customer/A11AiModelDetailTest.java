/*
 * Walks from the user page to the AI models list and opens the first model on the building tab
 * (805). Its progress screen hands over to the viewer by itself and finishes. The viewer's web
 * fragment must load a URL that carries the model's object file from the backend's resource path.
 * Tapping 重新建模 then starts the editor with flag 1 and closes the viewer.
 */
package plat.szxingfang.com.module_customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import plat.szxingfang.com.ScreenCheck;
import plat.szxingfang.com.module_customer.activities.AICollectModelActivity;
import plat.szxingfang.com.module_customer.activities.AiCreateModelActivity;
import plat.szxingfang.com.module_customer.activities.AiEditActivity;
import plat.szxingfang.com.module_customer.activities.AiModelDetailActivity;
import plat.szxingfang.com.module_customer.fragments.AICollectModelFragment;
import plat.szxingfang.com.module_customer.fragments.WebViewFragment;
import plat.szxingfang.com.module_login.LoginTestSupport;
import stub.backend.Backend;

/** A11: a building model's progress screen, once the model is done, opens the viewer with the model's files; 重新建模 opens the model editor. */
@RunWith(RobolectricTestRunner.class)
public class A11AiModelDetailTest {

    @Test
    public void finishedModelOpensTheViewer() {
        Backend b = AiTestSupport.signIn();
        Fragment user = AiTestSupport.page(R.id.navigation5, 4);
        user.requireView().findViewById(R.id.tvAiModel).performClick();
        AICollectModelActivity models = AiTestSupport.next(user.requireActivity());
        // tab() returns the building tab only once its adapter has data, and it asserts that 805
        // comes first.
        AICollectModelFragment building = A5AiModelsByStatusTest.tab(models, 1, "805");
        // The listener is called directly with position 0, so no row view has to be laid out.
        building.adapter.getOnItemClickListener().onItemClick(building.adapter, building.requireView(), 0);
        AiCreateModelActivity progress = AiTestSupport.next(models);

        // Nothing is tapped here; the progress screen has already started the viewer on its own
        // after seeing the finished model.
        AiModelDetailActivity viewer = AiTestSupport.next(progress);
        assertTrue(progress.isFinishing());
        assertEquals("蝴蝶造型的珍珠耳饰", viewer.binding.tvDescType.getText().toString());
        // The fragment is attached some time after the viewer starts, hence the wait.
        LoginTestSupport.waitFor(() -> viewer.getSupportFragmentManager().findFragmentById(R.id.content_frame) != null);
        WebViewFragment web = (WebViewFragment) viewer.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // b.root() is the backend's base URL, so this ties the loaded page to this backend's copy
        // of the model file.
        assertTrue(shadowOf(web.webView).getLastLoadedUrl().contains("objUrl=" + b.root() + "resource/ai-805.obj"));

        ScreenCheck.shows(viewer.getWindow().getDecorView());
        viewer.binding.tvAgainModel.performClick();
        Intent edit = shadowOf(viewer).getNextStartedActivity();
        assertEquals(AiEditActivity.class.getName(), edit.getComponent().getClassName());
        // The -1 default makes a missing flag extra fail the check.
        assertEquals(1, edit.getIntExtra("flag", -1));
        assertTrue(viewer.isFinishing());
    }
}
