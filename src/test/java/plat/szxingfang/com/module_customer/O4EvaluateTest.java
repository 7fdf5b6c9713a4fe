/*
 * Reviews the item of completed order 5005 as user 101. The test opens the order's detail and taps
 * the row's tvEvaluate to start EvaluateActivity. It fills in text, picks one album photo through
 * PhotoPickSupport and submits. It then checks the toast, the result code and the backend: a new
 * comment row for spu 4 with one picture URL, and canComment cleared on the order item.
 */
package plat.szxingfang.com.module_customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.kwai.magic.platform.android.utils.AppContextHolder;
import com.luck.picture.lib.config.SelectorProviders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import plat.szxingfang.com.ScreenCheck;
import plat.szxingfang.com.common_lib.util.SpUtils;
import plat.szxingfang.com.module_customer.activities.EvaluateActivity;
import plat.szxingfang.com.module_customer.activities.OrderDetailActivity;
import plat.szxingfang.com.module_login.LoginTestSupport;
import stub.backend.Backend;

/** O4: a completed order's item is reviewed with a photo from its order detail; the review reaches the product with the photo's URL. */
@RunWith(RobolectricTestRunner.class)
public class O4EvaluateTest {

    @Test
    public void reviewsAnItemWithAPhoto() throws Exception {
        Backend b = Backend.start();
        // AppContextHolder gets the application before the session is stored and the screens are
        // built.
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        // b.login("101") returns a session token, which is stored under x-session in preferences.
        SpUtils.getInstance().putString("x-session", b.login("101"));
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("intent_id", "5005")).setup().get();
        RecyclerView items = detail.findViewById(R.id.rvOrders);
        // The adapter may be null before the order loads, so it is checked before its count.
        // Exactly one item is expected.
        LoginTestSupport.waitFor(() -> items.getAdapter() != null && items.getAdapter().getItemCount() == 1);
        OrderTestSupport.rowView(items, 0).findViewById(R.id.tvEvaluate).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        EvaluateActivity screen = Robolectric.buildActivity(EvaluateActivity.class, intent).setup().get();

        ((EditText) screen.findViewById(R.id.editContents)).setText("很闪，喜欢");
        // Picks the photo r1.png into the rvImages grid as if it came from the album.
        PhotoPickSupport.pickFromAlbum(screen, screen.findViewById(R.id.rvImages), PhotoPickSupport.photo(screen, "r1.png"));
        ScreenCheck.shows(screen);
        assertEquals("提交", ((TextView) screen.findViewById(R.id.tvSubmit)).getText().toString());
        // the album picks no more than the grid's 3 tiles
        assertEquals(3, SelectorProviders.getInstance().getSelectorConfig().maxSelectNum);
        screen.findViewById(R.id.tvSubmit).performClick();

        LoginTestSupport.waitFor(screen::isFinishing);
        assertEquals("评价成功", LoginTestSupport.lastToast());
        // EvaluateActivity finishes with result code 2, and the test pins that exact value.
        assertEquals(2, shadowOf(screen).getResultCode());
        // The tables are read while holding b's monitor, as every direct table read in these tests
        // does.
        synchronized (b) {
            JsonArray comments = b.table("comments");
            // The newest comment is the last element of the table.
            JsonObject review = comments.get(comments.size() - 1).getAsJsonObject();
            assertEquals("4", review.get("spuId").getAsString());
            assertEquals("很闪，喜欢", review.get("text").getAsString());
            assertEquals(1, review.getAsJsonArray("picUrls").size());
            // The stored URL only has to end in -r1.png, because whatever precedes the file name
            // is not pinned.
            assertTrue(review.getAsJsonArray("picUrls").get(0).getAsString().endsWith("-r1.png"));
            // After the review, the order's first item must no longer allow a comment.
            assertFalse(b.find("orders", "5005").getAsJsonArray("items").get(0).getAsJsonObject().get("canComment").getAsBoolean());
        }
    }
}
