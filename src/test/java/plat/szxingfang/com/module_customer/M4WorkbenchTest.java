/*
 * Switches the merchant home to its workbench page, where three lists must hold the tools of the
 * merchant's menu in a fixed order. The lists hold three, three and one items. Tapping an entry in
 * each list must start that tool's activity, and each start is read from the home's Robolectric
 * shadow.
 */
package plat.szxingfang.com.module_customer;

import static org.junit.Assert.assertEquals;
import static plat.szxingfang.com.module_customer.MerchantTestSupport.tapRow;
import static plat.szxingfang.com.module_login.LoginTestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import plat.szxingfang.com.ScreenCheck;
import plat.szxingfang.com.module_customer.activities.MainActivity;
import plat.szxingfang.com.module_customer.activities.MerchantCloudGalleryActivity;
import plat.szxingfang.com.module_customer.activities.MerchantRefundManagerActivity;
import plat.szxingfang.com.module_customer.activities.PracticalCourseActivity;

/** M4: the merchant home's workbench page shows the tools of the merchant's menu, and a tap opens the tool. */
@RunWith(RobolectricTestRunner.class)
public class M4WorkbenchTest {

    @Test
    public void workbenchShowsTheMenusToolsAndOpensThem() {
        MerchantTestSupport.merchant();
        MainActivity home = MerchantTestSupport.home();
        ((BottomNavigationView) home.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_workbench);
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("f1") != null);
        View page = home.getSupportFragmentManager().findFragmentByTag("f1").requireView();
        RecyclerView one = page.findViewById(R.id.rvOne);
        RecyclerView two = page.findViewById(R.id.rvTwo);
        RecyclerView three = page.findViewById(R.id.rvThree);
        // The adapters are read first for their data and only later for their laid-out children,
        // because items are bound before they are drawn.
        waitFor(() -> one.getAdapter() != null && one.getAdapter().getItemCount() == 3
                && two.getAdapter() != null && two.getAdapter().getItemCount() == 3);
        assertEquals(Arrays.asList("商品管理", "退款管理", "订单管理"), ((BaseQuickAdapter<?, ?>) one.getAdapter()).getData());
        assertEquals(Arrays.asList("智巧创作", "云上图库", "智能试戴"), ((BaseQuickAdapter<?, ?>) two.getAdapter()).getData());
        assertEquals(Arrays.asList("实用教程"), ((BaseQuickAdapter<?, ?>) three.getAdapter()).getData());
        waitFor(() -> one.getChildCount() == 3 && two.getChildCount() == 3 && three.getChildCount() == 1);
        ScreenCheck.shows(home.getWindow().getDecorView());
        assertEquals("智能云销", ((TextView) page.findViewById(R.id.tvIntelligentCloudSellTips)).getText().toString());

        // Index 1 of the first list is 退款管理, which is why the refund manager is expected. The same
        // holds for 云上图库 in the second list and 实用教程 in the third.
        tapRow(one, 1, 0);
        assertEquals(MerchantRefundManagerActivity.class.getName(), started(home));
        tapRow(two, 1, 0);
        assertEquals(MerchantCloudGalleryActivity.class.getName(), started(home));
        tapRow(three, 0, 0);
        assertEquals(PracticalCourseActivity.class.getName(), started(home));
    }

    /**
     * Waits until the home has started an activity, then takes that Intent off the shadow's queue
     * so that the next call sees only the start that follows.
     */
    private static String started(MainActivity home) {
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent intent = shadowOf(home).getNextStartedActivity();
        return intent.getComponent().getClassName();
    }
}
