/*
 * Signs in consumer 101 on a freshly started Backend, opens the address list and waits for its one
 * existing row. It then taps add and builds the edit screen from the intent the list started. The
 * first save fills the contact and detail but leaves the phone empty, and it must leave the edit
 * screen open. After waiting out the save button's repeat-click guard, the phone is filled and
 * save is tapped again. The test then waits for the edit screen to finish and for the still-open
 * list to show two rows.
 */
package plat.szxingfang.com.module_customer;

import plat.szxingfang.com.ScreenCheck;
import plat.szxingfang.com.module_login.LoginTestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.kwai.magic.platform.android.utils.AppContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import plat.szxingfang.com.common_lib.util.SpUtils;
import plat.szxingfang.com.module_customer.activities.UserAddressActivity;
import plat.szxingfang.com.module_customer.activities.UserAddressEditActivity;
import stub.backend.Backend;

/** O9: from the address list, add an address (an empty phone is refused) and see it listed. */
@RunWith(RobolectricTestRunner.class)
public class O9UserAddressTest {

    @Test
    public void addsAnAddressFromTheList() throws InterruptedException {
        Backend b = Backend.start();
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        // The token from login("101") goes under the "x-session" preference key, the same key
        // OrderTestSupport.consumer uses, so the list loads as that consumer.
        SpUtils.getInstance().putString("x-session", b.login("101"));
        UserAddressActivity list = Robolectric.buildActivity(UserAddressActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rvAddress);
        // The seeded data gives this consumer one address before anything is added.
        LoginTestSupport.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        ScreenCheck.shows(list);

        list.findViewById(R.id.btnAdd).performClick();
        // Robolectric records the launch but does not run it. The edit screen is built from that
        // exact intent so any extras it carries arrive.
        Intent started = shadowOf(list).getNextStartedActivity();
        UserAddressEditActivity edit = Robolectric.buildActivity(UserAddressEditActivity.class, started).setup().get();
        edit.findViewById(R.id.editLocationNum).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work the dialog posted, so the region is in the field before the rest of the
        // form is filled.
        ShadowLooper.idleMainLooper();
        ((android.widget.EditText) edit.findViewById(R.id.editContact)).setText("王五");
        ((android.widget.EditText) edit.findViewById(R.id.editLocationDetailNum)).setText("人民路1号");
        edit.findViewById(R.id.btnSave).performClick();
        // With the phone still empty the save is refused, and the edit screen stays open.
        assertFalse(edit.isFinishing());

        // Without this pause, the second tap would land inside the guard window and be ignored.
        Thread.sleep(900); // past the save button's repeat-click guard
        ((android.widget.EditText) edit.findViewById(R.id.editPhoneNum)).setText("13900000009");
        edit.findViewById(R.id.btnSave).performClick();
        LoginTestSupport.waitFor(edit::isFinishing);
        // rv belongs to the list activity, which must reload after the edit screen finishes to
        // reach two rows.
        LoginTestSupport.waitFor(() -> rv.getAdapter().getItemCount() == 2);
        // Spaces are removed before comparing because the field's text may separate the province,
        // city and district parts.
        assertEquals("广东省深圳市罗湖区", ((android.widget.TextView) edit.findViewById(R.id.editLocationNum)).getText().toString().replace(" ", ""));
    }
}
