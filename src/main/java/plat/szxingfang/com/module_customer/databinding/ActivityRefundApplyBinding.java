/*
 * Binds the activity_refund_apply layout, whose LinearLayout root holds a TitleBar, two
 * ConstraintLayouts, a NestedScrollView, two RecyclerViews, an AppCompatEditText, a plain View and
 * thirteen TextViews. Both inflate overloads produce the view tree and pass it to bind. bind
 * fetches all twenty-one children by ID one after another and builds the object only once every
 * lookup has succeeded. The first ID not found stops the search and is reported by resource name
 * in a NullPointerException, so an instance returned by bind never holds a null field.
 */
package plat.szxingfang.com.module_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import plat.szxingfang.com.common_lib.views.TitleBar;
import plat.szxingfang.com.module_customer.R;

public final class ActivityRefundApplyBinding implements ViewBinding {
  /**
   * The same object bind received, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout conStatus;

  @NonNull
  public final ConstraintLayout conWriteRefundInfo;

  @NonNull
  public final AppCompatEditText etProof;

  /**
   * Declared as plain View, so the layout may give this ID to a view of any class.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final RecyclerView rvOrders;

  @NonNull
  public final NestedScrollView scrollPay;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvInfo2;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyDesc;

  @NonNull
  public final TextView tvProofDesc;

  @NonNull
  public final TextView tvReasonDesc;

  @NonNull
  public final TextView tvReasonInput;

  @NonNull
  public final TextView tvRefundType;

  @NonNull
  public final TextView tvRefundTypeTips;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvTextNum;

  @NonNull
  public final TextView tvWriteMoney;

  /**
   * Only assigns the root and the twenty-one views in parameter order, with no lookups or checks.
   * Calling it directly skips bind's guarantee that none of them is null.
   */
  public ActivityRefundApplyBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout conStatus, @NonNull ConstraintLayout conWriteRefundInfo,
      @NonNull AppCompatEditText etProof, @NonNull View line, @NonNull RecyclerView rvImages,
      @NonNull RecyclerView rvOrders, @NonNull NestedScrollView scrollPay,
      @NonNull TitleBar titleBar, @NonNull TextView tvCommit, @NonNull TextView tvInfo2,
      @NonNull TextView tvMoney, @NonNull TextView tvMoneyDesc, @NonNull TextView tvProofDesc,
      @NonNull TextView tvReasonDesc, @NonNull TextView tvReasonInput,
      @NonNull TextView tvRefundType, @NonNull TextView tvRefundTypeTips,
      @NonNull TextView tvStatus, @NonNull TextView tvStoreName, @NonNull TextView tvTextNum,
      @NonNull TextView tvWriteMoney) {
    this.rootView = rootView;
    this.conStatus = conStatus;
    this.conWriteRefundInfo = conWriteRefundInfo;
    this.etProof = etProof;
    this.line = line;
    this.rvImages = rvImages;
    this.rvOrders = rvOrders;
    this.scrollPay = scrollPay;
    this.titleBar = titleBar;
    this.tvCommit = tvCommit;
    this.tvInfo2 = tvInfo2;
    this.tvMoney = tvMoney;
    this.tvMoneyDesc = tvMoneyDesc;
    this.tvProofDesc = tvProofDesc;
    this.tvReasonDesc = tvReasonDesc;
    this.tvReasonInput = tvReasonInput;
    this.tvRefundType = tvRefundType;
    this.tvRefundTypeTips = tvRefundTypeTips;
    this.tvStatus = tvStatus;
    this.tvStoreName = tvStoreName;
    this.tvTextNum = tvTextNum;
    this.tvWriteMoney = tvWriteMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefundApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefundApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that inflate returns the layout's own root rather than
    // parent. When attachToParent is true, parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.activity_refund_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefundApplyBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit for every failed lookup: each step sets id first, then
    // breaks out on null, leaving id at the missing view's ID. For example, if the first eight
    // views are found but tvCommit is absent, the break happens with id = R.id.tvCommit and none
    // of the remaining twelve lookups run.
    missingId: {
      id = R.id.con_status;
      // The lookup's generic result is cast to the declared type at this assignment. A view with
      // this ID but of another class therefore fails with ClassCastException, not with the
      // missing-view message.
      ConstraintLayout conStatus = ViewBindings.findChildViewById(rootView, id);
      if (conStatus == null) {
        break missingId;
      }

      // IDs written with underscores map to camelCase fields, so con_write_refund_info fills
      // conWriteRefundInfo.
      id = R.id.con_write_refund_info;
      ConstraintLayout conWriteRefundInfo = ViewBindings.findChildViewById(rootView, id);
      if (conWriteRefundInfo == null) {
        break missingId;
      }

      id = R.id.et_proof;
      AppCompatEditText etProof = ViewBindings.findChildViewById(rootView, id);
      if (etProof == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.rvOrders;
      RecyclerView rvOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvOrders == null) {
        break missingId;
      }

      id = R.id.scroll_pay;
      // The view with this ID must be a NestedScrollView or a subclass of it, or the assignment
      // throws.
      NestedScrollView scrollPay = ViewBindings.findChildViewById(rootView, id);
      if (scrollPay == null) {
        break missingId;
      }

      // TitleBar comes from the common_lib views package, not from this module.
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // From here on every lookup is a TextView, thirteen in a row.
      id = R.id.tvCommit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvInfo2;
      TextView tvInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo2 == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_desc;
      TextView tvMoneyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyDesc == null) {
        break missingId;
      }

      id = R.id.tv_proof_desc;
      TextView tvProofDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProofDesc == null) {
        break missingId;
      }

      id = R.id.tv_reason_desc;
      TextView tvReasonDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonDesc == null) {
        break missingId;
      }

      id = R.id.tv_reason_input;
      TextView tvReasonInput = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonInput == null) {
        break missingId;
      }

      id = R.id.tv_refund_type;
      TextView tvRefundType = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundType == null) {
        break missingId;
      }

      id = R.id.tv_refund_type_tips;
      TextView tvRefundTypeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundTypeTips == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStoreName;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_text_num;
      TextView tvTextNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTextNum == null) {
        break missingId;
      }

      // This is the last lookup; only after it succeeds is the constructor reached.
      id = R.id.tv_write_money;
      TextView tvWriteMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvWriteMoney == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a LinearLayout; with another root class
      // this throws ClassCastException even after every child was found.
      return new ActivityRefundApplyBinding((LinearLayout) rootView, conStatus,
          conWriteRefundInfo, etProof, line, rvImages, rvOrders, scrollPay, titleBar, tvCommit,
          tvInfo2, tvMoney, tvMoneyDesc, tvProofDesc, tvReasonDesc, tvReasonInput, tvRefundType,
          tvRefundTypeTips, tvStatus, tvStoreName, tvTextNum, tvWriteMoney);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, and concat joins that name to the fixed prefix of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
