/*
 * Holds typed handles to the twenty-seven child views of the activity_merchant_refund_detail
 * layout, together with its ConstraintLayout root. Either inflate overload builds the view tree
 * and passes it to bind. bind looks every child up by id in a fixed order and only then calls the
 * constructor, so a binding made this way never has a null field. Callers that already hold an
 * inflated tree can call bind directly. When any one id cannot be found, bind throws at once
 * rather than returning a partly filled object.
 */
package plat.szxingfang.com.module_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import plat.szxingfang.com.common_lib.views.TitleBar;
import plat.szxingfang.com.module_customer.R;

/**
 * All fields are public and final and are assigned once by the constructor, so a binding stays
 * tied to the one tree it was made from; a fresh tree needs a fresh binding.
 */
public final class ActivityMerchantRefundDetailBinding implements ViewBinding {
  /**
   * The view given to bind, kept as ConstraintLayout; bind casts it only after every child lookup
   * has succeeded.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView CustomerInfo;

  @NonNull
  public final TextView btnAgreeRefund;

  @NonNull
  public final TextView btnRefuseRebund;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clCustomerInfo;

  @NonNull
  public final ConstraintLayout clExpressInfo;

  @NonNull
  public final ConstraintLayout clRefundInfo;

  @NonNull
  public final TextView customerNameTips;

  @NonNull
  public final TextView customerPhoneTips;

  @NonNull
  public final TextView expressInfo;

  @NonNull
  public final TextView expressTips;

  @NonNull
  public final TextView goodsInfoTips;

  @NonNull
  public final LinearLayout llRefundInfo;

  /**
   * bind finds this view through the resource id ll_status, so the field name and the id are not
   * spelled alike.
   */
  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView status;

