/*
 * Wraps one RelativeLayout as a ViewBinding root; getRoot returns whatever the public rootView
 * field currently holds at call time.
 */
package com.kwai.magic.engine.demo.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemFragmentBeautyBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
