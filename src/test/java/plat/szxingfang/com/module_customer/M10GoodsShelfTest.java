/*
 * Runs the goods manager through taking one item off the shelf. The test waits for the on-shelf
 * page to hold four items, binds its first row, clicks that row's handle button and confirms the
 * dialog. It then checks the item's row in the Backend that merchant() returned, and checks that
 * the off-shelf page holds two items.
 */
package plat.szxingfang.com.module_customer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static plat.szxingfang.com.module_customer.MerchantTestSupport.row;
import static plat.szxingfang.com.module_login.LoginTestSupport.waitFor;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import plat.szxingfang.com.ScreenCheck;
import plat.szxingfang.com.module_customer.activities.MerchantGoodsManagerActivity;
import stub.backend.Backend;

/** M10: a goods item taken off the shelf leaves the on-shelf tab and shows on the off-shelf tab. */
@RunWith(RobolectricTestRunner.class)
public class M10GoodsShelfTest {

    /**
     * The tag "f" plus the position is how ViewPager2's FragmentStateAdapter names its pages by
     * default. findFragmentByTag returns null until that page exists, so callers test that first.
     */
    private static RecyclerView list(MerchantGoodsManagerActivity host, int tab) {
        Fragment page = host.getSupportFragmentManager().findFragmentByTag("f" + tab);
        return page.requireView().findViewById(R.id.rv);
    }

    @Test
    public void pullOffShelfMovesTheItemToTheOffShelfTab() {
        Backend b = MerchantTestSupport.merchant();
        MerchantGoodsManagerActivity host = Robolectric.buildActivity(MerchantGoodsManagerActivity.class).setup().get();
        // The && short-circuits, so list() is only reached once page f0 exists and requireView()
        // has a view to return.
        waitFor(() -> host.getSupportFragmentManager().findFragmentByTag("f0") != null
                && list(host, 0).getAdapter() != null && list(host, 0).getAdapter().getItemCount() == 4);
        RecyclerView onShelf = list(host, 0);
        waitFor(() -> onShelf.getChildCount() > 0);
        ScreenCheck.shows(host.getWindow().getDecorView());
        // the first row as the list binds it
        RecyclerView.Adapter adapter = onShelf.getAdapter();
        // Binds a fresh holder at position 0 rather than reading a laid-out child, so the row
        // under test is the adapter's first item whatever the scroll state.
        RecyclerView.ViewHolder row = adapter.createViewHolder(onShelf, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        assertEquals("Classic Ring 经典钻戒", ((TextView) row.itemView.findViewById(R.id.goodsName)).getText().toString());

        // The click listener is whatever bindViewHolder attached, so the handle acts on the item
        // at position 0.
        row.itemView.findViewById(R.id.btnHandle).performClick();
        // Idling the main looper lets the dialog fragment's transaction commit before the fragment
        // list is scanned.
        shadowOf(Looper.getMainLooper()).idle();
        // Keeps the last DialogFragment found; if none is shown, confirm stays null and the next
        // line throws.
        DialogFragment confirm = null;
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                confirm = (DialogFragment) f;
            }
        }
        confirm.getDialog().findViewById(plat.szxingfang.com.common_lib.R.id.tv_commit).performClick();
        // Four items minus the one taken off leaves three.
        waitFor(() -> onShelf.getAdapter().getItemCount() == 3);
        assertEquals("OFF_SHELVES", row(b, "goods", "1").get("status").getAsString());

        ((ViewPager2) host.findViewById(R.id.viewpager)).setCurrentItem(1, false);
        // The switch to tab 1 above is not smooth-scrolled, yet its page still has to be created
        // and loaded, hence the wait for two items.
        waitFor(() -> host.getSupportFragmentManager().findFragmentByTag("f1") != null
                && list(host, 1).getAdapter() != null && list(host, 1).getAdapter().getItemCount() == 2);
    }
}
