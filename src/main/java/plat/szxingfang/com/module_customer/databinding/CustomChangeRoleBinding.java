/*
 * Exposes a LinearLayout root through getRoot; the root is kept in a public field that can be
 * reassigned.
 */
package plat.szxingfang.com.module_customer.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CustomChangeRoleBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
