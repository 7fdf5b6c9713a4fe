/*
 * Starts the image pager through its static start helper from a plain host activity, with three
 * URLs and index 1, then builds the pager from the recorded Intent. It checks that the pager and
 * the dot row begin at that index. It then checks that moving the pager updates currentUrl and
 * moves the selected dot.
 */
package plat.szxingfang.com.module_customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import plat.szxingfang.com.module_customer.activities.ImagePagerActivity;

/** C9: the full-screen pager opens at the tapped image and follows swipes. */
@RunWith(RobolectricTestRunner.class)
public class C9ImagePagerTest {

    @Test
    public void opensAtTappedImageAndFollowsSwipes() {
        // A bare Activity serves as the host that starts the pager.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> urls = Arrays.asList("http://127.0.0.1/a.png", "http://127.0.0.1/b.png", "http://127.0.0.1/c.png");
        // Index 1 is the second URL, b.png, and the pager is expected to open there.
        ImagePagerActivity.start(host, urls, 1);
        Intent started = shadowOf(host).getNextStartedActivity();

        ImagePagerActivity pager = Robolectric.buildActivity(ImagePagerActivity.class, started).setup().get();
        ViewPager viewPager = pager.findViewById(R.id.view_pager);
        LinearLayout dots = pager.findViewById(R.id.ll_guide);
        assertEquals(1, viewPager.getCurrentItem());
        // There is one dot per URL, three in all, and only the current dot is selected.
        assertEquals(3, dots.getChildCount());
        assertTrue(dots.getChildAt(1).isSelected());

        // Setting item 2 fires the page-change callback. It updates currentUrl to c.png and moves
        // the selection from dot 1 to dot 2.
        viewPager.setCurrentItem(2);
        assertEquals("http://127.0.0.1/c.png", pager.currentUrl);
        assertTrue(dots.getChildAt(2).isSelected());
        assertFalse(dots.getChildAt(1).isSelected());
    }
}
