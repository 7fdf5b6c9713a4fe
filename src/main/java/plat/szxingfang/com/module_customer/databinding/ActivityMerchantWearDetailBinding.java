/*
 * Holds typed references to the views of the activity_merchant_wear_detail layout, so callers
 * reach them as final fields instead of looking each one up by id. Callers either inflate the
 * layout through one of the two inflate methods, which both end in bind, or pass an already
 * inflated root straight to bind. bind looks up the required views in a fixed order and builds the
 * binding only when all twenty-one are found. The first absent view stops the lookup with a
 * NullPointerException naming its resource. The fields never change after construction, and
 * getRoot returns the same root that was bound.
 */
package plat.szxingfang.com.module_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import plat.szxingfang.com.common_lib.views.TitleBar;
import plat.szxingfang.com.module_customer.R;

public final class ActivityMerchantWearDetailBinding implements ViewBinding {
  /**
   * The top of the inflated layout; bind casts the view it receives to LinearLayout and stores
   * that same object here.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final TextView btnSelectNewModel;

  /**
   * bind finds this view under the id content_frame, not under the field's name.
   */
  @NonNull
  public final FragmentContainerView contentFrame;

  @NonNull
  public final AppCompatEditText editModelName;

  @NonNull
  public final AppCompatImageView imgTips;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llEmptyModel;

  @NonNull
  public final LinearLayout llGotoWear;

  @NonNull
  public final RecyclerView rvPic;

  @NonNull
  public final TextView threedtips;

  @NonNull
  public final TitleBar titleBar;

  /**
   * bind finds this view under the id tv_empty, which differs from the field name.
   */
  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvGotoWear;

  @NonNull
  public final TextView tvJewelryCode;

  @NonNull
  public final TextView tvModelName;

  @NonNull
  public final TextView tvStyleInfo;

  @NonNull
  public final TextView tvStyleInfoTips;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  public ActivityMerchantWearDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnConfirm,
      @NonNull TextView btnSelectNewModel, @NonNull FragmentContainerView contentFrame,
      @NonNull AppCompatEditText editModelName, @NonNull AppCompatImageView imgTips,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llEmptyModel,
      @NonNull LinearLayout llGotoWear, @NonNull RecyclerView rvPic,
      @NonNull TextView threedtips, @NonNull TitleBar titleBar, @NonNull TextView tvEmpty,
      @NonNull TextView tvGotoWear, @NonNull TextView tvJewelryCode, @NonNull TextView tvModelName,
      @NonNull TextView tvStyleInfo, @NonNull TextView tvStyleInfoTips, @NonNull View view1,
      @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnSelectNewModel = btnSelectNewModel;
    this.contentFrame = contentFrame;
    this.editModelName = editModelName;
    this.imgTips = imgTips;
    this.llBottom = llBottom;
    this.llEmptyModel = llEmptyModel;
    this.llGotoWear = llGotoWear;
    this.rvPic = rvPic;
    this.threedtips = threedtips;
    this.titleBar = titleBar;
    this.tvEmpty = tvEmpty;
    this.tvGotoWear = tvGotoWear;
    this.tvJewelryCode = tvJewelryCode;
    this.tvModelName = tvModelName;
    this.tvStyleInfo = tvStyleInfo;
    this.tvStyleInfoTips = tvStyleInfoTips;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  /**
   * Lets code that only knows the ViewBinding interface reach the root view; it is the same object
   * passed to the constructor.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, no layout params are resolved against a container and nothing is attached, so
   * the caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static ActivityMerchantWearDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMerchantWearDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params for the
    // root from the parent's type. Attaching is then done by hand below, and only when requested.
    View root = inflater.inflate(R.layout.activity_merchant_wear_detail, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either every field of the returned instance holds a found view or the method throws; it never
   * returns a partial binding.
   */
  @NonNull
  public static ActivityMerchantWearDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the view that was
    // missing. Because the order is fixed, if both btnConfirm and view3 were absent the error
    // would name btnConfirm.
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnSelectNewModel;
      TextView btnSelectNewModel = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectNewModel == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FragmentContainerView contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.editModelName;
      AppCompatEditText editModelName = ViewBindings.findChildViewById(rootView, id);
      if (editModelName == null) {
        break missingId;
      }

      id = R.id.imgTips;
      AppCompatImageView imgTips = ViewBindings.findChildViewById(rootView, id);
      if (imgTips == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llEmptyModel;
      LinearLayout llEmptyModel = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyModel == null) {
        break missingId;
      }

      id = R.id.llGotoWear;
      LinearLayout llGotoWear = ViewBindings.findChildViewById(rootView, id);
      if (llGotoWear == null) {
        break missingId;
      }

      id = R.id.rvPic;
      RecyclerView rvPic = ViewBindings.findChildViewById(rootView, id);
      if (rvPic == null) {
        break missingId;
      }

      id = R.id.threedtips;
      TextView threedtips = ViewBindings.findChildViewById(rootView, id);
      if (threedtips == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The resource id uses underscores here, while most ids in this layout match their field
      // names.
      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvGotoWear;
      TextView tvGotoWear = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoWear == null) {
        break missingId;
      }

      id = R.id.tvJewelryCode;
      TextView tvJewelryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvJewelryCode == null) {
        break missingId;
      }

      id = R.id.tvModelName;
      TextView tvModelName = ViewBindings.findChildViewById(rootView, id);
      if (tvModelName == null) {
        break missingId;
      }

      id = R.id.tvStyleInfo;
      TextView tvStyleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleInfo == null) {
        break missingId;
      }

      id = R.id.tvStyleInfoTips;
      TextView tvStyleInfoTips = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleInfoTips == null) {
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

      // Reached only when all twenty-one lookups succeeded. The cast requires rootView to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityMerchantWearDetailBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          btnSelectNewModel, contentFrame, editModelName, imgTips, llBottom, llEmptyModel,
          llGotoWear, rvPic, threedtips, titleBar, tvEmpty, tvGotoWear, tvJewelryCode, tvModelName,
          tvStyleInfo, tvStyleInfoTips, view1, view2, view3);
    }
    // Turns the numeric id into its full resource name, in the form package:type/entry, so the
    // message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
