/*
 * Wraps a plain View as a view binding; getRoot returns the public rootView field, which this
 * class never assigns itself.
 */
package com.kwai.magic.engine.demo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 加载中
 */
public final class WidgetLoadingViewLayoutBinding implements ViewBinding {

  @NonNull
  public View rootView;

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }
}
