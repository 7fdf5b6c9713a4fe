package plat.szxingfang.com.module_customer;

import static org.junit.Assert.assertEquals;
import static plat.szxingfang.com.module_customer.MerchantTestSupport.row;
import static plat.szxingfang.com.module_login.LoginTestSupport.waitFor;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import plat.szxingfang.com.module_customer.activities.MerchantRefundDetailActivity;
import stub.backend.Backend;

/** M13: the merchant agrees to one refund and refuses another from the refund detail. */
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
        MerchantRefundDetailActivity first = open(7001);
        assertEquals("小明", ((TextView) first.findViewById(R.id.tvCustomerName)).getText().toString());
        first.findViewById(R.id.btnAgreeRefund).performClick();
        waitFor(first::isFinishing);
        assertEquals("SUCCEED", row(b, "refunds", "7001").get("status").getAsString());
        assertEquals("REFUNDED", row(b, "orders", "5006").get("status").getAsString());

        MerchantRefundDetailActivity second = open(7002);
        second.findViewById(R.id.btnRefuseRebund).performClick();
        waitFor(second::isFinishing);
        assertEquals("REFUSED", row(b, "refunds", "7002").get("status").getAsString());
        assertEquals("不接受", row(b, "refunds", "7002").get("refuseReason").getAsString());
        assertEquals("TO_BE_CONFIRMED_RECEIVE", row(b, "orders", "5007").get("status").getAsString());
    }
}
