package plat.szxingfang.com.module_customer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.kwai.magic.platform.android.utils.AppContextHolder;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import plat.szxingfang.com.common_lib.util.SpUtils;
import plat.szxingfang.com.module_customer.activities.MainActivity;
import plat.szxingfang.com.module_login.LoginTestSupport;
import stub.backend.Backend;

/** What the merchant tests share: the backend stand-in with merchant 201 signed in. */
final class MerchantTestSupport {

    private MerchantTestSupport() {
    }

    /** the stand-in, reseeded, with the seeded merchant (13900000001, shop 1) signed in */
    static Backend merchant() {
        Backend b = Backend.start();
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        SpUtils.getInstance().putString("x-session", b.login("201"));
        SpUtils.getInstance().putBoolean("is_plat_b", true);
        return b;
    }

    /**
     * binds the list's row at this position as the list does and taps it (viewId 0) or the view with
     * this id in it, handing the tap to the adapter's listener with the row's position as BRVAH does
     */
    static void tapRow(RecyclerView list, int position, int viewId) {
        LoginTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        if (viewId == 0) {
            adapter.getOnItemClickListener().onItemClick(adapter, holder.itemView, position);
        } else {
            adapter.getOnItemChildClickListener().onItemChildClick(adapter, holder.itemView.findViewById(viewId), position);
        }
    }

    /** types a search and presses the keyboard's search; waits until the list's data (not its empty view) holds count rows */
    static void search(EditText field, String text, RecyclerView list, int count) {
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        LoginTestSupport.waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == count);
    }

    /** the merchant home as the app reaches it: a signed-in merchant's start (FlashActivity) logs in to IM and opens it */
    static MainActivity home() {
        return next(LoginTestSupport.signedInStart(), MainActivity.class);
    }

    /** the home's own-page tab (我的), once it shows the merchant's name */
    static View minePage(MainActivity home) {
        ((BottomNavigationView) home.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_notifications);
        LoginTestSupport.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("f3") != null);
        View page = home.getSupportFragmentManager().findFragmentByTag("f3").requireView();
        TextView company = page.findViewById(R.id.tv_merchant_name);
        LoginTestSupport.waitFor(() -> company.getText().length() > 0);
        return page;
    }

    /** waits for the screen this one starts, checks its class and starts it from that Intent */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        LoginTestSupport.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static JsonObject row(Backend b, String table, Object id) {
        synchronized (b) {
            return b.find(table, id);
        }
    }
}
