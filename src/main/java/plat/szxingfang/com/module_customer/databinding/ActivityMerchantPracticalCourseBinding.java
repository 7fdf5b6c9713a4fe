/*
 * Binds the practical course layout, a ConstraintLayout root with a RecyclerView and a TitleBar,
 * and follows the same flow as the order detail binding. inflate inflates without attaching,
 * optionally adds the view itself and then calls bind. bind looks up rv and then titleBar, and
 * throws naming the first one missing.
 */
package plat.szxingfang.com.module_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import plat.szxingfang.com.common_lib.views.TitleBar;
import plat.szxingfang.com.module_customer.R;

public final class ActivityMerchantPracticalCourseBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final TitleBar titleBar;

    public ActivityMerchantPracticalCourseBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rv, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.rv = rv;
        this.titleBar = titleBar;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityMerchantPracticalCourseBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityMerchantPracticalCourseBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // False keeps the inflated root as the return value, so bind casts and searches that root
        // and not the parent.
        View inflate = layoutInflater.inflate(R.layout.activity_merchant_practical_course, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityMerchantPracticalCourseBinding bind(@NonNull View view) {
        // i tracks the id being looked up; if rv is found and titleBar is not, the message names
        // titleBar.
        int i = R.id.rv;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
        if (recyclerView != null) {
            i = R.id.titleBar;
            TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(view, i);
            if (titleBar != null) {
                // Casting view to ConstraintLayout throws ClassCastException if the root is of
                // another class.
                return new ActivityMerchantPracticalCourseBinding((ConstraintLayout) view, recyclerView, titleBar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
