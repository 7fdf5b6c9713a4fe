/*
 * Drives the picture create screen from the A1 form. Its text switcher's tips advance on a 2 s
 * timer, and the screen polls the task until resultLoaded is set. The first test checks the four
 * images and saves one to the wise-design folder while the backend marks it collected. It then
 * confirms the model step and checks that the new model task references the saved image. The
 * second test sets the model quota to 0, so the model step needs an order. A successful WeChat pay
 * response builds nothing until the backend marks the order paid; only then does the model screen
 * start, and the task total goes from 7 to 8.
 */
package plat.szxingfang.com.module_customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import plat.szxingfang.com.ScreenCheck;
import plat.szxingfang.com.common_lib.beans.AiBean;
import plat.szxingfang.com.common_lib.util.FileMediaUtils;
import plat.szxingfang.com.module_customer.activities.AiCreateModelActivity;
import plat.szxingfang.com.module_customer.activities.AiCreatePictureActivity;
import plat.szxingfang.com.module_customer.fragments.AiPictureFragment;
import plat.szxingfang.com.module_login.LoginTestSupport;
import plat.szxingfang.com.wxapi.WXPayEntryActivity;
import stub.backend.Backend;
import stub.backend.OrderRoutes;

/** A2: the create screen shows its tips in turn and polls the new picture task until it succeeds, shows its four images, saves one (to the album and as collected) and goes on to a 3D model of it; without model builds left the model waits for the one-time payment. */
@RunWith(RobolectricTestRunner.class)
public class A2AiCreatePictureTest {

    /** a picture made on the AI tab, followed by its create screen until it succeeded */
    private static AiCreatePictureActivity finishedPicture() {
        AiPictureFragment ai = A1AiDesignTest.formWithRing();
        ai.mViewBinding.tvNext.performClick();
        AiCreatePictureActivity create = AiTestSupport.next(ai.requireActivity());
        // The first tip shows at once; the next line moves the main looper's clock 2 s ahead to
        // bring up the second.
        assertEquals("图片正在生成中", ((TextView) create.binding.descDif.getCurrentView()).getText().toString());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // the tips move on every 2 s
        assertEquals("过程大约需要30秒", ((TextView) create.binding.descDif.getCurrentView()).getText().toString());
        // Later reads rely on the loaded images, so the test waits until resultLoaded is set.
        LoginTestSupport.waitFor(() -> create.resultLoaded);
        return create;
    }

    @Test
    public void followsThePictureSavesOneAndBuildsAModel() {
        Backend b = AiTestSupport.signIn();
        AiCreatePictureActivity create = finishedPicture();
        // taskId is "task-" followed by the backend row id; stripping the prefix gives the aiTasks
        // key.
        String id = create.taskId.substring("task-".length());
        assertEquals(4, create.adapter.getItemCount());
        ScreenCheck.shows(create.getWindow().getDecorView());
        assertEquals("花瓣环绕的钻石戒指", create.binding.tvCreateDesc.getText().toString());
        for (AiBean.PicInfo picture : create.adapter.getData()) {
            assertFalse(picture.getImage().isEmpty());
        }
        assertEquals(View.VISIBLE, create.binding.tvNext.getVisibility());

        // Storage permissions are granted up front so the save does not stop at a permission
        // request.
        shadowOf(create.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        create.binding.tvSave.performClick();
        File album = FileMediaUtils.getWiseDesignDir(create);
        // The file is written asynchronously, and it must be the only file and non-empty, so an
        // empty placeholder would not pass.
        LoginTestSupport.waitFor(() -> album.listFiles().length == 1 && album.listFiles()[0].length() > 0);
        LoginTestSupport.waitFor(() -> {
            // The backend records the save as a collected flag on the first imageList entry; a
            // missing flag counts as not collected.
            JsonObject first = AiTestSupport.row(b, "aiTasks", id).getAsJsonArray("imageList").get(0).getAsJsonObject();
            return first.has("collected") && first.get("collected").getAsBoolean();
        });

        create.binding.tvNext.performClick();
        AiTestSupport.confirm(create, "showVerifyDialog");
        Intent model = AiTestSupport.started(create);
        assertEquals(AiCreateModelActivity.class.getName(), model.getComponent().getClassName());
        JsonObject task = AiTestSupport.row(b, "aiTasks", model.getStringExtra("intent_id").substring("task-".length()));
        assertEquals("model", task.get("kind").getAsString());
        // The reference must be exactly the screen's imageUrl, and the next line checks that this
        // URL names this task's "-1" picture.
        assertEquals(create.imageUrl, task.get("refImgUrl").getAsString());
        assertTrue(create.imageUrl.endsWith(id + "-1.png"));
    }

    @Test
    public void withoutModelQuotaTheModelWaitsForThePayment() throws InterruptedException {
        Backend b = AiTestSupport.signIn();
        AiTestSupport.set(b, "users", "101", "aiModelCount", 0);
        AiCreatePictureActivity create = finishedPicture();
        create.binding.tvNext.performClick();
        AiTestSupport.confirm(create, "showVerifyDialog");
        AiTestSupport.confirm(create, "showBaseTwoBtnDialog");
        // orderId is set once the order request returns, so the payment step waits for it.
        LoginTestSupport.waitFor(() -> create.orderId != null);

        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        // The pay entry activity is launched with a pay response carrying ERR_OK, as after a
        // successful payment on the client.
        Robolectric.buildActivity(WXPayEntryActivity.class, LoginTestSupport.fromWeChat(paid, WXPayEntryActivity.class)).setup();
        // Sleeping past one interval lets at least one poll run against the unpaid order before
        // the total is checked.
        Thread.sleep(2500); // the payment is polled every 2 s: still unpaid, nothing is built
        ShadowLooper.idleMainLooper();
        // 7 is the six seeded tasks plus the picture task from finishedPicture; no model task has
        // been made.
        assertEquals(7, AiTestSupport.tasks(b));

        synchronized (b) {
            // The backend marks the payment with this order's prepay id as paid, under its lock; a
            // later poll then finds the order paid.
            OrderRoutes.notifyPaid(b, b.find("payments", create.orderId).get("prepayid").getAsString());
        }
        Intent model = AiTestSupport.started(create);
        assertEquals(AiCreateModelActivity.class.getName(), model.getComponent().getClassName());
        // The one extra task is the model built after payment.
        assertEquals(8, AiTestSupport.tasks(b));
    }
}
