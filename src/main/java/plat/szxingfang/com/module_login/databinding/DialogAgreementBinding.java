package plat.szxingfang.com.module_login.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding holding the views from {@code dialog_agreement.xml} as properties.
 */
public final class DialogAgreementBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  /**
   * Returns the rootView field as it stands; this class does no view lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
