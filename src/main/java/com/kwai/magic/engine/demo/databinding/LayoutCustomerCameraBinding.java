/*
 * Wraps a ConstraintLayout as a view binding; getRoot hands back the public, reassignable rootView
 * field, which nothing in this class sets.
 */
package com.kwai.magic.engine.demo.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutCustomerCameraBinding implements ViewBinding {

  @NonNull
  public ConstraintLayout rootView;

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
