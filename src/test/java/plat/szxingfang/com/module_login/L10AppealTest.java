/*
 * Opens the appeal screen with the phone filled in. A commit with no content must raise the
 * refusal toast. The test then requests a code, waits until the backend has recorded the "appeal"
 * code, and enters it with a 10-character reason. It checks the 10/100 counter and commits,
 * expecting the screen to finish, the toast, and exactly one row in the appeals table.
 */
package plat.szxingfang.com.module_login;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import plat.szxingfang.com.module_login.activities.AppealActivity;
import stub.backend.Backend;
import stub.backend.LoginRoutes;
import plat.szxingfang.com.ScreenCheck;

/** L10: an appeal needs a reason; with the code the stand-in sent it is submitted. */
@RunWith(RobolectricTestRunner.class)
public class L10AppealTest {

    @Test
    public void emptyReasonRefusedThenSubmitted() {
        Backend b = LoginTestSupport.backend();
        AppealActivity screen = Robolectric.buildActivity(AppealActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.edit_phone)).setText("13800000001");

        screen.findViewById(R.id.btn_commit).performClick();
        // Asserted with no waiting, so the empty-content refusal happens during the click itself.
        assertEquals("申诉内容不能为空", LoginTestSupport.lastToast());

        screen.findViewById(R.id.tv_get_code).performClick();
        LoginTestSupport.waitFor(() -> LoginRoutes.sentCode(b, "appeal", "13800000001") != null);
        ((EditText) screen.findViewById(R.id.edit_code)).setText(LoginRoutes.sentCode(b, "appeal", "13800000001"));
        ((EditText) screen.findViewById(R.id.edit_content)).setText("账号被盗，请帮忙找回");
        // The reason text, counting its comma, is 10 characters, so the counter reads "10/100".
        assertEquals("10/100", ((android.widget.TextView) screen.findViewById(R.id.tv_text_number)).getText().toString());
        ScreenCheck.shows(screen);

        screen.findViewById(R.id.btn_commit).performClick();
        LoginTestSupport.waitFor(screen::isFinishing);
        assertEquals("提交成功", LoginTestSupport.lastToast());
        // Exactly one row means the earlier refused commit stored nothing.
        assertEquals(1, b.table("appeals").size());
    }
}
