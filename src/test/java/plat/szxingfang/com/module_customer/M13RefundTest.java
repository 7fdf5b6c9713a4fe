package plat.szxingfang.com.module_customer;

import static org.junit.Assert.assertEquals;
import static plat.szxingfang.com.module_customer.MerchantTestSupport.row;
import static plat.szxingfang.com.module_login.LoginTestSupport.waitFor;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import plat.szxingfang.com.module_customer.activities.MerchantRefundDetailActivity;
import plat.szxingfang.com.module_customer.activities.MerchantRefundManagerActivity;
import stub.backend.Backend;

/** M13: the merchant agrees to one refund and refuses another from the refund detail; the manager's pending tab reloads. */
@RunWith(RobolectricTestRunner.class)
public class M13RefundTest {

    private static MerchantRefundDetailActivity open(int refundId) {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MerchantRefundDetailActivity.class).putExtra("intent_id", refundId);
        MerchantRefundDetailActivity detail = Robolectric.buildActivity(MerchantRefundDetailActivity.class, start).setup().get();
        TextView customer = detail.findViewById(R.id.tvCustomerName);
        waitFor(() -> customer.getText().length() > 0);
        return detail;
    }

    @Test
    public void agreeOneRefundAndRefuseAnother() {
        Backend b = MerchantTestSupport.merchant();
        Intent pendingTab = new Intent(RuntimeEnvironment.getApplication(), MerchantRefundManagerActivity.class).putExtra("labal_num", 1);
        MerchantRefundManagerActivity manager = Robolectric.buildActivity(MerchantRefundManagerActivity.class, pendingTab).setup().get();
        waitFor(() -> manager.getSupportFragmentManager().findFragmentByTag("f1") != null);
        RecyclerView pending = manager.getSupportFragmentManager().findFragmentByTag("f1").requireView().findViewById(R.id.rv);
        waitFor(() -> pending.getAdapter() != null && pending.getAdapter().getItemCount() == 2);

        MerchantRefundDetailActivity first = open(7001);
        assertEquals("小明", ((TextView) first.findViewById(R.id.tvCustomerName)).getText().toString());
        first.findViewById(R.id.btnAgreeRefund).performClick();
        waitFor(first::isFinishing);
        assertEquals("SUCCEED", row(b, "refunds", "7001").get("status").getAsString());
        assertEquals("REFUNDED", row(b, "orders", "5006").get("status").getAsString());
        waitFor(() -> pending.getAdapter().getItemCount() == 1);

        MerchantRefundDetailActivity second = open(7002);
        second.findViewById(R.id.btnRefuseRebund).performClick();
        waitFor(second::isFinishing);
        assertEquals("REFUSED", row(b, "refunds", "7002").get("status").getAsString());
        assertEquals("不接受", row(b, "refunds", "7002").get("refuseReason").getAsString());
        assertEquals("TO_BE_CONFIRMED_RECEIVE", row(b, "orders", "5007").get("status").getAsString());
    }
}
