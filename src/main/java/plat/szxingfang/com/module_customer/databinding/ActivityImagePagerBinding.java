/*
 * Returns the FrameLayout stored in rootFrame as the image pager screen's root; the field is not
 * final and is set by direct assignment.
 */
package plat.szxingfang.com.module_customer.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityImagePagerBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootFrame;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootFrame;
  }
}
