/*
 * A consumer opens settings, chooses to cancel the account, confirms, picks reason 2 and sends. On
 * the code screen, the test waits until the backend has recorded the "logoff" code sent to
 * 13800000001. Entering a different code must raise the error toast and leave user 101 in place.
 * Entering the sent code must remove user 101, finish the code screen and open the result screen.
 */
package plat.szxingfang.com.module_customer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import plat.szxingfang.com.module_customer.activities.LogoffReasonActivity;
import plat.szxingfang.com.module_customer.activities.LogoffResultActivity;
import plat.szxingfang.com.module_customer.activities.MessageCodeActivity;
import plat.szxingfang.com.module_customer.activities.SettingsActivity;
import plat.szxingfang.com.module_login.LoginTestSupport;
import stub.backend.Backend;
import stub.backend.LoginRoutes;

/** U3: account deletion from settings: a reason, then the SMS code; a wrong code is refused, the right one deletes the account. */
@RunWith(RobolectricTestRunner.class)
public class U3AccountDeletionTest {

    @Test
    public void wrongCodeRefusedRightCodeDeletesTheAccount() {
        Backend b = AccountTestSupport.consumer();
        SettingsActivity settings = AccountTestSupport.fromUserPage(R.id.ivSettings, SettingsActivity.class);
        settings.findViewById(R.id.tvCancelAccount).performClick();
        AccountTestSupport.confirm(settings, "showLogoffDialog");
        LogoffReasonActivity reason = AccountTestSupport.next(settings, LogoffReasonActivity.class);
        reason.binding.rbReason2.performClick();
        reason.binding.btnSend.performClick();
        MessageCodeActivity code = AccountTestSupport.next(reason, MessageCodeActivity.class);
        // The code is sent asynchronously, so the test waits until the backend has one for this
        // purpose and phone.
        LoginTestSupport.waitFor(() -> LoginRoutes.sentCode(b, "logoff", "13800000001") != null);
        String sent = LoginRoutes.sentCode(b, "logoff", "13800000001");

        // The wrong code is built to differ from the sent one: "1111" if "0000" was sent,
        // otherwise "0000". For example, a sent "4821" gets "0000".
        code.binding.editInputCode.setText(sent.equals("0000") ? "1111" : "0000");
        code.binding.btnNext.performClick();
        LoginTestSupport.waitFor(() -> "验证码错误".equals(LoginTestSupport.lastToast()));
        // The refused attempt must not have deleted the account.
        assertNotNull(find(b, "101"));

        code.binding.editInputCode.setText(sent);
        code.binding.btnNext.performClick();
        // Waits for the backend deletion first, then for the screen to close, since the two happen
        // one after the other.
        LoginTestSupport.waitFor(() -> find(b, "101") == null);
        LoginTestSupport.waitFor(code::isFinishing);
        AccountTestSupport.next(code, LogoffResultActivity.class);
    }

    /**
     * Looks up the user while holding the Backend's monitor; a deleted user reads as null.
     */
    private static Object find(Backend b, String id) {
        synchronized (b) {
            return b.find("users", id);
        }
    }
}
