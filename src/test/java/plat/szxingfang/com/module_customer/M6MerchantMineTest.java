/*
 * Opens the merchant's own page and checks the shop name and the deposit loaded for it. The name
 * must be laid out on the same line as the merchant label and to its right. The promotion entry
 * must open the promotion orders, and the pay entry must open the pre-order list at position 1.
 */
package plat.szxingfang.com.module_customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static plat.szxingfang.com.module_customer.MerchantTestSupport.next;
import static plat.szxingfang.com.module_login.LoginTestSupport.waitFor;

import android.view.View;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import plat.szxingfang.com.ScreenCheck;
import plat.szxingfang.com.module_customer.activities.MainActivity;
import plat.szxingfang.com.module_customer.activities.MerchantExpandOrderActivity;
import plat.szxingfang.com.module_customer.activities.PreorderListActivity;

/** M6: the merchant's own page shows the shop beside its label and the device deposit, and opens promotion orders and pre-orders by state. */
@RunWith(RobolectricTestRunner.class)
public class M6MerchantMineTest {

    @Test
    public void profileDepositAndEntries() {
        MerchantTestSupport.merchant();
        MainActivity home = MerchantTestSupport.home();
        View page = MerchantTestSupport.minePage(home);
        TextView company = page.findViewById(R.id.tv_merchant_name);
        assertEquals("星光珠宝", company.getText().toString());
        TextView deposit = page.findViewById(R.id.tv_price);
        // The deposit text comes in later than the name, which minePage has already awaited, so it
        // needs its own wait.
        waitFor(() -> deposit.getText().length() > 0);
        assertEquals("定金2000元", deposit.getText().toString());
        ScreenCheck.shows(home);
        View label = page.findViewById(R.id.tv_merchant);
        // Equal tops and a left edge at or past the label's right edge mean the name sits on the
        // label's line, after it.
        assertTrue("company beside 商户", company.getTop() == label.getTop() && company.getLeft() >= label.getRight());

        page.findViewById(R.id.tvPromotion).performClick();
        next(home, MerchantExpandOrderActivity.class);
        page.findViewById(R.id.tvGotoPay).performClick();
        // Position 1 is the list's second tab, the one M19 opens as 待付款.
        assertEquals(1, next(home, PreorderListActivity.class).getIntent().getIntExtra("position", -1));
    }
}
