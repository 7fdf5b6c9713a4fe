/*
 * Binding with a ConstraintLayout root; the public rootView field must be set before getRoot
 * returns anything but null.
 */
package plat.szxingfang.com.common_lib.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CustomSharePlatformBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
