/*
 * Builds WelcomeActivity with the extras earlier screens send: the shop name, is_boolean for
 * merchant, and category_checked. The tests read the screen's routeReady, imReady and targetRoute
 * fields to see which home was chosen without leaving the screen. A new consumer with no category
 * is routed to the recommend screen once both flags are set. A merchant gets the main route at
 * once, and skip then starts MainActivity after IM is ready. Each test destroys its controller at
 * the end.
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
import org.robolectric.android.controller.ActivityController;

import plat.szxingfang.com.common_lib.util.SpUtils;
import plat.szxingfang.com.module_customer.activities.MainActivity;
import plat.szxingfang.com.module_login.activities.WelcomeActivity;
import stub.backend.Backend;

/** L9: the welcome screen logs in to IM and picks the home: merchant, category onboarding or consumer. */
@RunWith(RobolectricTestRunner.class)
public class L9WelcomeTest {

    private static ActivityController<WelcomeActivity> welcome(boolean merchant, boolean categoryPicked) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class)
                .putExtra("shop_name", "星光珠宝旗舰店").putExtra("is_boolean", merchant)
                .putExtra("category_checked", categoryPicked);
        return Robolectric.buildActivity(WelcomeActivity.class, intent).setup();
    }

    @Test
    public void newConsumerGoesToCategoryOnboarding() {
        Backend b = LoginTestSupport.backend();
        // Stores a session for user 101, so the screen's requests run as that consumer.
        SpUtils.getInstance().putString("x-session", b.login("101"));
        ActivityController<WelcomeActivity> controller = welcome(false, false);
        WelcomeActivity screen = controller.get();
        // Both flags are needed, because the route and the IM login finish separately and off the
        // main thread.
        LoginTestSupport.waitFor(() -> screen.routeReady && screen.imReady);
        // With category_checked false, the consumer is sent to category onboarding.
        assertEquals("/customer/recommendActivity", screen.targetRoute);
        // Ends the activity's lifecycle before the next test.
        controller.destroy();
    }

    @Test
    public void merchantGoesToMerchantHome() {
        Backend b = LoginTestSupport.backend();
        SpUtils.getInstance().putString("x-session", b.login("201"));
        ActivityController<WelcomeActivity> controller = welcome(true, false);
        WelcomeActivity screen = controller.get();
        // For a merchant the route is set without waiting, unlike the IM login.
        assertTrue(screen.routeReady);
        assertEquals("/customer/mainActivity", screen.targetRoute);
        LoginTestSupport.waitFor(() -> screen.imReady);
        // Skip is pressed only after IM is ready, and the test expects it to open MainActivity
        // directly.
        screen.findViewById(R.id.btn_skip).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        controller.destroy();
    }
}
