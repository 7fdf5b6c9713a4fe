/*
 * Starts LoginNewActivity against a Backend whose latest version is set through StartRoutes, then
 * checks the update dialog and the consumer/business toggle. The local await helper idles the main
 * looper up to 100 times with 50 ms sleeps, about five seconds, and fails if the condition never
 * holds. One test points the download URL at a refused port. It wires a real UpdateService into
 * the activity's bind, so the failure toast and the re-enabled button can be observed.
 */
package plat.szxingfang.com.module_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import plat.szxingfang.com.common_base.services.UpdateService;
import plat.szxingfang.com.module_login.activities.LoginNewActivity;
import stub.backend.Backend;
import stub.backend.StartRoutes;
import plat.szxingfang.com.ScreenCheck;

/** L1: the login hub checks the app version (update dialog only for a newer one) and toggles consumer/business. */
@RunWith(RobolectricTestRunner.class)
public class L1LoginHubTest {

    private static void await(BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each round, so a condition that is already true costs no
        // sleep, and 100 rounds of 50 ms cap the wait near five seconds.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // A final check turns a timeout into a test failure.
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void newerVersionShowsUpdateDialogAndToggleSwitchesMode() throws InterruptedException {
        // Setting 1.0.1 makes the latest version newer than what Backend.start() reports by
        // default; the third test relies on that default and sees no dialog.
        StartRoutes.setLatestVersion(Backend.start(), "1.0.1");
        LoginNewActivity login = Robolectric.buildActivity(LoginNewActivity.class).setup().get();

        await(() -> login.updateDialog != null);
        assertTrue(login.updateDialog.isShowing());
        assertEquals("发现新版本 V1.0.1", login.updateDialog.binding.tvVersion.getText().toString());

        // In consumer mode password login is hidden. One tap on ivChange switches to business
        // mode, which shows password and tourist login and hides the appeal entry.
        assertEquals(View.GONE, login.binding.tvPwdLogin.getVisibility());
        login.binding.ivChange.performClick();
        assertTrue(login.businessMode);
        assertEquals(View.VISIBLE, login.binding.tvPwdLogin.getVisibility());
        assertEquals(View.VISIBLE, login.binding.tvAccountTourist.getVisibility());
        assertEquals(View.GONE, login.binding.tvAccountAppeal.getVisibility());
        ScreenCheck.shows(login);
    }

    @Test
    public void failedUpdateDownloadIsToldAndMayBeAskedAgain() throws InterruptedException {
        Backend b = Backend.start();
        StartRoutes.setLatestVersion(b, "1.0.1");
        // The download URL is changed under the Backend's monitor, the same lock the tests take
        // whenever they edit its data.
        synchronized (b) {
            // a host that refuses the connection
            b.object("appVersion").addProperty("androidDownloadUrl", "http://localhost:1/app-release.apk");
        }
        LoginNewActivity login = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        await(() -> login.updateDialog != null);
        // the service as Android starts and binds it
        UpdateService service = Robolectric.buildService(UpdateService.class).create().get();
        // Robolectric neither starts nor binds services on its own. So the bind is pointed at this
        // service's binder, and onStartCommand is called by hand with the intent the click
        // started.
        shadowOf(login.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(login, UpdateService.class), service.onBind(null));
        login.updateDialog.binding.btnUpdate.performClick();
        service.onStartCommand(shadowOf(login).getNextStartedService(), 0, 1);

        // The refused connection should end in the download-failed toast, with the update button
        // enabled again so the user can retry.
        await(() -> "下载失败".equals(LoginTestSupport.lastToast()));
        assertTrue(login.updateDialog.binding.btnUpdate.isEnabled());
    }

    @Test
    public void sameVersionShowsNoDialog() throws InterruptedException {
        Backend.start();
        LoginNewActivity login = Robolectric.buildActivity(LoginNewActivity.class).setup().get();

        // Waiting for versionInfo means the version reply has been handled, so a null dialog shows
        // none was made, not that none was made yet.
        await(() -> login.viewModel.versionInfo.getValue() != null);
        assertNull(login.updateDialog);
    }
}
