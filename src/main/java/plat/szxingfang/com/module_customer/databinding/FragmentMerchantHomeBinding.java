/*
 * Wraps the merchant home layout so a fragment can reach its child views through typed final
 * fields instead of repeated lookups. A caller either passes an inflater to inflate, or calls bind
 * directly on an existing root. inflate builds the layout without attaching it, optionally adds it
 * to the parent, and hands the root to bind. bind searches the root for each child id in a fixed
 * order and stops at the first one absent, throwing with that id's resource name; only when every
 * child is found does it build the binding. The root itself doubles as the refresh layout, so
 * rootView and refreshLayout are the same object.
 */
package plat.szxingfang.com.module_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.stx.xhb.xbanner.XBanner;

import plat.szxingfang.com.module_customer.R;
import plat.szxingfang.com.module_customer.views.VerSwipeRefreshLayout;

/**
 * Each instance holds references into one inflated view tree and keeps no other state, so a new
 * tree needs a new binding from bind.
 */
public final class FragmentMerchantHomeBinding implements ViewBinding {
  @NonNull
  public final VerSwipeRefreshLayout rootView;

  @NonNull
  public final TextView btnHandleOne;

  @NonNull
  public final TextView btnHandleThree;

  @NonNull
  public final TextView btnHandleTwo;

  @NonNull
  public final ConstraintLayout clSelectDate;

  @NonNull
  public final ConstraintLayout clWaitToDoThineOne;

  @NonNull
  public final ConstraintLayout clWaitToDoThineThree;

  @NonNull
  public final ConstraintLayout clWaitToDoThineTwo;

  @NonNull
  public final TextView commonToolTips;

  @NonNull
  public final FragmentContainerView contentFrame;

  @NonNull
  public final AppCompatImageView imgOne;

  @NonNull
  public final AppCompatImageView imgThree;

  @NonNull
  public final AppCompatImageView imgTwo;

  @NonNull
  public final TextView realTimeRush;

  @NonNull
  public final RecyclerView rvCommonTool;

  /**
   * Not a separate child: bind sets it to the root view itself, so calls on this field and on
   * rootView act on one object.
   */
  @NonNull
  public final VerSwipeRefreshLayout refreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvClientName;

  @NonNull
  public final TextView tvClientNameThree;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMessageOne;

  @NonNull
  public final TextView tvMessageThree;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderNumberTips;

  @NonNull
  public final TextView tvPerformanceAmount;

  @NonNull
  public final TextView tvPerformanceAmountTips;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final TextView waitToDoThinneTips;

  @NonNull
  public final XBanner xbanner;

