package plat.szxingfang.com.module_customer;

import com.google.gson.JsonObject;
import com.kwai.magic.platform.android.utils.AppContextHolder;

import org.robolectric.RuntimeEnvironment;

import plat.szxingfang.com.common_lib.util.SpUtils;
import stub.backend.Backend;

/** What the merchant tests share: the backend stand-in with merchant 201 signed in. */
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
}
