/*
 * Meets the ViewBinding contract with a public, reassignable root field. getRoot returns whatever
 * was last assigned, or null before any assignment.
 */
package plat.szxingfang.com.module_customer.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityAddressAddBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout root;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

}