  /**
   * Stores each view as passed without checking it; bind is the path that ensures every argument
   * is non-null and comes from the same tree.
   */
  public FragmentMerchantHomeBinding(@NonNull VerSwipeRefreshLayout rootView,
      @NonNull TextView btnHandleOne, @NonNull TextView btnHandleThree,
      @NonNull TextView btnHandleTwo, @NonNull ConstraintLayout clSelectDate,
      @NonNull ConstraintLayout clWaitToDoThineOne,
      @NonNull ConstraintLayout clWaitToDoThineThree,
      @NonNull ConstraintLayout clWaitToDoThineTwo, @NonNull TextView commonToolTips,
      @NonNull FragmentContainerView contentFrame, @NonNull AppCompatImageView imgOne,
      @NonNull AppCompatImageView imgThree, @NonNull AppCompatImageView imgTwo,
      @NonNull TextView realTimeRush, @NonNull RecyclerView rvCommonTool,
      @NonNull VerSwipeRefreshLayout refreshLayout, @NonNull TabLayout tabLayout,
      @NonNull TextView tvClientName, @NonNull TextView tvClientNameThree,
      @NonNull TextView tvEndDate, @NonNull TextView tvMessage, @NonNull TextView tvMessageOne,
      @NonNull TextView tvMessageThree, @NonNull TextView tvOrder,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvOrderNumberTips,
      @NonNull TextView tvPerformanceAmount, @NonNull TextView tvPerformanceAmountTips,
      @NonNull TextView tvStartDate, @NonNull TextView tvTitle, @NonNull View view,
      @NonNull View view1, @NonNull View view2, @NonNull View view3,
      @NonNull TextView waitToDoThinneTips, @NonNull XBanner xbanner) {
    this.rootView = rootView;
    this.btnHandleOne = btnHandleOne;
    this.btnHandleThree = btnHandleThree;
    this.btnHandleTwo = btnHandleTwo;
    this.clSelectDate = clSelectDate;
    this.clWaitToDoThineOne = clWaitToDoThineOne;
    this.clWaitToDoThineThree = clWaitToDoThineThree;
    this.clWaitToDoThineTwo = clWaitToDoThineTwo;
    this.commonToolTips = commonToolTips;
    this.contentFrame = contentFrame;
    this.imgOne = imgOne;
    this.imgThree = imgThree;
    this.imgTwo = imgTwo;
    this.realTimeRush = realTimeRush;
    this.rvCommonTool = rvCommonTool;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.tvClientName = tvClientName;
    this.tvClientNameThree = tvClientNameThree;
    this.tvEndDate = tvEndDate;
    this.tvMessage = tvMessage;
    this.tvMessageOne = tvMessageOne;
    this.tvMessageThree = tvMessageThree;
    this.tvOrder = tvOrder;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderNumberTips = tvOrderNumberTips;
    this.tvPerformanceAmount = tvPerformanceAmount;
    this.tvPerformanceAmountTips = tvPerformanceAmountTips;
    this.tvStartDate = tvStartDate;
    this.tvTitle = tvTitle;
    this.view = view;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.waitToDoThinneTips = waitToDoThinneTips;
    this.xbanner = xbanner;
  }

  @Override
  @NonNull
  public VerSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMerchantHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout's own root rather than the
    // parent, which bind needs for its cast and child lookups; a non-null parent still supplies
    // the layout parameters.
    View root = inflater.inflate(R.layout.fragment_merchant_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Even a freshly inflated tree goes through bind, so a layout lacking any expected id fails
    // here with the same exception.
    return bind(root);
  }

