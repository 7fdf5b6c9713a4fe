/*
 * Starts the video screen with a url extra and checks that the JzvdStd player holds that url and
 * has entered its preparing state, then checks that the back icon finishes the screen.
 */
package plat.szxingfang.com.module_customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jzvd.JzvdStd;
import plat.szxingfang.com.module_customer.activities.JzvdMediaActivity;

/** C10: the video screen hands its url to the player and starts it; back closes it. */
@RunWith(RobolectricTestRunner.class)
public class C10JzvdMediaTest {

    @Test
    public void playsTheUrlAndCloses() {
        String url = "http://127.0.0.1/resource/goods1.mp4";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JzvdMediaActivity.class).putExtra("url", url);
        JzvdMediaActivity screen = Robolectric.buildActivity(JzvdMediaActivity.class, intent).setup().get();
        JzvdStd player = screen.findViewById(R.id.jz_video);
        // The player's data source must hold the exact url passed in the extra.
        assertEquals(url, player.jzDataSource.getCurrentUrl().toString());
        // STATE_PREPARING shows that playback was started and not merely set up.
        assertEquals(JzvdStd.STATE_PREPARING, player.state);

        screen.findViewById(R.id.iv_back).performClick();
        assertTrue(screen.isFinishing());
    }
}
