/*
 * Wraps the activity_order_detail layout in one object whose final fields hold a root
 * ConstraintLayout and forty descendant views. Each inflate overload builds the tree and passes it
 * to bind, which runs forty lookups in a fixed order and stops at the first that finds nothing.
 * Only when every lookup succeeds does bind call the constructor, so a returned instance never has
 * a field left unset. Several field names differ from their layout ids (checkOffCodeLayout from
 * clCheckOffCode, ordersList from rvOrders, view1Line from view1), so searching the layout for a
 * field's name does not always find it.
 */
package plat.szxingfang.com.module_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import plat.szxingfang.com.common_lib.views.TitleBar;
import plat.szxingfang.com.module_customer.R;

/**
 * Fields are public and final: callers read views straight from them, and a binding cannot be
 * repointed at another tree once built.
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Bound to R.id.clCheckOffCode, not to an id matching the field name.
   */
  @NonNull
  public final ConstraintLayout checkOffCodeLayout;

  @NonNull
  public final ConstraintLayout conOrderInfo;

  @NonNull
  public final LinearLayout conStatus;

  @NonNull
  public final TextView goodsInfo;

  /**
   * Bound to R.id.imgChceckOffCode; the id keeps that spelling, and a layout edit must match it
   * exactly.
   */
  @NonNull
  public final AppCompatImageView checkOffCodeImage;

  /**
   * Typed as plain View, so any view class under R.id.line3 is accepted and no cast can fail for
   * it; lineStore, view1Line and view2Line behave the same way.
   */
  @NonNull
  public final View line3;

  @NonNull
  public final View lineStore;

  @NonNull
  public final LinearLayout llGotoPay;

  /**
   * Bound to R.id.rvOrders; refundInfoList below comes from R.id.rvRefundInfo.
   */
  @NonNull
  public final RecyclerView ordersList;

  @NonNull
  public final RecyclerView refundInfoList;

  /**
   * Bound to R.id.scroll_pay; if the layout puts a different class there, bind throws
   * ClassCastException instead of reporting a missing view.
   */
  @NonNull
  public final NestedScrollView scrollPay;

  /**
   * Uses the shared TitleBar class from common_lib, resolved from R.id.titleBar like the other
   * binding classes here.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAppointTime;

  @NonNull
  public final TextView tvAppointTimeDesc;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvCheckOffCode;

  @NonNull
  public final TextView tvCheckOffTips;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCreateTimeDesc;

  @NonNull
  public final TextView tvGetGoodsType;

  @NonNull
  public final TextView tvGetGoodsTypeDesc;

  @NonNull
  public final TextView tvGotoPay;

  @NonNull
  public final TextView tvOrderInfo;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderNoDesc;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvPayTypeDesc;

  @NonNull
  public final TextView tvRealPrice;

  @NonNull
  public final TextView tvRefund;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusDesc;

  /**
   * tvStore comes from the camel-case id R.id.tvStore, while tvStoreName and tvStoreNameDesc come
   * from the snake-case ids tv_store_name and tv_store_name_desc; these are separate ids, not
   * variants of one.
   */
  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvStoreNameDesc;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final TextView tvTelDesc;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Bound to R.id.view1; view2Line below comes from R.id.view2.
   */
  @NonNull
  public final View view1Line;

  @NonNull
  public final View view2Line;

  /**
   * Parameters are positional, and most are TextView, so swapping two TextView arguments still
   * compiles but binds each field to the wrong view; keep this order identical to the call in
   * bind.
   */
  public ActivityOrderDetailBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout checkOffCodeLayout, @NonNull ConstraintLayout conOrderInfo,
      @NonNull LinearLayout conStatus, @NonNull TextView goodsInfo,
      @NonNull AppCompatImageView checkOffCodeImage, @NonNull View line3,
      @NonNull View lineStore, @NonNull LinearLayout llGotoPay, @NonNull RecyclerView ordersList,
      @NonNull RecyclerView refundInfoList, @NonNull NestedScrollView scrollPay,
      @NonNull TitleBar titleBar, @NonNull TextView tvAppointTime,
      @NonNull TextView tvAppointTimeDesc, @NonNull TextView tvCancelOrder,
      @NonNull TextView tvCheckOffCode, @NonNull TextView tvCheckOffTips, @NonNull TextView tvCode,
      @NonNull TextView tvCreateTime, @NonNull TextView tvCreateTimeDesc,
      @NonNull TextView tvGetGoodsType, @NonNull TextView tvGetGoodsTypeDesc,
      @NonNull TextView tvGotoPay, @NonNull TextView tvOrderInfo, @NonNull TextView tvOrderNo,
      @NonNull TextView tvOrderNoDesc, @NonNull TextView tvPayType,
      @NonNull TextView tvPayTypeDesc, @NonNull TextView tvRealPrice, @NonNull TextView tvRefund,
      @NonNull TextView tvStatus, @NonNull TextView tvStatusDesc, @NonNull TextView tvStore,
      @NonNull TextView tvStoreName, @NonNull TextView tvStoreNameDesc, @NonNull TextView tvTel,
      @NonNull TextView tvTelDesc, @NonNull TextView tvTotalPrice, @NonNull View view1Line,
      @NonNull View view2Line) {
    // The constructor assigns without checking; the NonNull guarantee holds only because bind
    // rejects a null from any lookup before calling it.
    this.root = root;
    this.checkOffCodeLayout = checkOffCodeLayout;
    this.conOrderInfo = conOrderInfo;
    this.conStatus = conStatus;
    this.goodsInfo = goodsInfo;
    this.checkOffCodeImage = checkOffCodeImage;
    this.line3 = line3;
    this.lineStore = lineStore;
    this.llGotoPay = llGotoPay;
    this.ordersList = ordersList;
    this.refundInfoList = refundInfoList;
    this.scrollPay = scrollPay;
    this.titleBar = titleBar;
    this.tvAppointTime = tvAppointTime;
    this.tvAppointTimeDesc = tvAppointTimeDesc;
    this.tvCancelOrder = tvCancelOrder;
    this.tvCheckOffCode = tvCheckOffCode;
    this.tvCheckOffTips = tvCheckOffTips;
    this.tvCode = tvCode;
    this.tvCreateTime = tvCreateTime;
    this.tvCreateTimeDesc = tvCreateTimeDesc;
    this.tvGetGoodsType = tvGetGoodsType;
    this.tvGetGoodsTypeDesc = tvGetGoodsTypeDesc;
    this.tvGotoPay = tvGotoPay;
    this.tvOrderInfo = tvOrderInfo;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderNoDesc = tvOrderNoDesc;
    this.tvPayType = tvPayType;
    this.tvPayTypeDesc = tvPayTypeDesc;
    this.tvRealPrice = tvRealPrice;
    this.tvRefund = tvRefund;
    this.tvStatus = tvStatus;
    this.tvStatusDesc = tvStatusDesc;
    this.tvStore = tvStore;
    this.tvStoreName = tvStoreName;
    this.tvStoreNameDesc = tvStoreNameDesc;
    this.tvTel = tvTel;
    this.tvTelDesc = tvTelDesc;
    this.tvTotalPrice = tvTotalPrice;
    this.view1Line = view1Line;
    this.view2Line = view2Line;
  }

  /**
   * Returns the ConstraintLayout that was passed to bind, so it is the same object an activity
   * would set as its content view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Shorthand with no parent, so the inflated root is left detached and the caller must add it to
   * a window or container.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root below only when asked; a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree inflated from this layout, for example one built by another inflater, as
   * long as rootView is its root.
   */
  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // On a failed lookup, the break skips the constructor and reaches the error code with id set
    // to the id that failed.
    missingId: {
      // Lookups run in this order, so when several views are missing, the error names only the
      // first one on this list.
      id = R.id.clCheckOffCode;
      ConstraintLayout checkOffCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkOffCodeLayout == null) {
        break missingId;
      }

      // The con_order_info and con_status ids use snake case while goodsInfo uses camel case; each
      // lookup must use the exact id declared in the layout.
      id = R.id.con_order_info;
      ConstraintLayout conOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (conOrderInfo == null) {
        break missingId;
      }

      id = R.id.con_status;
      LinearLayout conStatus = ViewBindings.findChildViewById(rootView, id);
      if (conStatus == null) {
        break missingId;
      }

      id = R.id.goodsInfo;
      TextView goodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (goodsInfo == null) {
        break missingId;
      }

      // The assignment casts the found view to AppCompatImageView, so a view of another class
      // under this id throws ClassCastException here rather than breaking out.
      id = R.id.imgChceckOffCode;
      AppCompatImageView checkOffCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (checkOffCodeImage == null) {
        break missingId;
      }

      // line3 and line_store are distinct ids that both resolve to plain View fields.
      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line_store;
      View lineStore = ViewBindings.findChildViewById(rootView, id);
      if (lineStore == null) {
        break missingId;
      }

      id = R.id.ll_goto_pay;
      LinearLayout llGotoPay = ViewBindings.findChildViewById(rootView, id);
      if (llGotoPay == null) {
        break missingId;
      }

      id = R.id.rvOrders;
      RecyclerView ordersList = ViewBindings.findChildViewById(rootView, id);
      if (ordersList == null) {
        break missingId;
      }

      id = R.id.rvRefundInfo;
      RecyclerView refundInfoList = ViewBindings.findChildViewById(rootView, id);
      if (refundInfoList == null) {
        break missingId;
      }

      // The generic lookup result is cast to NestedScrollView at this assignment.
      id = R.id.scroll_pay;
      NestedScrollView scrollPay = ViewBindings.findChildViewById(rootView, id);
      if (scrollPay == null) {
        break missingId;
      }

      // titleBar is looked up only after all eleven views before it were found.
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // From here on, most lookups are TextView pairs such as tv_appoint_time and
      // tv_appoint_time_desc; each half of a pair is checked on its own.
      id = R.id.tv_appoint_time;
      TextView tvAppointTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointTime == null) {
        break missingId;
      }

      id = R.id.tv_appoint_time_desc;
      TextView tvAppointTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointTimeDesc == null) {
        break missingId;
      }

      id = R.id.tv_cancel_order;
      TextView tvCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelOrder == null) {
        break missingId;
      }

      // tvCheckOffCode, tvCheckOffTips and tvCode use camel-case ids while their neighbours use
      // snake case.
      id = R.id.tvCheckOffCode;
      TextView tvCheckOffCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckOffCode == null) {
        break missingId;
      }

      id = R.id.tvCheckOffTips;
      TextView tvCheckOffTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckOffTips == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_create_time_desc;
      TextView tvCreateTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTimeDesc == null) {
        break missingId;
      }

      id = R.id.tv_get_goods_type;
      TextView tvGetGoodsType = ViewBindings.findChildViewById(rootView, id);
      if (tvGetGoodsType == null) {
        break missingId;
      }

      id = R.id.tv_get_goods_type_desc;
      TextView tvGetGoodsTypeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGetGoodsTypeDesc == null) {
        break missingId;
      }

      id = R.id.tv_goto_pay;
      TextView tvGotoPay = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoPay == null) {
        break missingId;
      }

      id = R.id.tvOrderInfo;
      TextView tvOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderInfo == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_order_no_desc;
      TextView tvOrderNoDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNoDesc == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_pay_type_desc;
      TextView tvPayTypeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTypeDesc == null) {
        break missingId;
      }

      id = R.id.tv_real_price;
      TextView tvRealPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRealPrice == null) {
        break missingId;
      }

      id = R.id.tv_refund;
      TextView tvRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvRefund == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_desc;
      TextView tvStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDesc == null) {
        break missingId;
      }

      // The camel-case R.id.tvStore sits between snake-case ids; renaming it to tv_store would
      // break this lookup.
      id = R.id.tvStore;
      TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_store_name_desc;
      TextView tvStoreNameDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreNameDesc == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      TextView tvTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      id = R.id.tv_tel_desc;
      TextView tvTelDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTelDesc == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // The last two lookups fill view1Line and view2Line from ids that lack the Line suffix.
      id = R.id.view1;
      View view1Line = ViewBindings.findChildViewById(rootView, id);
      if (view1Line == null) {
        break missingId;
      }

      // If only view2 is missing, all thirty-nine earlier lookups run and succeed before the error
      // is raised.
      id = R.id.view2;
      View view2Line = ViewBindings.findChildViewById(rootView, id);
      if (view2Line == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout; the arguments
      // follow the constructor's positional order.
      return new ActivityOrderDetailBinding((ConstraintLayout) rootView, checkOffCodeLayout,
          conOrderInfo, conStatus, goodsInfo, checkOffCodeImage, line3, lineStore, llGotoPay,
          ordersList, refundInfoList, scrollPay, titleBar, tvAppointTime, tvAppointTimeDesc,
          tvCancelOrder, tvCheckOffCode, tvCheckOffTips, tvCode, tvCreateTime, tvCreateTimeDesc,
          tvGetGoodsType, tvGetGoodsTypeDesc, tvGotoPay, tvOrderInfo, tvOrderNo, tvOrderNoDesc,
          tvPayType, tvPayTypeDesc, tvRealPrice, tvRefund, tvStatus, tvStatusDesc, tvStore,
          tvStoreName, tvStoreNameDesc, tvTel, tvTelDesc, tvTotalPrice, view1Line, view2Line);
    }
    // getResourceName turns the numeric id into the package:type/entry form, so the message names
    // the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException signals a layout that lacks a required view; nothing here catches it,
    // so it reaches whichever caller called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
