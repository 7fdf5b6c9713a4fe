/*
 * Wraps one LinearLayout as a ViewBinding root; getRoot returns whatever the public rootView field
 * currently holds.
 */
package com.kwai.magic.engine.demo.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class IncludeEmptyLayoutBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
