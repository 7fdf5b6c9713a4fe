/*
 * Wraps a LinearLayout as a view binding; getRoot returns the current value of the public rootView
 * field, which this class never assigns.
 */
package com.kwai.magic.engine.demo.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemFragmentStickerBinding implements ViewBinding {

  @NonNull
  public LinearLayout rootView;

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
