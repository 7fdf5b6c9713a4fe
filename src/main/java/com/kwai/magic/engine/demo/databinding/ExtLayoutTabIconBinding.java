/*
 * Wraps one ImageView as a ViewBinding root; getRoot returns whatever the public rootView field
 * currently holds.
 */
package com.kwai.magic.engine.demo.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ExtLayoutTabIconBinding implements ViewBinding {
  @NonNull
  public ImageView rootView;

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }
}
