/*
 * Opens BindWxActivity for user 102, taps its WeChat button, then delivers a successful auth
 * response to WXEntryActivity the way WeChat would. The test expects the screen to finish with the
 * bind-success toast and start WelcomeActivity. It also expects the Backend's user 102 to carry
 * the union id tied to that code.
 */
package plat.szxingfang.com.module_login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import plat.szxingfang.com.module_login.activities.BindWxActivity;
import plat.szxingfang.com.module_login.activities.WelcomeActivity;
import plat.szxingfang.com.wxapi.WXEntryActivity;
import stub.backend.Backend;
import plat.szxingfang.com.ScreenCheck;

/** L5: WeChat's auth result binds the WeChat account (token, user info, bind), then the welcome screen. */
@RunWith(RobolectricTestRunner.class)
public class L5BindWxTest {

    @Test
    public void authResultBindsWeChat() {
        Backend b = LoginTestSupport.backend();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), BindWxActivity.class)
                .putExtra("intent_id", "102").putExtra("shop_name", "星光珠宝旗舰店");
        BindWxActivity screen = Robolectric.buildActivity(BindWxActivity.class, start).setup().get();
        ScreenCheck.shows(screen);
        // The tap comes before the response, so the screen is already waiting when WXEntryActivity
        // passes the result on.
        screen.findViewById(R.id.iv_wx_login).performClick();

        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = "wx-code-new";
        Robolectric.buildActivity(WXEntryActivity.class, LoginTestSupport.fromWeChat(resp, WXEntryActivity.class)).setup();

        // The chain of requests answers off the main thread, so the test waits for the screen to
        // finish before checking the toast.
        LoginTestSupport.waitFor(screen::isFinishing);
        assertEquals("微信绑定成功", LoginTestSupport.lastToast());
        assertEquals(WelcomeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Checking the stored unionId confirms the chain reached the bind request and did not stop
        // at the toast.
        assertEquals("union-new", b.find("users", "102").get("unionId").getAsString());
    }
}
