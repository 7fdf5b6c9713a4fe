/*
 * Opens the cloud gallery, checks its two items, then narrows the list with two searches through
 * MerchantTestSupport.search, which is given the field, the key, the list and a number. The test
 * then taps the remaining row and checks the labels on the detail screen that row starts.
 */
package plat.szxingfang.com.module_customer;

import static org.junit.Assert.assertEquals;
import static plat.szxingfang.com.module_customer.MerchantTestSupport.next;
import static plat.szxingfang.com.module_customer.MerchantTestSupport.tapRow;
import static plat.szxingfang.com.module_login.LoginTestSupport.waitFor;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import plat.szxingfang.com.ScreenCheck;
import plat.szxingfang.com.module_customer.activities.MerchantCloudGalleryActivity;
import plat.szxingfang.com.module_customer.activities.MerchantCloudGalleryDetailActivity;

/** M16: the merchant's cloud gallery lists the shop's items; after a search that found none, a search by operator and a tap open that item's detail. */
@RunWith(RobolectricTestRunner.class)
public class M16CloudGalleryTest {

    @Test
    public void galleryListsTheShopsItemsAndOpensOne() {
        MerchantTestSupport.merchant();
        MerchantCloudGalleryActivity gallery = Robolectric.buildActivity(MerchantCloudGalleryActivity.class).setup().get();
        RecyclerView list = gallery.findViewById(R.id.rv);
        // The adapter may not exist yet at first, so the null check comes before the count.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        ScreenCheck.shows(gallery.getWindow().getDecorView());
        EditText search = gallery.findViewById(R.id.editSearch);
        // The numbers passed are 0 for a name with no match and 1 for the operator's name.
        MerchantTestSupport.search(search, "无此人", list, 0);
        MerchantTestSupport.search(search, "李", list, 1);

        // Row 0 is the single row left after the second search.
        tapRow(list, 0, 0);
        MerchantCloudGalleryDetailActivity detail = next(gallery, MerchantCloudGalleryDetailActivity.class);
        // The operator label begins with two tab characters, and the assertion includes them.
        assertEquals("\t\t操作员：李店员", ((TextView) detail.findViewById(R.id.tvOperator)).getText().toString());
        assertEquals("查询次数：12", ((TextView) detail.findViewById(R.id.tvQueryNum)).getText().toString());
        ScreenCheck.shows(detail.getWindow().getDecorView());
    }
}
