/*
 * Covers two settings flows. The consumer test creates a picture folder and a photo folder with
 * one file each, plus a wear_info.json record, then opens settings from the user page and waits
 * for the quota text. It confirms clear-cache and expects both folders gone, the size shown as 0KB
 * and the record empty. It then confirms logout and checks the cleared session, the login flag and
 * the start of the login screen. The merchant test opens settings from the merchant fragment and
 * picks the consumer role. It expects the screen to finish with is_plat_b false, user_id "201" and
 * MainUserActivity next.
 */
package plat.szxingfang.com.module_customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import plat.szxingfang.com.common_lib.util.FileMediaUtils;
import plat.szxingfang.com.common_lib.util.FileSizeUtils;
import plat.szxingfang.com.common_lib.util.FileUtils;
import plat.szxingfang.com.common_lib.util.SpUtils;
import plat.szxingfang.com.module_customer.activities.MainActivity;
import plat.szxingfang.com.module_customer.activities.MainUserActivity;
import plat.szxingfang.com.module_customer.activities.SettingsActivity;
import plat.szxingfang.com.module_customer.fragments.MerchantFragment;
import plat.szxingfang.com.module_login.LoginTestSupport;

/**
 * U1: settings from the user page shows the AI quota, clears the cache (both folders and wear_info.json), and logs out to
 * the login screen; from the merchant page it switches the merchant to the consumer side through the IM login.
 */
@RunWith(RobolectricTestRunner.class)
public class U1SettingsTest {

    @Test
    public void showsQuotaClearsCacheAndLogsOut() throws Exception {
        AccountTestSupport.consumer();
        Context context = RuntimeEnvironment.getApplication();
        // Granted before any files are made in the app's picture and photo folders.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File pictures = FileMediaUtils.getPictureDir(context);
        File photos = new File(FileMediaUtils.getTakePhotoPath(context));
        // mkdirs returns false for a folder that already exists, so this also fails if an earlier
        // run left the folder behind.
        assertTrue(pictures.mkdirs() && new File(pictures, "crop.png").createNewFile());
        assertTrue(photos.mkdirs() && new File(photos, "shot.jpg").createNewFile());
        // A record the cache clean-up must wipe.
        FileUtils.writeFile(context, "[{\"wearId\":\"501\"}]", "wear_info.json");

        SettingsActivity settings = AccountTestSupport.fromUserPage(R.id.ivSettings, SettingsActivity.class);
        TextView quota = settings.findViewById(R.id.tvAINumbers);
        // The quota arrives asynchronously, so the test waits for the text instead of asserting it
        // at once.
        LoginTestSupport.waitFor(() -> "3个".equals(quota.getText().toString()));

        TextView size = settings.findViewById(R.id.tv_clear_size);
        settings.findViewById(R.id.clClearCache).performClick();
        AccountTestSupport.confirm(settings, "showCleanupDialog");
        // The size label changes only after the clean-up has run, which makes it the signal that
        // the folders can be checked.
        LoginTestSupport.waitFor(() -> "0KB".equals(size.getText().toString()));
        assertFalse(pictures.exists());
        assertFalse(photos.exists());
        // the size of a folder that is gone is asked for without leaving a file in its place
        FileSizeUtils.getFormattedSize(pictures.getPath());
        assertFalse(pictures.exists());
        // isEmpty accepts both a null read and an empty string.
        assertTrue(TextUtils.isEmpty(FileUtils.readFile(context, "wear_info.json")));

        settings.findViewById(R.id.tvLogout).performClick();
        AccountTestSupport.confirm(settings, "showLogoutDialog");
        // The session value is expected to be the empty string after logout.
        assertEquals("", SpUtils.getInstance().getString("x-session"));
        assertFalse(SpUtils.getInstance().getBoolean("isLogin"));
        Intent login = shadowOf(settings).getNextStartedActivity();
        // The login screen lives in another module, so it is matched by class name only.
        assertTrue(login.getComponent().getClassName().endsWith("LoginNewActivity"));
    }

    @Test
    public void merchantSwitchesToTheConsumerSide() {
        MerchantTestSupport.merchant();
        // The path is the main activity, then the notifications tab, then MerchantFragment's
        // settings button, then SettingsActivity.
        SettingsActivity settings = AccountTestSupport.fromPage(MainActivity.class, R.id.navigation_notifications,
                MerchantFragment.class, R.id.ivSeting, SettingsActivity.class);
        settings.findViewById(R.id.tvChangeRole).performClick();
        // The role dialog is shown asynchronously, so it is waited for by its tag before its view
        // is used.
        LoginTestSupport.waitFor(() -> settings.getSupportFragmentManager().findFragmentByTag("roleDialog") != null);
        ((DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("roleDialog")).getView()
                .findViewById(R.id.tv_role).performClick();

        LoginTestSupport.waitFor(settings::isFinishing);
        // After the switch, the preferences describe the consumer side under user id "201".
        assertFalse(SpUtils.getInstance().getBoolean("is_plat_b"));
        assertEquals("201", SpUtils.getInstance().getString("user_id"));
        AccountTestSupport.next(settings, MainUserActivity.class);
    }
}
