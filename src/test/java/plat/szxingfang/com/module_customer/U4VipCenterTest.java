/*
 * A consumer opens the VIP centre, waits for the month price and checks the year price, then taps
 * pay and waits for payInfo. An unsuccessful WxPayEvent must change nothing: no finish, no new
 * screen and the vip flag still false. The test then marks the prepay id paid in the backend and
 * posts a successful event. It expects the screen to finish, the success page to show the month
 * price, and the vip flag to be true.
 */
package plat.szxingfang.com.module_customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import event.EventBusHelper;
import event.WxPayEvent;
import plat.szxingfang.com.ScreenCheck;
import plat.szxingfang.com.module_customer.activities.VipCenterActivity;
import plat.szxingfang.com.module_customer.activities.VipPaySuccessActivity;
import plat.szxingfang.com.module_login.LoginTestSupport;
import stub.backend.Backend;
import stub.backend.OrderRoutes;

/** U4: the VIP page from the user page shows both cards' prices; an unpaid result changes nothing, a paid month card ends on the success page with its price. */
@RunWith(RobolectricTestRunner.class)
public class U4VipCenterTest {

    @Test
    public void unpaidChangesNothingPaidShowsSuccess() {
        Backend b = AccountTestSupport.consumer();
        VipCenterActivity vip = AccountTestSupport.fromUserPage(R.id.tvMemberEvent, VipCenterActivity.class);
        TextView month = vip.findViewById(R.id.tvMonthMoney);
        TextView year = vip.findViewById(R.id.tvYearMoney);
        // Both prices load asynchronously; once the month price is shown, the year price is read
        // without waiting.
        LoginTestSupport.waitFor(() -> "￥29.9".equals(month.getText().toString()));
        assertEquals("￥299.0", year.getText().toString());
        ScreenCheck.shows(vip);

        vip.findViewById(R.id.btnPayNow).performClick();
        // payInfo carries the prepay id that is marked paid below.
        LoginTestSupport.waitFor(() -> vip.viewModel.payInfo.getValue() != null);
        // WeChat's pay screen answers "cancelled": its entry activity posts an unsuccessful result
        EventBusHelper.post(new WxPayEvent(false, 0));
        // Idling lets any main-thread subscriber handle the event before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(vip.isFinishing());
        assertNull(shadowOf(vip).getNextStartedActivity());
        assertFalse(vipOf(b));

        // The order is marked paid in the backend before the success event is posted, so whatever
        // the screen does next finds it paid.
        OrderRoutes.notifyPaid(b, vip.viewModel.payInfo.getValue().getPrepayid());
        EventBusHelper.post(new WxPayEvent(true, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(vip.isFinishing());
        VipPaySuccessActivity success = AccountTestSupport.next(vip, VipPaySuccessActivity.class);
        assertEquals("￥29.9", ((TextView) success.findViewById(R.id.tvMoney)).getText().toString());
        ScreenCheck.shows(success);
        assertTrue(vipOf(b));
    }

    /**
     * Reads user 101's vip flag while holding the Backend's monitor.
     */
    private static boolean vipOf(Backend b) {
        synchronized (b) {
            return b.find("users", "101").get("vip").getAsBoolean();
        }
    }
}
