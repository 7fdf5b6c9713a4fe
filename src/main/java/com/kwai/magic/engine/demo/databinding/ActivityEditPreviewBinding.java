/*
 * Binds the edit-preview screen layout to typed fields, so callers reach each child view without
 * casting. inflate builds the layout from its resource and passes the root to bind. bind looks up
 * every required child by id and, if any is absent, fails with that id's resource name. The
 * constructor only stores what bind found, and getRoot returns the ConstraintLayout that was
 * bound.
 */
package com.kwai.magic.engine.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kwai.magic.engine.demo.R;

import plat.szxingfang.com.common_lib.views.DragScaleView;

public final class ActivityEditPreviewBinding implements ViewBinding {
  /**
   * The layout's top-level view; bind casts the given root to this type, so binding a view of any
   * other class throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conBottom;

  @NonNull
  public final ConstraintLayout conQr;

  @NonNull
  public final ConstraintLayout conSharePicture;

  @NonNull
  public final FrameLayout flCover;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final DragScaleView ivDrag;

  @NonNull
  public final DragScaleView ivDrag2;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final ImageView ivSharePicture;

  @NonNull
  public final View line;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvWearTitle;

  @NonNull
  public final TextView tvWxCircle;

  @NonNull
  public final TextView tvWxFriend;

  /**
   * Stores each reference as given, with no lookups or checks of its own; bind is the path that
   * confirms every view exists.
   */
  public ActivityEditPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conBottom, @NonNull ConstraintLayout conQr,
      @NonNull ConstraintLayout conSharePicture, @NonNull FrameLayout flCover,
      @NonNull ImageView ivBack, @NonNull DragScaleView ivDrag, @NonNull DragScaleView ivDrag2,
      @NonNull ImageView ivQr, @NonNull ImageView ivSharePicture, @NonNull View line,
      @NonNull ProgressBar progressBar, @NonNull TextView tvDownload, @NonNull TextView tvLoading,
      @NonNull TextView tvWearTitle, @NonNull TextView tvWxCircle, @NonNull TextView tvWxFriend) {
    this.rootView = rootView;
    this.conBottom = conBottom;
    this.conQr = conQr;
    this.conSharePicture = conSharePicture;
    this.flCover = flCover;
    this.ivBack = ivBack;
    this.ivDrag = ivDrag;
    this.ivDrag2 = ivDrag2;
    this.ivQr = ivQr;
    this.ivSharePicture = ivSharePicture;
    this.line = line;
    this.progressBar = progressBar;
    this.tvDownload = tvDownload;
    this.tvLoading = tvLoading;
    this.tvWearTitle = tvWearTitle;
    this.tvWxCircle = tvWxCircle;
    this.tvWxFriend = tvWxFriend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false but with a parent still lets the parent generate layout params;
    // the root is then added by hand, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_edit_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id tried last, so a break out of this labelled block carries the failing
    // id to the error below.
    missingId: {
      // Lookups run in a fixed order and stop at the first missing view, so only that one id is
      // reported even if several are absent.
      id = R.id.con_bottom;
      ConstraintLayout conBottom = ViewBindings.findChildViewById(rootView, id);
      if (conBottom == null) {
        break missingId;
      }

      id = R.id.con_qr;
      ConstraintLayout conQr = ViewBindings.findChildViewById(rootView, id);
      if (conQr == null) {
        break missingId;
      }

      id = R.id.con_share_picture;
      ConstraintLayout conSharePicture = ViewBindings.findChildViewById(rootView, id);
      if (conSharePicture == null) {
        break missingId;
      }

      id = R.id.fl_cover;
      FrameLayout flCover = ViewBindings.findChildViewById(rootView, id);
      if (flCover == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_drag;
      DragScaleView ivDrag = ViewBindings.findChildViewById(rootView, id);
      if (ivDrag == null) {
        break missingId;
      }

      id = R.id.iv_drag2;
      DragScaleView ivDrag2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDrag2 == null) {
        break missingId;
      }

      id = R.id.iv_qr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.iv_share_picture;
      ImageView ivSharePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivSharePicture == null) {
        break missingId;
      }

      id = R.id.line;
      // Kept as a plain View, so a view of any class with this id satisfies the lookup.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tv_wear_title;
      TextView tvWearTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWearTitle == null) {
        break missingId;
      }

      id = R.id.tv_wx_circle;
      TextView tvWxCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvWxCircle == null) {
        break missingId;
      }

      id = R.id.tv_wx_friend;
      TextView tvWxFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvWxFriend == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view; the root itself is not looked up but
      // cast.
      return new ActivityEditPreviewBinding((ConstraintLayout) rootView, conBottom, conQr,
          conSharePicture, flCover, ivBack, ivDrag, ivDrag2, ivQr, ivSharePicture, line,
          progressBar, tvDownload, tvLoading, tvWearTitle, tvWxCircle, tvWxFriend);
    }
    // getResourceName turns the failing id into its full package:type/entry name, for example
    // ending in id/tv_loading, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
