/*
 * Signs user 101 into the stub backend and starts the failed-model detail for task 803 from a bare
 * host activity. It then builds the real screen from the intent that start() recorded and waits
 * for the description loaded from the server. The failure time is compared with the backend's
 * stored createdAt, run through the same format string.
 */
package plat.szxingfang.com.module_customer;

import plat.szxingfang.com.ScreenCheck;
import plat.szxingfang.com.module_login.LoginTestSupport;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.kwai.magic.platform.android.utils.AppContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import plat.szxingfang.com.common_lib.util.SpUtils;
import plat.szxingfang.com.module_customer.activities.AiErrorDetailActivity;
import stub.backend.Backend;

/** A10: a failed model's detail shows its stone, jewellery, description and failure time from the server. */
@RunWith(RobolectricTestRunner.class)
public class A10AiErrorDetailTest {

    @Test
    public void failedModelShowsItsWords() {
        Backend b = Backend.start();
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        // The token the backend issued on login is stored as x-session, so requests from the
        // screen carry user 101's session.
        SpUtils.getInstance().putString("x-session", b.login("101"));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // start() only asks the host to launch; Robolectric records the intent, which is taken
        // back out to build the screen.
        AiErrorDetailActivity.start(host, "803", 0);
        Intent started = shadowOf(host).getNextStartedActivity();

        AiErrorDetailActivity screen = Robolectric.buildActivity(AiErrorDetailActivity.class, started).setup().get();
        // The text is filled from the server response, so it is polled before anything is read.
        LoginTestSupport.waitFor(() -> screen.binding.descContentText.getText().toString().equals("生成失败的示例"));
        String createdAt;
        // The lookup runs under the backend's monitor, so it cannot overlap other code that locks
        // the same object.
        synchronized (b) {
            createdAt = b.find("aiTasks", "803").get("createdAt").getAsString();
        }
        ScreenCheck.shows(screen.getWindow().getDecorView());
        assertEquals(String.format(screen.getString(R.string.fail_time_format), createdAt),
                screen.binding.createTimeText.getText().toString());
    }
}
