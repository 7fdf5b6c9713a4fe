/*
 * Starts the system notices screen through its own static start method from a blank host activity,
 * then builds the screen from the Intent the host recorded. It checks the title and that the
 * single notice held by the backend is listed with its content.
 */
package plat.szxingfang.com.module_customer;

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

import plat.szxingfang.com.common_lib.beans.ChatSystemBean;
import plat.szxingfang.com.module_customer.activities.ChatSystemActivity;
import stub.backend.Backend;

/** C13: the system notices screen lists the notices the backend holds. */
@RunWith(RobolectricTestRunner.class)
public class C13ChatSystemTest {

    @Test
    public void listsTheSystemNotices() {
        // No sign-in happens here; only the backend and the app context are set up.
        Backend.start();
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // start only asks the host to launch the screen. The shadow keeps that Intent, and the
        // next lines build the screen from it.
        ChatSystemActivity.start(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        ChatSystemActivity screen = Robolectric.buildActivity(ChatSystemActivity.class, started).setup().get();

        assertEquals("系统消息", screen.binding.includeTitle.titleText.getText().toString());
        // The notices load asynchronously, so this polls until exactly one row is present.
        C8EvaluateAllTest.waitFor(() -> screen.adapter.getData().size() == 1);
        ChatSystemBean notice = screen.adapter.getData().get(0);
        assertEquals("欢迎使用星光珠宝", notice.getContent());
    }
}
