/*
 * Wraps the fragment_user layout, exposing its LinearLayout root and thirty-three child views:
 * guidelines, image views, a RecyclerView, a VerSwipeRefreshLayout, a TitleBar, a nested
 * ConstraintLayout and many TextViews. inflate creates the view tree and passes it to bind, which
 * searches for every child by ID in one fixed sequence. The first ID not found ends the search and
 * is reported through a NullPointerException; otherwise all views go to the positional
 * constructor. The resulting fields are final, so one binding instance stays tied to one inflated
 * tree.
 */
package plat.szxingfang.com.module_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import plat.szxingfang.com.common_lib.views.TitleBar;
import plat.szxingfang.com.module_customer.R;
import plat.szxingfang.com.module_customer.views.VerSwipeRefreshLayout;

public final class FragmentUserBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Guidelines are found and kept like any other child even though they only position other views,
   * so deleting one from the layout makes bind fail.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  /**
   * Together with guideline1 to guideline4, these are the only guidelines bind requires.
   */
  @NonNull
  public final Guideline guideline6;

  /**
   * Bound from the ID img_header, so the field and ID names differ.
   */
  @NonNull
  public final AppCompatImageView imgHeader;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final RecyclerView rvWear;

  /**
   * Bound from the ID swipe_Refresh, the same ID that FragmentShopBinding looks up in its own
   * layout.
   */
  @NonNull
  public final VerSwipeRefreshLayout swipeRefresh;

  /**
   * A TitleBar from the common_lib module, found by ID the same way as the platform views.
   */
  @NonNull
  public final TitleBar titleBar;

  /**
   * A ConstraintLayout nested inside the LinearLayout root; bind finds it by ID like the leaf
   * views.
   */
  @NonNull
  public final ConstraintLayout top;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAfterSales;

  @NonNull
  public final TextView tvAiModel;

  @NonNull
  public final TextView tvAiPicture;

  @NonNull
  public final TextView tvAiTools;

  @NonNull
  public final TextView tvAllOrder;

  @NonNull
  public final TextView tvCloudGallery;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvComplain;

  @NonNull
  public final TextView tvGotoGoods;

  @NonNull
  public final TextView tvGotoPay;

  @NonNull
  public final TextView tvMemberDesc;

  @NonNull
  public final TextView tvMemberEvent;

  @NonNull
  public final TextView tvMoreWear;

  /**
   * Bound from the ID tv_nickname.
   */
  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvOrderDesc;

  @NonNull
  public final TextView tvOrderFinished;

  @NonNull
  public final TextView tvSendGoods;

  @NonNull
  public final TextView tvServicesAndTools;

  @NonNull
  public final TextView tvVipTime;

  @NonNull
  public final TextView tvWearTitle;

  /**
   * Arguments are positional and twenty-one of them are TextViews. Swapping two in a call still
   * compiles but binds each field to the wrong view. bind is the one caller shown, and it passes
   * them in field order.
   */
  public FragmentUserBinding(@NonNull LinearLayout rootView, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull Guideline guideline4,
      @NonNull Guideline guideline6, @NonNull AppCompatImageView imgHeader,
      @NonNull ImageView ivChat, @NonNull ImageView ivSettings, @NonNull RecyclerView rvWear,
      @NonNull VerSwipeRefreshLayout swipeRefresh, @NonNull TitleBar titleBar,
      @NonNull ConstraintLayout top, @NonNull TextView tvAddress, @NonNull TextView tvAfterSales,
      @NonNull TextView tvAiModel, @NonNull TextView tvAiPicture, @NonNull TextView tvAiTools,
      @NonNull TextView tvAllOrder, @NonNull TextView tvCloudGallery, @NonNull TextView tvCollect,
      @NonNull TextView tvComplain, @NonNull TextView tvGotoGoods, @NonNull TextView tvGotoPay,
      @NonNull TextView tvMemberDesc, @NonNull TextView tvMemberEvent,
      @NonNull TextView tvMoreWear, @NonNull TextView tvNickname, @NonNull TextView tvOrderDesc,
      @NonNull TextView tvOrderFinished, @NonNull TextView tvSendGoods,
      @NonNull TextView tvServicesAndTools, @NonNull TextView tvVipTime,
      @NonNull TextView tvWearTitle) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline6 = guideline6;
    this.imgHeader = imgHeader;
    this.ivChat = ivChat;
    this.ivSettings = ivSettings;
    this.rvWear = rvWear;
    this.swipeRefresh = swipeRefresh;
    this.titleBar = titleBar;
    this.top = top;
    this.tvAddress = tvAddress;
    this.tvAfterSales = tvAfterSales;
    this.tvAiModel = tvAiModel;
    this.tvAiPicture = tvAiPicture;
    this.tvAiTools = tvAiTools;
    this.tvAllOrder = tvAllOrder;
    this.tvCloudGallery = tvCloudGallery;
    this.tvCollect = tvCollect;
    this.tvComplain = tvComplain;
    this.tvGotoGoods = tvGotoGoods;
    this.tvGotoPay = tvGotoPay;
    this.tvMemberDesc = tvMemberDesc;
    this.tvMemberEvent = tvMemberEvent;
    this.tvMoreWear = tvMoreWear;
    this.tvNickname = tvNickname;
    this.tvOrderDesc = tvOrderDesc;
    this.tvOrderFinished = tvOrderFinished;
    this.tvSendGoods = tvSendGoods;
    this.tvServicesAndTools = tvServicesAndTools;
    this.tvVipTime = tvVipTime;
    this.tvWearTitle = tvWearTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point. The returned root is the layout's own
    // LinearLayout, and it is added to parent only when attachToParent is true, which then
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns every failed lookup into a jump to the code after it. Because id is
    // reassigned right before each search, it holds the most recent ID tried, which is the one
    // that came back null.
    missingId: {
      id = R.id.guideline1;
      // findChildViewById searches the children of rootView rather than rootView itself and
      // returns null when no descendant has this ID. The generic return type is inferred from the
      // assignment, so a view of another class under this ID fails with ClassCastException instead
      // of null.
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      // This lookup uses img_header and a later one uses tv_nickname, while most other IDs are
      // camel case; a rename in the layout must be mirrored in these R.id references.
      id = R.id.img_header;
      AppCompatImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.ivChat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.ivSettings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.rvWear;
      RecyclerView rvWear = ViewBindings.findChildViewById(rootView, id);
      if (rvWear == null) {
        break missingId;
      }

      id = R.id.swipe_Refresh;
      VerSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // top is found anywhere below the root, so views inside it are still reached directly from
      // rootView rather than through top.
      id = R.id.top;
      ConstraintLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // From here the TextViews are checked in the same order as the fields. If tvAddress through
      // tvComplain all exist but tvGotoGoods does not, the search stops there and the error names
      // tvGotoGoods, leaving tvGotoPay onward unchecked.
      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAfterSales;
      TextView tvAfterSales = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterSales == null) {
        break missingId;
      }

      id = R.id.tvAiModel;
      TextView tvAiModel = ViewBindings.findChildViewById(rootView, id);
      if (tvAiModel == null) {
        break missingId;
      }

      id = R.id.tvAiPicture;
      TextView tvAiPicture = ViewBindings.findChildViewById(rootView, id);
      if (tvAiPicture == null) {
        break missingId;
      }

      id = R.id.tvAiTools;
      TextView tvAiTools = ViewBindings.findChildViewById(rootView, id);
      if (tvAiTools == null) {
        break missingId;
      }

      id = R.id.tvAllOrder;
      TextView tvAllOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvAllOrder == null) {
        break missingId;
      }

      id = R.id.tvCloudGallery;
      TextView tvCloudGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudGallery == null) {
        break missingId;
      }

      id = R.id.tvCollect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tvComplain;
      TextView tvComplain = ViewBindings.findChildViewById(rootView, id);
      if (tvComplain == null) {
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

      id = R.id.tvMemberDesc;
      TextView tvMemberDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberDesc == null) {
        break missingId;
      }

      id = R.id.tvMemberEvent;
      TextView tvMemberEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberEvent == null) {
        break missingId;
      }

      id = R.id.tvMoreWear;
      TextView tvMoreWear = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreWear == null) {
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

      id = R.id.tvSendGoods;
      TextView tvSendGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvSendGoods == null) {
        break missingId;
      }

      id = R.id.tvServicesAndTools;
      TextView tvServicesAndTools = ViewBindings.findChildViewById(rootView, id);
      if (tvServicesAndTools == null) {
        break missingId;
      }

      id = R.id.tvVipTime;
      TextView tvVipTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTime == null) {
        break missingId;
      }

      id = R.id.tvWearTitle;
      TextView tvWearTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWearTitle == null) {
        break missingId;
      }

      // Reaching this return means all thirty-three lookups succeeded; the cast requires the
      // layout root to be a LinearLayout.
      return new FragmentUserBinding((LinearLayout) rootView, guideline1, guideline2, guideline3,
          guideline4, guideline6, imgHeader, ivChat, ivSettings, rvWear, swipeRefresh, titleBar,
          top, tvAddress, tvAfterSales, tvAiModel, tvAiPicture, tvAiTools, tvAllOrder, tvCloudGallery,
          tvCollect, tvComplain, tvGotoGoods, tvGotoPay, tvMemberDesc, tvMemberEvent, tvMoreWear,
          tvNickname, tvOrderDesc, tvOrderFinished, tvSendGoods, tvServicesAndTools, tvVipTime,
          tvWearTitle);
    }
    // Only reached through a break. getResourceName turns the failing numeric ID into its
    // package:type/name form, which is what the exception message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
