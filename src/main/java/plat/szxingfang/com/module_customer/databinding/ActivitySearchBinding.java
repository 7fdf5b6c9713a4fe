/*
 * Binds the search layout's nine child views plus its ConstraintLayout root into final fields.
 * inflate builds R.layout.activity_search and passes the result to bind. bind nests one null check
 * per id in a fixed order and reaches the constructor only when all nine views are present. If one
 * is absent, control leaves the nested checks with id still set to that view's id, and a
 * NullPointerException naming it is thrown.
 */
package plat.szxingfang.com.module_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.labels.LabelsView;

import plat.szxingfang.com.module_customer.R;

public final class ActivitySearchBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout clSearch;

    @NonNull
    public final AppCompatEditText etSearch;

    @NonNull
    public final AppCompatImageView imgDeleteLastSearch;

    /**
     * A LabelsView from the com.donkingliang.labels library, found under R.id.label_last_search.
     */
    @NonNull
    public final LabelsView labelLastSearch;

    @NonNull
    public final RecyclerView rvResult;

    /**
     * Typed only as View, so callers get no subclass methods from this field without a cast.
     */
    @NonNull
    public final View topView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvLasteSearch;

    @NonNull
    public final TextView tvSearch;

    /**
     * Assigns the ten references without checks; bind supplies them only after each lookup has
     * succeeded. Several parameters share a type, for example the three TextViews at the end, so
     * swapped arguments would still compile.
     */
    public ActivitySearchBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout clSearch,
            @NonNull AppCompatEditText etSearch, @NonNull AppCompatImageView imgDeleteLastSearch,
            @NonNull LabelsView labelLastSearch, @NonNull RecyclerView rvResult, @NonNull View topView,
            @NonNull TextView tvCancel, @NonNull TextView tvLasteSearch, @NonNull TextView tvSearch) {
        this.root = root;
        this.clSearch = clSearch;
        this.etSearch = etSearch;
        this.imgDeleteLastSearch = imgDeleteLastSearch;
        this.labelLastSearch = labelLastSearch;
        this.rvResult = rvResult;
        this.topView = topView;
        this.tvCancel = tvCancel;
        this.tvLasteSearch = tvLasteSearch;
        this.tvSearch = tvSearch;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false, so the returned view is the layout root and the parent
     * only provides layout parameters, then attaches manually when asked; a true flag with a null
     * parent throws at addView.
     */
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the ConstraintLayout root of this layout; the lookups search its children,
     * and the cast in the return throws ClassCastException for any other root type.
     */
    @NonNull
    public static ActivitySearchBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each level assigns id before its lookup. If, say, rv_result is missing, the four
            // views before it are found, the search stops there and the exception names rv_result;
            // later ids are never tried.
            id = R.id.cl_search;
            ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
            if (clSearch != null) {
                id = R.id.et_search;
                AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
                if (etSearch != null) {
                    id = R.id.img_delete_last_search;
                    AppCompatImageView imgDeleteLastSearch = ViewBindings.findChildViewById(rootView, id);
                    if (imgDeleteLastSearch != null) {
                        id = R.id.label_last_search;
                        LabelsView labelLastSearch = ViewBindings.findChildViewById(rootView, id);
                        if (labelLastSearch != null) {
                            id = R.id.rv_result;
                            RecyclerView rvResult = ViewBindings.findChildViewById(rootView, id);
                            if (rvResult != null) {
                                id = R.id.top_view;
                                View topView = ViewBindings.findChildViewById(rootView, id);
                                if (topView != null) {
                                    id = R.id.tv_cancel;
                                    TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
                                    if (tvCancel != null) {
                                        id = R.id.tv_laste_search;
                                        TextView tvLasteSearch = ViewBindings.findChildViewById(rootView, id);
                                        if (tvLasteSearch != null) {
                                            id = R.id.tv_search;
                                            TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
                                            if (tvSearch != null) {
                                                // Only reached when all nine lookups are non-null,
                                                // which is what the @NonNull fields promise.
                                                return new ActivitySearchBinding((ConstraintLayout) rootView, clSearch,
                                                        etSearch, imgDeleteLastSearch, labelLastSearch, rvResult,
                                                        topView, tvCancel, tvLasteSearch, tvSearch);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Control lands here when any check failed, because a successful bind has already
            // returned.
            break missingId;
        }
        // getResourceName maps the numeric id to its full resource name, so the message shows
        // which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
