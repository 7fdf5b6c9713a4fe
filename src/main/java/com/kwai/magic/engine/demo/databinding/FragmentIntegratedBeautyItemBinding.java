/*
 * Binds the fragment_integrated_beauty_item layout: two RecyclerViews, two LinearLayouts for a
 * second list level, and a loading state view, all under a RelativeLayout root. inflate creates
 * the tree, and bind looks up each child by id and hands them, with the root, to the constructor.
 * A missing child aborts bind with an exception that names its id.
 */
package com.kwai.magic.engine.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kwai.magic.engine.demo.R;
import com.kwai.magic.engine.demo.common.view.LoadingStateView;

public final class FragmentIntegratedBeautyItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView beautifyRecyclerView;

  /**
   * Looked up under its own id, beautify_recycler_view2, so it is a separate view from
   * beautifyRecyclerView.
   */
  @NonNull
  public final RecyclerView beautifyRecyclerView2;

  @NonNull
  public final LinearLayout ivTwoLevelBack;

  @NonNull
  public final LinearLayout listTwoLevel;

  /**
   * The same object as rootView, set from the cast root in bind.
   */
  @NonNull
  public final RelativeLayout rootAlias;

  @NonNull
  public final LoadingStateView loadingStateView;

  public FragmentIntegratedBeautyItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView beautifyRecyclerView, @NonNull RecyclerView beautifyRecyclerView2,
      @NonNull LinearLayout ivTwoLevelBack, @NonNull LinearLayout listTwoLevel,
      @NonNull RelativeLayout rootAlias, @NonNull LoadingStateView loadingStateView) {
    this.rootView = rootView;
    this.beautifyRecyclerView = beautifyRecyclerView;
    this.beautifyRecyclerView2 = beautifyRecyclerView2;
    this.ivTwoLevelBack = ivTwoLevelBack;
    this.listTwoLevel = listTwoLevel;
    this.rootAlias = rootAlias;
    this.loadingStateView = loadingStateView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntegratedBeautyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only supplies layout params. The root is
    // then added by hand, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_integrated_beauty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntegratedBeautyItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // The order matters for the error. Views are checked as beautify_recycler_view,
    // beautify_recycler_view2, iv_two_level_back, list_two_level, then loading_state_view, and
    // only the first missing one is named.
    missingId: {
      id = R.id.beautify_recycler_view;
      RecyclerView beautifyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (beautifyRecyclerView == null) {
        break missingId;
      }

      id = R.id.beautify_recycler_view2;
      RecyclerView beautifyRecyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (beautifyRecyclerView2 == null) {
        break missingId;
      }

      id = R.id.iv_two_level_back;
      LinearLayout ivTwoLevelBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTwoLevelBack == null) {
        break missingId;
      }

      id = R.id.list_two_level;
      LinearLayout listTwoLevel = ViewBindings.findChildViewById(rootView, id);
      if (listTwoLevel == null) {
        break missingId;
      }

      // The cast runs after four lookups succeed, so a wrong root type shows up as
      // ClassCastException only once those children are found.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      id = R.id.loading_state_view;
      LoadingStateView loadingStateView = ViewBindings.findChildViewById(rootView, id);
      if (loadingStateView == null) {
        break missingId;
      }

      return new FragmentIntegratedBeautyItemBinding((RelativeLayout) rootView, beautifyRecyclerView,
          beautifyRecyclerView2, ivTwoLevelBack, listTwoLevel, rootView2, loadingStateView);
    }
    // Example: if only list_two_level is missing, id holds R.id.list_two_level when the block
    // breaks, and the message ends with id/list_two_level.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
