/*
 * Opens the queued tab (index 2) of the AI models list and its first model, 806. The progress
 * screen is followed until its status reads GENERATING. Tapping tvReCreate and confirming the
 * dialog must start MainUserActivity at index 2 and leave task 806 cancelled in the backend.
 */
package plat.szxingfang.com.module_customer;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import plat.szxingfang.com.ScreenCheck;
import plat.szxingfang.com.module_customer.activities.AICollectModelActivity;
import plat.szxingfang.com.module_customer.activities.AiCreateModelActivity;
import plat.szxingfang.com.module_customer.activities.MainUserActivity;
import plat.szxingfang.com.module_customer.fragments.AICollectModelFragment;
import plat.szxingfang.com.module_login.LoginTestSupport;
import stub.backend.Backend;

/** A3: a queued model opens its progress screen, which follows it into building; closing it stops the task and returns to the AI tab. */
@RunWith(RobolectricTestRunner.class)
public class A3AiCreateModelTest {

    @Test
    public void followsAQueuedModelAndStopsIt() {
        Backend b = AiTestSupport.signIn();
        Fragment user = AiTestSupport.page(R.id.navigation5, 4);
        user.requireView().findViewById(R.id.tvAiModel).performClick();
        AICollectModelActivity models = AiTestSupport.next(user.requireActivity());
        AICollectModelFragment queued = A5AiModelsByStatusTest.tab(models, 2, "806");
        queued.adapter.getOnItemClickListener().onItemClick(queued.adapter, queued.requireView(), 0);
        AiCreateModelActivity progress = AiTestSupport.next(models);

        // The screen's status field must change from the queued state to GENERATING, which it can
        // only learn from the backend.
        LoginTestSupport.waitFor(() -> "GENERATING".equals(progress.status));
        assertEquals("简约素圈戒指", progress.binding.tvCreateDesc.getText().toString());

        ScreenCheck.shows(progress.getWindow().getDecorView());
        progress.binding.tvReCreate.performClick();
        AiTestSupport.confirm(progress, "showLogoffDialog");
        Intent home = AiTestSupport.started(progress);
        assertEquals(MainUserActivity.class.getName(), home.getComponent().getClassName());
        // Index 2 is the same position the other tests pass to page() for the AI tab's
        // R.id.navigation3.
        assertEquals(2, home.getIntExtra("index", -1));
        // Closing must stop the task on the backend, not only leave the screen.
        assertEquals("CANCEL", AiTestSupport.row(b, "aiTasks", "806").get("status").getAsString());
    }
}
