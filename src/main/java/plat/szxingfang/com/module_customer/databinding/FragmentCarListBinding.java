/*
 * Binds the fragment_car_list layout, whose ConstraintLayout root holds a swipe-menu list, a
 * refresh layout, a nested scroll view, a second list, a bottom bar, a divider, a title bar and
 * several text views. Three entry points lead to one constructor. The inflater-only inflate calls
 * the three-argument inflate with no parent; that one inflates the layout and calls bind; bind
 * checks all thirteen required ids in order before building the object.
 */
package plat.szxingfang.com.module_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import plat.szxingfang.com.common_lib.views.TitleBar;
import plat.szxingfang.com.module_customer.R;
import plat.szxingfang.com.module_customer.views.SwipeMenuRecyclerView;

public final class FragmentCarListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnGotoPay;

  /**
   * clBottom is a nested ConstraintLayout found by id and distinct from rootView. Both have the
   * same type, so swapping them would still compile.
   */
  @NonNull
  public final ConstraintLayout clBottom;

  /**
   * This is declared and looked up as a TextView despite its prefix, so code using it gets
   * TextView methods only.
   */
  @NonNull
  public final TextView ivAllCheck;

  @NonNull
  public final View line;

  /**
   * The view with id recyclerView must be a SwipeMenuRecyclerView or a subclass of it. Otherwise
   * the typed assignment in bind fails at runtime with ClassCastException.
   */
  @NonNull
  public final SwipeMenuRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvTotalMoney;

  public FragmentCarListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnGotoPay,
      @NonNull ConstraintLayout clBottom, @NonNull TextView ivAllCheck, @NonNull View line,
      @NonNull SwipeMenuRecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvRecommend,
      @NonNull NestedScrollView scroll, @NonNull TitleBar titleBar,
      @NonNull TextView tvCollect, @NonNull TextView tvDelete,
      @NonNull TextView tvRecommend, @NonNull TextView tvTotalMoney) {
    this.rootView = rootView;
    this.btnGotoPay = btnGotoPay;
    this.clBottom = clBottom;
    this.ivAllCheck = ivAllCheck;
    this.line = line;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rvRecommend = rvRecommend;
    this.scroll = scroll;
    this.titleBar = titleBar;
    this.tvCollect = tvCollect;
    this.tvDelete = tvDelete;
    this.tvRecommend = tvRecommend;
    this.tvTotalMoney = tvTotalMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach are passed, so the root gets no layout params from a parent and is
    // returned detached. This suits callers that add the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the parent only supplies layout params; the addView below
    // attaches the root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_car_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the same order as the fields, and id is set before each one, so a break
    // always carries the id that failed.
    missingId: {
      id = R.id.btnGotoPay;
      TextView btnGotoPay = ViewBindings.findChildViewById(rootView, id);
      if (btnGotoPay == null) {
        break missingId;
      }

      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.ivAllCheck;
      TextView ivAllCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivAllCheck == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      SwipeMenuRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvRecommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvCollect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvRecommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tvTotalMoney;
      TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      // This point is reached only after all thirteen lookups succeed. The cast needs the layout
      // root itself to be a ConstraintLayout.
      return new FragmentCarListBinding((ConstraintLayout) rootView, btnGotoPay, clBottom,
          ivAllCheck, line, recyclerView, refreshLayout, rvRecommend, scroll, titleBar, tvCollect,
          tvDelete, tvRecommend, tvTotalMoney);
    }
    // Example: a layout that lacks both tvDelete and tvTotalMoney reports only tvDelete, because
    // tvDelete is checked first and the block is left at that point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
