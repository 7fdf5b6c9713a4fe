/*
 * Walks a merchant through pre-ordering devices, from the own-page entry through the intro screen
 * to the order form, and then checks the backend's tables. The intro must show the deposit and
 * service price. The form's total must follow the typed quantities, and a tap on pay with no
 * company name must be refused with a toast. Once the form is complete, paying must add a third
 * pre-order row in state 0. After the paid notice for the newest payment, the paid tab must list
 * two pre-orders.
 */
package plat.szxingfang.com.module_customer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static plat.szxingfang.com.module_customer.MerchantTestSupport.next;
import static plat.szxingfang.com.module_login.LoginTestSupport.lastToast;
import static plat.szxingfang.com.module_login.LoginTestSupport.waitFor;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import plat.szxingfang.com.ScreenCheck;
import plat.szxingfang.com.module_customer.activities.AppointBDescripeActivity;
import plat.szxingfang.com.module_customer.activities.AppointPortBActivity;
import plat.szxingfang.com.module_customer.activities.MainActivity;
import plat.szxingfang.com.module_customer.activities.PreorderListActivity;
import stub.backend.Backend;
import stub.backend.OrderRoutes;

/** M18: from the merchant's page, the device intro, then a pre-order: an empty company name refused, then priced and created; once WeChat's notice says paid, it is listed under 已付款. */
@RunWith(RobolectricTestRunner.class)
public class M18PreorderDevicesTest {

    /**
     * setText runs any TextWatcher the form registered, so the total is recomputed just as if the
     * user had typed.
     */
    private static void type(AppointPortBActivity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    @Test
    public void emptyCompanyRefusedThenPricedAndCreated() throws InterruptedException {
        Backend b = MerchantTestSupport.merchant();
        MainActivity home = MerchantTestSupport.home();
        ((BottomNavigationView) home.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_notifications);
        // Tag "f3" is the fourth page of the home's pager, and it exists only once the navigation
        // change has created it.
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("f3") != null);
        View page = home.getSupportFragmentManager().findFragmentByTag("f3").requireView();
        waitFor(() -> page.findViewById(R.id.con_destined).getVisibility() == View.VISIBLE);
        page.findViewById(R.id.con_destined).performClick();
        AppointBDescripeActivity intro = next(home, AppointBDescripeActivity.class);
        TextView pledge = intro.findViewById(R.id.tvPledge);
        waitFor(() -> pledge.getText().length() > 0);
        // The deposit is filled in after a backend reply, so its exact value is read only after
        // the wait on a non-empty text.
        assertEquals("2000", pledge.getText().toString()); // the activity deposit, below the original 5000
        assertEquals("1200", ((TextView) intro.findViewById(R.id.tvServicePrice)).getText().toString());
        ScreenCheck.shows(intro.getWindow().getDecorView());
        intro.findViewById(R.id.btnAppointInstant).performClick();
        AppointPortBActivity form = next(intro, AppointPortBActivity.class);

        TextView total = form.findViewById(R.id.tvToatalMoney);
        type(form, R.id.editAppointNumber1, "2");
        // The total updates asynchronously, so the test polls for the exact string rather than
        // reading it once.
        waitFor(() -> total.getText().toString().equals("合计： ¥5960.0"));
        type(form, R.id.editAppointNumber4, "1");
        // Adding one of the fourth item moves the total from 5960.0 to 7160.0, a step of 1200, the
        // same figure the intro showed as its service price.
        waitFor(() -> total.getText().toString().equals("合计： ¥7160.0"));
        ScreenCheck.shows(form.getWindow().getDecorView());
        form.findViewById(R.id.btnPayNow).performClick();
        // The form is checked before any network call, so the refusal toast is already there when
        // the click returns.
        assertEquals("请输入企业名称", lastToast());

        type(form, R.id.editEnterPriseName, "星光珠宝");
        type(form, R.id.editPeopleName, "王店长");
        type(form, R.id.editPhone, "13900000001");
        form.findViewById(R.id.tvGetCode).performClick();
        // The verification code is read back from the backend's preorderCodes map after the code
        // is requested, so the test types exactly the code that was issued.
        waitFor(() -> b.object("preorderCodes").has("13900000001"));
        type(form, R.id.editVerifiCode, b.object("preorderCodes").get("13900000001").getAsString());
        ((CheckBox) form.findViewById(R.id.ck_agreement)).setChecked(true);
        // The refused tap above began that window, and without the pause the second tap would be
        // ignored.
        Thread.sleep(900); // the pay button takes one tap in 800 ms
        form.findViewById(R.id.btnPayNow).performClick();
        // The main looper is run until idle so that the pay-way DialogFragment's commit has
        // happened before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment payWay = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag("openPayWay");
        payWay.requireView().findViewById(plat.szxingfang.com.common_lib.R.id.tvOpenCamera).performClick();

        // The two pre-orders already seeded come first, so the one just created is at index 2.
        waitFor(() -> b.table("preorders").size() == 3);
        JsonArray preorders = b.table("preorders");
        JsonObject created = preorders.get(2).getAsJsonObject();
        assertEquals("星光珠宝", created.get("companyName").getAsString());
        assertEquals(0, created.get("state").getAsInt());

        JsonArray payments = b.table("payments");
        // The notice uses the prepayid of the newest payments row, which is the payment started by
        // the tap above.
        OrderRoutes.notifyPaid(b, payments.get(payments.size() - 1).getAsJsonObject().get("prepayid").getAsString());
        // Position 2 selects the paid tab, whose fragment carries the tag "f2".
        Intent paidTab = new Intent(RuntimeEnvironment.getApplication(), PreorderListActivity.class).putExtra("position", 2);
        PreorderListActivity list = Robolectric.buildActivity(PreorderListActivity.class, paidTab).setup().get();
        waitFor(() -> list.getSupportFragmentManager().findFragmentByTag("f2") != null);
        RecyclerView paid = list.getSupportFragmentManager().findFragmentByTag("f2").requireView().findViewById(R.id.recyclerView);
        // Two rows are expected here: the pre-order just paid plus one already listed as paid.
        waitFor(() -> paid.getAdapter() != null && paid.getAdapter().getItemCount() == 2);
    }
}
