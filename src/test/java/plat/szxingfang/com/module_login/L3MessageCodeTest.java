/*
 * Opens MessageCodeValidateActivity with a phone, a type and a user id in its intent, then drives
 * its code entry against the Backend. Opening the screen requests a code, which
 * LoginRoutes.sentCode reads back once the request has landed. A wrong code must leave the user
 * logged out with the wrong-code toast. The right code finishes the screen, stores the login flag
 * and session, and opens WelcomeActivity. For the account without WeChat it opens BindWxActivity
 * instead.
 */
package plat.szxingfang.com.module_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import plat.szxingfang.com.common_lib.util.SpUtils;
import plat.szxingfang.com.module_login.activities.BindWxActivity;
import plat.szxingfang.com.module_login.activities.MessageCodeValidateActivity;
import plat.szxingfang.com.module_login.activities.WelcomeActivity;
import stub.backend.Backend;
import stub.backend.LoginRoutes;
import plat.szxingfang.com.ScreenCheck;

/** L3: the SMS code screen sends a code on opening; a wrong code is refused, the right one logs in. */
@RunWith(RobolectricTestRunner.class)
public class L3MessageCodeTest {

    private static MessageCodeValidateActivity open(String phone, int type, String userId) {
        // Both tests pass type 0 and read the sent code back under the login purpose.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageCodeValidateActivity.class)
                .putExtra("phone", phone).putExtra("intent_id", type).putExtra("user_id", userId);
        return Robolectric.buildActivity(MessageCodeValidateActivity.class, intent).setup().get();
    }

    private static void enter(MessageCodeValidateActivity screen, String code) {
        screen.binding.codeInput.setText(code);
        screen.binding.btnNext.performClick();
    }

    @Test
    public void wrongCodeIsRefusedRightCodeLogsIn() {
        Backend b = LoginTestSupport.backend();
        MessageCodeValidateActivity screen = open("13800000001", 0, null);
        // The send request is answered off the main thread, so the code can only be read after
        // waiting.
        LoginTestSupport.waitFor(() -> LoginRoutes.sentCode(b, "login", "13800000001") != null);
        String code = LoginRoutes.sentCode(b, "login", "13800000001");
        ScreenCheck.shows(screen);

        // Picks a code sure to differ from the real one: 0000, unless the real code is 0000, in
        // which case 1111.
        enter(screen, code.equals("0000") ? "1111" : "0000");
        LoginTestSupport.waitFor(() -> "验证码错误".equals(LoginTestSupport.lastToast()));
        assertNull(shadowOf(screen).getNextStartedActivity());
        // The refused code must not have set isLogin.
        assertFalse(SpUtils.getInstance().getBoolean("isLogin", false));

        enter(screen, code);
        LoginTestSupport.waitFor(screen::isFinishing);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("星光珠宝旗舰店", next.getStringExtra("shop_name"));
        // The read defaults to true, so a false result proves the extra was really sent as false.
        assertFalse(next.getBooleanExtra("category_checked", true));
        assertTrue(SpUtils.getInstance().getBoolean("isLogin", false));
        // After a successful login the stored x-session must be non-empty.
        assertFalse(SpUtils.getInstance().getString("x-session").isEmpty());
    }

    @Test
    public void accountWithoutWeChatGoesOnToBindIt() {
        Backend b = LoginTestSupport.backend();
        MessageCodeValidateActivity screen = open("13800000002", 0, null);
        LoginTestSupport.waitFor(() -> LoginRoutes.sentCode(b, "login", "13800000002") != null);
        enter(screen, LoginRoutes.sentCode(b, "login", "13800000002"));
        LoginTestSupport.waitFor(screen::isFinishing);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(BindWxActivity.class.getName(), next.getComponent().getClassName());
        // The user id reaches BindWxActivity as the string "102" under intent_id, not as an int.
        assertEquals("102", next.getStringExtra("intent_id"));
    }
}
