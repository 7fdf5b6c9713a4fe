/*
 * Builds GuidePageActivity directly with two BannerBean pages under "page_list", the same extra S1
 * reads from FlashActivity's intent. It then checks that the list's adapter holds both pages, that
 * the indicator is visible, and that skip starts LoginNewActivity and finishes the guide.
 */
package plat.szxingfang.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import plat.szxingfang.com.common_lib.beans.BannerBean;
import plat.szxingfang.com.module_customer.activities.GuidePageActivity;
import plat.szxingfang.com.module_login.activities.LoginNewActivity;

/** S2: the guide shows its pages with an indicator; skip leads to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class S2GuidePageTest {

    @Test
    public void showsPagesAndSkipOpensLogin() {
        ArrayList<BannerBean> pages = new ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            BannerBean page = new BannerBean();
            // Only the URLs differ between the pages, and nothing here checks that the images
            // load.
            page.setImgUrl("http://127.0.0.1/guide" + i + ".png");
            pages.add(page);
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("page_list", pages);
        Intent intent = new Intent().putExtras(bundle);
        GuidePageActivity guide = Robolectric.buildActivity(GuidePageActivity.class, intent).setup().get();

        assertEquals(2, guide.binding.rvGuidePage.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, guide.binding.rvIndicator.getVisibility());

        guide.binding.btnSkip.performClick();
        // Runs any work the click posted to the main thread before the started-activity record is
        // read.
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(LoginNewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