  @NonNull
  public static FragmentMerchantHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by resource name.
    int id;
    // Leaving this block by break skips the return and falls to the error path below, with id
    // still holding the lookup that failed; for example, if tvOrder is absent, every earlier
    // lookup has passed and id equals R.id.tvOrder.
    missingId: {
      id = R.id.btnHandleOne;
      TextView btnHandleOne = ViewBindings.findChildViewById(rootView, id);
      if (btnHandleOne == null) {
        break missingId;
      }

      id = R.id.btnHandleThree;
      TextView btnHandleThree = ViewBindings.findChildViewById(rootView, id);
      if (btnHandleThree == null) {
        break missingId;
      }

      id = R.id.btnHandleTwo;
      TextView btnHandleTwo = ViewBindings.findChildViewById(rootView, id);
      if (btnHandleTwo == null) {
        break missingId;
      }

      id = R.id.clSelectDate;
      ConstraintLayout clSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (clSelectDate == null) {
        break missingId;
      }

      id = R.id.clWaitToDoThineOne;
      ConstraintLayout clWaitToDoThineOne = ViewBindings.findChildViewById(rootView, id);
      if (clWaitToDoThineOne == null) {
        break missingId;
      }

      id = R.id.clWaitToDoThineThree;
      ConstraintLayout clWaitToDoThineThree = ViewBindings.findChildViewById(rootView, id);
      if (clWaitToDoThineThree == null) {
        break missingId;
      }

      id = R.id.clWaitToDoThineTwo;
      ConstraintLayout clWaitToDoThineTwo = ViewBindings.findChildViewById(rootView, id);
      if (clWaitToDoThineTwo == null) {
        break missingId;
      }

      id = R.id.commonToolTips;
      TextView commonToolTips = ViewBindings.findChildViewById(rootView, id);
      if (commonToolTips == null) {
        break missingId;
      }

      id = R.id.contentFrame;
      FragmentContainerView contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.imgOne;
      AppCompatImageView imgOne = ViewBindings.findChildViewById(rootView, id);
      if (imgOne == null) {
        break missingId;
      }

      id = R.id.imgThree;
      AppCompatImageView imgThree = ViewBindings.findChildViewById(rootView, id);
      if (imgThree == null) {
        break missingId;
      }

      id = R.id.imgTwo;
      AppCompatImageView imgTwo = ViewBindings.findChildViewById(rootView, id);
      if (imgTwo == null) {
        break missingId;
      }

      // The resource id is real_time_rush while the field is realTimeRush; renaming either side
      // must keep the two matched.
      id = R.id.real_time_rush;
      TextView realTimeRush = ViewBindings.findChildViewById(rootView, id);
      if (realTimeRush == null) {
        break missingId;
      }

      id = R.id.rvCommonTool;
      RecyclerView rvCommonTool = ViewBindings.findChildViewById(rootView, id);
      if (rvCommonTool == null) {
        break missingId;
      }

      // Needs no lookup because the root is the refresh layout; a root of any other type throws
      // ClassCastException here, after the earlier children have already been found.
      VerSwipeRefreshLayout refreshLayout = (VerSwipeRefreshLayout) rootView;

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvClientName;
      TextView tvClientName = ViewBindings.findChildViewById(rootView, id);
      if (tvClientName == null) {
        break missingId;
      }

      id = R.id.tvClientNameThree;
      TextView tvClientNameThree = ViewBindings.findChildViewById(rootView, id);
      if (tvClientNameThree == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvMessageOne;
      TextView tvMessageOne = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageOne == null) {
        break missingId;
      }

      id = R.id.tvMessageThree;
      TextView tvMessageThree = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageThree == null) {
        break missingId;
      }

      id = R.id.tvOrder;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tvOrderNumber;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tvOrderNumberTips;
      TextView tvOrderNumberTips = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumberTips == null) {
        break missingId;
      }

      id = R.id.tvPerformanceAmount;
      TextView tvPerformanceAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPerformanceAmount == null) {
        break missingId;
      }

      id = R.id.tvPerformanceAmountTips;
      TextView tvPerformanceAmountTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPerformanceAmountTips == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.waitToDoThinneTips;
      TextView waitToDoThinneTips = ViewBindings.findChildViewById(rootView, id);
      if (waitToDoThinneTips == null) {
        break missingId;
      }

      // Last required child; once this check passes, all listed children exist and the rest of the
      // method cannot fail.
      id = R.id.xbanner;
      XBanner xbanner = ViewBindings.findChildViewById(rootView, id);
      if (xbanner == null) {
        break missingId;
      }

      // The root is cast a second time for the first argument, so the same object arrives as both
      // rootView and refreshLayout.
      return new FragmentMerchantHomeBinding((VerSwipeRefreshLayout) rootView, btnHandleOne,
          btnHandleThree, btnHandleTwo, clSelectDate, clWaitToDoThineOne, clWaitToDoThineThree,
          clWaitToDoThineTwo, commonToolTips, contentFrame, imgOne, imgThree, imgTwo, realTimeRush,
          rvCommonTool, refreshLayout, tabLayout, tvClientName, tvClientNameThree, tvEndDate,
          tvMessage, tvMessageOne, tvMessageThree, tvOrder, tvOrderNumber, tvOrderNumberTips,
          tvPerformanceAmount, tvPerformanceAmountTips, tvStartDate, tvTitle, view, view1, view2,
          view3, waitToDoThinneTips, xbanner);
    }
    // Turns the numeric id of the failed lookup into its package-qualified resource name for the
    // message; getResourceName throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a layout mismatch as NullPointerException, so callers see one exception type
    // whichever child was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
