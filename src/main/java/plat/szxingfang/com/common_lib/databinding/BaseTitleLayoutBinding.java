/*
 * Binds a title bar whose root is a ConstraintLayout holding a back icon and a title text. bind is
 * the only factory here: it finds both children by id under the given root and builds the binding,
 * or throws if either one is absent.
 */
package plat.szxingfang.com.common_lib.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import plat.szxingfang.com.common_lib.R;

/**
 * 公共标题栏布局
 */
public final class BaseTitleLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final TextView titleText;

    public BaseTitleLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIcon,
                                   @NonNull TextView titleText) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Requires rootView to be a ConstraintLayout; any other view type makes the cast in the return
     * throw a ClassCastException.
     */
    @NonNull
    public static BaseTitleLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // A break jumps out of this block with id still holding the lookup that failed, so the
        // error names the first missing view; if both are missing, iv_back is reported.
        missingId: {
            id = R.id.iv_back;
            ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new BaseTitleLayoutBinding((ConstraintLayout) rootView, backIcon, titleText);
        }
        // Turns the numeric id into its resource name so the exception message shows a readable
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
