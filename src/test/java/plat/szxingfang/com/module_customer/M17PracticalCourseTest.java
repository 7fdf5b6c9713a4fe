/*
 * Builds the practical course screen and checks that its adapter holds two video paths, each
 * ending in .mp4, before waiting for both rows to lay out.
 */
package plat.szxingfang.com.module_customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static plat.szxingfang.com.module_login.LoginTestSupport.waitFor;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import plat.szxingfang.com.ScreenCheck;
import plat.szxingfang.com.module_customer.activities.PracticalCourseActivity;

/** M17: the practical course screen lists its course videos. */
@RunWith(RobolectricTestRunner.class)
public class M17PracticalCourseTest {

    @Test
    public void showsTheCourseVideos() {
        MerchantTestSupport.merchant();
        PracticalCourseActivity course = Robolectric.buildActivity(PracticalCourseActivity.class).setup().get();
        RecyclerView list = course.findViewById(R.id.rv);
        // The cast gives access to getData, whose items are the video paths.
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Asserted without waiting, so the two videos are in the adapter as soon as setup()
        // returns.
        assertEquals(2, adapter.getItemCount());
        for (Object path : adapter.getData()) {
            assertTrue(path.toString().endsWith(".mp4"));
        }
        // Only the layout of the rows needs a wait.
        waitFor(() -> list.getChildCount() == 2);
        ScreenCheck.shows(course.getWindow().getDecorView());
    }
}
