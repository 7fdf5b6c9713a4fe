/*
 * Opens the first status tab of the AI models list and then model 802's detail screen. It checks
 * the stone and description text, and that the web viewer placed in content_frame was given the
 * model's obj file. It then checks the creation time against the backend row, and that the open
 * toggle sets both the row's opened flag and the screen's own opened field.
 */
package plat.szxingfang.com.module_customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import plat.szxingfang.com.ScreenCheck;
import plat.szxingfang.com.module_customer.activities.AICollectModelActivity;
import plat.szxingfang.com.module_customer.activities.AiDetailActivity;
import plat.szxingfang.com.module_customer.fragments.AICollectModelFragment;
import plat.szxingfang.com.module_customer.fragments.WebViewFragment;
import plat.szxingfang.com.module_login.LoginTestSupport;
import stub.backend.Backend;

/** A7: a finished model's detail shows its words and its files in the web 3D viewer; the open toggle publishes it. */
@RunWith(RobolectricTestRunner.class)
public class A7AiDetailTest {

    @Test
    public void finishedModelShowsInTheViewerAndIsPublished() {
        Backend b = AiTestSupport.signIn();
        Fragment user = AiTestSupport.page(R.id.navigation5, 4);
        user.requireView().findViewById(R.id.tvAiModel).performClick();
        AICollectModelActivity models = AiTestSupport.next(user.requireActivity());
        // The tab helper from the status test returns the fragment for tab 0, and that fragment's
        // row 0 is the one opened next.
        AICollectModelFragment finished = A5AiModelsByStatusTest.tab(models, 0, "802");
        finished.adapter.getOnItemClickListener().onItemClick(finished.adapter, finished.requireView(), 0);
        AiDetailActivity detail = AiTestSupport.next(models);

        // The detail loads asynchronously, and a non-null modelBean marks that the texts below are
        // filled.
        LoginTestSupport.waitFor(() -> detail.modelBean != null);
        // The expected text is the app's format string filled with the stone name, so it matches
        // whatever the resource text is.
        assertEquals(detail.getString(R.string.stone_type_format, "钻石"), detail.binding.tvStone.getText().toString());
        assertEquals("花朵造型的钻石戒指", detail.binding.tvDescContent.getText().toString());
        // The viewer fragment is added only after loading, so it gets its own wait.
        LoginTestSupport.waitFor(() -> detail.getSupportFragmentManager().findFragmentById(R.id.content_frame) != null);
        WebViewFragment viewer = (WebViewFragment) detail.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // The shadow records the last URL the WebView loaded, and the objUrl parameter must be the
        // backend root plus resource/ai-802.obj.
        assertTrue(shadowOf(viewer.webView).getLastLoadedUrl().contains("objUrl=" + b.root() + "resource/ai-802.obj"));

        ScreenCheck.shows(detail.getWindow().getDecorView());
        // The expected time is read from row 802's createdAt, so it follows the seeded data rather
        // than a fixed value.
        assertEquals(detail.getString(R.string.create_time_format, AiTestSupport.row(b, "aiTasks", "802").get("createdAt").getAsString()), detail.binding.tvCreateTime.getText().toString());
        detail.binding.ivOpenModel.performClick();
        // row returns a fresh copy on each poll, so the wait sees the change the toggle's request
        // made on the backend. The screen's flag is then awaited separately.
        LoginTestSupport.waitFor(() -> AiTestSupport.row(b, "aiTasks", "802").get("opened").getAsBoolean());
        LoginTestSupport.waitFor(() -> detail.opened);
    }
}
