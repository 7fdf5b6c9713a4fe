/*
 * Drives FlashActivity through its start paths and reads each outcome from Robolectric's record of
 * started activities, without running the next screens. firstStart clears the consent and login
 * flags before building the activity. The dialog helper idles the looper and then finds a
 * DialogFragment by its tag. The last test chains, in order, the deep-link start, the SMS login
 * screen and two later MainUserActivity starts.
 */
package plat.szxingfang.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import plat.szxingfang.com.common_lib.beans.BannerBean;
import plat.szxingfang.com.common_lib.util.SpUtils;
import plat.szxingfang.com.module_customer.activities.GoodsDetailActivity;
import plat.szxingfang.com.module_customer.activities.GuidePageActivity;
import plat.szxingfang.com.module_customer.activities.MainUserActivity;
import plat.szxingfang.com.module_login.LoginTestSupport;
import plat.szxingfang.com.module_login.activities.MessageCodeValidateActivity;
import stub.backend.Backend;
import stub.backend.LoginRoutes;

/** S1: the first start asks for consent (agree: guide pages, decline twice: closed); a logged-in start goes home through IM. */
@RunWith(RobolectricTestRunner.class)
public class S1StartTest {

    private static FlashActivity firstStart() {
        Backend.start();
        SpUtils.getInstance().putBoolean("agree_privacy_rights", false);
        SpUtils.getInstance().putBoolean("isLogin", false);
        return Robolectric.buildActivity(FlashActivity.class).setup().get();
    }

    /**
     * Idles first so the dialog's pending show transaction is committed. The tag doubles as the
     * assertion message, naming the dialog that never appeared.
     */
    private static DialogFragment dialog(FlashActivity flash, String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) flash.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, dialog);
        return dialog;
    }

    @Test
    public void agreeingOpensGuideWithTwoPages() throws InterruptedException {
        FlashActivity flash = firstStart();
        DialogFragment consent = dialog(flash, "showPrivacyRightsDialog");
        // Waits up to 100 rounds of 50 ms until the guide page list has a value, so the confirm
        // click below happens only after the pages have loaded. The two-page assertion depends on
        // this wait.
        for (int i = 0; i < 100 && flash.viewModel.mGuidePageList.getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        consent.requireView().findViewById(R.id.tv_confirm).performClick();
        Intent next = shadowOf(flash).getNextStartedActivity();
        assertEquals(GuidePageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.<BannerBean>getParcelableArrayListExtra("page_list").size());
        assertTrue(flash.isFinishing());
    }

    @Test
    public void decliningTwiceCloses() {
        FlashActivity flash = firstStart();
        // Cancelling the consent dialog leads to showDisagreeDialog, and cancelling that one too
        // must finish the activity.
        dialog(flash, "showPrivacyRightsDialog").requireView().findViewById(R.id.tv_cancel).performClick();
        dialog(flash, "showDisagreeDialog").requireView().findViewById(R.id.tv_cancel).performClick();
        assertTrue(flash.isFinishing());
    }

    @Test
    public void loggedInConsumerGoesHomeThroughIm() {
        Backend b = LoginTestSupport.backend();
        SpUtils.getInstance().putBoolean("is_plat_b", false);
        // Stores a session that Backend made for user 101, with is_plat_b false, which is the case
        // this test names as a consumer.
        SpUtils.getInstance().putString("x-session", b.login("101"));
        FlashActivity flash = LoginTestSupport.signedInStart();
        assertEquals(MainUserActivity.class.getName(),
                shadowOf(flash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void productLinkOpenedLoggedOutOpensOnceAfterSmsLogin() {
        Backend b = LoginTestSupport.backend();
        SpUtils.getInstance().putBoolean("agree_privacy_rights", true);
        SpUtils.getInstance().putBoolean("isLogin", false);
        // The link carries productDetail and id=5 while the user is logged out. The activity
        // itself is not needed afterwards.
        Robolectric.buildActivity(FlashActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("app://open?productDetail&id=5"))).setup();

        MessageCodeValidateActivity login = Robolectric.buildActivity(MessageCodeValidateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageCodeValidateActivity.class).putExtra("phone", "13800000001")).setup().get();
        // Waits until Backend has recorded a code sent for a "login" to this phone, and then reads
        // that code back.
        LoginTestSupport.waitFor(() -> LoginRoutes.sentCode(b, "login", "13800000001") != null);
        login.binding.codeInput.setText(LoginRoutes.sentCode(b, "login", "13800000001"));
        login.binding.btnNext.performClick();
        LoginTestSupport.waitFor(login::isFinishing);

        Intent kept = shadowOf(Robolectric.buildActivity(MainUserActivity.class).setup().get()).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), kept.getComponent().getClassName());
        assertEquals("5", kept.getStringExtra("intent_id"));
        // Clears the queue of started activities so the next check sees only what a second
        // MainUserActivity starts. A null there shows the link opened the product only once.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        assertNull(shadowOf(Robolectric.buildActivity(MainUserActivity.class).setup().get()).getNextStartedActivity());
    }
}
