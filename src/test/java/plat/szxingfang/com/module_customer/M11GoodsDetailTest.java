/*
 * Opens a goods item's detail screen and follows its three links in turn. They lead to the
 * specification list, the SKU table and the store list. Each linked screen is started from the
 * detail activity and reached through next(detail, ...), and the test checks that screen's first
 * rows. The detail stays open throughout, so all three links are clicked on the same instance.
 */
package plat.szxingfang.com.module_customer;

import static org.junit.Assert.assertEquals;
import static plat.szxingfang.com.module_customer.MerchantTestSupport.next;
import static plat.szxingfang.com.module_login.LoginTestSupport.waitFor;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import plat.szxingfang.com.ScreenCheck;
import plat.szxingfang.com.module_customer.activities.MerchantGoodsDetailActivity;
import plat.szxingfang.com.module_customer.activities.MerchantGoodsSpecifyActivity;
import plat.szxingfang.com.module_customer.activities.MerchantGoodsSpecifyDetailActivity;
import plat.szxingfang.com.module_customer.activities.SwitchStoreActivity;

/** M11: a goods item's detail, its SKU table over every store, and the list of its stores. */
@RunWith(RobolectricTestRunner.class)
public class M11GoodsDetailTest {

    @Test
    public void detailShowsTheGoodsThenItsSkusAndStores() {
        // The returned Backend is not needed because every check here reads the screens.
        MerchantTestSupport.merchant();
        // as the goods list opens a row
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MerchantGoodsDetailActivity.class).putExtra("id", "1");
        // The id travels as the String "1", the same key that the goods row uses in the backend.
        MerchantGoodsDetailActivity detail = Robolectric.buildActivity(MerchantGoodsDetailActivity.class, start).setup().get();
        TextView name = detail.findViewById(R.id.tvGoodsName);
        // The name arrives after setup(), so the assertions below wait until it is non-empty.
        waitFor(() -> name.getText().length() > 0);
        assertEquals("Classic Ring 经典钻戒", name.getText().toString());
        // The two store names appear in one TextView, joined by the ideographic comma.
        assertEquals("星光珠宝旗舰店、星光珠宝二店", ((TextView) detail.findViewById(R.id.tvStore)).getText().toString());
        RecyclerView pictures = detail.findViewById(R.id.rvMainImg);
        // Waiting for a laid-out picture row gives the screen check below a populated image list.
        waitFor(() -> pictures.getChildCount() > 0);
        ScreenCheck.shows(detail.getWindow().getDecorView());

        detail.findViewById(R.id.clCommoditySpecify).performClick();
        MerchantGoodsSpecifyActivity specs = next(detail, MerchantGoodsSpecifyActivity.class);
        RecyclerView specRows = specs.findViewById(R.id.rv);
        waitFor(() -> specRows.getChildCount() > 0);
        ScreenCheck.shows(specs.getWindow().getDecorView());
        // Reads the first laid-out row only, which is why the wait above asks for at least one
        // child.
        assertEquals("规格", ((TextView) specRows.getChildAt(0).findViewById(R.id.tvType)).getText().toString());

        detail.findViewById(R.id.clCommoditySpecifyDetail).performClick();
        MerchantGoodsSpecifyDetailActivity table = next(detail, MerchantGoodsSpecifyDetailActivity.class);
        RecyclerView skus = table.findViewById(R.id.rvGolden);
        // The item count is asserted before any wait, so the table's four SKUs must already be in
        // the adapter when setup() returns. Only the layout of child views is waited for.
        assertEquals(4, skus.getAdapter().getItemCount());
        waitFor(() -> skus.getChildCount() > 0);
        ScreenCheck.shows(table.getWindow().getDecorView());
        // The first child of the filter bar is expected to be a TextView holding the store
        // filter's label.
        assertEquals("所属门店", ((TextView) ((android.view.ViewGroup) table.findViewById(R.id.llCondition)).getChildAt(0)).getText().toString());

        detail.findViewById(R.id.tvStore).performClick();
        SwitchStoreActivity stores = next(detail, SwitchStoreActivity.class);
        RecyclerView storeRows = stores.findViewById(R.id.rvStore);
        // Two stores match the two names joined in tvStore above.
        assertEquals(2, storeRows.getAdapter().getItemCount());
        waitFor(() -> storeRows.getChildCount() == 2);
        ScreenCheck.shows(stores.getWindow().getDecorView());
        // Index 1 is the second laid-out row, so both rows must be on screen, as the wait above
        // ensures.
        assertEquals("星光珠宝二店", ((TextView) storeRows.getChildAt(1).findViewById(R.id.tvStoreName)).getText().toString());
    }
}
