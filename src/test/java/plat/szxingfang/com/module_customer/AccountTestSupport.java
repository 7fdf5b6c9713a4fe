package plat.szxingfang.com.module_customer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.kwai.magic.platform.android.utils.AppContextHolder;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import plat.szxingfang.com.common_lib.WorkTestSupport;
import plat.szxingfang.com.common_lib.util.SpUtils;
import plat.szxingfang.com.module_customer.activities.MainUserActivity;
import plat.szxingfang.com.module_customer.fragments.UserFragment;
import plat.szxingfang.com.module_login.LoginTestSupport;
import stub.backend.Backend;

/** What the settings and membership tests share: consumer 101 signed in, the consumer home's user page, the app's dialogs. */
final class AccountTestSupport {

    private AccountTestSupport() {
    }

    /** the stand-in, reseeded, with consumer 101 (13800000001) signed in as a login saves it */
    static Backend consumer() {
        Backend b = Backend.start();
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        WorkTestSupport.startWorkManager(RuntimeEnvironment.getApplication());
        SpUtils.getInstance().putString("x-session", b.login("101"));
        SpUtils.getInstance().putString("user_id", "101");
        SpUtils.getInstance().putString("phone", "13800000001");
        SpUtils.getInstance().putBoolean("isLogin", true);
        return b;
    }

    /** opens the consumer home, goes to its user page, taps the view and starts the screen that tap asks for */
    static <T extends Activity> T fromUserPage(int viewId, Class<T> screen) {
        return fromPage(MainUserActivity.class, R.id.navigation5, UserFragment.class, viewId, screen);
    }

    /** opens a home screen, taps its bottom-bar item, then the view on that page, and starts the screen that tap asks for */
    static <T extends Activity> T fromPage(Class<? extends FragmentActivity> homeClass, int navId,
                                           Class<? extends Fragment> pageClass, int viewId, Class<T> screen) {
        FragmentActivity home = Robolectric.buildActivity(homeClass).setup().get();
        home.findViewById(navId).performClick();
        LoginTestSupport.waitFor(() -> page(home, pageClass) != null && page(home, pageClass).getView() != null);
        page(home, pageClass).getView().findViewById(viewId).performClick();
        return next(home, screen);
    }

    /** starts the activity that this one asked for last, which must be the given screen */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && !screen.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        if (intent == null) {
            throw new AssertionError(screen.getSimpleName() + " was not started");
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** taps the confirm button of the app's two-button dialog shown under that tag */
    static void confirm(FragmentActivity activity, String tag) {
        LoginTestSupport.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        dialog.getDialog().findViewById(plat.szxingfang.com.common_lib.R.id.tv_commit).performClick();
    }

    private static Fragment page(FragmentActivity home, Class<? extends Fragment> pageClass) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (pageClass.isInstance(f)) {
                return f;
            }
        }
        return null;
    }
}
