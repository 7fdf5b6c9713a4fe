/*
 * Checks the parcel tracking screen for shipped order 900. The test starts OrderListActivity at
 * position 4, takes the f4 fragment's list and taps 查看物流 on its single row. It checks that the
 * started intent carries orderId 900, then builds ExpressInfoActivity from it. Four routes are
 * expected, and row 0 must be the newest one, 已签收.
 */
package plat.szxingfang.com.module_customer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static plat.szxingfang.com.module_login.LoginTestSupport.waitFor;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import plat.szxingfang.com.ScreenCheck;
import plat.szxingfang.com.module_customer.activities.ExpressInfoActivity;
import plat.szxingfang.com.module_customer.activities.OrderListActivity;
import plat.szxingfang.com.module_customer.fragments.OrderListFragment;

/** O7: "查看物流" on a shipped order opens its parcel's routes, newest first. */
@RunWith(RobolectricTestRunner.class)
public class O7ExpressInfoTest {

    @Test
    public void shippedOrderShowsItsParcelRoutes() {
        OrderTestSupport.consumer();
        // what the user page's "待收货" opens (OrderListActivity.startActivity(context, 4))
        Intent start = new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class).putExtra("position", 4);
        // The intent is built by hand instead of tapping through the user page.
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class, start).setup().get();
        // Idling lets the list attach its page fragments before the lookup by tag.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView orders = ((OrderListFragment) list.getSupportFragmentManager().findFragmentByTag("f4")).mViewBinding.recyclerView;
        waitFor(() -> orders.getAdapter().getItemCount() == 1);

        OrderTestSupport.rowView(orders, 0).findViewById(R.id.tvGotoExpress).performClick();
        Intent express = shadowOf(list).getNextStartedActivity();
        // ExpressInfoActivity gets the order through the orderId extra, not through intent_id.
        assertEquals("900", express.getStringExtra("orderId"));
        ExpressInfoActivity info = Robolectric.buildActivity(ExpressInfoActivity.class, express).setup().get();
        RecyclerView routes = info.findViewById(R.id.recyclerView);
        // Four routes are expected for this parcel, and they arrive asynchronously.
        waitFor(() -> routes.getAdapter().getItemCount() == 4);
        ScreenCheck.shows(info);
        // The newest route comes first, so row 0 shows the signed-for state.
        assertEquals("已签收", ((TextView) OrderTestSupport.rowView(routes, 0).findViewById(R.id.tvExpressStatus)).getText().toString());
    }
}
