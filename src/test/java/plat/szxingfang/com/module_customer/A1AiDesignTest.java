/*
 * Fills the AI picture form by opening the jewellery-type picker, accepting it with 戒指 selected
 * and typing a description, then taps next. With quota, the picture create screen opens, the
 * backend task holds the typed text and user 101's image count reads 2. With the quota set to 0, a
 * two-button dialog is confirmed instead, the VIP page starts and the task total stays at 6.
 */
package plat.szxingfang.com.module_customer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.github.gzuliyujiang.wheelpicker.OptionPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import plat.szxingfang.com.ScreenCheck;
import plat.szxingfang.com.module_customer.activities.AiCreatePictureActivity;
import plat.szxingfang.com.module_customer.activities.VipCenterActivity;
import plat.szxingfang.com.module_customer.fragments.AiPictureFragment;
import plat.szxingfang.com.module_login.LoginTestSupport;
import stub.backend.Backend;

/** A1: on the AI tab a jewellery type is picked from the server's list and a picture task starts from the quota; without quota the paid-redraw dialog leads to the VIP page. */
@RunWith(RobolectricTestRunner.class)
public class A1AiDesignTest {

    /** the AI tab with 戒指 picked as the jewellery type */
    static AiPictureFragment formWithRing() {
        AiPictureFragment ai = (AiPictureFragment) AiTestSupport.page(R.id.navigation3, 2);
        ai.mViewBinding.tvMetalType.performClick();
        // The picker appears only after the type list has come from the server, so the dialog is
        // polled for.
        LoginTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof OptionPicker);
        ((OptionPicker) ShadowDialog.getLatestDialog()).getOkView().performClick();
        assertEquals("戒指", ai.mViewBinding.tvMetalType.getText().toString());
        ai.mViewBinding.etEmotion.setText("花瓣环绕的钻石戒指");
        return ai;
    }

    @Test
    public void pictureTaskStartsFromTheQuota() {
        Backend b = AiTestSupport.signIn();
        AiPictureFragment ai = formWithRing();
        ScreenCheck.shows(ai.requireActivity().getWindow().getDecorView());
        // The counter must read 9 because the typed description is nine characters long.
        assertEquals(ai.getString(R.string.text_num_format2, 9), ai.mViewBinding.tvTextNum.getText().toString());
        ai.mViewBinding.tvNext.performClick();

        AiCreatePictureActivity create = AiTestSupport.next(ai.requireActivity());
        assertEquals(AiCreatePictureActivity.class, create.getClass());
        // The intent id has a five-character prefix before the backend row id, which substring(5)
        // strips, as with "task-" in A2.
        assertEquals("花瓣环绕的钻石戒指", AiTestSupport.row(b, "aiTasks", create.getIntent().getStringExtra("intent_id").substring(5)).get("content").getAsString());
        assertEquals(2, AiTestSupport.row(b, "users", "101").get("aiImageCount").getAsInt());
    }

    @Test
    public void withoutQuotaThePaidDialogLeadsToTheVipPage() {
        Backend b = AiTestSupport.signIn();
        AiTestSupport.set(b, "users", "101", "aiImageCount", 0);
        AiPictureFragment ai = formWithRing();
        ai.mViewBinding.tvNext.performClick();

        AiTestSupport.confirm(ai.requireActivity(), "showBaseTwoBtnDialog");
        Intent vip = shadowOf(ai.requireActivity()).getNextStartedActivity();
        assertEquals(VipCenterActivity.class.getName(), vip.getComponent().getClassName());
        // Six is the seeded task total (A2 reaches 7 after one picture), so no picture task was
        // created.
        assertEquals(6, AiTestSupport.tasks(b));
    }
}
