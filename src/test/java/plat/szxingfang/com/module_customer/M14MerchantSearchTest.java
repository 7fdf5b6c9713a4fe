/*
 * Reaches one search screen from two managers and checks what its rows open. searchFrom() clicks a
 * manager's search bar and builds the search screen from the intent that manager started, so the
 * same activity serves orders or refunds depending on which manager sent it. search() types a key
 * and fires the keyboard's search action, and openRow() taps a result and returns the intent it
 * started without building that screen.
 */
package plat.szxingfang.com.module_customer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static plat.szxingfang.com.module_login.LoginTestSupport.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import plat.szxingfang.com.ScreenCheck;
import plat.szxingfang.com.common_lib.beans.MerchantOrderBean;
import plat.szxingfang.com.module_customer.activities.MerchantOrderDetailActivity;
import plat.szxingfang.com.module_customer.activities.MerchantOrderManagerActivity;
import plat.szxingfang.com.module_customer.activities.MerchantRefundDetailActivity;
import plat.szxingfang.com.module_customer.activities.MerchantRefundManagerActivity;
import plat.szxingfang.com.module_customer.activities.RefundAndOrderSearchActivity;

/** M14: the merchant's order search (a new search replaces the rows) and refund search, each opening its detail. */
@RunWith(RobolectricTestRunner.class)
public class M14MerchantSearchTest {

    /**
     * Each call builds its own manager, so the order and refund searches run on separate
     * instances.
     */
    private static RefundAndOrderSearchActivity searchFrom(Class<? extends Activity> manager) {
        Activity host = Robolectric.buildActivity(manager).setup().get();
        host.findViewById(R.id.llSearch).performClick();
        return Robolectric.buildActivity(RefundAndOrderSearchActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    private static void search(RefundAndOrderSearchActivity screen, String key) {
        EditText edit = screen.findViewById(R.id.editSearch);
        edit.setText(key);
        // Calling onEditorAction with IME_ACTION_SEARCH runs the field's editor listener, as
        // pressing the keyboard's search key would.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * The intent is returned rather than launched, so callers can check the target class and the
     * extras directly.
     */
    private static Intent openRow(RefundAndOrderSearchActivity screen, int position) {
        MerchantTestSupport.tapRow(screen.findViewById(R.id.rv), position, 0);
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void searchOrdersThenRefunds() {
        MerchantTestSupport.merchant();
        RefundAndOrderSearchActivity orders = searchFrom(MerchantOrderManagerActivity.class);
        RecyclerView rows = orders.findViewById(R.id.rv);
        search(orders, "500");
        // The key "500" matches seven orders.
        waitFor(() -> rows.getAdapter().getItemCount() == 7);
        search(orders, "5003");
        // A data size of exactly one shows that the second search replaced the seven earlier rows
        // rather than adding to them.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 1 && rows.getChildCount() == 1);
        ScreenCheck.shows(orders.getWindow().getDecorView());
        Intent order = openRow(orders, 0);
        assertEquals(MerchantOrderDetailActivity.class.getName(), order.getComponent().getClassName());
        // The order detail receives the whole order as a parcelable named bean, not just its id.
        assertEquals(5003, order.<MerchantOrderBean>getParcelableExtra("bean").getId());

        RefundAndOrderSearchActivity refunds = searchFrom(MerchantRefundManagerActivity.class);
        RecyclerView refundRows = refunds.findViewById(R.id.rv);
        search(refunds, "7002");
        waitFor(() -> refundRows.getAdapter().getItemCount() == 1);
        Intent refund = openRow(refunds, 0);
        assertEquals(MerchantRefundDetailActivity.class.getName(), refund.getComponent().getClassName());
        // The refund detail receives only the refund id, as an int extra.
        assertEquals(7002, refund.getIntExtra("intent_id", 0));
    }
}
