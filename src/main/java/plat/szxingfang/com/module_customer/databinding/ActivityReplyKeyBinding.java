/*
 * Binds the reply key layout: a root ConstraintLayout, a title bar, a send text view, and an
 * included list whose own views are bound by BaseRecyclerViewBinding. inflate builds
 * R.layout.activity_reply_key and hands its root to bind. bind searches the three ids in order
 * and, if one is missing, throws an exception that names the first absent id.
 */
package plat.szxingfang.com.module_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import plat.szxingfang.com.common_lib.views.TitleBar;
import plat.szxingfang.com.module_customer.R;

public final class ActivityReplyKeyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * A nested binding rather than a plain view; the included layout's members are reached through
     * it.
     */
    @NonNull
    public final BaseRecyclerViewBinding includeList;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvSend;

    public ActivityReplyKeyBinding(@NonNull ConstraintLayout root, @NonNull BaseRecyclerViewBinding includeList,
            @NonNull TitleBar titleBar, @NonNull TextView tvSend) {
        this.root = root;
        this.includeList = includeList;
        this.titleBar = titleBar;
        this.tvSend = tvSend;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityReplyKeyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached and adds the root afterwards, so the parent only contributes layout
     * parameters; attachToParent true requires a non-null parent.
     */
    @NonNull
    public static ActivityReplyKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_reply_key, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReplyKeyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.include_list;
            View includeList = ViewBindings.findChildViewById(rootView, id);
            if (includeList != null) {
                // The included view is bound before titleBar is searched, so any exception from
                // BaseRecyclerViewBinding.bind propagates before the remaining lookups run.
                BaseRecyclerViewBinding binding_includeList = BaseRecyclerViewBinding.bind(includeList);
                id = R.id.titleBar;
                TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
                if (titleBar != null) {
                    id = R.id.tvSend;
                    TextView tvSend = ViewBindings.findChildViewById(rootView, id);
                    if (tvSend != null) {
                        return new ActivityReplyKeyBinding((ConstraintLayout) rootView, binding_includeList,
                                titleBar, tvSend);
                    }
                }
            }
            // Reached only when a lookup returned null, since the successful path returns inside
            // the checks; id still holds the id of that lookup.
            break missingId;
        }
        // The local String reuses the label's name, which Java allows because labels and variables
        // live in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
