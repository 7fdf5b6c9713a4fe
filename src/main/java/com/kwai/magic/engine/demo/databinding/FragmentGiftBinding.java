/*
 * Binds the fragment_gift layout. inflate creates the tree under an optional parent, and bind
 * finds a loading state view, a sticker RecyclerView and a title TextView beneath a RelativeLayout
 * root. bind fails fast with an exception naming the first missing id, so a returned binding has
 * every field set.
 */
package com.kwai.magic.engine.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kwai.magic.engine.demo.R;
import com.kwai.magic.engine.demo.common.view.LoadingStateView;

public final class FragmentGiftBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The same object as rootView; bind passes its one cast root into both fields.
   */
  @NonNull
  public final RelativeLayout rootAlias;

  @NonNull
  public final LoadingStateView loadingStateView;

  @NonNull
  public final RecyclerView stickerList;

  @NonNull
  public final TextView fragmentTitle;

  public FragmentGiftBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rootAlias,
      @NonNull LoadingStateView loadingStateView, @NonNull RecyclerView stickerList,
      @NonNull TextView fragmentTitle) {
    this.rootView = rootView;
    this.rootAlias = rootAlias;
    this.loadingStateView = loadingStateView;
    this.stickerList = stickerList;
    this.fragmentTitle = fragmentTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout params. Attaching happens
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any id is checked.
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

      id = R.id.tv_fragment_title;
      TextView fragmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTitle == null) {
        break missingId;
      }

      return new FragmentGiftBinding((RelativeLayout) rootView, rootView2, loadingStateView,
          stickerList, fragmentTitle);
    }
    // Only the first failure is reported. If rv_sticker is missing, tv_fragment_title is never
    // looked up and the message ends with id/rv_sticker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
