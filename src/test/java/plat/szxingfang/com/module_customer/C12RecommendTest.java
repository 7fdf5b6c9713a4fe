/*
 * Opens the interest picker for a signed-in consumer, waits for its three categories, picks the
 * first and presses the button. It checks that the consumer home is started next and that the
 * backend's user row is marked as having picked a category.
 */
package plat.szxingfang.com.module_customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static plat.szxingfang.com.module_login.LoginTestSupport.waitFor;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import plat.szxingfang.com.module_customer.activities.MainUserActivity;
import plat.szxingfang.com.module_customer.activities.RecommendActivity;
import stub.backend.Backend;

/** C12: a new consumer picks an interest category; the pick is sent and the consumer home opens. */
@RunWith(RobolectricTestRunner.class)
public class C12RecommendTest {

    @Test
    public void pickACategoryThenHome() {
        Backend b = ConsumerTestSupport.consumer();
        RecommendActivity screen = Robolectric.buildActivity(RecommendActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RecommendActivity.class)).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The count and the child views are both awaited, because getChildAt(0) needs a bound row
        // view to click.
        waitFor(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3);
        Button next = screen.findViewById(R.id.btnNext);

        list.getChildAt(0).findViewById(R.id.flItem).performClick();
        // Runs the main-looper work the click posted before the button text is read.
        shadowOf(Looper.getMainLooper()).idle();
        // After a category is picked, the button reads 确定.
        assertEquals("确定", next.getText().toString());
        next.performClick();
        Intent home = ConsumerTestSupport.next(screen);
        assertEquals(MainUserActivity.class.getName(), home.getComponent().getClassName());
        synchronized (b) {
            // The request the button sent is seen through the backend's user row, read under its
            // lock.
            assertTrue(b.find("users", "101").get("categoryPicked").getAsBoolean());
        }
    }
}
