/*
 * Signs in merchant 201 and opens the home screen. The IM login must be made as user 201. The
 * bottom bar must have four items, the second titled 工作台, and choosing an item must move the pager
 * to the page at that item's index.
 */
package plat.szxingfang.com.module_customer;

import static org.junit.Assert.assertEquals;

import android.view.Menu;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import plat.szxingfang.com.ScreenCheck;
import plat.szxingfang.com.module_customer.activities.MainActivity;

/** M1 (and S1's merchant path): a signed-in merchant's start logs in to IM and opens the four-page merchant home. */
@RunWith(RobolectricTestRunner.class)
public class M1MerchantHomeTest {

    @Test
    public void startOpensTheFourPagesOfTheMerchantHome() {
        MerchantTestSupport.merchant();
        MainActivity home = MerchantTestSupport.home();
        // The IM user is the same id that merchant() used to sign in, so the start screen logged
        // in to IM with the merchant's own id.
        assertEquals("201", V2TIMManager.getInstance().getLoginUser());

        BottomNavigationView nav = home.findViewById(R.id.nav_view);
        ViewPager2 pages = home.findViewById(R.id.view_pager);
        Menu menu = nav.getMenu();
        assertEquals(4, menu.size());
        assertEquals("工作台", menu.getItem(1).getTitle().toString());
        assertEquals(0, pages.getCurrentItem());
        ScreenCheck.shows(home.getWindow().getDecorView());
        nav.setSelectedItemId(R.id.navigation_message);
        // The message item is the third in the menu and maps to pager index 2. The item after it
        // maps to index 3.
        assertEquals(2, pages.getCurrentItem());
        nav.setSelectedItemId(R.id.navigation_notifications);
        assertEquals(3, pages.getCurrentItem());
        assertEquals(R.id.navigation_notifications, nav.getSelectedItemId());
    }
}
