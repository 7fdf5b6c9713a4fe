/*
 * Opens picture 801's detail from the user page's AI picture list and checks its first banner
 * image, description and stone text. It then taps the toggle until the backend row's opened flag
 * is false, and confirms the quota dialog under 开始创作. Finally it checks that the new model task
 * references the shown image and that consumer 101's aiModelCount ends at 0. picture801 is also
 * reused by the edit test and needs a signed-in session first.
 */
package plat.szxingfang.com.module_customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import plat.szxingfang.com.ScreenCheck;
import plat.szxingfang.com.module_customer.activities.AIPictureListActivity;
import plat.szxingfang.com.module_customer.activities.AiCreateModelActivity;
import plat.szxingfang.com.module_customer.activities.AiPictureDetailActivity;
import plat.szxingfang.com.module_login.LoginTestSupport;
import stub.backend.Backend;

/** A8: a picture's detail shows its images; the toggle unpublishes it; 开始创作, after the quota notice, builds a model of the shown image. */
@RunWith(RobolectricTestRunner.class)
public class A8AiPictureDetailTest {

    /** the detail of the published picture 801, opened from the user page's AI pictures */
    static AiPictureDetailActivity picture801() {
        Fragment user = AiTestSupport.page(R.id.navigation5, 4);
        user.requireView().findViewById(R.id.tvAiPicture).performClick();
        AIPictureListActivity list = AiTestSupport.next(user.requireActivity());
        // The list holds two pictures, and both must be loaded before choosing a row.
        LoginTestSupport.waitFor(() -> list.mAdapter.getData().size() == 2);
        // The row order is not assumed: 801 is at position 0 if it is first, otherwise at 1.
        int position = list.mAdapter.getData().get(0).getId().equals("801") ? 0 : 1;
        list.mAdapter.getOnItemClickListener().onItemClick(list.mAdapter, list.mBinding.getRoot(), position);
        AiPictureDetailActivity detail = AiTestSupport.next(list);
        // A non-null metalBean marks that the detail has loaded, so callers can read its bindings
        // at once.
        LoginTestSupport.waitFor(() -> detail.metalBean != null);
        return detail;
    }

    @Test
    public void unpublishesAndBuildsAModelOfTheShownImage() {
        Backend b = AiTestSupport.signIn();
        AiPictureDetailActivity detail = picture801();
        // The banner starts on the picture's first image, ai-801-1.png, which is the image the
        // model task is expected to reference.
        assertEquals(b.root() + "resource/ai-801-1.png", detail.binding.bannerLayout.getCurrentUrl());

        ScreenCheck.shows(detail.getWindow().getDecorView());
        assertEquals("花朵造型的钻石戒指", detail.binding.tvDescContent.getText().toString());
        assertEquals(detail.getString(R.string.stone_type_format, "钻石"), detail.binding.tvStone.getText().toString());
        detail.binding.ivOpenPicture.performClick();
        // Polls a fresh copy of row 801 until the toggle's request has cleared opened, meaning the
        // picture is unpublished.
        LoginTestSupport.waitFor(() -> !AiTestSupport.row(b, "aiTasks", "801").get("opened").getAsBoolean());

        detail.binding.tvNext2.performClick();
        // The quota notice appears under the tag showVerifyDialog, and the task is only created
        // after its confirm button is pressed.
        AiTestSupport.confirm(detail, "showVerifyDialog");
        Intent model = AiTestSupport.started(detail);
        assertEquals(AiCreateModelActivity.class.getName(), model.getComponent().getClassName());
        // The task id is the extra with its "task-" prefix removed, so "task-805" becomes "805".
        JsonObject task = AiTestSupport.row(b, "aiTasks", model.getStringExtra("intent_id").substring("task-".length()));
        assertEquals(b.root() + "resource/ai-801-1.png", task.get("refImgUrl").getAsString());
        // After the task is created, consumer 101's aiModelCount reads 0.
        assertEquals(0, AiTestSupport.row(b, "users", "101").get("aiModelCount").getAsInt());
        // After unpublishing, the screen's own flag stays false.
        assertFalse(detail.opened);
    }
}
