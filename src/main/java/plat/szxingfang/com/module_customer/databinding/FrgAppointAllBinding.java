/*
 * Gives typed access to the frg_appoint_all layout, a SmartRefreshLayout root holding a
 * RecyclerviewAtViewPager2. inflate creates the tree and passes its root to bind, which casts it,
 * finds the list by ID and returns the binding or throws when the list is absent.
 */
package plat.szxingfang.com.module_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import plat.szxingfang.com.common_lib.views.RecyclerviewAtViewPager2;
import plat.szxingfang.com.module_customer.R;

/**
 * 预约-全部
 *
 */
public final class FrgAppointAllBinding implements ViewBinding {

    @NonNull
    public final SmartRefreshLayout rootView;

    /**
     * Same object as rootView, since bind passes the cast root for both parameters.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerviewAtViewPager2 recyclerView;

    public FrgAppointAllBinding(
            @NonNull SmartRefreshLayout rootView,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RecyclerviewAtViewPager2 recyclerView
    ) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrgAppointAllBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated with attachment off so the returned view is the layout root itself rather than
        // the parent, which bind needs to cast.
        final View root = inflater.inflate(R.layout.frg_appoint_all, parent, false);
        // Parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrgAppointAllBinding bind(
            @NonNull View rootView
    ) {
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

        int id;
        missingId: {
            id = R.id.rv_appoint;
            RecyclerviewAtViewPager2 recyclerView = ViewBindings.findChildViewById(rootView, id);
            // A missing child breaks out of the labeled block into the exception below.
            if (recyclerView == null) {
                break missingId;
            }

            return new FrgAppointAllBinding((SmartRefreshLayout) rootView, refreshLayout, recyclerView);
        }
        // Turns the numeric ID into its resource name so the message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
