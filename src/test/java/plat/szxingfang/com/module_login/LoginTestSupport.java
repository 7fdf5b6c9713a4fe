package plat.szxingfang.com.module_login;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.kwai.magic.platform.android.utils.AppContextHolder;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import plat.szxingfang.com.FlashActivity;
import plat.szxingfang.com.common_lib.beans.UserInfo;
import plat.szxingfang.com.common_lib.util.SpUtils;
import stub.backend.Backend;

/** What the login tests share: the backend stand-in, the app context, waiting on the main looper (the merchant tests wait and read toasts through it too). */
public final class LoginTestSupport {

    private LoginTestSupport() {
    }

    public static Backend backend() {
        Backend b = Backend.start();
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        SpUtils.instance = null; // the singleton would keep an earlier test's preferences
        return b;
    }

    /** a start with consent given and a session kept (x-session, is_plat_b set by the caller): FlashActivity logs in to IM and hands on */
    public static FlashActivity signedInStart() {
        SpUtils sp = SpUtils.getInstance();
        sp.putBoolean("agree_privacy_rights", true);
        sp.putBoolean("isLogin", true);
        UserInfo.getInstance().setAutoLogin(true);
        FlashActivity flash = Robolectric.buildActivity(FlashActivity.class).setup().get();
        waitFor(flash::isFinishing);
        return flash;
    }

    /** runs the main looper until the condition holds (requests answer on other threads) */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** the text of the latest toast, plain or with one of the app's own toast layouts (its message or success tip) */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        View view = toast.getView();
        if (view != null) {
            TextView message = view.findViewById(plat.szxingfang.com.common_lib.R.id.tv_message);
            if (message == null) {
                message = view.findViewById(plat.szxingfang.com.common_lib.R.id.tv_content);
            }
            if (message != null) {
                return message.getText().toString();
            }
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** the Intent WeChat sends back to the app's entry activity with this result, made by the SDK's own channel */
    public static Intent fromWeChat(BaseResp resp, Class<?> entry) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = entry.getName();
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        // WeChat marks its replies with the token the SDK's handleIntent looks for
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token");
    }
}
