/*
 * Binds phone 13800000009 to user 102. BindPhoneActivity starts the code screen with type 1, and
 * the test reads the bind code back from the Backend and enters it. It then checks that
 * WelcomeActivity opens and that the Backend's record for user 102 holds the new mobile.
 */
package plat.szxingfang.com.module_login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import plat.szxingfang.com.module_login.activities.BindPhoneActivity;
import plat.szxingfang.com.module_login.activities.MessageCodeValidateActivity;
import plat.szxingfang.com.module_login.activities.WelcomeActivity;
import stub.backend.Backend;
import stub.backend.LoginRoutes;
import plat.szxingfang.com.ScreenCheck;

/** L4: a phone is bound to the account through the SMS code screen, then the welcome screen. */
@RunWith(RobolectricTestRunner.class)
public class L4BindPhoneTest {

    @Test
    public void phoneIsBoundWithTheCode() {
        Backend b = LoginTestSupport.backend();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), BindPhoneActivity.class).putExtra("user_id", "102");
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, start).setup().get();
        bind.binding.editInputPhone.setText("13800000009");
        ScreenCheck.shows(bind);
        bind.binding.btnNext.performClick();
        Intent codeIntent = shadowOf(bind).getNextStartedActivity();
        // Binding passes type 1, unlike the 0 used for login. Reading with a default of 0 means a
        // missing extra also fails.
        assertEquals(1, codeIntent.getIntExtra("intent_id", 0));

        // Built from the started intent, so the phone and user id arrive exactly as
        // BindPhoneActivity set them.
        MessageCodeValidateActivity code = Robolectric.buildActivity(MessageCodeValidateActivity.class, codeIntent).setup().get();
        LoginTestSupport.waitFor(() -> LoginRoutes.sentCode(b, "bind", "13800000009") != null);
        // The code is read under the bind purpose, which must match what this screen requested for
        // type 1.
        code.binding.codeInput.setText(LoginRoutes.sentCode(b, "bind", "13800000009"));
        code.binding.btnNext.performClick();
        LoginTestSupport.waitFor(code::isFinishing);
        assertEquals(WelcomeActivity.class.getName(), shadowOf(code).getNextStartedActivity().getComponent().getClassName());
        // Reading the stored record proves the bind reached the Backend, not just the screen.
        assertEquals("13800000009", b.find("users", "102").get("mobile").getAsString());
    }
}
