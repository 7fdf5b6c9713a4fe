/*
 * Opens the AI model list from the user page and moves between its status tabs with tab(). The
 * failed tab's first item, 803, opens the error detail carrying that id. The finished tab holds
 * only 802, whose row shows the stone text; deleting it after the custom dialog empties the list
 * and removes the backend row.
 */
package plat.szxingfang.com.module_customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import plat.szxingfang.com.ScreenCheck;
import plat.szxingfang.com.module_customer.activities.AICollectModelActivity;
import plat.szxingfang.com.module_customer.activities.AiErrorDetailActivity;
import plat.szxingfang.com.module_customer.fragments.AICollectModelFragment;
import plat.szxingfang.com.module_login.LoginTestSupport;
import stub.backend.Backend;

/** A5: my AI models by status: the finished tab lists the finished model and deletes it, the failed tab lists the failed one and opens its error detail. */
@RunWith(RobolectricTestRunner.class)
public class A5AiModelsByStatusTest {

    /**
     * Also used by A3 and A11. setCurrentItem without smooth scrolling switches at once. The page
     * fragment is found by tag "f" plus the index, and the helper waits until that fragment's
     * adapter holds at least one item before asserting the first id. A tab that loads nothing, or
     * lists another model first, therefore fails here.
     */
    static AICollectModelFragment tab(AICollectModelActivity models, int index, String firstId) {
        ((ViewPager2) models.findViewById(R.id.viewpager)).setCurrentItem(index, false);
        AtomicReference<AICollectModelFragment> tab = new AtomicReference<>();
        LoginTestSupport.waitFor(() -> {
            tab.set((AICollectModelFragment) models.getSupportFragmentManager().findFragmentByTag("f" + index));
            return tab.get() != null && tab.get().adapter != null && !tab.get().adapter.getData().isEmpty();
        });
        assertEquals(firstId, tab.get().adapter.getData().get(0).getId());
        return tab.get();
    }

    @Test
    public void tabsListModelsByStatus() {
        Backend b = AiTestSupport.signIn();
        Fragment user = AiTestSupport.page(R.id.navigation5, 4);
        user.requireView().findViewById(R.id.tvAiModel).performClick();
        AICollectModelActivity models = AiTestSupport.next(user.requireActivity());

        AICollectModelFragment failed = tab(models, 3, "803");
        ScreenCheck.shows(models.getWindow().getDecorView());
        // Item 0 is clicked through the listener, with the fragment's root view as the view
        // argument.
        failed.adapter.getOnItemClickListener().onItemClick(failed.adapter, failed.requireView(), 0);
        Intent error = AiTestSupport.started(models);
        assertEquals(AiErrorDetailActivity.class.getName(), error.getComponent().getClassName());
        // The model id is passed bare, with no prefix like the picture tasks' intent ids.
        assertEquals("803", error.getStringExtra("intent_id"));

        AICollectModelFragment finished = tab(models, 0, "802");
        assertEquals(1, finished.adapter.getData().size());
        // Row views exist only after layout, so the holder is awaited before its stone text is
        // read.
        LoginTestSupport.waitFor(() -> finished.mViewBinding.recyclerView.findViewHolderForAdapterPosition(0) != null);
        ScreenCheck.shows(models.getWindow().getDecorView());
        TextView stone = finished.mViewBinding.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvStoneType);
        // The stone value is shown through the stone_type_format string.
        assertEquals(models.getString(R.string.stone_type_format, "钻石"), stone.getText().toString());
        finished.mViewBinding.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvDelete).performClick();
        AiTestSupport.confirm(models, "showCustomerDialog");
        LoginTestSupport.waitFor(() -> finished.adapter.getData().isEmpty());
        // A null row shows the delete reached the backend, not just the adapter.
        assertNull(AiTestSupport.row(b, "aiTasks", "802"));
    }
}
