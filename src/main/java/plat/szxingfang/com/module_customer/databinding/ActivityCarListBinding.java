/*
 * Holds typed references to the views of the activity_car_list layout: a title bar, a refreshable
 * swipe-menu list, a recommendation list inside a scroll view, and a bottom bar with select-all,
 * total, pay, collect and delete text views. The inflate overloads create the layout and then hand
 * its root to bind. bind looks up each required child by id and builds the instance only when all
 * thirteen are found. Callers keep the binding and read its final fields; getRoot returns the view
 * to set as content.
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

public final class ActivityCarListBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts it to ConstraintLayout, so a different root type fails there
   * with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnGotoPay;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final TextView ivAllCheck;

  @NonNull
  public final View line;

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

  private ActivityCarListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnGotoPay,
      @NonNull ConstraintLayout clBottom, @NonNull TextView ivAllCheck, @NonNull View line,
      @NonNull SwipeMenuRecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvRecommend, @NonNull NestedScrollView scroll,
      @NonNull TitleBar titleBar, @NonNull TextView tvCollect, @NonNull TextView tvDelete,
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
  public static ActivityCarListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand below, so the
    // parent is still used to generate layout parameters; attachToParent true requires a non-null
    // parent or addView throws.
    View root = inflater.inflate(R.layout.activity_car_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarListBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it names the view that was not found.
    int id;
    // Each lookup breaks out of this labelled block on the first null, skipping the constructor;
    // lookups after the failing one are not attempted.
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
      // findChildViewById returns the found view typed to the variable, so a different class under
      // this id in the XML fails at this assignment.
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

      // Reached only when every lookup succeeded.
      return new ActivityCarListBinding((ConstraintLayout) rootView, btnGotoPay, clBottom,
          ivAllCheck, line, recyclerView, refreshLayout, rvRecommend, scroll, titleBar, tvCollect,
          tvDelete, tvRecommend, tvTotalMoney);
    }
    // Converts the failing id to its resource name; for a layout without tvTotalMoney, the message
    // ends with the full resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
