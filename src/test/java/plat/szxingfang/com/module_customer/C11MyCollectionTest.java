/*
 * Seeds consumer 101's favourites with goods 3 and opens them from the user page. It checks that
 * the list's view model holds that single item by name, and that tapping it starts the goods
 * detail with id "3". The ConsumerTestSupport.next calls here return the started Intent, and the
 * screen is then built from it.
 */
package plat.szxingfang.com.module_customer;

import static org.junit.Assert.assertEquals;
import static plat.szxingfang.com.module_login.LoginTestSupport.waitFor;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import plat.szxingfang.com.ScreenCheck;
import plat.szxingfang.com.module_customer.activities.GoodsDetailActivity;
import plat.szxingfang.com.module_customer.activities.MainUserActivity;
import plat.szxingfang.com.module_customer.activities.MyCollectionActivity;
import plat.szxingfang.com.module_customer.fragments.UserFragment;
import stub.backend.Backend;

/** C11: the user page's favourites list shows what the consumer collected; a favourite opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class C11MyCollectionTest {

    @Test
    public void favouritesListAndOpen() {
        Backend b = ConsumerTestSupport.consumer();
        synchronized (b) {
            // The favourites are stored per user id as a JSON array of goods ids, and this is done
            // under the backend's lock, like the other backend edits.
            b.object("collections").add("101", JsonParser.parseString("[\"3\"]"));
        }
        MainUserActivity home = ConsumerTestSupport.home();
        ConsumerTestSupport.tab(home, R.id.navigation5, UserFragment.class).mViewBinding.tvCollect.performClick();
        Intent open = ConsumerTestSupport.next(home);
        assertEquals(MyCollectionActivity.class.getName(), open.getComponent().getClassName());

        MyCollectionActivity favourites = Robolectric.buildActivity(MyCollectionActivity.class, open).setup().get();
        // The LiveData stays null until the list request answers, so this waits before reading its
        // size.
        waitFor(() -> favourites.viewModel.collections.getValue() != null);
        assertEquals(1, favourites.viewModel.collections.getValue().size());
        // The name is the one the backend holds for goods 3.
        assertEquals("Pearl Necklace 珍珠项链", favourites.viewModel.collections.getValue().get(0).getName());
        ScreenCheck.shows(favourites);

        RecyclerView list = favourites.findViewById(R.id.rv);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Calls the adapter's click listener for row 0 directly, without laying the rows out.
        rows.getOnItemClickListener().onItemClick(rows, list, 0);
        Intent detail = ConsumerTestSupport.next(favourites);
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail receives the goods id as a string extra.
        assertEquals("3", detail.getStringExtra("intent_id"));
    }
}
