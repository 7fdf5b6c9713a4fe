/*
 * Opens the try-on model list for category "1" and checks that it loads two models. Typing a name
 * and tapping search must leave the single model with id "502". Finally, the adapter's item-click
 * listener is invoked for row 0, and the test checks that WearDetailActivity is started with that
 * id under "wear_id". Each wait goes through await, which polls the adapter's data size while
 * draining the main looper.
 */
package plat.szxingfang.com.module_customer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.kwai.magic.platform.android.utils.AppContextHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import plat.szxingfang.com.ScreenCheck;
import plat.szxingfang.com.module_customer.activities.WearDetailActivity;
import plat.szxingfang.com.module_customer.activities.WearListActivity;
import stub.backend.Backend;

/** T1: a try-on category lists its models; a name narrows them; a tap opens the model's detail. */
@RunWith(RobolectricTestRunner.class)
public class T1WearListTest {

    @Before
    public void appStarted() {
        // Runs before each test, so every test starts from a freshly started Backend and an
        // initialised app context holder.
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        Backend.start();
    }

    /**
     * Polls up to 100 times with 50 ms sleeps, about 5 s in all. Each round idles the main looper
     * so results posted from background loads reach the adapter. It returns whether or not the
     * count was reached, so callers must assert the size themselves.
     */
    private RecyclerView await(WearListActivity activity, int count) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        for (int i = 0; i < 100 && activity.adapter.getData().size() != count; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return list;
    }

    @Test
    public void categoryListsItsModelsAndNameFilters() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WearListActivity.class).putExtra("categoryId", "1");
        WearListActivity activity = Robolectric.buildActivity(WearListActivity.class, intent).setup().get();
        await(activity, 2);
        // This assertion is needed because await never fails on its own.
        assertEquals(2, activity.adapter.getData().size());
        ScreenCheck.shows(activity);

        activity.binding.etSearch.setText("月光");
        activity.binding.tvSearch.performClick();
        await(activity, 1);
        assertEquals("502", activity.adapter.getData().get(0).getId());

        // Calls the listener directly instead of tapping a laid-out row. Only the position 0
        // matters, so a bare View stands in for the row.
        activity.adapter.getOnItemClickListener().onItemClick(activity.adapter, new View(activity), 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WearDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("502", started.getStringExtra("wear_id"));
    }
}
