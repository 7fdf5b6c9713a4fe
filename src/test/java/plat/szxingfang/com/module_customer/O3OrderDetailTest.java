/*
 * Opens OrderDetailActivity directly by putting an order id in intent_id. The first test cancels
 * unpaid order 5001 through the detail's confirmation dialog. It checks the new status text, the
 * reason text, the hidden cancel button and the backend row. The second test loads pickup order
 * 5002 and checks its check-off QR code and appointment line.
 */
package plat.szxingfang.com.module_customer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static plat.szxingfang.com.module_customer.MerchantTestSupport.row;
import static plat.szxingfang.com.module_login.LoginTestSupport.waitFor;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

import plat.szxingfang.com.ScreenCheck;
import plat.szxingfang.com.module_customer.activities.OrderDetailActivity;
import stub.backend.Backend;

/** O3: cancelling an unpaid order from its detail shows it cancelled; a pickup order's detail shows its check-off QR and appointment. */
@RunWith(RobolectricTestRunner.class)
public class O3OrderDetailTest {

    @Test
    public void cancellingAnUnpaidOrderShowsItCancelled() {
        Backend b = OrderTestSupport.consumer();
        // Order 5001 is an unpaid order in the consumer's data, so the detail should show 待付款 with
        // both the cancel and pay buttons.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("intent_id", "5001");
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, start).setup().get();
        TextView status = detail.findViewById(R.id.tv_status);
        TextView statusDesc = detail.findViewById(R.id.tv_status_desc);
        // The status text is empty until the detail request returns, so the test polls instead of
        // reading it once.
        waitFor(() -> "待付款".equals(status.getText().toString()));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_cancel_order).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_goto_pay).getVisibility());
        assertEquals("付款", ((TextView) detail.findViewById(R.id.tv_goto_pay)).getText().toString());
        ScreenCheck.shows(detail);

        detail.findViewById(R.id.tv_cancel_order).performClick();
        // Idling commits the DialogFragment tagged showCancelOrderDialog before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("showCancelOrderDialog");
        confirm.getDialog().findViewById(plat.szxingfang.com.common_lib.R.id.tv_commit).performClick();

        // After the commit tap the screen reloads, and it must show 已取消 with the reason 客户手动取消 and
        // no cancel button.
        waitFor(() -> "已取消".equals(status.getText().toString()));
        assertEquals("客户手动取消", statusDesc.getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_cancel_order).getVisibility());
        // The backend row must agree with the screen.
        assertEquals("CANCELED", row(b, "orders", "5001").get("status").getAsString());
    }

    @Test
    public void pickupOrderShowsItsCheckOffQrAndAppointment() {
        // The backend is not read afterwards, so the returned instance is dropped.
        OrderTestSupport.consumer();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("intent_id", "5002");
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, start).setup().get();
        ImageView qr = detail.findViewById(R.id.imgChceckOffCode);
        // A non-null drawable means the QR bitmap has been set, which happens only after the order
        // has loaded.
        waitFor(() -> qr.getDrawable() != null);
        ScreenCheck.shows(detail);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.clCheckOffCode).getVisibility());
        assertEquals("到店自提", ((TextView) detail.findViewById(R.id.tv_get_goods_type)).getText().toString());
        // The expected text is built at run time: today's date in LocalDate's ISO form, a space,
        // then the 14:00-18:00 slot.
        assertEquals(LocalDate.now() + " 14:00-18:00", ((TextView) detail.findViewById(R.id.tv_appoint_time)).getText().toString());
    }
}
