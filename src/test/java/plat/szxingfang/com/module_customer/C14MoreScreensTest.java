/*
 * Launches four screens directly from explicit Intents with a consumer signed in. Try-on search
 * finds one model by name. Quick replies returns the tapped reply with result code 1000. The AI
 * collection narrows from four models to one on a search word and widens again on an empty one.
 * The store picker searches, picks a store and returns its name and id with RESULT_OK. The two
 * helpers below build an explicit Intent for a class and run the activity through setup, which
 * takes it to resumed and visible.
 */
package plat.szxingfang.com.module_customer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static plat.szxingfang.com.module_login.LoginTestSupport.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import plat.szxingfang.com.ScreenCheck;
import plat.szxingfang.com.module_customer.activities.AICollectActivity;
import plat.szxingfang.com.module_customer.activities.ReplyKeyActivity;
import plat.szxingfang.com.module_customer.activities.SelectStoreActivity;
import plat.szxingfang.com.module_customer.activities.TryOnSearchActivity;
import plat.szxingfang.com.module_customer.adapters.AICollectPictureAdapter;

/** C14: more screens nothing opens, started by an Intent as Android would: try-on search, quick replies, AI collection, store picker. */
@RunWith(RobolectricTestRunner.class)
public class C14MoreScreensTest {

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    @Test
    public void tryOnSearchFindsModelsByName() {
        ConsumerTestSupport.consumer();
        TryOnSearchActivity search = start(TryOnSearchActivity.class, intent(TryOnSearchActivity.class));
        search.binding.etSearch.setText("项链");
        // The search runs on the keyboard's search action, after its text has been set.
        search.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> search.adapter.getData().size() == 1);
        assertEquals("星光项链", search.adapter.getData().get(0).getModelName());
    }

    @Test
    public void replyKeyReturnsTheTappedReply() {
        ConsumerTestSupport.consumer();
        ReplyKeyActivity replies = start(ReplyKeyActivity.class, intent(ReplyKeyActivity.class));
        // The three replies load asynchronously, and their row views must exist before
        // getViewByPosition can return one.
        waitFor(() -> replies.adapter.getData().size() == 3);
        ScreenCheck.shows(replies);
        // Tapping the check on row 1 selects the second reply, which is the one expected in the
        // result.
        replies.adapter.getViewByPosition(1, R.id.ivCheck).performClick();
        replies.binding.tvSend.performClick();
        // The screen answers with result code 1000, not RESULT_OK, and puts the reply text in the
        // msg extra.
        assertEquals(1000, shadowOf(replies).getResultCode());
        assertEquals("可以到店试戴吗？", shadowOf(replies).getResultIntent().getStringExtra("msg"));
    }

    @Test
    public void aiCollectListsModelsAndNarrowsBySearch() {
        ConsumerTestSupport.consumer();
        // The screen is opened with intent_id 1.
        AICollectActivity collect = start(AICollectActivity.class, intent(AICollectActivity.class).putExtra("intent_id", 1));
        RecyclerView list = collect.findViewById(R.id.recyclerView);
        AICollectPictureAdapter rows = (AICollectPictureAdapter) list.getAdapter();
        // Before any search, the unfiltered list holds four models.
        waitFor(() -> rows.getData().size() == 4);
        EditText search = collect.findViewById(R.id.etSearch);
        search.setText("蝴蝶");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> rows.getData().size() == 1);
        assertEquals("805", rows.getData().get(0).getId());
        search.setText(""); // an empty search shows every model again
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> rows.getData().size() == 4);
    }

    @Test
    public void selectStoreSearchesAndReturnsThePickedStore() {
        ConsumerTestSupport.consumer();
        SelectStoreActivity stores = start(SelectStoreActivity.class, intent(SelectStoreActivity.class).putExtra("shopId", "1"));
        RecyclerView list = stores.findViewById(R.id.rv);
        waitFor(() -> { // the list loads when the pull-to-refresh's opening animation ends
            // Each poll moves the main looper's clock on by 50 ms, which lets the animation
            // finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return list.getAdapter().getItemCount() == 2;
        });
        ((EditText) stores.findViewById(R.id.editSearchStore)).setText("二店");
        stores.findViewById(R.id.tvSearch).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Without a measure and layout the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null. The 1080 by 1920 size gives it room
        // for its rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The confirm button returns the row picked just before.
        stores.findViewById(R.id.btnConfirm).performClick();
        // The result carries RESULT_OK with the picked store's name and its id as strings, here
        // "2".
        assertEquals(Activity.RESULT_OK, shadowOf(stores).getResultCode());
        assertEquals("星光珠宝二店", shadowOf(stores).getResultIntent().getStringExtra("storeName"));
        assertEquals("2", shadowOf(stores).getResultIntent().getStringExtra("storeId"));
    }
}
