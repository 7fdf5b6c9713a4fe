/*
 * Opens the merchant's own page, taps the my-code entry, and checks the QR screen it starts: the
 * "app_url" extra must end with resource/qr.png and its description must read the download prompt.
 */
package plat.szxingfang.com.module_customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static plat.szxingfang.com.module_customer.MerchantTestSupport.next;

import android.view.View;
import android.widget.TextView;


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
        View page = MerchantTestSupport.minePage(home);

        page.findViewById(R.id.tvMyCode).performClick();
        MerchantCodeActivity code = next(home, MerchantCodeActivity.class);
        // Only the end of the URL is compared, so the test does not depend on the host the backend
        // serves from.
        assertTrue(code.getIntent().getStringExtra("app_url").endsWith("resource/qr.png"));
        assertEquals("扫码下载珠宝定制 App", ((TextView) code.findViewById(R.id.tv_desc)).getText().toString());
    }
}
