/*
 * Drives TouristLoginActivity in two modes chosen by the intent_id extra: 0 for tourist login and
 * 2 for business phone login. The shared login helper types the phone, taps for a code, reads it
 * back from the Backend under the given purpose, and submits it. A tourist login should store shop
 * 1 and open the customer MainActivity. A business login should open LoginRoleActivity with the
 * phone.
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

import plat.szxingfang.com.common_lib.util.SpUtils;
import plat.szxingfang.com.module_customer.activities.MainActivity;
import plat.szxingfang.com.module_login.activities.LoginRoleActivity;
import plat.szxingfang.com.module_login.activities.TouristLoginActivity;
import stub.backend.Backend;
import stub.backend.LoginRoutes;
import plat.szxingfang.com.ScreenCheck;

/** L8: tourist login with a code (the demo shop's role), and the business phone + SMS login. */
@RunWith(RobolectricTestRunner.class)
public class L8TouristLoginTest {

    private static TouristLoginActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TouristLoginActivity.class).putExtra("intent_id", type);
        return Robolectric.buildActivity(TouristLoginActivity.class, intent).setup().get();
    }

    /**
     * purpose must match the one the screen's mode requests codes for; otherwise sentCode stays
     * null and the wait times out.
     */
    private static void login(Backend b, TouristLoginActivity screen, String purpose, String phone) {
        screen.binding.etPhone.setText(phone);
        screen.binding.tvCode.performClick();
        LoginTestSupport.waitFor(() -> LoginRoutes.sentCode(b, purpose, phone) != null);
        screen.binding.etCode.setText(LoginRoutes.sentCode(b, purpose, phone));
        ScreenCheck.shows(screen);
        screen.binding.btnLogin.performClick();
    }

    @Test
    public void touristLoginTakesTheDemoShop() {
        Backend b = LoginTestSupport.backend();
        TouristLoginActivity screen = open(0);
        login(b, screen, "experience", "13700000001");
        // Waits first for the stored shop id, then for the screen to finish, since both come from
        // replies handled on the main looper.
        LoginTestSupport.waitFor(() -> "1".equals(SpUtils.getInstance().getString("shop_id")));
        LoginTestSupport.waitFor(screen::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void businessPhoneLoginGoesOnToRolePicking() {
        Backend b = LoginTestSupport.backend();
        TouristLoginActivity screen = open(2);
        login(b, screen, "business", "13900000001");
        // peek leaves the intent queued, so the get below still returns it.
        LoginTestSupport.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginRoleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13900000001", next.getStringExtra("phone"));
    }
}
