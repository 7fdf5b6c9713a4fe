/*
 * Signs in as a merchant, selects the workbench tab of MainActivity, finds the grid that holds
 * 智巧创作 by walking the fragment's views, and launches WiseCreateActivity through the grid's click
 * listener. On the poster tab it waits for exactly one design (601). Through that row's 更多 sheet,
 * 编辑 starts the web editor on a URL carrying the account and design id. Opening the sheet again,
 * 删除 with its confirmation empties both the list and the backend row. The helpers poll because
 * lists and sheets appear only after loads and fragment transactions finish.
 */
package plat.szxingfang.com.module_customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import plat.szxingfang.com.ScreenCheck;
import plat.szxingfang.com.module_customer.activities.MainActivity;
import plat.szxingfang.com.module_customer.activities.WebViewCanvaActivity;
import plat.szxingfang.com.module_customer.activities.WiseCreateActivity;
import plat.szxingfang.com.module_customer.adapters.WiseDesignAdapter;
import plat.szxingfang.com.module_customer.adapters.WorkBenchAdapter;
import plat.szxingfang.com.module_customer.fragments.PosterDesignFragment;
import plat.szxingfang.com.module_login.LoginTestSupport;
import stub.backend.Backend;

/** A12: from the merchant workbench, 智巧创作 lists the merchant's posters; 编辑 opens the web editor on the design and 删除 removes it. */
@RunWith(RobolectricTestRunner.class)
public class A12WiseCreateTest {

    /** the workbench grid (in the page's views) that holds the entry of that name */
    private static WorkBenchAdapter gridWith(View view, String name) {
        // A RecyclerView matches only if its adapter is a WorkBenchAdapter whose entries include
        // name; other views are searched into if they are ViewGroups.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof WorkBenchAdapter
                && ((WorkBenchAdapter) ((RecyclerView) view).getAdapter()).getData().contains(name)) {
            return (WorkBenchAdapter) ((RecyclerView) view).getAdapter();
        }
        // Depth-first: the loop condition also ends at leaves before any cast. The first match in
        // child order wins, and null comes back if there is none.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WorkBenchAdapter found = gridWith(((ViewGroup) view).getChildAt(i), name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static WiseDesignAdapter designs(PosterDesignFragment posters) {
        // Reads the binding field directly, so it works only once the fragment's view exists.
        return (WiseDesignAdapter) posters.mViewBinding.recyclerView.getAdapter();
    }

    private static View moreOf(PosterDesignFragment posters) {
        RecyclerView list = posters.mViewBinding.recyclerView;
        // A row's view holder exists only after layout, so the first row is awaited before its 更多
        // icon is fetched.
        LoginTestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        return list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_more_inside);
    }

    /** the view of the row's 更多 sheet once it shows */
    private static View more(PosterDesignFragment posters) {
        AtomicReference<DialogFragment> more = new AtomicReference<>();
        LoginTestSupport.waitFor(() -> {
            // The sheet is looked up under tag "more" in the poster fragment's parent manager; its
            // view is null until the transaction runs, so both are checked.
            more.set((DialogFragment) posters.getParentFragmentManager().findFragmentByTag("more"));
            return more.get() != null && more.get().getView() != null;
        });
        return more.get().getView();
    }

    @Test
    public void postersOpenInTheEditorAndAreDeleted() {
        Backend b = MerchantTestSupport.merchant();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_workbench);
        AtomicReference<WorkBenchAdapter> grid = new AtomicReference<>();
        LoginTestSupport.waitFor(() -> {
            // The workbench fragment or its view may not exist yet, and null is simply retried.
            Fragment workbench = home.getSupportFragmentManager().findFragmentByTag("f1");
            grid.set(workbench == null || workbench.getView() == null ? null : gridWith(workbench.getView(), "智巧创作"));
            return grid.get() != null;
        });
        // Any view serves as the click's view argument; the position is where the entry sits in
        // the grid's data.
        grid.get().getOnItemClickListener().onItemClick(grid.get(), home.findViewById(R.id.nav_view), grid.get().getData().indexOf("智巧创作"));
        WiseCreateActivity create = AiTestSupport.next(home);

        AtomicReference<PosterDesignFragment> posters = new AtomicReference<>();
        LoginTestSupport.waitFor(() -> {
            posters.set((PosterDesignFragment) create.getSupportFragmentManager().findFragmentByTag("f0"));
            // mViewBinding is checked before designs() reads through it, and the list must hold
            // exactly one design before its id is read.
            return posters.get() != null && posters.get().mViewBinding != null && designs(posters.get()).getData().size() == 1;
        });
        assertEquals("601", designs(posters.get()).getData().get(0).getId());

        ScreenCheck.shows(create.getWindow().getDecorView());
        moreOf(posters.get()).performClick();
        more(posters.get()).findViewById(R.id.tvEdit).performClick();
        Intent editor = AiTestSupport.started(create);
        assertEquals(WebViewCanvaActivity.class.getName(), editor.getComponent().getClassName());
        // The URL is checked in parts: account and creation type somewhere in it, and the design
        // id at its end.
        assertTrue(editor.getStringExtra("url").contains("account=ckt-201&createType=poster"));
        assertTrue(editor.getStringExtra("url").endsWith("designId=d601"));
        WebViewCanvaActivity canva = Robolectric.buildActivity(WebViewCanvaActivity.class, editor).setup().get();
        ScreenCheck.shows(canva.getWindow().getDecorView());
        // The editor must load the url extra exactly as passed, with nothing added or changed.
        assertEquals(editor.getStringExtra("url"), shadowOf(canva.webView).getLastLoadedUrl());

        moreOf(posters.get()).performClick();
        more(posters.get()).findViewById(R.id.tvDelete).performClick();
        // The deletion is checked only after the confirmation is passed through confirm().
        AiTestSupport.confirm(create, "delete");
        LoginTestSupport.waitFor(() -> designs(posters.get()).getData().isEmpty());
        // A null row shows the backend record was removed, not just the list entry.
        assertNull(AiTestSupport.row(b, "designs", "601"));
    }
}
