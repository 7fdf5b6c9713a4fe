/*
 * Taps WeChat login on the login hub before the agreement is accepted. It finds the
 * "agreementDialog" fragment and checks that its privacy link starts BaseWebViewActivity.
 * Confirming then sets wxLoginPending, and after idling the dialog is gone. Finally, the
 * controller is destroyed.
 */
package plat.szxingfang.com.module_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import plat.szxingfang.com.common_base.activity.BaseWebViewActivity;
import plat.szxingfang.com.module_login.activities.LoginNewActivity;
import plat.szxingfang.com.ScreenCheck;

/** L11: WeChat login before the agreement is ticked asks for it; its links open the policy, confirming sends the request. */
@RunWith(RobolectricTestRunner.class)
public class L11AgreementTest {

    @Test
    public void wechatLoginAsksForTheAgreementFirst() {
        LoginTestSupport.backend();
        ActivityController<LoginNewActivity> controller = Robolectric.buildActivity(LoginNewActivity.class).setup();
        LoginNewActivity hub = controller.get();
        hub.findViewById(R.id.flWxLogin).performClick();
        // The dialog fragment is committed asynchronously, so the looper is drained before it is
        // looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) hub.getSupportFragmentManager().findFragmentByTag("agreementDialog");
        ScreenCheck.shows(dialog.requireView());

        dialog.requireView().findViewById(R.id.tvPrivacy).performClick();
        assertEquals(BaseWebViewActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        dialog.requireView().findViewById(R.id.tvConfirm).performClick();
        // Checked before any idling, so confirming sets the pending flag during the click itself.
        assertTrue(hub.wxLoginPending);
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is dismissed only after the looper runs, so its absence is checked after
        // idling.
        assertNull(hub.getSupportFragmentManager().findFragmentByTag("agreementDialog"));
        // the hub now waits for WeChat's answer: closed, so that it takes no later test's answer
        controller.destroy();
    }
}
