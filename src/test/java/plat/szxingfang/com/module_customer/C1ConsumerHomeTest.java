package plat.szxingfang.com.module_customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static plat.szxingfang.com.module_login.LoginTestSupport.waitFor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import plat.szxingfang.com.module_customer.activities.MainUserActivity;
import plat.szxingfang.com.module_customer.fragments.CarListFragment;
import plat.szxingfang.com.module_customer.fragments.ShopFragment;

/** C1: the consumer home (as the start opens it, S1) has five tabs; its first page loads; its service button gets an IM group; a tab switches the page. */
@RunWith(RobolectricTestRunner.class)
public class C1ConsumerHomeTest {

    @Test
    public void fiveTabsServiceAndSwitch() {
        ConsumerTestSupport.consumer();
        MainUserActivity home = ConsumerTestSupport.home();
        assertEquals(5, home.mMainBing.navView.getMenu().size());
        ShopFragment shop = ConsumerTestSupport.page(home, ShopFragment.class);
        waitFor(() -> shop.viewModel.goodsList.getValue() != null);

        home.mMainBing.dragView.performClick();
        waitFor(() -> home.viewModel.imGroupResult.getValue() != null);
        assertEquals("客服-小明", home.viewModel.imGroupResult.getValue().getGroupName());

        assertNotNull(ConsumerTestSupport.tab(home, R.id.navigation4, CarListFragment.class));
        assertEquals(3, home.mMainBing.viewPager.getCurrentItem());
    }
}
