/*
 * Reaches the search screen from the shop page's search bar and builds it from the recorded
 * Intent. It fires the keyboard search action twice: empty input only shows a toast, and "ring"
 * loads two goods. pickPriceOrder then opens the price popup and picks a row. After each pick the
 * test waits for the first result to change, which shows the new order.
 */
package plat.szxingfang.com.module_customer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static plat.szxingfang.com.module_login.LoginTestSupport.waitFor;

import android.os.Looper;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import plat.szxingfang.com.ScreenCheck;
import plat.szxingfang.com.module_customer.activities.GoodsSearchActivity;
import plat.szxingfang.com.module_customer.activities.MainUserActivity;
import plat.szxingfang.com.module_customer.fragments.ShopFragment;

/** C6: from the home's search bar: an empty search keeps the hint; "ring" finds only the rings; the price sort orders them both ways. */
@RunWith(RobolectricTestRunner.class)
public class C6GoodsSearchTest {

    @Test
    public void searchAndSortByPrice() {
        ConsumerTestSupport.consumer();
        MainUserActivity home = ConsumerTestSupport.home();
        ConsumerTestSupport.page(home, ShopFragment.class).mViewBinding.tvSearch.performClick();
        GoodsSearchActivity search = Robolectric.buildActivity(GoodsSearchActivity.class, ConsumerTestSupport.next(home)).setup().get();

        // Firing the search action on an empty field shows a toast and leaves the hint in place.
        search.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        assertEquals("搜索商品", search.binding.etSearch.getHint().toString());

        search.binding.etSearch.setText("ring");
        search.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Two goods match "ring".
        waitFor(() -> search.goodsAdapter.getData().size() == 2);
        ScreenCheck.shows(search);

        pickPriceOrder(search, 1);
        // Low to high puts Rose Ring first. High to low, below, puts Classic Ring first and Rose
        // Ring second, so the two orders are each other's reverse.
        waitFor(() -> search.goodsAdapter.getData().get(0).getName().equals("Rose Ring 玫瑰金戒指"));
        assertEquals("从低到高", search.binding.tvPrice.getText().toString());
        pickPriceOrder(search, 0);
        waitFor(() -> search.goodsAdapter.getData().get(0).getName().equals("Classic Ring 经典钻戒"));
        assertEquals("Rose Ring 玫瑰金戒指", search.goodsAdapter.getData().get(1).getName());
    }

    /** taps the price tab and the popup's row: 0 high to low, 1 low to high */
    private static void pickPriceOrder(GoodsSearchActivity search, int row) {
        // The click shows a popup. Idling the main looper lets it lay out, so its list and adapter
        // exist.
        search.binding.tvPrice.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The list is looked up through the screen's popupWindow field, because the popup's views
        // are not inside the activity's own view tree.
        RecyclerView rows = search.popupWindow.getContentView().findViewById(R.id.rvCondition);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        adapter.getOnItemClickListener().onItemClick(adapter, rows, row);
    }
}
