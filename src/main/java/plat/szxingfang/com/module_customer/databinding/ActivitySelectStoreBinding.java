/*
 * Binds the select store layout: a ConstraintLayout root, a confirm button, search and top
 * containers, a ClearEditText, a back image, a SmartRefreshLayout, a RecyclerView and a search
 * text view. inflate builds R.layout.activity_select_store and passes its root to bind. bind
 * checks the eight ids one after another and constructs the binding only when all are found. The
 * first missing id stops the checks and is reported in a NullPointerException.
 */
package plat.szxingfang.com.module_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import plat.szxingfang.com.common_base.view.ClearEditText;
import plat.szxingfang.com.module_customer.R;

public final class ActivitySelectStoreBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final ConstraintLayout clSearch;

    @NonNull
    public final ConstraintLayout clTop;

    /**
     * Typed as ClearEditText from the common_base module; the generic lookup in bind assigns it
     * without a cast.
     */
    @NonNull
    public final ClearEditText editSearchStore;

    @NonNull
    public final AppCompatImageView imgBack;

    /**
     * A SmartRefreshLayout from the com.scwang.smart library, bound under R.id.refreshLayout.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvSearch;

    /**
     * Stores the nine references as given, so non-null is guaranteed only when the instance comes
     * from bind. clSearch and clTop share a type, so swapping them would still compile.
     */
    public ActivitySelectStoreBinding(@NonNull ConstraintLayout root, @NonNull Button btnConfirm,
            @NonNull ConstraintLayout clSearch, @NonNull ConstraintLayout clTop,
            @NonNull ClearEditText editSearchStore, @NonNull AppCompatImageView imgBack,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rv, @NonNull TextView tvSearch) {
        this.root = root;
        this.btnConfirm = btnConfirm;
        this.clSearch = clSearch;
        this.clTop = clTop;
        this.editSearchStore = editSearchStore;
        this.imgBack = imgBack;
        this.refreshLayout = refreshLayout;
        this.rv = rv;
        this.tvSearch = tvSearch;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivitySelectStoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches; when attachToParent is true the root is added to the parent
     * afterwards, so the parent must then be non-null. Keeping attachToRoot false makes inflate
     * return the layout root instead of the parent.
     */
    @NonNull
    public static ActivitySelectStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_select_store, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The ids here are camelCase and match the field names; the search order, btnConfirm through
     * tvSearch, decides which id is reported when several are missing.
     */
    @NonNull
    public static ActivitySelectStoreBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Assigning id before each lookup keeps it naming the view being searched, so a null
            // result leaves the right id for the message.
            id = R.id.btnConfirm;
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm != null) {
                id = R.id.clSearch;
                ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
                if (clSearch != null) {
                    id = R.id.clTop;
                    ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
                    if (clTop != null) {
                        id = R.id.editSearchStore;
                        ClearEditText editSearchStore = ViewBindings.findChildViewById(rootView, id);
                        if (editSearchStore != null) {
                            id = R.id.imgBack;
                            AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
                            if (imgBack != null) {
                                id = R.id.refreshLayout;
                                SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
                                if (refreshLayout != null) {
                                    id = R.id.rv;
                                    RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
                                    if (rv != null) {
                                        id = R.id.tvSearch;
                                        TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
                                        if (tvSearch != null) {
                                            // Reached only after every nested check passed; the
                                            // cast assumes rootView is a ConstraintLayout and
                                            // throws ClassCastException otherwise.
                                            return new ActivitySelectStoreBinding((ConstraintLayout) rootView,
                                                    btnConfirm, clSearch, clTop, editSearchStore, imgBack, refreshLayout,
                                                    rv, tvSearch);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Any null result ends up here, because the successful path returns inside the nested
            // checks.
            break missingId;
        }
        // Converts the failing numeric id into its resource name, for example one ending in id/rv,
        // before building the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
