/*
 * Exposes a ConstraintLayout as this binding's root; getRoot returns the public rootView field as
 * currently assigned.
 */
package plat.szxingfang.com.module_customer.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentVideoDesignBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
