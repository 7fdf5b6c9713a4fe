/*
 * Opens the user tab and waits for the profile LiveData. It then checks the nickname and the
 * membership button text bound from it; the seeded consumer gets the open-now label. Clicking that
 * button starts the VIP centre, which is read from the home activity's recorded Intents.
 */
package plat.szxingfang.com.module_customer;

import static org.junit.Assert.assertEquals;
import static plat.szxingfang.com.module_login.LoginTestSupport.waitFor;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import plat.szxingfang.com.ScreenCheck;
import plat.szxingfang.com.module_customer.activities.MainUserActivity;
import plat.szxingfang.com.module_customer.activities.VipCenterActivity;
import plat.szxingfang.com.module_customer.fragments.UserFragment;

/** C5: the user page shows the consumer's name and membership state from the server; the membership button opens the VIP centre. */
@RunWith(RobolectricTestRunner.class)
public class C5UserPageTest {

    @Test
    public void profileAndMembership() {
        ConsumerTestSupport.consumer();
        MainUserActivity home = ConsumerTestSupport.home();
        UserFragment user = ConsumerTestSupport.tab(home, R.id.navigation5, UserFragment.class);
        // The bound texts are asserted only after userLiveData holds the server's reply.
        waitFor(() -> user.viewModel.userLiveData.getValue() != null);
        assertEquals("小明", user.mViewBinding.tvNickname.getText().toString());
        assertEquals("立即开通", user.mViewBinding.tvMemberEvent.getText().toString());
        ScreenCheck.shows(user.requireView());

        user.mViewBinding.tvMemberEvent.performClick();
        Intent vip = ConsumerTestSupport.next(home);
        assertEquals(VipCenterActivity.class.getName(), vip.getComponent().getClassName());
    }
}
