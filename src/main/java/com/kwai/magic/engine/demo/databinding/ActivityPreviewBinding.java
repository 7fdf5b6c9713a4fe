/*
 * Holds typed references to the views of the activity_preview layout so callers do not repeat id
 * lookups. inflate builds the view tree and passes its root to bind. bind finds eight child views
 * by id, checks each one for null and gives them, with the root, to the constructor. The fields
 * are final, so a binding stays tied to the tree it was built from. A missing child fails the
 * whole bind with an exception that names its id, rather than returning a partly filled binding.
 */
package com.kwai.magic.engine.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kwai.magic.engine.demo.R;

public final class ActivityPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView bottomFragmentContainer;

  @NonNull
  public final FragmentContainerView contentFrame;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final ImageView ivServer;

  @NonNull
  public final ImageView ivSharePicture;

  @NonNull
  public final ImageView menuShowTable;

  public ActivityPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView bottomFragmentContainer,
      @NonNull FragmentContainerView contentFrame, @NonNull FrameLayout flTop,
      @NonNull ImageView ivClose, @NonNull ImageView ivGoods, @NonNull ImageView ivServer,
      @NonNull ImageView ivSharePicture, @NonNull ImageView menuShowTable) {
    this.rootView = rootView;
    this.bottomFragmentContainer = bottomFragmentContainer;
    this.contentFrame = contentFrame;
    this.flTop = flTop;
    this.ivClose = ivClose;
    this.ivGoods = ivGoods;
    this.ivServer = ivServer;
    this.ivSharePicture = ivSharePicture;
    this.menuShowTable = menuShowTable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding by hand lets the parent supply layout
    // params while the root is still returned here. Passing true with a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path. Lookups run in
    // order and stop at the first missing view, so only that one is reported.
    missingId: {
      id = R.id.bottom_fragment_container;
      FragmentContainerView bottomFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomFragmentContainer == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FragmentContainerView contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_goods;
      ImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.iv_server;
      ImageView ivServer = ViewBindings.findChildViewById(rootView, id);
      if (ivServer == null) {
        break missingId;
      }

      id = R.id.iv_share_picture;
      ImageView ivSharePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivSharePicture == null) {
        break missingId;
      }

      id = R.id.menu_show_table;
      ImageView menuShowTable = ViewBindings.findChildViewById(rootView, id);
      if (menuShowTable == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, but only after all eight lookups succeed.
      return new ActivityPreviewBinding((ConstraintLayout) rootView, bottomFragmentContainer,
          contentFrame, flTop, ivClose, ivGoods, ivServer, ivSharePicture, menuShowTable);
    }
    // id still holds the last id tried. If content_frame is missing, the message ends with a name
    // like id/content_frame.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
