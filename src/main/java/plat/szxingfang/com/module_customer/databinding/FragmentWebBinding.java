/*
 * Exposes a LinearLayout as this binding's root; getRoot returns the public rootView field as
 * assigned.
 */
package plat.szxingfang.com.module_customer.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentWebBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
