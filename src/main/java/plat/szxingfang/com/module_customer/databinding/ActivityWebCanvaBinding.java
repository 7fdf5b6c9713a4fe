/*
 * Exposes a FrameLayout root through getRoot; the root is kept in a public field that is not
 * final.
 */
package plat.szxingfang.com.module_customer.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityWebCanvaBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
