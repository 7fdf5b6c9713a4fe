/*
 * Walks from the login hub's phone-login button into LoginActivity and checks how the next button
 * reacts to the phone number and the agreement box. The button enables at 11 digits. A tap without
 * the ticked agreement starts nothing, and a tap with it starts MessageCodeValidateActivity with
 * the number in the phone extra. A second test shows that an 11-digit number not starting with 1
 * is refused with a toast, even with the agreement ticked.
 */
package plat.szxingfang.com.module_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import plat.szxingfang.com.module_login.activities.LoginActivity;
import plat.szxingfang.com.module_login.activities.LoginNewActivity;
import plat.szxingfang.com.module_login.activities.MessageCodeValidateActivity;
import plat.szxingfang.com.ScreenCheck;

/** L2: from the login hub, an 11-digit phone and the agreement lead to the SMS code screen. */
@RunWith(RobolectricTestRunner.class)
public class L2LoginPhoneTest {

    @Test
    public void phoneAndAgreementOpenTheCodeScreen() {
        LoginTestSupport.backend();
        LoginNewActivity hub = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        hub.findViewById(R.id.tvPhoneLogin).performClick();
        Intent phoneLogin = shadowOf(hub).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), phoneLogin.getComponent().getClassName());
        // Built from the intent the hub started, so the screen sees the same extras a real start
        // would give it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, phoneLogin).setup().get();
        EditText phone = login.findViewById(R.id.edit_phone);

        // Ten digits keep next disabled, and the eleventh digit enables it.
        phone.setText("1380000000");
        assertFalse(login.binding.btnNext.isEnabled());
        phone.setText("13800000001");
        assertTrue(login.binding.btnNext.isEnabled());
        ScreenCheck.shows(login);

        login.binding.btnNext.performClick();
        // A null next activity shows the tap was ignored while the box was unticked.
        assertNull("agreement not yet accepted", shadowOf(login).getNextStartedActivity());

        ((CheckBox) login.findViewById(R.id.ck_agreement)).setChecked(true);
        login.binding.btnNext.performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MessageCodeValidateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000001", next.getStringExtra("phone"));
    }

    @Test
    public void numberNotStartingWithOneIsRefused() {
        LoginTestSupport.backend();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.ck_agreement)).setChecked(true);
        ((EditText) login.findViewById(R.id.edit_phone)).setText("23800000001");
        // The number has 11 digits and the box is ticked, so only the leading-digit rule is left
        // to refuse it.
        login.binding.btnNext.performClick();
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("请输入正确的手机号码", LoginTestSupport.lastToast());
    }
}
