/*
 * Opens settings from a consumer's user page and taps about. It checks that the version line is
 * the fixed prefix followed by "v" and the package's versionName, and checks the privacy button's
 * label.
 */
package plat.szxingfang.com.module_customer;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import plat.szxingfang.com.ScreenCheck;
import plat.szxingfang.com.module_customer.activities.AboutActivity;
import plat.szxingfang.com.module_customer.activities.SettingsActivity;

/** U2: "about us" in settings shows the installed version. */
@RunWith(RobolectricTestRunner.class)
public class U2AboutTest {

    @Test
    public void aboutShowsTheVersion() throws Exception {
        AccountTestSupport.consumer();
        SettingsActivity settings = AccountTestSupport.fromUserPage(R.id.ivSettings, SettingsActivity.class);
        settings.findViewById(R.id.tvAboutAs).performClick();
        AboutActivity about = AccountTestSupport.next(settings, AboutActivity.class);

        // The versionName is read from the PackageManager at run time, so the assertion holds
        // whatever version the build declares. For example, "1.2.0" must show as the prefix plus
        // "v1.2.0".
        String version = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), 0).versionName;
        assertEquals("当前版本：v" + version, ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        ScreenCheck.shows(about);
        assertEquals("隐私政策", ((TextView) about.findViewById(R.id.btn_secret)).getText().toString());
    }
}
