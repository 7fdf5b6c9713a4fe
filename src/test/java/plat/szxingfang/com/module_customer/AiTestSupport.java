package plat.szxingfang.com.module_customer;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.kwai.magic.platform.android.utils.AppContextHolder;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import plat.szxingfang.com.module_customer.activities.MainUserActivity;
import plat.szxingfang.com.module_login.LoginTestSupport;
import plat.szxingfang.com.module_login.activities.MessageCodeValidateActivity;
import stub.backend.Backend;
import stub.backend.LoginRoutes;

/** What the AI and gallery tests share: consumer 101 signs in with an SMS code, the home and its pages, screens opened in turn. */
final class AiTestSupport {

    private AiTestSupport() {
    }

    /** the stand-in, reseeded, and consumer 13800000001 (101) signed in through the SMS code screen */
    static Backend signIn() {
        Backend b = Backend.start();
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageCodeValidateActivity.class)
                .putExtra("phone", "13800000001").putExtra("intent_id", 0);
        MessageCodeValidateActivity code = Robolectric.buildActivity(MessageCodeValidateActivity.class, intent).setup().get();
        LoginTestSupport.waitFor(() -> LoginRoutes.sentCode(b, "login", "13800000001") != null);
        code.binding.codeInput.setText(LoginRoutes.sentCode(b, "login", "13800000001"));
        code.binding.btnNext.performClick();
        LoginTestSupport.waitFor(code::isFinishing);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the welcome screen the login opens: the tests go on from the home it routes to
        }
        return b;
    }

    /** the consumer home (where the welcome screen routes a signed-in consumer) showing the page of that bottom item */
    static Fragment page(int navigationId, int index) {
        MainUserActivity home = Robolectric.buildActivity(MainUserActivity.class).setup().get();
        home.mMainBing.navView.setSelectedItemId(navigationId);
        AtomicReference<Fragment> page = new AtomicReference<>();
        LoginTestSupport.waitFor(() -> {
            page.set(home.getSupportFragmentManager().findFragmentByTag("f" + index));
            return page.get() != null && page.get().getView() != null;
        });
        return page.get();
    }

    /** the Intent of the screen the given one starts next */
    static Intent started(Activity from) {
        AtomicReference<Intent> started = new AtomicReference<>();
        LoginTestSupport.waitFor(() -> {
            if (started.get() == null) {
                started.set(shadowOf(from).getNextStartedActivity());
            }
            return started.get() != null;
        });
        return started.get();
    }

    /** the screen the given one starts next, created and shown */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) {
        Intent intent = started(from);
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** taps the confirm button of the app's dialog shown under that tag */
    static void confirm(FragmentActivity host, String tag) {
        AtomicReference<DialogFragment> dialog = new AtomicReference<>();
        LoginTestSupport.waitFor(() -> {
            dialog.set((DialogFragment) host.getSupportFragmentManager().findFragmentByTag(tag));
            return dialog.get() != null && dialog.get().getView() != null;
        });
        dialog.get().getView().findViewById(plat.szxingfang.com.common_lib.R.id.tv_commit).performClick();
    }

    static JsonObject row(Backend b, String table, Object id) {
        synchronized (b) {
            JsonObject row = b.find(table, id);
            return row == null ? null : row.deepCopy();
        }
    }

    /** how many AI tasks consumer 101 has (six are seeded) */
    static int tasks(Backend b) {
        synchronized (b) {
            return b.filter("aiTasks", "userId", "101").size();
        }
    }

    static void set(Backend b, String table, Object id, String field, Number value) {
        synchronized (b) {
            JsonObject row = b.find(table, id);
            assertNotNull(row);
            row.addProperty(field, value);
        }
    }
}
