package plat.szxingfang.com.module_customer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static plat.szxingfang.com.module_customer.MerchantTestSupport.row;
import static plat.szxingfang.com.module_login.LoginTestSupport.waitFor;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import plat.szxingfang.com.module_customer.activities.OrderDetailActivity;
import stub.backend.Backend;

/** O3: an unpaid order's detail counts down to its automatic cancel; cancelling it shows it cancelled. */
@RunWith(RobolectricTestRunner.class)
public class O3OrderDetailTest {

    @Test
    public void cancellingAnUnpaidOrderShowsItCancelled() {
        Backend b = OrderTestSupport.consumer();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("intent_id", "5001");
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, start).setup().get();
        TextView status = detail.findViewById(R.id.tv_status);
        TextView statusDesc = detail.findViewById(R.id.tv_status_desc);
        waitFor(() -> "待付款".equals(status.getText().toString()));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_cancel_order).getVisibility());

        detail.findViewById(R.id.tv_cancel_order).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("showCancelOrderDialog");
        confirm.getDialog().findViewById(plat.szxingfang.com.common_lib.R.id.tv_commit).performClick();

        waitFor(() -> "已取消".equals(status.getText().toString()));
        assertEquals("客户手动取消", statusDesc.getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_cancel_order).getVisibility());
        assertEquals("CANCELED", row(b, "orders", "5001").get("status").getAsString());
    }
}
