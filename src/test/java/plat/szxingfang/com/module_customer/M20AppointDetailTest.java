/*
 * Opens an appointment's detail directly by its id, 601. It waits for the product name and code
 * loaded from the backend, checks that the cancel area is visible, and confirms the cancel dialog.
 * The activity must then close and the backend row must read CANCEL.
 */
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

import plat.szxingfang.com.ScreenCheck;
import plat.szxingfang.com.module_customer.activities.AppointDetailActivity;
import stub.backend.Backend;

/** M20: an appointment's detail, cancelled from it. */
@RunWith(RobolectricTestRunner.class)
public class M20AppointDetailTest {

    @Test
    public void detailThenCancel() {
        Backend b = MerchantTestSupport.merchant();
        // The detail screen reads the appointment id from the "intent_id" extra, so no list screen
        // has to be opened first.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), AppointDetailActivity.class).putExtra("intent_id", "601");
        AppointDetailActivity detail = Robolectric.buildActivity(AppointDetailActivity.class, start).setup().get();
        TextView name = detail.findViewById(R.id.tvProductName);
        waitFor(() -> name.getText().toString().equals("Classic Ring 经典钻戒"));
        assertEquals("款码：XG-R-0301", ((TextView) detail.findViewById(R.id.tvProductCode)).getText().toString());
        ScreenCheck.shows(detail.getWindow().getDecorView());
        // The cancel bar is visible for this appointment, which is what makes the cancel tap below
        // reachable.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.fl_cancel).getVisibility());

        detail.findViewById(R.id.tv_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("showCancelAppointDialog");
        confirm.getDialog().findViewById(plat.szxingfang.com.common_lib.R.id.tv_commit).performClick();
        // The detail finishes itself after the cancel succeeds, so the backend row is read only
        // after isFinishing turns true.
        waitFor(detail::isFinishing);
        assertEquals("CANCEL", row(b, "appointments", "601").get("state").getAsString());
    }
}
