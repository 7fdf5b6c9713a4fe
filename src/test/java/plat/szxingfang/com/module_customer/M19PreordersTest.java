/*
 * Opens the pre-order list on its unpaid tab and finds exactly one row. It opens that pre-order's
 * detail, which must show its number and the waiting-for-payment title. Cancelling through the
 * confirm dialog must set the backend row's state to -1.
 */
package plat.szxingfang.com.module_customer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static plat.szxingfang.com.module_customer.MerchantTestSupport.next;
import static plat.szxingfang.com.module_customer.MerchantTestSupport.row;
import static plat.szxingfang.com.module_login.LoginTestSupport.waitFor;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import plat.szxingfang.com.ScreenCheck;
import plat.szxingfang.com.module_customer.activities.PreorderDetailActivity;
import plat.szxingfang.com.module_customer.activities.PreorderListActivity;
import stub.backend.Backend;

/** M19: the pre-orders awaiting payment, one opened and cancelled. */
@RunWith(RobolectricTestRunner.class)
public class M19PreordersTest {

    @Test
    public void unpaidPreorderOpenedAndCancelled() {
        Backend b = MerchantTestSupport.merchant();
        // as the merchant's page opens its 待付款 entry
        Intent start = new Intent(RuntimeEnvironment.getApplication(), PreorderListActivity.class).putExtra("position", 1);
        PreorderListActivity list = Robolectric.buildActivity(PreorderListActivity.class, start).setup().get();
        // Position 1 makes the list open on its second tab, created under the tag "f1".
        waitFor(() -> list.getSupportFragmentManager().findFragmentByTag("f1") != null);
        Fragment tab = list.getSupportFragmentManager().findFragmentByTag("f1");
        RecyclerView rows = tab.requireView().findViewById(R.id.recyclerView);
        // The adapter count and the child count are both awaited, so the screen check sees a row
        // that is laid out and not only bound.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1);
        ScreenCheck.shows(list.getWindow().getDecorView());

        // A view id of 0 taps the whole row rather than a view inside it.
        MerchantTestSupport.tapRow(rows, 0, 0);
        PreorderDetailActivity detail = next(list, PreorderDetailActivity.class);
        TextView orderNo = detail.findViewById(R.id.tv_order_no);
        waitFor(() -> orderNo.getText().toString().equals("PO202612170802"));
        assertEquals("等待付款", ((TextView) detail.findViewById(R.id.tvStateTitle)).getText().toString());
        ScreenCheck.shows(detail.getWindow().getDecorView());

        detail.findViewById(R.id.tvCancel).performClick();
        // Idling the main looper shows the cancel dialog so that it can be found by tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("showCancelOrderDialog");
        confirm.getDialog().findViewById(plat.szxingfang.com.common_lib.R.id.tv_commit).performClick();
        // The backend records the cancelled pre-order with state -1, and the test polls because
        // the request returns asynchronously.
        waitFor(() -> row(b, "preorders", "802").get("state").getAsInt() == -1);
    }
}
