/*
 * Binds the merchant fragment layout to typed fields so callers reach its views without their own
 * lookups. inflate builds the tree and passes its root to bind, which finds twenty-eight child
 * views by id in a fixed order and throws on the first one absent, naming its resource. The root
 * itself must be a VerSwipeRefreshLayout and serves twice, as getRoot and as refreshLayout. All
 * fields are final and set once in the constructor, so the binding is a snapshot of the views
 * present when bind ran.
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
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import plat.szxingfang.com.module_customer.R;
import plat.szxingfang.com.module_customer.views.VerSwipeRefreshLayout;

/**
 * Implements ViewBinding, whose getRoot contract is met by returning the swipe-refresh root
 * captured in bind.
 */
public final class FragmentMerchantBinding implements ViewBinding {
  @NonNull
  public final VerSwipeRefreshLayout rootView;

  @NonNull
  public final ConstraintLayout clMyOrder;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout clUser;

  @NonNull
  public final ConstraintLayout conBottom;

  @NonNull
  public final ConstraintLayout conDestined;

  @NonNull
  public final AppCompatImageView ivHeader;

  @NonNull
  public final AppCompatImageView ivSeting;

  @NonNull
  public final Space spaceCenter;

  /**
   * Holds the same object as rootView: bind does not look it up by id but reuses the cast root, so
   * changes made through either field affect one view.
   */
  @NonNull
  public final VerSwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvAllOrder;

  @NonNull
  public final TextView tvCloudGalery;

  @NonNull
  public final TextView tvDestined;

  @NonNull
  public final TextView tvGotoGoods;

  @NonNull
  public final TextView tvGotoPay;

  @NonNull
  public final TextView tvMerchant;

  @NonNull
  public final TextView tvMerchantName;

  @NonNull
  public final TextView tvMyCode;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvOrderDesc;

  @NonNull
  public final TextView tvOrderFinished;

  @NonNull
  public final TextView tvPersonal;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPromotion;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvRoleName;

  @NonNull
  public final TextView tvServiceAndToolsTips;

  /**
   * Typed only as View, so any widget carrying the id satisfies bind; callers needing a subtype
   * must cast themselves.
   */
  @NonNull
  public final View viewEnd;

  @NonNull
  public final View viewOneEnd;

  @NonNull
  public final View viewOrder;

  /**
   * Performs no lookups or checks of its own; bind is the path that guarantees each argument was
   * found. The srlAll argument becomes refreshLayout, and bind passes the root for it.
   */
  public FragmentMerchantBinding(@NonNull VerSwipeRefreshLayout rootView,
      @NonNull ConstraintLayout clMyOrder, @NonNull ConstraintLayout clTop,
      @NonNull ConstraintLayout clUser, @NonNull ConstraintLayout conBottom,
      @NonNull ConstraintLayout conDestined, @NonNull AppCompatImageView ivHeader,
      @NonNull AppCompatImageView ivSeting, @NonNull Space spaceCenter,
      @NonNull VerSwipeRefreshLayout srlAll, @NonNull TextView tvAllOrder,
      @NonNull TextView tvCloudGalery, @NonNull TextView tvDestined, @NonNull TextView tvGotoGoods,
      @NonNull TextView tvGotoPay, @NonNull TextView tvMerchant, @NonNull TextView tvMerchantName,
      @NonNull TextView tvMyCode, @NonNull TextView tvNickname, @NonNull TextView tvOrderDesc,
      @NonNull TextView tvOrderFinished, @NonNull TextView tvPersonal, @NonNull TextView tvPrice,
      @NonNull TextView tvPromotion, @NonNull TextView tvRole, @NonNull TextView tvRoleName,
      @NonNull TextView tvServiceAndToolsTips, @NonNull View viewEnd, @NonNull View viewOneEnd,
      @NonNull View viewOrder) {
    this.rootView = rootView;
    this.clMyOrder = clMyOrder;
    this.clTop = clTop;
    this.clUser = clUser;
    this.conBottom = conBottom;
    this.conDestined = conDestined;
    this.ivHeader = ivHeader;
    this.ivSeting = ivSeting;
    this.spaceCenter = spaceCenter;
    this.refreshLayout = srlAll;
    this.tvAllOrder = tvAllOrder;
    this.tvCloudGalery = tvCloudGalery;
    this.tvDestined = tvDestined;
    this.tvGotoGoods = tvGotoGoods;
    this.tvGotoPay = tvGotoPay;
    this.tvMerchant = tvMerchant;
    this.tvMerchantName = tvMerchantName;
    this.tvMyCode = tvMyCode;
    this.tvNickname = tvNickname;
    this.tvOrderDesc = tvOrderDesc;
    this.tvOrderFinished = tvOrderFinished;
    this.tvPersonal = tvPersonal;
    this.tvPrice = tvPrice;
    this.tvPromotion = tvPromotion;
    this.tvRole = tvRole;
    this.tvRoleName = tvRoleName;
    this.tvServiceAndToolsTips = tvServiceAndToolsTips;
    this.viewEnd = viewEnd;
    this.viewOneEnd = viewOneEnd;
    this.viewOrder = viewOrder;
  }

