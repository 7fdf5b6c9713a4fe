/*
 * Opens the cloud gallery from the user page and waits for two posts. Tapping the first post's
 * detail link opens a detail that must load the author, while the backend raises post 501's read
 * count. From the gallery header's search view it searches 李 and expects only post 502. A second
 * search screen must then show 李 in its history labels; clearing them must bring the success toast
 * and an empty label row.
 */
package plat.szxingfang.com.module_customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import plat.szxingfang.com.ScreenCheck;
import plat.szxingfang.com.module_customer.activities.CloudImageDetailActivity;
import plat.szxingfang.com.module_customer.activities.GalleryActivity;
import plat.szxingfang.com.module_customer.activities.SearchActivity;
import plat.szxingfang.com.module_customer.adapters.HomePictureAdapter;
import plat.szxingfang.com.module_login.LoginTestSupport;
import stub.backend.Backend;

/** A13: the cloud photo wall lists the posts and opens one's detail; its search finds posts by author, keeps the keyword in the history and clears it. */
@RunWith(RobolectricTestRunner.class)
public class A13GalleryTest {

    /**
     * Collects the history label texts in order, treating every child of the label container as a
     * TextView.
     */
    private static List<String> labels(SearchActivity search) {
        ViewGroup labels = search.findViewById(R.id.label_last_search);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < labels.getChildCount(); i++) {
            texts.add(((TextView) labels.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    @Test
    public void wallDetailAndSearchWithHistory() {
        Backend b = AiTestSupport.signIn();
        Fragment user = AiTestSupport.page(R.id.navigation5, 4);
        user.requireView().findViewById(R.id.tvCloudGallery).performClick();
        GalleryActivity gallery = AiTestSupport.next(user.requireActivity());
        HomePictureAdapter wall = (HomePictureAdapter) gallery.binding.rvPictures.getAdapter();
        // Counts only the posts in the adapter's data; header rows are counted apart.
        LoginTestSupport.waitFor(() -> wall.getData().size() == 2);

        // Adapter positions include the header rows, so the first post sits at
        // getHeaderLayoutCount(), not at 0.
        LoginTestSupport.waitFor(() -> gallery.binding.rvPictures.findViewHolderForAdapterPosition(wall.getHeaderLayoutCount()) != null);
        RecyclerView.ViewHolder first = gallery.binding.rvPictures.findViewHolderForAdapterPosition(wall.getHeaderLayoutCount());
        ScreenCheck.shows(gallery.getWindow().getDecorView());
        first.itemView.findViewById(R.id.tv_enter_detail).performClick();
        CloudImageDetailActivity detail = AiTestSupport.next(gallery);
        TextView author = detail.findViewById(R.id.tv_nickname);
        // The read count changes only on the backend, so it is polled instead of read once; 37 is
        // the count expected after this one view.
        LoginTestSupport.waitFor(() -> AiTestSupport.row(b, "cloudGallery", "501").get("readNum").getAsInt() == 37);
        LoginTestSupport.waitFor(() -> "王店长".equals(author.getText().toString()));

        ScreenCheck.shows(detail.getWindow().getDecorView());
        assertTrue(((TextView) detail.findViewById(R.id.tv_time_and_name)).getText().toString().endsWith("来自 星光珠宝旗舰店"));
        // Position 0 is the header row that holds the search entry.
        gallery.binding.rvPictures.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.view_search).performClick();
        SearchActivity search = AiTestSupport.next(gallery);
        ((EditText) search.findViewById(R.id.et_search)).setText("李");
        search.findViewById(R.id.tv_search).performClick();
        RecyclerView results = search.findViewById(R.id.rv_result);
        LoginTestSupport.waitFor(() -> ((HomePictureAdapter) results.getAdapter()).getData().size() == 1);
        ScreenCheck.shows(search.getWindow().getDecorView());
        assertEquals("502", ((HomePictureAdapter) results.getAdapter()).getData().get(0).getId());

        // A new search screen is opened so the history saved by the first search is read back as
        // it is created.
        gallery.binding.rvPictures.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.view_search).performClick();
        SearchActivity again = AiTestSupport.next(gallery);
        LoginTestSupport.waitFor(() -> labels(again).contains("李"));
        again.findViewById(R.id.img_delete_last_search).performClick();
        // The toast and the empty labels are awaited separately, since either may change before
        // the other.
        LoginTestSupport.waitFor(() -> "清除成功".equals(LoginTestSupport.lastToast()));
        LoginTestSupport.waitFor(() -> labels(again).isEmpty());
    }
}
