/*
 * Wraps one TextView as a ViewBinding root; getRoot returns whatever the public rootView field
 * currently holds.
 */
package com.kwai.magic.engine.demo.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ExtLayoutTabTextBinding implements ViewBinding {
  @NonNull
  public TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
