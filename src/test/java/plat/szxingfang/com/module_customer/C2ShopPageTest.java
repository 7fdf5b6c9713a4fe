/*
 * Drives the shop page of the consumer home in three steps. First it waits for the view model's
 * shop user, metal list, carousel and latest goods, then checks their contents and the bound store
 * name. Next it selects the third zone tab and checks the filtered grid. Last it taps a grid
 * product and reads the Intent it started. Each step waits on LiveData because the loads finish
 * off the main thread.
 */
package plat.szxingfang.com.module_customer;

import static org.junit.Assert.assertEquals;
import static plat.szxingfang.com.module_login.LoginTestSupport.waitFor;

import android.content.Intent;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import plat.szxingfang.com.ScreenCheck;
import plat.szxingfang.com.common_lib.beans.GoodsBean;
import plat.szxingfang.com.module_customer.activities.GoodsDetailActivity;
import plat.szxingfang.com.module_customer.activities.MainUserActivity;
import plat.szxingfang.com.module_customer.adapters.GoodsListAdapter;
import plat.szxingfang.com.module_customer.fragments.ShopFragment;

/** C2: the home page shows the banner, ranking, new goods, the shop's name and style-zone tabs over the goods grid; a zone filters the grid; a product opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class C2ShopPageTest {

    @Test
    public void shopPageLoadsFiltersByZoneAndOpensAProduct() {
        ConsumerTestSupport.consumer();
        MainUserActivity home = ConsumerTestSupport.home();
        ShopFragment shop = ConsumerTestSupport.page(home, ShopFragment.class);
        // All four values must be non-null before the asserts run. recommendGoods is read without
        // its own wait, so it is expected to be filled by this point.
        waitFor(() -> shop.viewModel.shopUser.getValue() != null && shop.viewModel.metalList.getValue() != null
                && shop.viewModel.carousel.getValue() != null && shop.viewModel.latestGoods.getValue() != null);
        assertEquals(2, shop.viewModel.carousel.getValue().getContents().size());
        assertEquals("Star Studs 星光耳钉", shop.viewModel.latestGoods.getValue().get(0).getName());
        assertEquals("Rose Ring 玫瑰金戒指", shop.viewModel.recommendGoods.getValue().get(0).getName());
        assertEquals("星光珠宝旗舰店", shop.mViewBinding.tvStoreName.getText().toString());
        ScreenCheck.shows(shop.requireView());

        TabLayout zones = shop.requireView().findViewById(R.id.tabLayout);
        assertEquals(3, zones.getTabCount());
        // Tab index 2 is the last of the three zones. Selecting it reloads goodsList, and the wait
        // ends when the grid holds exactly that zone's two goods.
        zones.getTabAt(2).select();
        waitFor(() -> shop.viewModel.goodsList.getValue().size() == 2);
        List<GoodsBean> daily = shop.viewModel.goodsList.getValue();
        assertEquals("Pearl Necklace 珍珠项链", daily.get(0).getName());
        assertEquals("Star Studs 星光耳钉", daily.get(1).getName());

        GoodsListAdapter grid = (GoodsListAdapter) shop.mViewBinding.rvGoods.getAdapter();
        // Position 1 is the second filtered product (Star Studs), so the detail Intent carries its
        // id "4" under "intent_id".
        grid.getOnItemClickListener().onItemClick(grid, shop.mViewBinding.rvGoods, 1);
        // The detail is started from the home activity, so its Intent is read from the home's
        // record.
        Intent detail = ConsumerTestSupport.next(home);
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("4", detail.getStringExtra("intent_id"));
    }
}
