package plat.szxingfang.com.module_customer;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonParser;
import com.kwai.magic.platform.android.utils.AppContextHolder;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import plat.szxingfang.com.ScreenCheck;
import plat.szxingfang.com.common_lib.util.SpUtils;
import plat.szxingfang.com.module_customer.activities.MainUserActivity;
import plat.szxingfang.com.module_login.LoginTestSupport;
import stub.backend.Backend;

/** What the consumer shopping tests share: the backend stand-in with consumer 101 signed in, the home and its pages. */
final class ConsumerTestSupport {

    private ConsumerTestSupport() {
    }

    /** the stand-in, reseeded, with the seeded consumer (13800000001) signed in */
    static Backend consumer() {
        Backend b = Backend.start();
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        SpUtils.getInstance().putString("x-session", b.login("101"));
        SpUtils.getInstance().putBoolean("is_plat_b", false);
        return b;
    }

    /** puts rows {skuId, quantity} into consumer 101's cart on the stand-in */
    static void cart(Backend b, String rows) {
        synchronized (b) {
            b.object("carts").add("101", JsonParser.parseString(rows));
        }
    }

    /** the consumer home, as the start opens it */
    static MainUserActivity home() {
        return Robolectric.buildActivity(MainUserActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainUserActivity.class)).setup().get();
    }

    /** taps the home's bottom tab and returns its page once it is shown */
    static <T extends Fragment> T tab(MainUserActivity home, int itemId, Class<T> type) {
        home.mMainBing.navView.setSelectedItemId(itemId);
        LoginTestSupport.waitFor(() -> page(home, type) != null && page(home, type).isResumed());
        return page(home, type);
    }

    static <T extends Fragment> T page(MainUserActivity home, Class<T> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** the next screen this one started, waiting for it */
    static Intent next(Activity from) {
        LoginTestSupport.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** the share sheet the screen shows (a link to WeChat friends or moments), checked as a user sees it */
    static View shareSheet(FragmentActivity screen) {
        LoginTestSupport.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("showOneImageDialog") != null);
        View sheet = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("showOneImageDialog")).requireView();
        ScreenCheck.shows(sheet);
        assertEquals("微信好友", ((TextView) sheet.findViewById(plat.szxingfang.com.common_lib.R.id.tv_wx_friend)).getText().toString());
        assertEquals("朋友圈", ((TextView) sheet.findViewById(plat.szxingfang.com.common_lib.R.id.tv_wx_circle)).getText().toString());
        return sheet;
    }
}
