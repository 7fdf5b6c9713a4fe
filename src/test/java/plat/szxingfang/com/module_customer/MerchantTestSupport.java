package plat.szxingfang.com.module_customer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.kwai.magic.platform.android.utils.AppContextHolder;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import plat.szxingfang.com.common_lib.util.SpUtils;
import stub.backend.Backend;

/** What the merchant tests share: the backend stand-in with merchant 201 signed in, waiting, toasts. */
final class MerchantTestSupport {

    private MerchantTestSupport() {
    }

    /** the stand-in, reseeded, with the seeded merchant (13900000001, shop 1) signed in */
    static Backend merchant() {
        Backend b = Backend.start();
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        SpUtils.getInstance().putString("x-session", b.login("201"));
        SpUtils.getInstance().putBoolean("is_plat_b", true);
        return b;
    }

    static JsonObject row(Backend b, String table, Object id) {
        synchronized (b) {
            return b.find(table, id);
        }
    }

    /** runs the main looper until the condition holds (requests answer on other threads) */
    static void waitFor(BooleanSupplier condition) {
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

    /** the text of the latest toast, plain or with the app's own toast layout */
    static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        View view = toast.getView();
        if (view != null) {
            TextView message = view.findViewById(plat.szxingfang.com.common_lib.R.id.tv_message);
            if (message != null) {
                return message.getText().toString();
            }
        }
        return ShadowToast.getTextOfLatestToast();
    }
}