  @Override
  @NonNull
  public VerSwipeRefreshLayout getRoot() {
    // Returns the inflated root, the view a fragment would hand back as its content.
    return rootView;
  }

  @NonNull
  public static FragmentMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so the call returns the layout root, not the parent; bind needs that
    // root both to search from and to cast.
    View root = inflater.inflate(R.layout.fragment_merchant, parent, false);
    // addView is called on parent here, so attachToParent true requires a non-null parent even
    // though the parameter is nullable.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMerchantBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below, with id still set
    // to the view that was missing; only a full run reaches the return.
    missingId: {
      // Lookups run in this order and stop at the first null, so if several views are absent only
      // the earliest is reported: with both tvPrice and viewOrder missing, the message names
      // tv_price.
      id = R.id.clMyOrder;
      ConstraintLayout clMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (clMyOrder == null) {
        break missingId;
      }

      // Field names are camel case while several ids use underscores, such as cl_top; renaming an
      // id in the layout without updating its lookup here makes bind throw for it.
      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.clUser;
      ConstraintLayout clUser = ViewBindings.findChildViewById(rootView, id);
      if (clUser == null) {
        break missingId;
      }

      id = R.id.con_bottom;
      ConstraintLayout conBottom = ViewBindings.findChildViewById(rootView, id);
      if (conBottom == null) {
        break missingId;
      }

      id = R.id.con_destined;
      ConstraintLayout conDestined = ViewBindings.findChildViewById(rootView, id);
      if (conDestined == null) {
        break missingId;
      }

      id = R.id.iv_header;
      AppCompatImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ivSeting;
      AppCompatImageView ivSeting = ViewBindings.findChildViewById(rootView, id);
      if (ivSeting == null) {
        break missingId;
      }

      id = R.id.space_center;
      Space spaceCenter = ViewBindings.findChildViewById(rootView, id);
      if (spaceCenter == null) {
        break missingId;
      }

      // The root is reused rather than searched, and id is not changed, so a root of another type
      // fails here with ClassCastException instead of the named NullPointerException.
      VerSwipeRefreshLayout srlAll = (VerSwipeRefreshLayout) rootView;

      id = R.id.tvAllOrder;
      TextView tvAllOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvAllOrder == null) {
        break missingId;
      }

      id = R.id.tvCloudGalery;
      TextView tvCloudGalery = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudGalery == null) {
        break missingId;
      }

      id = R.id.tv_destined;
      TextView tvDestined = ViewBindings.findChildViewById(rootView, id);
      if (tvDestined == null) {
        break missingId;
      }

      id = R.id.tvGotoGoods;
      TextView tvGotoGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoGoods == null) {
        break missingId;
      }

      id = R.id.tvGotoPay;
      TextView tvGotoPay = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoPay == null) {
        break missingId;
      }

      id = R.id.tv_merchant;
      TextView tvMerchant = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchant == null) {
        break missingId;
      }

      id = R.id.tv_merchant_name;
      TextView tvMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantName == null) {
        break missingId;
      }

      id = R.id.tvMyCode;
      TextView tvMyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCode == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvOrderDesc;
      TextView tvOrderDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDesc == null) {
        break missingId;
      }

      id = R.id.tvOrderFinished;
      TextView tvOrderFinished = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderFinished == null) {
        break missingId;
      }

      id = R.id.tv_personal;
      TextView tvPersonal = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonal == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPromotion;
      TextView tvPromotion = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotion == null) {
        break missingId;
      }

      id = R.id.tv_role;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tv_role_name;
      TextView tvRoleName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleName == null) {
        break missingId;
      }

      id = R.id.tvServiceAndToolsTips;
      TextView tvServiceAndToolsTips = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceAndToolsTips == null) {
        break missingId;
      }

      id = R.id.viewEnd;
      // viewEnd, viewOneEnd and viewOrder are plain Views, so these lookups check only that the id
      // is present, not the widget type.
      View viewEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewEnd == null) {
        break missingId;
      }

      id = R.id.viewOneEnd;
      View viewOneEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewOneEnd == null) {
        break missingId;
      }

      id = R.id.viewOrder;
      View viewOrder = ViewBindings.findChildViewById(rootView, id);
      if (viewOrder == null) {
        break missingId;
      }

      // The root is cast again for rootView, so the constructor receives the same object as its
      // first argument and as srlAll.
      return new FragmentMerchantBinding((VerSwipeRefreshLayout) rootView, clMyOrder, clTop,
          clUser, conBottom, conDestined, ivHeader, ivSeting, spaceCenter, srlAll, tvAllOrder,
          tvCloudGalery, tvDestined, tvGotoGoods, tvGotoPay, tvMerchant, tvMerchantName, tvMyCode,
          tvNickname, tvOrderDesc, tvOrderFinished, tvPersonal, tvPrice, tvPromotion, tvRole,
          tvRoleName, tvServiceAndToolsTips, viewEnd, viewOneEnd, viewOrder);
    }
    // getResourceName yields the package:type/entry form, so a missing tvPrice gives a message
    // ending in id/tv_price after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carries the failure, so callers get a binding either fully populated
    // or not at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
