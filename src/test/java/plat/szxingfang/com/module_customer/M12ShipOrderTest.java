/*
 * Covers the merchant's shipping and refund flows as they show in the order manager. The first
 * test ships order 5003 with the second waybill option and checks the backend row, the
 * awaiting-receipt tab, the order detail and the parcel route. The second opens the refunded tab
 * while it is empty, agrees to refund 7001 from a separate detail activity, and expects the
 * still-open tab to list the order. The third tries to ship order 5002, which is not waiting to be
 * sent, and expects a toast, an open screen and no status change.
 */
package plat.szxingfang.com.module_customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static plat.szxingfang.com.module_login.LoginTestSupport.lastToast;
import static plat.szxingfang.com.module_customer.MerchantTestSupport.row;
import static plat.szxingfang.com.module_login.LoginTestSupport.waitFor;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import plat.szxingfang.com.ScreenCheck;
import plat.szxingfang.com.common_lib.beans.MerchantOrderBean;
import plat.szxingfang.com.module_customer.activities.ExpressInfoActivity;
import plat.szxingfang.com.module_customer.activities.MerchantOrderDetailActivity;
import plat.szxingfang.com.module_customer.activities.MerchantOrderManagerActivity;
import plat.szxingfang.com.module_customer.activities.MerchantRefundDetailActivity;
import plat.szxingfang.com.module_customer.activities.SendOrderActivity;
import stub.backend.Backend;

/** M12: a to-be-sent order shipped with a waybill choice moves to "sent" (awaiting receipt), and the merchant follows its parcel. */
@RunWith(RobolectricTestRunner.class)
public class M12ShipOrderTest {

    @Test
    public void shippingWithQuarterlyAccountMovesTheOrderToSent() {
        Backend b = MerchantTestSupport.merchant();
        // Here the order id goes in as an int extra, unlike the String id the parcel screen takes
        // below.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SendOrderActivity.class).putExtra("id", 5003);
        SendOrderActivity ship = Robolectric.buildActivity(SendOrderActivity.class, start).setup().get();

        ScreenCheck.shows(ship.getWindow().getDecorView());
        ((RadioButton) ship.findViewById(R.id.radioBtnSendWayTwo)).setChecked(true);
        ship.findViewById(R.id.btnSend).performClick();
        // The send screen finishing is the signal that the request succeeded; the toast and the
        // backend are only checked after that.
        waitFor(ship::isFinishing);

        assertEquals("操作成功", lastToast());
        assertEquals("TO_BE_CONFIRMED_RECEIVE", row(b, "orders", "5003").get("status").getAsString());
        // With the second radio button checked, the stored waybill is not monthly-pay.
        assertEquals(false, row(b, "orders", "5003").getAsJsonObject("express").get("isMonthlyPay").getAsBoolean());

        // the order manager's 待收货 tab lists it, and its detail shows it sent by express
        Intent sentTab = new Intent(RuntimeEnvironment.getApplication(), MerchantOrderManagerActivity.class).putExtra("labal_num", 4);
        // labal_num 4 selects the awaiting-receipt tab, whose page is then tagged f4.
        MerchantOrderManagerActivity orders = Robolectric.buildActivity(MerchantOrderManagerActivity.class, sentTab).setup().get();
        waitFor(() -> orders.getSupportFragmentManager().findFragmentByTag("f4") != null);
        RecyclerView sent = orders.getSupportFragmentManager().findFragmentByTag("f4").requireView().findViewById(R.id.rv);
        waitFor(() -> sent.getChildCount() > 0);
        ScreenCheck.shows(orders.getWindow().getDecorView());
        // The tab may hold other orders too, so the test searches the adapter's data for 5003
        // instead of assuming its position. If the order is missing, rows.get runs past the end
        // and throws.
        List<?> rows = ((BaseQuickAdapter<?, ?>) sent.getAdapter()).getData();
        int shipped = 0;
        while (((MerchantOrderBean) rows.get(shipped)).getId() != 5003) {
            shipped++;
        }
        // The last argument 0 is passed where other calls pass a child view id, and here it opens
        // the whole row.
        MerchantTestSupport.tapRow(sent, shipped, 0);
        MerchantOrderDetailActivity detail = MerchantTestSupport.next(orders, MerchantOrderDetailActivity.class);
        TextView status = detail.findViewById(R.id.tv_status);
        // The status is filled in after the detail loads, so the test waits for the
        // awaiting-receipt text rather than asserting at once.
        waitFor(() -> status.getText().toString().equals("待收货"));
        ScreenCheck.shows(detail.getWindow().getDecorView());
        assertEquals("邮寄快递", ((TextView) detail.findViewById(R.id.tv_get_goods_type)).getText().toString());

        // the merchant follows its parcel on the same screen the customer uses
        Intent follow = new Intent(RuntimeEnvironment.getApplication(), ExpressInfoActivity.class).putExtra("orderId", "5003");
        // The parcel screen takes the order id as the String "5003" under the key orderId.
        RecyclerView routes = Robolectric.buildActivity(ExpressInfoActivity.class, follow).setup().get().findViewById(R.id.recyclerView);
        // One route entry is expected for the shipped parcel.
        waitFor(() -> routes.getAdapter().getItemCount() == 1);
    }

