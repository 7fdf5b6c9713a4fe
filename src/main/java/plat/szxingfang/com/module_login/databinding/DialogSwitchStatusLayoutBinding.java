package plat.szxingfang.com.module_login.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding holding the views from {@code dialog_switch_status_layout.xml} as properties.
 */
public final class DialogSwitchStatusLayoutBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  /**
   * Returns the rootView field as it stands; this class does no view lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
