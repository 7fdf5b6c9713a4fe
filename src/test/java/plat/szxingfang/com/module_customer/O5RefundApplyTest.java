/*
 * Applies for refunds from the order detail's tv_refund button as user 101. open loads the detail,
 * taps refund and builds RefundApplyActivity once its amount is shown. chooseFirstReason picks
 * reason 0 from the popup list. lastRefund reads the newest refunds row under b's lock. Order 5002
 * is refunded without a return, with words and a photo. Completed order 5005 is shown, and stored,
 * as a return.
 */
package plat.szxingfang.com.module_customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.kwai.magic.platform.android.utils.AppContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import plat.szxingfang.com.ScreenCheck;
import plat.szxingfang.com.common_lib.util.SpUtils;
import plat.szxingfang.com.module_customer.activities.OrderDetailActivity;
import plat.szxingfang.com.module_customer.activities.RefundApplyActivity;
import plat.szxingfang.com.module_login.LoginTestSupport;
import stub.backend.Backend;

/** O5: a refund is asked for an order with a reason, a photo and words; a completed order's refund is a return. */
@RunWith(RobolectricTestRunner.class)
public class O5RefundApplyTest {

    @Test
    public void appliesForARefundWithReasonAndPhoto() throws Exception {
        Backend b = start();
        RefundApplyActivity screen = open("5002");
        // For order 5002 the refund type line stays hidden. For completed order 5005 the second
        // test expects it visible.
        assertEquals(View.GONE, screen.findViewById(R.id.tv_refund_type).getVisibility());
        // without a reason it is refused
        screen.findViewById(R.id.tvCommit).performClick();
        assertEquals("请选择退款原因", LoginTestSupport.lastToast());
        // The reason is chosen only after the refused tap, so the first submit has no reason to
        // send.
        chooseFirstReason(screen);
        ((EditText) screen.findViewById(R.id.et_proof)).setText("不想要了这款");
        PhotoPickSupport.pickFromAlbum(screen, screen.findViewById(R.id.rv_images), PhotoPickSupport.photo(screen, "proof.png"));
        ScreenCheck.shows(screen);
        screen.findViewById(R.id.tvCommit).performClick();

        LoginTestSupport.waitFor(screen::isFinishing);
        JsonObject refund = lastRefund(b);
        assertEquals("5002", refund.get("orderId").getAsString());
        // 不想要了 is the text of reason 0 in the popup list.
        assertEquals("不想要了", refund.get("reason").getAsString());
        assertEquals("不想要了这款", refund.get("des").getAsString());
        assertFalse(refund.get("isReturn").getAsBoolean());
        // credPicUrls keeps the photo, and only its -proof.png ending is pinned.
        assertTrue(refund.getAsJsonArray("credPicUrls").get(0).getAsString().endsWith("-proof.png"));
        synchronized (b) {
            // Applying moves the order itself to REFUNDING.
            assertEquals("REFUNDING", b.find("orders", "5002").get("status").getAsString());
        }
    }

    @Test
    public void completedOrderIsRefundedAsAReturn() {
        Backend b = start();
        RefundApplyActivity screen = open("5005");
        TextView type = screen.findViewById(R.id.tv_refund_type);
        assertEquals(View.VISIBLE, type.getVisibility());
        assertEquals("退货退款", type.getText().toString());
        chooseFirstReason(screen);
        screen.findViewById(R.id.tvCommit).performClick();

        LoginTestSupport.waitFor(screen::isFinishing);
        // Order 5005 is completed, so its refund is stored with isReturn true even though no type
        // was picked.
        assertTrue(lastRefund(b).get("isReturn").getAsBoolean());
    }

    /**
     * Starts a backend and logs in as user 101. It also resets is_plat_b so this consumer sees the
     * customer flow.
     */
    private static Backend start() {
        Backend b = Backend.start();
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        SpUtils.getInstance().putString("x-session", b.login("101"));
        // the preferences outlive a test: a merchant test before this one leaves is_plat_b set
        SpUtils.getInstance().putBoolean("is_plat_b", false);
        return b;
    }

    /** from the order's detail, its 申请退款 */
    private static RefundApplyActivity open(String orderId) {
        // The refund button on the detail appears only once the order has loaded, hence the wait
        // before the tap.
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("intent_id", orderId)).setup().get();
        TextView refund = detail.findViewById(R.id.tv_refund);
        LoginTestSupport.waitFor(() -> refund.getVisibility() == View.VISIBLE);
        refund.performClick();
        RefundApplyActivity screen = Robolectric.buildActivity(RefundApplyActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        TextView money = screen.findViewById(R.id.tv_write_money);
        // The refund screen shows its amount only after its own request returns, and open returns
        // the screen only when that text is present.
        LoginTestSupport.waitFor(() -> money.getText().length() > 0);
        return screen;
    }

    private static void chooseFirstReason(RefundApplyActivity screen) {
        // a tap before the reasons have come asks for them again
        LoginTestSupport.waitFor(() -> {
            // Each pass of the wait taps again until the application's latest popup window exists.
            screen.findViewById(R.id.tv_reason_input).performClick();
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
        });
        RecyclerView reasons = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_list);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) reasons.getAdapter();
        // The item click listener is called directly with position 0, so the popup's rows never
        // need layout.
        adapter.getOnItemClickListener().onItemClick(adapter, reasons, 0);
    }

    /**
     * The newest refund is the last row, read while holding b's monitor.
     */
    private static JsonObject lastRefund(Backend b) {
        synchronized (b) {
            JsonArray refunds = b.table("refunds");
            return refunds.get(refunds.size() - 1).getAsJsonObject();
        }
    }
}
