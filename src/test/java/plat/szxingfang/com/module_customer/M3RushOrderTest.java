package plat.szxingfang.com.module_customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static plat.szxingfang.com.module_login.LoginTestSupport.lastToast;
import static plat.szxingfang.com.module_login.LoginTestSupport.waitFor;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonPrimitive;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.TUICore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import plat.szxingfang.com.module_customer.activities.MainActivity;
import plat.szxingfang.com.ScreenCheck;
import stub.backend.Backend;

/** M3: a customer's consultation arrives over IM as an open order on the home; the merchant grabs it and its chat opens. */
@RunWith(RobolectricTestRunner.class)
public class M3RushOrderTest {

    @Test
    public void grabAnOpenConsultation() {
        Backend b = MerchantTestSupport.merchant();
        MainActivity home = MerchantTestSupport.home();
        Fragment rush = home.getSupportFragmentManager().findFragmentByTag("f0").getChildFragmentManager().getFragments().get(0);
        RecyclerView rows = rush.requireView().findViewById(R.id.recyclerView);

        // what the IM server delivers: the customer's first message in the group the backend opened
        V2TIMManager.getInstance().deliverGroupMessage("rush-group-1", "小明的咨询", "小明", "这款有现货吗？");
        waitFor(() -> rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1);
        ScreenCheck.shows(home.getSupportFragmentManager().findFragmentByTag("f0").requireView());

        MerchantTestSupport.tapRow(rows, 0, R.id.tvRush);
        waitFor(() -> "抢单成功，请及时与客户沟通！".equals(lastToast()));
        assertEquals("TUIGroupChatActivity", TUICore.getLastStartedActivity());
        synchronized (b) {
            assertFalse(b.table("rushGroups").contains(new JsonPrimitive("rush-group-1")));
        }
    }
}
