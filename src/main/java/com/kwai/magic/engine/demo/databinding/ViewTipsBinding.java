/*
 * Wraps a TipsMsgView as a view binding; getRoot returns the public rootView field, which this
 * class never assigns itself.
 */
package com.kwai.magic.engine.demo.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.kwai.magic.engine.demo.common.view.tablayout.TipsMsgView;

public final class ViewTipsBinding implements ViewBinding {

  @NonNull
  public TipsMsgView rootView;

  @NonNull
  @Override
  public TipsMsgView getRoot() {
    return rootView;
  }
}
