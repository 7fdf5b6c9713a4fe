/*
 * Opens picture 801's detail, taps 方案优化 and checks that the editor is prefilled with the picture's
 * words and their character count. It then submits changed words and checks that a new picture
 * task holding them is created, that the picture progress screen is started, and that the editor
 * closes.
 */
package plat.szxingfang.com.module_customer;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import plat.szxingfang.com.ScreenCheck;
import plat.szxingfang.com.module_customer.activities.AiCreatePictureActivity;
import plat.szxingfang.com.module_customer.activities.AiEditActivity;
import plat.szxingfang.com.module_customer.activities.AiPictureDetailActivity;
import plat.szxingfang.com.module_login.LoginTestSupport;
import stub.backend.Backend;

/** A9: 方案优化 on a picture opens the editor with its words; edited words start a new picture task and its progress screen. */
@RunWith(RobolectricTestRunner.class)
public class A9AiEditTest {

    @Test
    public void editedWordsStartANewPicture() {
        Backend b = AiTestSupport.signIn();
        // This reuses the picture-detail helper, which needs the sign-in on the line before it.
        AiPictureDetailActivity detail = A8AiPictureDetailTest.picture801();
        detail.binding.tvNext1.performClick();
        AiEditActivity edit = AiTestSupport.next(detail);
        assertEquals("花朵造型的钻石戒指", edit.binding.etEmotion.getText().toString());

        ScreenCheck.shows(edit.getWindow().getDecorView());
        // The count is 9 because the prefilled words 花朵造型的钻石戒指 are nine characters.
        assertEquals(edit.getString(R.string.text_num_format2, 9), edit.binding.tvTextNum.getText().toString());
        edit.binding.etEmotion.setText("花朵造型的红宝石戒指");
        edit.binding.tvNext.performClick();
        Intent create = AiTestSupport.started(edit);
        assertEquals(AiCreatePictureActivity.class.getName(), create.getComponent().getClassName());
        // The new task row is found through the started Intent's id without its "task-" prefix,
        // and its content must be exactly the edited words.
        assertEquals("花朵造型的红宝石戒指",
                AiTestSupport.row(b, "aiTasks", create.getStringExtra("intent_id").substring("task-".length())).get("content").getAsString());
        // The editor finishes itself once it has started the next screen.
        LoginTestSupport.waitFor(edit::isFinishing);
    }
}
