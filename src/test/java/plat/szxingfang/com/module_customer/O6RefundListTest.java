/*
 * Covers the consumer's refund list and refund detail against the stub backend. The first test
 * reaches RefundListActivity from the user page's tvAfterSales and opens the single refund. It
 * revokes the refund through a confirmation dialog and checks that order 5006 returns to
 * TO_BE_CONFIRMED_RECEIVE. The second test logs in as user 102, marks refund 7002 as an agreed
 * return in the backend, then enters a waybill number through the detail's input dialog. dialog
 * returns the view of a DialogFragment found by its tag.
 */
package plat.szxingfang.com.module_customer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kwai.magic.platform.android.utils.AppContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import plat.szxingfang.com.ScreenCheck;
import plat.szxingfang.com.common_lib.util.SpUtils;
import plat.szxingfang.com.module_customer.activities.RefundDetailActivity;
import plat.szxingfang.com.module_customer.activities.RefundListActivity;
import plat.szxingfang.com.module_login.LoginTestSupport;
import stub.backend.Backend;

/** O6: the user page's 退款/售后 list opens a refund's detail, whose request is revoked; a return the shop agreed to takes its waybill number. */
@RunWith(RobolectricTestRunner.class)
public class O6RefundListTest {

    @Test
    public void revokesARefundFromTheList() {
        Backend b = AccountTestSupport.consumer();
        // fromUserPage taps tvAfterSales on the user page and builds the RefundListActivity that
        // the tap starts.
        RefundListActivity list = AccountTestSupport.fromUserPage(R.id.tvAfterSales, RefundListActivity.class);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        LoginTestSupport.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        ScreenCheck.shows(list);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        // Calling the item click listener directly opens the detail of row 0 without a real tap.
        adapter.getOnItemClickListener().onItemClick(adapter, rv, 0);

        RefundDetailActivity detail = Robolectric.buildActivity(RefundDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        TextView status = detail.findViewById(R.id.tv_status);
        LoginTestSupport.waitFor(() -> "请等待商家处理".equals(status.getText().toString()));
        ScreenCheck.shows(detail);
        // A pending refund that has not been agreed as a return offers no waybill entry.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_input_detail_info).getVisibility());
        detail.findViewById(R.id.tv_cancel_refund).performClick();
        // Idling attaches the confirmation dialog fragment, so dialog() can find it by its tag.
        ShadowLooper.idleMainLooper();
        dialog(detail, "showCancelOrderDialog").findViewById(plat.szxingfang.com.common_lib.R.id.tv_commit).performClick();

        LoginTestSupport.waitFor(() -> "退款取消".equals(status.getText().toString()));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_cancel_refund).getVisibility());
        synchronized (b) {
            // Revoking the refund puts order 5006 back into its pre-refund receiving state.
            assertEquals("TO_BE_CONFIRMED_RECEIVE", b.find("orders", "5006").get("status").getAsString());
        }
    }

    @Test
    public void agreedReturnTakesItsWaybillNumber() {
        // Refund 7002 is fetched as user 102.
        Backend b = start("102");
        synchronized (b) {
            // Both flags are set under b's lock before the detail is built, so its first load
            // already sees an agreed return.
            b.find("refunds", "7002").addProperty("isAgreeToReturn", true);
            b.find("refunds", "7002").addProperty("agreeToReturn", true);
        }
        RefundDetailActivity detail = Robolectric.buildActivity(RefundDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RefundDetailActivity.class).putExtra("intent_id", "7002")).setup().get();
        View input = detail.findViewById(R.id.tv_input_detail_info);
        // tv_input_detail_info becomes visible once the agreed refund has loaded.
        LoginTestSupport.waitFor(() -> input.getVisibility() == View.VISIBLE);
        input.performClick();
        ShadowLooper.idleMainLooper();
        View numberDialog = dialog(detail, "inputExpressNumDailog");
        ((EditText) numberDialog.findViewById(R.id.editExpressNum)).setText("SF0001112223");
        numberDialog.findViewById(R.id.tvConfirm).performClick();

        // The toast is the only on-screen sign that the number was saved, so the test waits for it
        // before reading the row.
        LoginTestSupport.waitFor(() -> "操作成功".equals(LoginTestSupport.lastToast()));
        synchronized (b) {
            assertEquals("SF0001112223", b.find("refunds", "7002").get("expressBillNum").getAsString());
        }
    }

    private static Backend start(String userId) {
        Backend b = Backend.start();
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        SpUtils.getInstance().putString("x-session", b.login(userId));
        return b;
    }

    /**
     * getView of the fragment holds the dialog's content. The fragment must already be attached,
     * which the idle before each call ensures.
     */
    private static View dialog(RefundDetailActivity screen, String tag) {
        return ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag)).getView();
    }
}