  /**
   * Declared as TitleBar, so the element with id titleBar must be a TitleBar or a subclass; any
   * other view type makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvCustomerPhone;

  @NonNull
  public final TextView tvExpressNum;

  @NonNull
  public final TextView tvRealPayMoney;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvTotalNum;

  /**
   * view1 to view4 are plain View fields, so bind accepts any view class for those four ids.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * Stores each argument as given, without null or type checks; only bind ensures that all
   * twenty-eight views exist and come from one tree, so direct callers must ensure that
   * themselves.
   */
  public ActivityMerchantRefundDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView CustomerInfo, @NonNull TextView btnAgreeRefund,
      @NonNull TextView btnRefuseRebund, @NonNull ConstraintLayout clBottom,
      @NonNull ConstraintLayout clCustomerInfo, @NonNull ConstraintLayout clExpressInfo,
      @NonNull ConstraintLayout clRefundInfo, @NonNull TextView customerNameTips,
      @NonNull TextView customerPhoneTips, @NonNull TextView expressInfo,
      @NonNull TextView expressTips, @NonNull TextView goodsInfoTips,
      @NonNull LinearLayout llRefundInfo, @NonNull LinearLayout llStatus, @NonNull RecyclerView rv,
      @NonNull TextView status, @NonNull TitleBar titleBar, @NonNull TextView tvCustomerName,
      @NonNull TextView tvCustomerPhone, @NonNull TextView tvExpressNum,
      @NonNull TextView tvRealPayMoney, @NonNull TextView tvStoreName,
      @NonNull TextView tvTotalNum, @NonNull View view1, @NonNull View view2, @NonNull View view3,
      @NonNull View view4) {
    this.rootView = rootView;
    this.CustomerInfo = CustomerInfo;
    this.btnAgreeRefund = btnAgreeRefund;
    this.btnRefuseRebund = btnRefuseRebund;
    this.clBottom = clBottom;
    this.clCustomerInfo = clCustomerInfo;
    this.clExpressInfo = clExpressInfo;
    this.clRefundInfo = clRefundInfo;
    this.customerNameTips = customerNameTips;
    this.customerPhoneTips = customerPhoneTips;
    this.expressInfo = expressInfo;
    this.expressTips = expressTips;
    this.goodsInfoTips = goodsInfoTips;
    this.llRefundInfo = llRefundInfo;
    this.llStatus = llStatus;
    this.rv = rv;
    this.status = status;
    this.titleBar = titleBar;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerPhone = tvCustomerPhone;
    this.tvExpressNum = tvExpressNum;
    this.tvRealPayMoney = tvRealPayMoney;
    this.tvStoreName = tvStoreName;
    this.tvTotalNum = tvTotalNum;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  /**
   * Narrows the ViewBinding return type so callers get the ConstraintLayout root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so layout_ attributes on the layout's root element
   * are not turned into layout params.
   */
  @NonNull
  public static ActivityMerchantRefundDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMerchantRefundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root, which bind
    // needs, instead of the parent; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_merchant_refund_detail, parent, false);
    // Attaching is done by hand after inflation; when attachToParent is true, parent must not be
    // null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the same order as the constructor's parameters and stop at the first view not
   * found, leaving id set to that view's resource id for the error message.
   */
  @NonNull
  public static ActivityMerchantRefundDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every break leaves this labeled block and falls through to the throw below; the return
    // inside is the block's only normal exit.
    missingId: {
      id = R.id.CustomerInfo;
      TextView CustomerInfo = ViewBindings.findChildViewById(rootView, id);
      if (CustomerInfo == null) {
        break missingId;
      }

      id = R.id.btnAgreeRefund;
      TextView btnAgreeRefund = ViewBindings.findChildViewById(rootView, id);
      if (btnAgreeRefund == null) {
        break missingId;
      }

      id = R.id.btnRefuseRebund;
      TextView btnRefuseRebund = ViewBindings.findChildViewById(rootView, id);
      if (btnRefuseRebund == null) {
        break missingId;
      }

      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.clCustomerInfo;
      ConstraintLayout clCustomerInfo = ViewBindings.findChildViewById(rootView, id);
      if (clCustomerInfo == null) {
        break missingId;
      }

      id = R.id.clExpressInfo;
      ConstraintLayout clExpressInfo = ViewBindings.findChildViewById(rootView, id);
      if (clExpressInfo == null) {
        break missingId;
      }

      id = R.id.clRefundInfo;
      ConstraintLayout clRefundInfo = ViewBindings.findChildViewById(rootView, id);
      if (clRefundInfo == null) {
        break missingId;
      }

      id = R.id.customerNameTips;
      TextView customerNameTips = ViewBindings.findChildViewById(rootView, id);
      if (customerNameTips == null) {
        break missingId;
      }

      id = R.id.customerPhoneTips;
      TextView customerPhoneTips = ViewBindings.findChildViewById(rootView, id);
      if (customerPhoneTips == null) {
        break missingId;
      }

      id = R.id.expressInfo;
      TextView expressInfo = ViewBindings.findChildViewById(rootView, id);
      if (expressInfo == null) {
        break missingId;
      }

      id = R.id.expressTips;
      TextView expressTips = ViewBindings.findChildViewById(rootView, id);
      if (expressTips == null) {
        break missingId;
      }

      id = R.id.goodsInfoTips;
      TextView goodsInfoTips = ViewBindings.findChildViewById(rootView, id);
      if (goodsInfoTips == null) {
        break missingId;
      }

      id = R.id.llRefundInfo;
      LinearLayout llRefundInfo = ViewBindings.findChildViewById(rootView, id);
      if (llRefundInfo == null) {
        break missingId;
      }

      // ll_status is the one lookup whose resource name differs from its local and field name
      // llStatus.
      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvCustomerPhone;
      TextView tvCustomerPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerPhone == null) {
        break missingId;
      }

      id = R.id.tvExpressNum;
      TextView tvExpressNum = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressNum == null) {
        break missingId;
      }

      id = R.id.tvRealPayMoney;
      TextView tvRealPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvRealPayMoney == null) {
        break missingId;
      }

      id = R.id.tvStoreName;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tvTotalNum;
      TextView tvTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNum == null) {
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

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups found a view; the cast of rootView happens
      // here, so a root that is not a ConstraintLayout throws ClassCastException even though every
      // child was present.
      return new ActivityMerchantRefundDetailBinding((ConstraintLayout) rootView, CustomerInfo,
          btnAgreeRefund, btnRefuseRebund, clBottom, clCustomerInfo, clExpressInfo, clRefundInfo,
          customerNameTips, customerPhoneTips, expressInfo, expressTips, goodsInfoTips,
          llRefundInfo, llStatus, rv, status, titleBar, tvCustomerName, tvCustomerPhone,
          tvExpressNum, tvRealPayMoney, tvStoreName, tvTotalNum, view1, view2, view3, view4);
    }
    // Example: if CustomerInfo and btnAgreeRefund are found but btnRefuseRebund is not, id still
    // holds R.id.btnRefuseRebund, and getResourceName turns it into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view therefore fails when the binding is created, as a NullPointerException, not
    // later when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
