/*
 * Opens the promotion orders screen and checks its two rows. A search for 99999 must leave no rows
 * and a search for 5005 one, and tapping that row's send button must start the parcel info screen
 * with orderId 5005.
 */
package plat.szxingfang.com.module_customer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static plat.szxingfang.com.module_login.LoginTestSupport.waitFor;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import plat.szxingfang.com.ScreenCheck;
import plat.szxingfang.com.module_customer.activities.ExpressInfoActivity;
import plat.szxingfang.com.module_customer.activities.MerchantExpandOrderActivity;

/** M9: the promotion orders of the shop, a search by order number after one that found none, and a sent order's parcel. */
@RunWith(RobolectricTestRunner.class)
public class M9PromotionOrdersTest {

    @Test
    public void listSearchAndTrackAParcel() {
        MerchantTestSupport.merchant();
        MerchantExpandOrderActivity screen = Robolectric.buildActivity(MerchantExpandOrderActivity.class).setup().get();
        RecyclerView rows = screen.findViewById(R.id.rv);
        // Two rows are seeded for the shop, and the wait also needs two laid-out children before
        // the screen check.
        waitFor(() -> rows.getAdapter().getItemCount() == 2 && rows.getChildCount() == 2);
        ScreenCheck.shows(screen.getWindow().getDecorView());

        EditText search = screen.findViewById(R.id.editSearch);
        // The empty search runs first, so the next search must refill the data and not only change
        // the empty view.
        MerchantTestSupport.search(search, "99999", rows, 0);
        MerchantTestSupport.search(search, "5005", rows, 1);

        // After the 5005 search, row 0 is that order, so its send button starts the parcel screen
        // for 5005.
        MerchantTestSupport.tapRow(rows, 0, R.id.btnSend);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ExpressInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5005", next.getStringExtra("orderId"));
    }
}
