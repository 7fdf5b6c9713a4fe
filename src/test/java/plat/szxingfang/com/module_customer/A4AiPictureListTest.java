/*
 * Opens the AI picture grid from the user page, waits for its two pictures and enters manage mode
 * through the title bar's right text. It taps the select mark on both rows; the delete text must
 * then show 2. After the two-button dialog is confirmed, the list empties and tasks 801 and 804
 * are gone from the backend.
 */
package plat.szxingfang.com.module_customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import plat.szxingfang.com.ScreenCheck;
import plat.szxingfang.com.module_customer.activities.AIPictureListActivity;
import plat.szxingfang.com.module_login.LoginTestSupport;
import stub.backend.Backend;

/** A4: from the user page the AI pictures grid lists the user's pictures; in manage mode two are selected and deleted. */
@RunWith(RobolectricTestRunner.class)
public class A4AiPictureListTest {

    @Test
    public void deletesTwoSelectedPictures() {
        Backend b = AiTestSupport.signIn();
        Fragment user = AiTestSupport.page(R.id.navigation5, 4);
        user.requireView().findViewById(R.id.tvAiPicture).performClick();
        AIPictureListActivity list = AiTestSupport.next(user.requireActivity());
        LoginTestSupport.waitFor(() -> list.mAdapter.getData().size() == 2);

        ScreenCheck.shows(list.getWindow().getDecorView());
        list.mBinding.titleBar.getRightTextView().performClick();
        RecyclerView grid = list.mBinding.includeList.recyclerView;
        for (int i = 0; i < 2; i++) {
            // The lambda needs an effectively final copy of the loop index.
            int position = i;
            // Each row is awaited on its own, since a row is bound only after layout.
            LoginTestSupport.waitFor(() -> grid.findViewHolderForAdapterPosition(position) != null);
            grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.ivSelect).performClick();
        }
        // The count is checked through the same format string the screen uses, with 2 selected.
        assertEquals(list.getString(R.string.ai_delete_format, 2), list.mBinding.tvDeleteDesc.getText().toString());

        ScreenCheck.shows(list.getWindow().getDecorView());
        list.mBinding.tvDelete.performClick();
        AiTestSupport.confirm(list, "showBaseTwoBtnDialog");
        LoginTestSupport.waitFor(() -> list.mAdapter.getData().isEmpty());
        assertNull(AiTestSupport.row(b, "aiTasks", "801"));
        assertNull(AiTestSupport.row(b, "aiTasks", "804"));
    }
}
