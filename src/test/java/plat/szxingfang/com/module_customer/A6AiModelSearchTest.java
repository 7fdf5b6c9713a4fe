/*
 * Walks a signed-in consumer from the user page (bottom item navigation5, whose page carries the
 * tag "f4") into the AI models list and then its search screen. It checks that one search word
 * leaves a single result, model 805, and that tapping it starts the progress screen for that
 * model's task. Each screen is built from the Intent the one before it started, so the steps must
 * run in this order.
 */
package plat.szxingfang.com.module_customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import plat.szxingfang.com.ScreenCheck;
import plat.szxingfang.com.module_customer.activities.AICollectModelActivity;
import plat.szxingfang.com.module_customer.activities.AIModelSearchActivity;
import plat.szxingfang.com.module_customer.activities.AiCreateModelActivity;
import plat.szxingfang.com.module_login.LoginTestSupport;

/** A6: the models' search box finds a model by its words; a model still building opens its progress screen. */
@RunWith(RobolectricTestRunner.class)
public class A6AiModelSearchTest {

    @Test
    public void findsAModelByItsWords() {
        AiTestSupport.signIn();
        // The 4 is the suffix of the fragment tag that AiTestSupport.page waits for, so the lookup
        // is for "f4".
        Fragment user = AiTestSupport.page(R.id.navigation5, 4);
        user.requireView().findViewById(R.id.tvAiModel).performClick();
        AICollectModelActivity models = AiTestSupport.next(user.requireActivity());
        // The search bar must be shown before its inner tvSearch is tapped to open the search
        // screen.
        assertTrue(models.findViewById(R.id.includeSearch).isShown());
        models.findViewById(R.id.includeSearch).findViewById(R.id.tvSearch).performClick();
        AIModelSearchActivity search = AiTestSupport.next(models);

        search.mBinding.etSearch.setText("蝴蝶");
        // The search runs on the keyboard's search action, which is why the text is set first and
        // the action is sent afterwards.
        search.mBinding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Results come back from the backend asynchronously, so this polls until exactly one row
        // is present.
        LoginTestSupport.waitFor(() -> search.mAdapter.getData().size() == 1);
        assertEquals("805", search.mAdapter.getData().get(0).getId());
        ScreenCheck.shows(search.getWindow().getDecorView());

        // Calls the adapter's listener directly for row 0, as a tap would, so the list never needs
        // to be laid out.
        search.mAdapter.getOnItemClickListener().onItemClick(search.mAdapter, search.mBinding.etSearch, 0);
        Intent progress = AiTestSupport.started(search);
        assertEquals(AiCreateModelActivity.class.getName(), progress.getComponent().getClassName());
        // The extra is "task-" followed by the task row id, here 805.
        assertEquals("task-805", progress.getStringExtra("intent_id"));
    }
}
