/*
 * Adds a try-on model by picking the second 3D shot and naming it, renames it from the list's edit
 * button, and then deletes it from the list. Each save finishes a screen and starts a fresh list,
 * and the test reaches that list through next(). named() searches the backend's wears table by
 * model name, because the new model's id is only known after it is stored.
 */
package plat.szxingfang.com.module_customer;

import static org.junit.Assert.assertEquals;
import static plat.szxingfang.com.module_customer.MerchantTestSupport.next;
import static org.junit.Assert.assertNull;
import static plat.szxingfang.com.module_customer.MerchantTestSupport.row;
import static plat.szxingfang.com.module_login.LoginTestSupport.waitFor;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import plat.szxingfang.com.ScreenCheck;
import plat.szxingfang.com.common_lib.views.TitleBar;
import plat.szxingfang.com.module_customer.activities.MerchantSelect3DModelActivity;
import plat.szxingfang.com.module_customer.activities.MerchantTryOnActivity;
import plat.szxingfang.com.module_customer.activities.MerchantWearDetailActivity;
import stub.backend.Backend;

/** M15: a try-on model added from a 3D shot, renamed, then deleted from the list. */
@RunWith(RobolectricTestRunner.class)
public class M15TryOnModelTest {

    /**
     * Scans the wears table in order under b's lock. It returns the first row whose modelName
     * equals name exactly, or null if no row matches.
     */
    private static JsonObject named(Backend b, String name) {
        synchronized (b) {
            for (JsonElement e : b.table("wears")) {
                if (e.getAsJsonObject().get("modelName").getAsString().equals(name)) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    @Test
    public void addEditAndDeleteAModel() {
        Backend b = MerchantTestSupport.merchant();
        MerchantTryOnActivity list = Robolectric.buildActivity(MerchantTryOnActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv);
        // Three models exist before the add.
        waitFor(() -> rows.getAdapter().getItemCount() == 3 && rows.getChildCount() > 0);
        ScreenCheck.shows(list.getWindow().getDecorView());

        ((TitleBar) list.findViewById(R.id.titleBar)).getRightTextView().performClick();
        MerchantSelect3DModelActivity shots = next(list, MerchantSelect3DModelActivity.class);
        RecyclerView shotRows = shots.findViewById(R.id.rv);
        waitFor(() -> shotRows.getAdapter().getItemCount() == 2 && shotRows.getChildCount() == 2);
        ScreenCheck.shows(shots.getWindow().getDecorView());
        shotRows.getChildAt(1).performClick(); // the second shot
        shots.findViewById(R.id.btnSure).performClick();
        // Confirming the picked shot opens the detail screen in add mode.
        MerchantWearDetailActivity add = next(shots, MerchantWearDetailActivity.class);
        ScreenCheck.shows(add.getWindow().getDecorView());
        ((EditText) add.findViewById(R.id.editModelName)).setText("六爪钻戒试戴");
        add.findViewById(R.id.btnConfirm).performClick();
        waitFor(() -> named(b, "六爪钻戒试戴") != null);
        // The id is read once from the stored row and used to follow the same model through the
        // rename and the delete.
        String id = named(b, "六爪钻戒试戴").get("id").getAsString();
        // The stored platCode comes from the shot picked at index 1.
        assertEquals("XG-N-0302", row(b, "wears", id).get("platCode").getAsString());

        MerchantTryOnActivity listAfterAdd = next(add, MerchantTryOnActivity.class);
        // Position 3 is the fourth row, the model just added after the three existing ones.
        MerchantTestSupport.tapRow(listAfterAdd.findViewById(R.id.rv), 3, R.id.btnEdit);
        MerchantWearDetailActivity edit = next(listAfterAdd, MerchantWearDetailActivity.class);
        EditText name = edit.findViewById(R.id.editModelName);
        // The stored name loads after the screen opens, and setting the text before then could
        // have it overwritten by the load.
        waitFor(() -> name.getText().length() > 0);
        name.setText("六爪钻戒");
        edit.findViewById(R.id.btnConfirm).performClick();
        // Same id, new name, so the edit updated the row instead of adding a new one.
        waitFor(() -> "六爪钻戒".equals(row(b, "wears", id).get("modelName").getAsString()));

        MerchantTryOnActivity listAfterEdit = next(edit, MerchantTryOnActivity.class);
        MerchantTestSupport.tapRow(listAfterEdit.findViewById(R.id.rv), 3, R.id.btnDelete);
        // Deleting removes the row, so row() returns null for the id.
        waitFor(() -> row(b, "wears", id) == null);
        // No other row carries the new name either.
        assertNull(named(b, "六爪钻戒"));
    }
}
