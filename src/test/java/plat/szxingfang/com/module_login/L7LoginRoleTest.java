/*
 * Starts LoginRoleActivity with a phone and a stored session for user 201, the state a business
 * login leaves behind. The shop picker opens without a tap. The test picks shop 0, taps for roles
 * and picks the second. It then checks that login opens WelcomeActivity with shop id 1 stored and
 * isLogin set.
 */
package plat.szxingfang.com.module_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import plat.szxingfang.com.common_lib.util.SpUtils;
import plat.szxingfang.com.module_login.activities.LoginRoleActivity;
import plat.szxingfang.com.module_login.activities.WelcomeActivity;
import stub.backend.Backend;
import plat.szxingfang.com.ScreenCheck;

/** L7: after a business login the phone's shops open at once; a shop and a role lead to the welcome screen. */
@RunWith(RobolectricTestRunner.class)
public class L7LoginRoleTest {

    @Test
    public void shopAndRoleLeadToWelcome() {
        Backend b = LoginTestSupport.backend();
        SpUtils.getInstance().putString("x-session", b.login("201"));
        Intent start = new Intent(RuntimeEnvironment.getApplication(), LoginRoleActivity.class).putExtra("phone", "13900000001");
        LoginRoleActivity screen = Robolectric.buildActivity(LoginRoleActivity.class, start).setup().get();

        // No click comes first: the screen opens the shop picker by itself once the phone's shops
        // have loaded.
        L6MerchantLoginTest.pick(0);
        screen.binding.ivRoleName.performClick();
        L6MerchantLoginTest.pick(1);
        // Position 1 in this shop's role list is role 12.
        assertEquals("12", screen.roleId);
        ScreenCheck.shows(screen);

        screen.binding.btnLogin.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("星光珠宝旗舰店", next.getStringExtra("shop_name"));
        assertEquals("1", SpUtils.getInstance().getString("shop_id"));
        // isLogin is set by this login, since backend() cleared SpUtils and the test stored only
        // x-session.
        assertTrue(SpUtils.getInstance().getBoolean("isLogin", false));
    }
}
