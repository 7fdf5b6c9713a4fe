/*
 * Implements ViewBinding with a ConstraintLayout as its root; getRoot returns whatever view
 * currently sits in the public, non-final rootView field.
 */
package plat.szxingfang.com.module_customer.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FrgAppointHasBeenCancelBinding implements ViewBinding {

    @NonNull
    public ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
