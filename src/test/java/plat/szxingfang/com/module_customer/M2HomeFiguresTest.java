/*
 * Checks the figures on the merchant home's first page against the seeded shop orders. These are
 * the pending-order counters, today's order count and sales, and the same figures over a custom
 * date range picked through two DatePickerDialogs. It then checks the eight-item tool grid, where
 * a tool tap and the pending-refund entry each open their screen, the refund screen with label 1.
 */
package plat.szxingfang.com.module_customer;

import static org.junit.Assert.assertEquals;
import static plat.szxingfang.com.module_customer.MerchantTestSupport.next;
import static plat.szxingfang.com.module_login.LoginTestSupport.waitFor;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import plat.szxingfang.com.ScreenCheck;
import plat.szxingfang.com.module_customer.activities.MainActivity;
import plat.szxingfang.com.module_customer.activities.MerchantGoodsManagerActivity;
import plat.szxingfang.com.module_customer.activities.MerchantRefundManagerActivity;

/** M2: the home's pending counters, today's sales and a custom range's, computed from the shop's orders, and its tools. */
@RunWith(RobolectricTestRunner.class)
public class M2HomeFiguresTest {

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * DatePickerDialog months run from 0 to 11, while LocalDate's getMonthValue runs from 1 to 12,
     * hence the minus one: March, month value 3, is set as 2. Pressing the positive button then
     * sends the date back to the page.
     */
    private static void pickDate(View page, int field, LocalDate day) {
        page.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void countersSalesAndTools() {
        MerchantTestSupport.merchant();
        MainActivity home = MerchantTestSupport.home();
        View page = home.getSupportFragmentManager().findFragmentByTag("f0").requireView();
        // The counters come from a backend reply, so the test waits until the text has its figure
        // before asserting the full strings.
        waitFor(() -> text(page, R.id.tvOrder).contains("2"));
        assertEquals("您有2笔订单需要处理", text(page, R.id.tvOrder));
        assertEquals("您有1笔订单需要处理", text(page, R.id.tvClientName));
        assertEquals("您有1笔订单需要处理", text(page, R.id.tvClientNameThree));
        waitFor(() -> text(page, R.id.tvOrderNumber).equals("2"));
        assertEquals("￥5298.00", text(page, R.id.tvPerformanceAmount));

        TabLayout tabs = page.findViewById(R.id.tabLayout);
        // The fourth tab is the custom range, and selecting it reveals the start and end date
        // fields.
        tabs.selectTab(tabs.getTabAt(3));
        assertEquals(View.VISIBLE, page.findViewById(R.id.clSelectDate).getVisibility());
        pickDate(page, R.id.tvStartDate, LocalDate.now().minusDays(3));
        pickDate(page, R.id.tvEndDate, LocalDate.now());
        // The range from three days ago to today holds 5 orders, 3 more than today alone, and its
        // sales rise from 5298.00 to 8395.00, a difference of 3097.00.
        waitFor(() -> text(page, R.id.tvOrderNumber).equals("5"));
        assertEquals("￥8395.00", text(page, R.id.tvPerformanceAmount));

        RecyclerView tools = page.findViewById(R.id.rvCommonTool);
        waitFor(() -> tools.getAdapter() != null && tools.getAdapter().getItemCount() == 8 && tools.getChildCount() == 8);
        ScreenCheck.shows(home.getWindow().getDecorView());
        // The second tool in the grid opens goods management.
        MerchantTestSupport.tapRow(tools, 1, 0);
        next(home, MerchantGoodsManagerActivity.class);
        page.findViewById(R.id.btnHandleOne).performClick();
        assertEquals(1, next(home, MerchantRefundManagerActivity.class).getIntent().getIntExtra("labal_num", 0));
    }
}
