/*
 * Stores a session for user 101 and the open model id 501, then starts ShareCallbackService with
 * share_type "1" through create and startCommand. It waits until Backend counts one share of model
 * 501.
 */
package plat.szxingfang.com.common_lib;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import plat.szxingfang.com.common_lib.service.ShareCallbackService;
import plat.szxingfang.com.common_lib.util.SpUtils;
import plat.szxingfang.com.module_login.LoginTestSupport;
import stub.backend.Backend;

/** B6: after a share, the share-count service reports the shared try-on model to the h5 host. */
@RunWith(RobolectricTestRunner.class)
public class B6ShareReportTest {

    @Test
    public void shareOfTheOpenModelIsCounted() {
        Backend b = Backend.start();
        Context context = RuntimeEnvironment.getApplication();
        SpUtils.getInstance().putString("x-session", b.login("101"));
        // the model that the detail screen opened
        SpUtils.getInstance().putString("intent_id", "501");
        Intent intent = new Intent(context, ShareCallbackService.class).putExtra("share_type", "1");
        // startCommand(0, 1) passes no flags and start id 1, as the first start of a service
        // would.
        Robolectric.buildService(ShareCallbackService.class, intent).create().startCommand(0, 1);

        // Polls because the report may complete after startCommand returns. Requiring exactly 1
        // also rules out a doubled report.
        LoginTestSupport.waitFor(() -> stub.backend.UserRoutes.shareCount(b, "501") == 1);
    }
}
