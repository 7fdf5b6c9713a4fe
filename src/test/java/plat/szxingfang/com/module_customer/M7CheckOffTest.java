/*
 * Drives the pickup check-off screen by passing its scan callback a JSON payload for order 5002
 * and confirming the dialog that follows. With code 886620 the order becomes COMPLETED and the
 * completed tab of order management opens with label 6. With 000000 the toast reports a wrong code
 * and the order stays TO_BE_PICKED_UP, and in both cases the scanner closes.
 */
package plat.szxingfang.com.module_customer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static plat.szxingfang.com.module_login.LoginTestSupport.lastToast;
import static plat.szxingfang.com.module_customer.MerchantTestSupport.row;
import static plat.szxingfang.com.module_login.LoginTestSupport.waitFor;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import plat.szxingfang.com.ScreenCheck;
import plat.szxingfang.com.module_customer.activities.MerchantCheckOffActivity;
import plat.szxingfang.com.module_customer.activities.MerchantOrderManagerActivity;
import stub.backend.Backend;

/** M7: the pickup QR the camera decodes is confirmed and checked off; a wrong code is refused. */
@RunWith(RobolectricTestRunner.class)
public class M7CheckOffTest {

    /** the decoded text as the scanner hands it to its delegate, then the confirm dialog's OK */
    private static MerchantCheckOffActivity scanAndConfirm(String code) {
        MerchantCheckOffActivity scanner = Robolectric.buildActivity(MerchantCheckOffActivity.class).setup().get();
        ScreenCheck.shows(scanner.getWindow().getDecorView());
        // The payload pairs the order id with the verify code, and only the code differs between
        // the two cases.
        scanner.onScanQRCodeSuccess("{\"orderId\":\"5002\",\"pickupVerifyCode\":\"" + code + "\"}");
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog cannot be found by tag until the looper has been idled above.
        DialogFragment confirm = (DialogFragment) scanner.getSupportFragmentManager().findFragmentByTag("showLogoffDialog");
        confirm.getDialog().findViewById(plat.szxingfang.com.common_lib.R.id.tv_commit).performClick();
        return scanner;
    }

    @Test
    public void rightCodeCompletesTheOrderAndOpensCompletedOrders() {
        Backend b = MerchantTestSupport.merchant();
        MerchantCheckOffActivity scanner = scanAndConfirm("886620");
        // The scanner finishes once the backend has answered, so the toast and the started Intent
        // are read only after that.
        waitFor(scanner::isFinishing);

        assertEquals("核销完成", lastToast());
        Intent next = shadowOf(scanner).getNextStartedActivity();
        assertEquals(MerchantOrderManagerActivity.class.getName(), next.getComponent().getClassName());
        // Label 6 makes order management open on its seventh tab, whose fragment is tagged "f6".
        assertEquals(6, next.getIntExtra("labal_num", 0));
        assertEquals("COMPLETED", row(b, "orders", "5002").get("status").getAsString());

        MerchantOrderManagerActivity orders = Robolectric.buildActivity(MerchantOrderManagerActivity.class, next).setup().get();
        waitFor(() -> orders.getSupportFragmentManager().findFragmentByTag("f6") != null);
        RecyclerView completed = orders.getSupportFragmentManager().findFragmentByTag("f6").requireView().findViewById(R.id.rv);
        waitFor(() -> completed.getChildCount() > 0);
        ScreenCheck.shows(orders.getWindow().getDecorView());
        assertEquals("已完成", ((TextView) completed.getChildAt(0).findViewById(R.id.tvStatus)).getText().toString());
    }

    @Test
    public void wrongCodeIsRefused() {
        Backend b = MerchantTestSupport.merchant();
        MerchantCheckOffActivity scanner = scanAndConfirm("000000");
        // The scanner also finishes after a refusal, so finishing alone does not tell success from
        // failure and the toast and status decide it.
        waitFor(scanner::isFinishing);

        assertEquals("核销码错误", lastToast());
        assertEquals("TO_BE_PICKED_UP", row(b, "orders", "5002").get("status").getAsString());
    }
}
