/*
 * Drives the two WeChat entry activities with intents from LoginTestSupport.fromWeChat and checks
 * what the app does with each result. An auth response with a code is sent while LoginActivity is
 * waiting after its WeChat tap. The test expects that screen to finish, start WelcomeActivity and
 * store the user id. Pay responses are expected to arrive as WxPayEvents, which a registered
 * PayListener collects in order, and a cancelled payment should also show a toast.
 */
package plat.szxingfang.com.module_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import event.EventBusHelper;
import event.WxPayEvent;
import plat.szxingfang.com.common_lib.util.SpUtils;
import plat.szxingfang.com.module_login.activities.LoginActivity;
import plat.szxingfang.com.module_login.activities.WelcomeActivity;
import plat.szxingfang.com.wxapi.WXEntryActivity;
import plat.szxingfang.com.wxapi.WXPayEntryActivity;

/** L12: WeChat's results, delivered to the entry activities, become the app's events. */
@RunWith(RobolectricTestRunner.class)
public class L12WxEntryTest {

    @Test
    public void authCodeReachesTheWaitingLoginScreen() {
        // Clears SpUtils before the login, so the stored user_id checked at the end can only come
        // from this run.
        LoginTestSupport.backend();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.ck_agreement)).setChecked(true);
        // The tap comes after the agreement box is ticked, and the auth result below is expected
        // to reach this still-open screen.
        login.findViewById(R.id.iv_wx_login).performClick();

        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        // errCode 0 marks success, and the assertions below expect this code to log in user 101.
        resp.code = "wx-code-101";
        Robolectric.buildActivity(WXEntryActivity.class, LoginTestSupport.fromWeChat(resp, WXEntryActivity.class)).setup();

        // The login completes through replies handled on the main looper, so the test waits
        // instead of asserting at once.
        LoginTestSupport.waitFor(login::isFinishing);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", SpUtils.getInstance().getString("user_id"));
    }

    public static class PayListener {
        /**
         * Events are kept in arrival order, so index 0 is the first pay result sent.
         */
        final List<WxPayEvent> events = new ArrayList<>();

        @Subscribe
        public void onPay(WxPayEvent event) {
            events.add(event);
        }
    }

    @Test
    public void payResultBecomesWxPayEvent() {
        LoginTestSupport.backend();
        PayListener listener = new PayListener();
        // Registered before either pay activity is built, so no event is missed. It is
        // unregistered before the asserts, so later tests do not add to this list.
        EventBusHelper.register(listener);
        PayResp ok = new PayResp();
        ok.errCode = 0;
        Robolectric.buildActivity(WXPayEntryActivity.class, LoginTestSupport.fromWeChat(ok, WXPayEntryActivity.class)).setup();
        PayResp cancelled = new PayResp();
        // -2 is the SDK's user-cancelled code, which should give isSuccess false and the cancel
        // toast.
        cancelled.errCode = -2;
        Robolectric.buildActivity(WXPayEntryActivity.class, LoginTestSupport.fromWeChat(cancelled, WXPayEntryActivity.class)).setup();
        EventBusHelper.unregister(listener);

        // Two events in send order: the success, then the cancel.
        assertEquals(2, listener.events.size());
        assertTrue(listener.events.get(0).isSuccess());
        assertEquals(false, listener.events.get(1).isSuccess());
        // a late toast of an earlier test may follow this one
        assertTrue(ShadowToast.showedToast("取消支付"));
    }
}
