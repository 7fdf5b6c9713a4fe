/*
 * Delivers two IM group messages to the merchant, one in an open consultation group and one in a
 * chat group. The message page must list only the chat group. Its item listener is then invoked
 * directly for the first row, which must start the TUI group chat screen.
 */
package plat.szxingfang.com.module_customer;

import static org.junit.Assert.assertEquals;
import static plat.szxingfang.com.module_login.LoginTestSupport.waitFor;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import plat.szxingfang.com.ScreenCheck;
import plat.szxingfang.com.module_customer.activities.MainActivity;

/** M5: the message page lists the merchant's own customer chats (not the still-open consultations) and opens one. */
@RunWith(RobolectricTestRunner.class)
public class M5ChatListTest {

    @Test
    public void ownChatsListedOpenOnesLeftOut() {
        MerchantTestSupport.merchant();
        MainActivity home = MerchantTestSupport.home();
        // The consultation group is delivered first so that the list can be shown to leave it out
        // even though it has a message.
        V2TIMManager.getInstance().deliverGroupMessage("rush-group-1", "小明的咨询", "小明", "这款有现货吗？");
        V2TIMManager.getInstance().deliverGroupMessage("chat-group-9", "小明的订单", "小明", "什么时候发货？");
        ((BottomNavigationView) home.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_message);
        View page = home.getSupportFragmentManager().findFragmentByTag("f2").requireView();
        RecyclerView rows = page.findViewById(R.id.rv_list);
        // The list is judged by the adapter's data size, so exactly one conversation must survive
        // the filter.
        waitFor(() -> rows.getAdapter() != null && ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 1);
        BaseQuickAdapter<?, ?> chats = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        waitFor(() -> rows.getChildCount() > 0);
        ScreenCheck.shows(home.getWindow().getDecorView());
        assertEquals("chat-group-9", ((ConversationInfo) chats.getData().get(0)).getId());

        // The click listener is called directly with position 0, the path BRVAH uses for a row
        // tap.
        chats.getOnItemClickListener().onItemClick(chats, rows, 0);
        assertEquals("TUIGroupChatActivity", TUICore.getLastStartedActivity());
    }
}
