/*
 * Binds the fragment_integrated_beauty layout, whose LinearLayout root holds a seek bar, a tab
 * layout, a pager, a title and the containers around them. inflate builds the tree and passes its
 * root to bind. bind finds seven children by id in a fixed order and hands them to the
 * constructor, passing the root twice. Any missing child stops bind with an exception naming that
 * id, so no binding is ever returned with an unset field.
 */
package com.kwai.magic.engine.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kwai.magic.engine.demo.R;
import com.kwai.magic.engine.demo.common.view.RSeekBar;
import com.kwai.magic.engine.demo.common.view.tablayout.TabLayoutExt;
import com.kwai.magic.engine.demo.common.view.viewpager.RViewPager;

public final class FragmentIntegratedBeautyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RSeekBar adjustSeekbar;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Refers to the same LinearLayout as rootView; bind passes that one root into both fields.
   */
  @NonNull
  public final LinearLayout rootAlias;

  @NonNull
  public final LinearLayout llSeekbar;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TabLayoutExt tabLayout;

  @NonNull
  public final TextView fragmentTitle;

  @NonNull
  public final RViewPager viewPager;

  /**
   * Assigns the views as given with no null checks; bind is where their presence is verified.
   */
  public FragmentIntegratedBeautyBinding(@NonNull LinearLayout rootView,
      @NonNull RSeekBar adjustSeekbar, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout rootAlias, @NonNull LinearLayout llSeekbar,
      @NonNull RelativeLayout rlContainer, @NonNull TabLayoutExt tabLayout,
      @NonNull TextView fragmentTitle, @NonNull RViewPager viewPager) {
    this.rootView = rootView;
    this.adjustSeekbar = adjustSeekbar;
    this.llContainer = llContainer;
    this.rootAlias = rootAlias;
    this.llSeekbar = llSeekbar;
    this.rlContainer = rlContainer;
    this.tabLayout = tabLayout;
    this.fragmentTitle = fragmentTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntegratedBeautyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. When attachToParent is true the
    // root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_integrated_beauty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntegratedBeautyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Lookups run from adjust_seekbar through view_pager in that order. The first null breaks out
    // of the block with id still naming that view.
    missingId: {
      id = R.id.adjust_seekbar;
      RSeekBar adjustSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (adjustSeekbar == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // This cast runs only after adjust_seekbar and ll_container are found. A non-LinearLayout
      // root that has those children gets ClassCastException, while one missing them gets the
      // missing-view error first.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.ll_seekbar;
      LinearLayout llSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (llSeekbar == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayoutExt tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_fragment_title;
      TextView fragmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      RViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentIntegratedBeautyBinding((LinearLayout) rootView, adjustSeekbar, llContainer,
          rootView2, llSeekbar, rlContainer, tabLayout, fragmentTitle, viewPager);
    }
    // Example: if every child is present except tab_layout, id was last set to R.id.tab_layout, so
    // the message ends with id/tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
