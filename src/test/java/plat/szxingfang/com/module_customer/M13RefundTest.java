/*
 * Works through the merchant's refund handling while the refund manager stays open on its pending
 * tab. Refund 7001, with no return, is agreed to from its detail. Refund 7002, a return, shows no
 * buttons on its detail and is refused from the manager's row through a confirm dialog. The test
 * checks each change in the backend and in the pending tab's count. It then marks both refunds
 * pending again in the backend and posts a refresh, and expects the tab to list them and open the
 * right one.
 */
package plat.szxingfang.com.module_customer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static plat.szxingfang.com.module_customer.MerchantTestSupport.row;
import static plat.szxingfang.com.module_login.LoginTestSupport.waitFor;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import event.EventBusHelper;
import event.RefreshEvent;
import plat.szxingfang.com.ScreenCheck;
import plat.szxingfang.com.module_customer.activities.MerchantRefundDetailActivity;
import plat.szxingfang.com.module_customer.activities.MerchantRefundManagerActivity;
import plat.szxingfang.com.common_lib.beans.RefundBean;
import stub.backend.Backend;

/** M13: the merchant agrees to one refund and refuses another from the refund detail (its buttons only where the code shows them) and refuses a return from the manager's row; the manager's pending tab reloads. */
@RunWith(RobolectricTestRunner.class)
public class M13RefundTest {

    /**
     * Builds a refund detail for the given id and waits for the customer name, so callers see a
     * loaded refund and can read its buttons' visibility at once.
     */
    private static MerchantRefundDetailActivity open(int refundId) {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MerchantRefundDetailActivity.class).putExtra("intent_id", refundId);
        MerchantRefundDetailActivity detail = Robolectric.buildActivity(MerchantRefundDetailActivity.class, start).setup().get();
        TextView customer = detail.findViewById(R.id.tvCustomerName);
        waitFor(() -> customer.getText().length() > 0);
        return detail;
    }

    @Test
    public void agreeOneRefundAndRefuseAnother() {
        Backend b = MerchantTestSupport.merchant();
        Intent pendingTab = new Intent(RuntimeEnvironment.getApplication(), MerchantRefundManagerActivity.class).putExtra("labal_num", 1);
        MerchantRefundManagerActivity manager = Robolectric.buildActivity(MerchantRefundManagerActivity.class, pendingTab).setup().get();
        waitFor(() -> manager.getSupportFragmentManager().findFragmentByTag("f1") != null);
        RecyclerView pending = manager.getSupportFragmentManager().findFragmentByTag("f1").requireView().findViewById(R.id.rv);
        // Two pending refunds, checked both in the adapter and as laid-out rows before the screen
        // check.
        waitFor(() -> pending.getAdapter() != null && pending.getAdapter().getItemCount() == 2 && pending.getChildCount() == 2);
        ScreenCheck.shows(manager.getWindow().getDecorView());

        MerchantRefundDetailActivity first = open(7001);
        assertEquals("小明", ((TextView) first.findViewById(R.id.tvCustomerName)).getText().toString());
        // a refund without a return: agree and refuse show at once
        assertEquals(View.VISIBLE, first.findViewById(R.id.clBottom).getVisibility());
        ScreenCheck.shows(first.getWindow().getDecorView());
        first.findViewById(R.id.btnAgreeRefund).performClick();
        waitFor(first::isFinishing);
        // Agreeing settles the refund and moves its order 5006 to refunded.
        assertEquals("SUCCEED", row(b, "refunds", "7001").get("status").getAsString());
        assertEquals("REFUNDED", row(b, "orders", "5006").get("status").getAsString());
        // The manager opened first is still alive, and its pending tab drops from two rows to one.
        waitFor(() -> pending.getAdapter().getItemCount() == 1);

        // a return whose goods are not back: the detail offers neither; the manager's row refuses the return
        MerchantRefundDetailActivity second = open(7002);
        // For a return whose goods are not yet back, the bottom bar is hidden.
        assertEquals(View.GONE, second.findViewById(R.id.clBottom).getVisibility());
        ScreenCheck.shows(second.getWindow().getDecorView());
        // After 7001 left the list, row 0 is refund 7002, and its refuse button opens the confirm
        // dialog.
        MerchantTestSupport.tapRow(pending, 0, R.id.btn_refuse);
        // Idling lets the dialog fragment commit, so it can be found by tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) manager.getSupportFragmentManager().findFragmentByTag("showCancelOrderDialog");
        confirm.getDialog().findViewById(plat.szxingfang.com.common_lib.R.id.tv_commit).performClick();
        waitFor(() -> "REFUSED".equals(row(b, "refunds", "7002").get("status").getAsString()));
        // Refusing the return puts order 5007 back to awaiting receipt.
        assertEquals("TO_BE_CONFIRMED_RECEIVE", row(b, "orders", "5007").get("status").getAsString());
        waitFor(() -> ((BaseQuickAdapter) pending.getAdapter()).getData().isEmpty());

        // two refunds pending again: the emptied tab lists them (the return's waybill number with
        // it) and the second row opens its own refund
        synchronized (b) {
            // Rows are changed under b's lock, the same lock named() in the try-on test takes when
            // it reads the table.
            b.find("refunds", "7001").addProperty("status", "PENDING");
            b.find("refunds", "7002").addProperty("status", "PENDING");
            b.find("refunds", "7002").addProperty("expressBillNum", "SF0001112223");
        }
        // Editing the backend alone does not notify the screen, so a RefreshEvent is posted to
        // make the tab reload.
        EventBusHelper.post(new RefreshEvent());
        waitFor(() -> ((BaseQuickAdapter) pending.getAdapter()).getData().size() == 2);
        // Refund 7002 is the second item in the data, and it now carries the waybill number set
        // above.
        assertEquals("SF0001112223", ((RefundBean) ((BaseQuickAdapter) pending.getAdapter()).getData().get(1)).getExpressBillNum());
        MerchantTestSupport.tapRow(pending, 1, 0);
        // The tap starts the refund detail instead of building it, so the test reads intent_id
        // from the started intent.
        assertEquals(7002, shadowOf(manager).getNextStartedActivity().getIntExtra("intent_id", 0));
    }
}
