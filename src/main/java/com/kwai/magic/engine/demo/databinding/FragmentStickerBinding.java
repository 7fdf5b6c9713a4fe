/*
 * Binds the fragment_sticker layout, a ConstraintLayout holding a loading state view and a view
 * pager. inflate creates the tree and bind finds both children by id. If either is absent, bind
 * throws an exception naming its id instead of returning a binding.
 */
package com.kwai.magic.engine.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kwai.magic.engine.demo.R;
import com.kwai.magic.engine.demo.common.view.LoadingStateView;
import com.kwai.magic.engine.demo.common.view.viewpager.RViewPager;

public final class FragmentStickerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same instance as rootView.
   */
  @NonNull
  public final ConstraintLayout rootAlias;

  @NonNull
  public final LoadingStateView loadingStateView;

  @NonNull
  public final RViewPager stickerPager;

  public FragmentStickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootAlias, @NonNull LoadingStateView loadingStateView,
      @NonNull RViewPager stickerPager) {
    this.rootView = rootView;
    this.rootAlias = rootAlias;
    this.loadingStateView = loadingStateView;
    this.stickerPager = stickerPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true the root is added
    // by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a ConstraintLayout fails with
      // ClassCastException before either id is looked up.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.loading_state_view;
      LoadingStateView loadingStateView = ViewBindings.findChildViewById(rootView, id);
      if (loadingStateView == null) {
        break missingId;
      }

      id = R.id.rvp_stick_viewpager;
      RViewPager stickerPager = ViewBindings.findChildViewById(rootView, id);
      if (stickerPager == null) {
        break missingId;
      }

      return new FragmentStickerBinding((ConstraintLayout) rootView, rootView2, loadingStateView,
          stickerPager);
    }
    // If only rvp_stick_viewpager is missing, loading_state_view passes, id keeps the pager's id,
    // and the message ends with id/rvp_stick_viewpager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