    @Test
    public void anOrderRefundedWhileItsTabWasEmptyOpensFromThatTab() {
        Backend b = MerchantTestSupport.merchant();
        // labal_num 7 selects the refunded tab, tagged f7.
        Intent refundedTab = new Intent(RuntimeEnvironment.getApplication(), MerchantOrderManagerActivity.class).putExtra("labal_num", 7);
        MerchantOrderManagerActivity orders = Robolectric.buildActivity(MerchantOrderManagerActivity.class, refundedTab).setup().get();
        waitFor(() -> orders.getSupportFragmentManager().findFragmentByTag("f7") != null);
        RecyclerView refunded = orders.getSupportFragmentManager().findFragmentByTag("f7").requireView().findViewById(R.id.rv);
        // hasEmptyView shows that the tab has loaded and found nothing, which proves the refund
        // below happens while it is empty.
        waitFor(() -> refunded.getAdapter() != null && ((BaseQuickAdapter<?, ?>) refunded.getAdapter()).hasEmptyView());

        // agreeing to the refund of order 5006 reloads the tab, which then lists that order
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MerchantRefundDetailActivity.class).putExtra("intent_id", 7001);
        // Refund 7001 belongs to order 5006.
        MerchantRefundDetailActivity refund = Robolectric.buildActivity(MerchantRefundDetailActivity.class, start).setup().get();
        TextView customer = refund.findViewById(R.id.tvCustomerName);
        // Waiting for the customer name makes sure the refund is loaded before agreeing to it.
        waitFor(() -> customer.getText().length() > 0);
        refund.findViewById(R.id.btnAgreeRefund).performClick();
        // The test never reloads the tab itself, so the one row must come from the refund action
        // reaching the open tab.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) refunded.getAdapter()).getData().size() == 1);

        MerchantTestSupport.tapRow(refunded, 0, 0);
        MerchantOrderDetailActivity detail = MerchantTestSupport.next(orders, MerchantOrderDetailActivity.class);
        TextView status = detail.findViewById(R.id.tv_status);
        // The detail's status confirms that the listed row is the refunded order.
        waitFor(() -> status.getText().toString().equals("已退款"));
    }

    @Test
    public void anOrderNotWaitingToBeSentIsRefused() {
        Backend b = MerchantTestSupport.merchant();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SendOrderActivity.class).putExtra("id", 5002);
        SendOrderActivity ship = Robolectric.buildActivity(SendOrderActivity.class, start).setup().get();
        ship.findViewById(R.id.btnSend).performClick();
        // The backend refuses the request with this toast text.
        waitFor(() -> "该订单不是待发货状态".equals(lastToast()));
        // A refused send leaves the screen open.
        assertTrue(!ship.isFinishing());
        // The order's status is unchanged.
        assertEquals("TO_BE_PICKED_UP", row(b, "orders", "5002").get("status").getAsString());
    }
}
