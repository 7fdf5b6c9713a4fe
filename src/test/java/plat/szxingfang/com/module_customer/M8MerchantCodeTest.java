package plat.szxingfang.com.module_customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static plat.szxingfang.com.module_customer.MerchantTestSupport.next;
import static plat.szxingfang.com.module_login.LoginTestSupport.waitFor;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import plat.szxingfang.com.module_customer.activities.MainActivity;
import plat.szxingfang.com.module_customer.activities.MerchantCodeActivity;

/** M8: the app-download QR of the merchant's role, opened from the merchant's own page. */
@RunWith(RobolectricTestRunner.class)
public class M8MerchantCodeTest {

    @Test
    public void myCodeShowsTheRolesDownloadQr() {
        MerchantTestSupport.merchant();
        MainActivity home = MerchantTestSupport.home();
        ((BottomNavigationView) home.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_notifications);
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("f3") != null);
        View page = home.getSupportFragmentManager().findFragmentByTag("f3").requireView();
        TextView company = page.findViewById(R.id.tv_merchant_name);
        waitFor(() -> company.getText().length() > 0);

        page.findViewById(R.id.tvMyCode).performClick();
        MerchantCodeActivity code = next(home, MerchantCodeActivity.class);
        assertTrue(code.getIntent().getStringExtra("app_url").endsWith("resource/qr.png"));
        assertEquals("扫码下载珠宝定制 App", ((TextView) code.findViewById(R.id.tv_desc)).getText().toString());
    }
}
