/*
 * Binds the fragment_sticker_item layout, a RelativeLayout holding a loading state view and a
 * sticker RecyclerView. inflate creates the tree and bind finds both children by id. If either is
 * absent, bind throws an exception naming its id instead of returning a binding.
 */
package com.kwai.magic.engine.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kwai.magic.engine.demo.R;
import com.kwai.magic.engine.demo.common.view.LoadingStateView;

public final class FragmentStickerItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The same instance as rootView.
   */
  @NonNull
  public final RelativeLayout rootAlias;

  @NonNull
  public final LoadingStateView loadingStateView;

  @NonNull
  public final RecyclerView stickerList;

  public FragmentStickerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootAlias, @NonNull LoadingStateView loadingStateView,
      @NonNull RecyclerView stickerList) {
    this.rootView = rootView;
    this.rootAlias = rootAlias;
    this.loadingStateView = loadingStateView;
    this.stickerList = stickerList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true the root is added
    // by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sticker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStickerItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a RelativeLayout fails with ClassCastException
      // before either id is looked up.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      id = R.id.loading_state_view;
      LoadingStateView loadingStateView = ViewBindings.findChildViewById(rootView, id);
      if (loadingStateView == null) {
        break missingId;
      }

      id = R.id.rv_sticker;
      RecyclerView stickerList = ViewBindings.findChildViewById(rootView, id);
      if (stickerList == null) {
        break missingId;
      }

      return new FragmentStickerItemBinding((RelativeLayout) rootView, rootView2, loadingStateView,
          stickerList);
    }
    // If loading_state_view is missing, rv_sticker is never checked, and the message ends with
    // id/loading_state_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
