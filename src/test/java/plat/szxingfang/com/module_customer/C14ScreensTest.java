/*
 * Starts the booking-success screen straight from an Intent that carries an id, a store name and a
 * code. It then checks that two text views show those extras and that the screen passes
 * ScreenCheck.shows.
 */
package plat.szxingfang.com.module_customer;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import plat.szxingfang.com.ScreenCheck;
import plat.szxingfang.com.module_customer.activities.AppointSuccessActivity;

/** C14: screens nothing in the app opens, started by an Intent as Android would. */
@RunWith(RobolectricTestRunner.class)
public class C14ScreensTest {

    @Test
    public void appointSuccessShowsTheBooking() {
        // The screen reads the "id", "storeName" and "platCode" extras while setup runs, so they
        // are put on the Intent before buildActivity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppointSuccessActivity.class)
                .putExtra("id", "7").putExtra("storeName", "星光珠宝旗舰店").putExtra("platCode", "R-001");
        AppointSuccessActivity screen = Robolectric.buildActivity(AppointSuccessActivity.class, intent).setup().get();
        assertEquals("星光珠宝旗舰店", ((TextView) screen.findViewById(R.id.tvSuccessStoreName)).getText().toString());
        // The code is shown after the screen's own prefix, so "R-001" becomes "款码：R-001".
        assertEquals("款码：R-001", ((TextView) screen.findViewById(R.id.tvSuccessStyle)).getText().toString());
        ScreenCheck.shows(screen);
    }
}
