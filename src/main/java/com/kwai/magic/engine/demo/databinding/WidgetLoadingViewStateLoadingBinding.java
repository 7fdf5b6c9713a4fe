/*
 * Wraps a RelativeLayout as a view binding; getRoot returns the public rootView field, which this
 * class never assigns itself.
 */
package com.kwai.magic.engine.demo.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WidgetLoadingViewStateLoadingBinding implements ViewBinding {

  @NonNull
  public RelativeLayout rootView;

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
