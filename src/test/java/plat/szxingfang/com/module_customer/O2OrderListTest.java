/*
 * Walks the consumer's order list and order search against the stub backend. From the user page,
 * tvGotoGoods opens OrderListActivity. The test takes the fragment tagged f4, confirms receipt of
 * order 900 from its row and checks that the order becomes COMPLETED. It then opens
 * OrderSearchActivity from the list's title bar and searches by a goods keyword.
 */
package plat.szxingfang.com.module_customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static plat.szxingfang.com.module_customer.MerchantTestSupport.row;
import static plat.szxingfang.com.module_login.LoginTestSupport.waitFor;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import plat.szxingfang.com.ScreenCheck;
import plat.szxingfang.com.common_lib.views.TitleBar;
import plat.szxingfang.com.module_customer.activities.MainUserActivity;
import plat.szxingfang.com.module_customer.activities.OrderListActivity;
import plat.szxingfang.com.module_customer.activities.OrderSearchActivity;
import plat.szxingfang.com.module_customer.fragments.OrderListFragment;
import stub.backend.Backend;

/** O2: from the user page, the "to receive" tab lists the signed-for parcel's order, receipt is confirmed from its row; search finds orders by goods name. */
@RunWith(RobolectricTestRunner.class)
public class O2OrderListTest {

    @Test
    public void confirmsReceiptFromTheTabAndSearchesOrders() {
        Backend b = OrderTestSupport.consumer();
        MainUserActivity home = Robolectric.buildActivity(MainUserActivity.class).setup().get();
        // navigation5 opens the user page, and the idle lets its views settle before tvGotoGoods
        // is tapped.
        home.findViewById(R.id.navigation5).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.tvGotoGoods).performClick();
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The tab under test is found by the fragment tag f4, the same tag O7 reads after starting
        // the list at position 4.
        OrderListFragment toReceive = (OrderListFragment) list.getSupportFragmentManager().findFragmentByTag("f4");
        RecyclerView rows = toReceive.mViewBinding.recyclerView;
        // The tab fills asynchronously, and exactly one order (900) is expected in it.
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        ScreenCheck.shows(list);

        TextView confirm = OrderTestSupport.rowView(rows, 0).findViewById(R.id.tvGotoPay);
        assertEquals("确认收货", confirm.getText().toString());
        confirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The confirmation is a DialogFragment tagged showDeleteListDialog. Its tv_commit id comes
        // from common_lib's R, not this module's R.
        DialogFragment dialog = (DialogFragment) list.getSupportFragmentManager().findFragmentByTag("showDeleteListDialog");
        dialog.getDialog().findViewById(plat.szxingfang.com.common_lib.R.id.tv_commit).performClick();
        // A confirmed order leaves this tab, so an empty adapter shows that the confirm request
        // finished.
        waitFor(() -> toReceive.adapter.getData().isEmpty());
        assertEquals("COMPLETED", row(b, "orders", "900").get("status").getAsString());

        assertEquals("我的订单", ((TitleBar) list.findViewById(R.id.titleBar)).getMiddleTextView().getText().toString());
        assertTrue(list.findViewById(R.id.tvSearch).isShown());
        list.findViewById(R.id.tvSearch).performClick();
        Intent searchStart = shadowOf(list).getNextStartedActivity();
        OrderSearchActivity search = Robolectric.buildActivity(OrderSearchActivity.class, searchStart).setup().get();
        EditText keyword = search.findViewById(R.id.et_search);
        keyword.setText("珍珠");
        // Calling onEditorAction with IME_ACTION_SEARCH starts the search as the keyboard's search
        // key would.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = search.findViewById(R.id.rv_wear);
        // Two orders are expected to match 珍珠. Row 0 must show its store name and a visible
        // tvGotoPay button.
        waitFor(() -> search.adapter.getData().size() == 2);
        TextView storeName = OrderTestSupport.rowView(found, 0).findViewById(R.id.tvStoreName);
        assertEquals("星光珠宝旗舰店", storeName.getText().toString());
        assertEquals(View.VISIBLE, OrderTestSupport.rowView(found, 0).findViewById(R.id.tvGotoPay).getVisibility());
    }
}
