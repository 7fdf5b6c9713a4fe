/*
 * Drives LoginMerchantActivity from the business-mode hub. Phone and password are checked when the
 * shop picker is requested, and a shop and then a role must be picked before login proceeds. The
 * static pick helper, also used by L7LoginRoleTest, waits for a showing OptionPicker, turns its
 * wheel to a position and confirms. The second test removes role 21 from the Backend so the first
 * role request returns an empty list. It then restores the role and shows that the next tap asks
 * again and can pick it.
 */
package plat.szxingfang.com.module_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import plat.szxingfang.com.common_lib.util.SpUtils;
import plat.szxingfang.com.module_login.activities.LoginMerchantActivity;
import plat.szxingfang.com.module_login.activities.LoginNewActivity;
import plat.szxingfang.com.module_login.activities.WelcomeActivity;
import plat.szxingfang.com.ScreenCheck;
import stub.backend.Backend;

/** L6: from the login hub in business mode, merchant password login, then the shop and role pickers, then the welcome screen. */
@RunWith(RobolectricTestRunner.class)
public class L6MerchantLoginTest {

    /** waits for a picker to open and picks the option at that position */
    static void pick(int position) {
        // Both checks are needed, because the latest dialog may still be an earlier picker that
        // has been dismissed.
        LoginTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof OptionPicker
                && ShadowDialog.getLatestDialog().isShowing());
        OptionPicker picker = (OptionPicker) ShadowDialog.getLatestDialog();
        // Positions are zero-based, so 0 is the first option.
        picker.getWheelView().setValue(position);
        picker.getOkView().performClick();
    }

    @Test
    public void wrongPasswordRefusedThenShopAndRoleLeadToWelcome() {
        LoginTestSupport.backend();
        LoginNewActivity hub = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        // Business mode has to be on before tvPwdLogin is visible, as L1LoginHubTest shows.
        hub.findViewById(R.id.ivChange).performClick();
        hub.findViewById(R.id.tvPwdLogin).performClick();
        LoginMerchantActivity screen = Robolectric.buildActivity(LoginMerchantActivity.class,
                shadowOf(hub).getNextStartedActivity()).setup().get();
        screen.binding.etPhone.setText("13900000001");

        screen.binding.etPassword.setText("abc12");
        screen.binding.ivMerchantName.performClick();
        // Asserted without waiting, so the five-character password is refused by a check made on
        // the spot.
        assertEquals("请输入6位以上的密码", LoginTestSupport.lastToast());

        screen.binding.etPassword.setText("abc124");
        screen.binding.ivMerchantName.performClick();
        // Six characters pass the length check, so this refusal comes from the Backend's reply,
        // which is why the test waits.
        LoginTestSupport.waitFor(() -> "账号或密码错误".equals(LoginTestSupport.lastToast()));
        assertFalse(screen.loggedIn);

        screen.binding.etPassword.setText("abc123");
        screen.binding.ivMerchantName.performClick();
        // Position 1 is the second shop, whose id is 2.
        pick(1);
        assertEquals("星光珠宝二店", screen.binding.tvMerchantName.getText().toString());
        assertEquals("2", screen.shopId);
        ScreenCheck.shows(screen);

        screen.binding.ivRoleName.performClick();
        // Position 0 in this shop's role list is role 21.
        pick(0);
        assertEquals("21", screen.roleId);
        assertTrue(screen.binding.btnLogin.isEnabled());

        screen.binding.btnLogin.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        // is_boolean true is the merchant flag that WelcomeActivity reads, as L9WelcomeTest shows.
        assertTrue(next.getBooleanExtra("is_boolean", false));
        assertEquals("2", SpUtils.getInstance().getString("shop_id"));
        assertTrue(SpUtils.getInstance().getBoolean("is_plat_b", false));
    }

    @Test
    public void aShopWithNoRolesYetIsAskedAgainOnTheNextTap() {
        Backend b = LoginTestSupport.backend();
        JsonObject role;
        // The role object is kept so it can be put back later, and both steps run under the
        // Backend's lock.
        synchronized (b) {
            role = b.find("roles", "21");
            b.remove("roles", "21");
        }
        LoginMerchantActivity screen = Robolectric.buildActivity(LoginMerchantActivity.class).setup().get();
        screen.binding.etPhone.setText("13900000001");
        screen.binding.etPassword.setText("abc123");
        screen.binding.ivMerchantName.performClick();
        pick(1);
        screen.binding.ivRoleName.performClick();
        // roles becoming non-null but empty shows the reply arrived with nothing in it.
        LoginTestSupport.waitFor(() -> screen.roles != null);
        assertTrue(screen.roles.isEmpty());

        synchronized (b) {
            b.table("roles").add(role);
        }
        // This second tap, made after the role is restored, must request again instead of reusing
        // the empty list.
        screen.binding.ivRoleName.performClick();
        pick(0);
        assertEquals("21", screen.roleId);
    }
}
