/*
 * Opens the reviews of good 1 from an Intent and checks the list, the with-pictures filter, and
 * the detail screen for reviews with and without a picture. The test uses its own waitFor, which
 * advances the main looper in steps while background requests finish. The backend is started
 * directly, and no consumer is signed in.
 */
package plat.szxingfang.com.module_customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kwai.magic.platform.android.utils.AppContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import plat.szxingfang.com.ScreenCheck;
import plat.szxingfang.com.common_lib.beans.CommentCustomerVO;
import plat.szxingfang.com.module_customer.activities.EvaluateAllActivity;
import plat.szxingfang.com.module_customer.activities.EvaluateDetailActivity;
import stub.backend.Backend;

/** C8: a product's reviews load from the backend, the with-pictures tab filters them, a tap opens the detail with the review's picture. */
@RunWith(RobolectricTestRunner.class)
public class C8EvaluateAllTest {

    @Test
    public void reviewsLoadFilterAndOpen() {
        // Only the backend and the app context are set up; no session is stored for this screen.
        Backend.start();
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EvaluateAllActivity.class).putExtra("id", "1");
        EvaluateAllActivity screen = Robolectric.buildActivity(EvaluateAllActivity.class, intent).setup().get();

        waitFor(() -> screen.mAdapter.getData().size() == 2);
        assertEquals("钻石很闪，做工精致", screen.mAdapter.getData().get(0).getText());
        ScreenCheck.shows(screen);
        // a review without pictures
        screen.mAdapter.getOnItemClickListener().onItemClick(screen.mAdapter, screen.mViewBinding.rvEvaluateAll, 1);
        // The detail is built from the recorded Intent. Position 1 is the review without pictures,
        // so only its text is checked.
        EvaluateDetailActivity plain = Robolectric.buildActivity(EvaluateDetailActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        ScreenCheck.shows(plain);
        assertEquals("尺寸合适，物流快", ((TextView) plain.findViewById(R.id.tvEvaluateContent)).getText().toString());

        // The with-pictures filter replaces the adapter data at once, leaving one review with one
        // picture URL.
        screen.mViewBinding.tvHasPics.performClick();
        assertEquals(1, screen.mAdapter.getData().size());
        CommentCustomerVO withPicture = screen.mAdapter.getData().get(0);
        assertEquals(1, withPicture.getPicUrls().size());

        screen.mAdapter.getOnItemClickListener().onItemClick(screen.mAdapter, screen.mViewBinding.rvEvaluateAll, 0);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertNotNull(detail);
        assertEquals(EvaluateDetailActivity.class.getName(), detail.getComponent().getClassName());
        EvaluateDetailActivity review = Robolectric.buildActivity(EvaluateDetailActivity.class, detail).setup().get();
        ViewGroup pictures = review.findViewById(R.id.rvEvaluatePics);
        // Picture rows appear only after the list lays out, hence the wait for one child.
        waitFor(() -> pictures.getChildCount() == 1);
        ScreenCheck.shows(review);
        assertNotNull(pictures.getChildAt(0).findViewById(R.id.evaluatePic));
        assertEquals("钻石很闪，做工精致", ((TextView) review.findViewById(R.id.tvEvaluateContent)).getText().toString());
    }

    /**
     * Runs up to 500 rounds. Each round moves the main looper's clock on by 50 ms and sleeps 20 ms
     * of real time so other threads can progress, which adds up to about ten seconds of sleeping
     * at most.
     */
    static void waitFor(java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A final idle runs anything the last round queued. The assert fails with "timed out" if
        // the condition still does not hold.
        shadowOf(Looper.getMainLooper()).idle();
        org.junit.Assert.assertTrue("timed out", condition.getAsBoolean());
    }
}
