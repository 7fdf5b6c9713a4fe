/*
 * Gives typed access to the views of the activity_appoint_detail layout. Both inflate overloads
 * build the view tree and pass its root to bind. bind finds 22 required children by id in a fixed
 * order and stops at the first one absent with a NullPointerException that names it. Otherwise it
 * returns an instance whose final fields keep those references, and getRoot gives back the same
 * root, which must be a ConstraintLayout.
 */
package plat.szxingfang.com.module_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import plat.szxingfang.com.module_customer.R;

/**
 * One instance covers one bound view tree; every field is final and assigned once in the
 * constructor, so rebinding means calling bind or inflate again.
 */
public final class ActivityAppointDetailBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; bind fills it by casting the view it was handed.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBar;

  @NonNull
  public final ConstraintLayout clSuccessBottom;

  /**
   * Filled from the view with id fl_cancel; ivCover, tvCancel, tvStoreName, tvTime and tvType
   * likewise come from snake-case ids (iv_cover, tv_cancel, tv_store_name, tv_time, tv_type), so
   * search the layout by those ids rather than by field name.
   */
  @NonNull
  public final FrameLayout flCancel;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAppointAddress;

  @NonNull
  public final TextView tvAppointPhone;

  @NonNull
  public final TextView tvAppointTime;

  @NonNull
  public final TextView tvAppointType;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvProductCode;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final View viewLine;

  /**
   * Stores each reference exactly as passed; the NonNull annotations are not checked at runtime,
   * so only bind guarantees the fields are non-null.
   */
  public ActivityAppointDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBar, @NonNull ConstraintLayout clSuccessBottom,
      @NonNull FrameLayout flCancel, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatImageView ivCover, @NonNull View line, @NonNull TextView tvAddress,
      @NonNull TextView tvAppointAddress, @NonNull TextView tvAppointPhone,
      @NonNull TextView tvAppointTime, @NonNull TextView tvAppointType, @NonNull TextView tvCancel,
      @NonNull TextView tvProductCode, @NonNull TextView tvProductName,
      @NonNull TextView tvProductPrice, @NonNull TextView tvState, @NonNull TextView tvStoreName,
      @NonNull TextView tvTel, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvType, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clBar = clBar;
    this.clSuccessBottom = clSuccessBottom;
    this.flCancel = flCancel;
    this.imgBack = imgBack;
    this.ivCover = ivCover;
    this.line = line;
    this.tvAddress = tvAddress;
    this.tvAppointAddress = tvAppointAddress;
    this.tvAppointPhone = tvAppointPhone;
    this.tvAppointTime = tvAppointTime;
    this.tvAppointType = tvAppointType;
    this.tvCancel = tvCancel;
    this.tvProductCode = tvProductCode;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvState = tvState;
    this.tvStoreName = tvStoreName;
    this.tvTel = tvTel;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppointDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params for the root from, and
    // nothing is attached; the caller must place getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the inflater returns the layout's own root rather than the parent;
    // attaching, if asked for, happens separately below, and bind therefore always receives the
    // layout root.
    View root = inflater.inflate(R.layout.activity_appoint_detail, parent, false);
    // Passing true with a null parent fails with a NullPointerException at addView, so a parent is
    // required whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppointDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break leaves this block and skips the return inside it, so reaching the code after the
    // block always means a lookup failed.
    missingId: {
      id = R.id.clBar;
      ConstraintLayout clBar = ViewBindings.findChildViewById(rootView, id);
      if (clBar == null) {
        break missingId;
      }

      id = R.id.clSuccessBottom;
      ConstraintLayout clSuccessBottom = ViewBindings.findChildViewById(rootView, id);
      if (clSuccessBottom == null) {
        break missingId;
      }

      id = R.id.fl_cancel;
      FrameLayout flCancel = ViewBindings.findChildViewById(rootView, id);
      if (flCancel == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // Uses the id named line, which is separate from the viewLine id looked up last; both views
      // are required.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAppointAddress;
      TextView tvAppointAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointAddress == null) {
        break missingId;
      }

      id = R.id.tvAppointPhone;
      TextView tvAppointPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointPhone == null) {
        break missingId;
      }

      id = R.id.tvAppointTime;
      TextView tvAppointTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointTime == null) {
        break missingId;
      }

      id = R.id.tvAppointType;
      TextView tvAppointType = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointType == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvProductCode;
      TextView tvProductCode = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCode == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvProductPrice;
      TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tvTel;
      TextView tvTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast runs only after all 22 children are found, so a root of another class throws
      // ClassCastException here rather than the missing-view error.
      return new ActivityAppointDetailBinding((ConstraintLayout) rootView, clBar, clSuccessBottom,
          flCancel, imgBack, ivCover, line, tvAddress, tvAppointAddress, tvAppointPhone,
          tvAppointTime, tvAppointType, tvCancel, tvProductCode, tvProductName, tvProductPrice,
          tvState, tvStoreName, tvTel, tvTime, tvTitle, tvType, viewLine);
    }
    // id still holds the failed lookup's id; for example, if clBar through tvStoreName are found
    // but tvTel is not, id equals R.id.tvTel and the message ends in id/tvTel, since
    // getResourceName returns package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
