/*
 * Binds the activity_wear_detail layout, rooted in a ConstraintLayout, to typed references for its
 * twelve child views. Callers either use an inflate overload to create the view tree or call bind
 * on a tree that is already inflated, and inflate always ends by calling bind. bind looks up every
 * child by ID and throws a NullPointerException naming the first ID it cannot find, so a
 * constructed binding never holds a null view.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import plat.szxingfang.com.common_lib.views.TitleBar;
import plat.szxingfang.com.module_customer.R;

public final class ActivityWearDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Container that hosts a fragment inside this screen; bind finds it under the content_frame ID.
   */
  @NonNull
  public final FragmentContainerView contentFrame;

  @NonNull
  public final AppCompatImageView ivServer;

  @NonNull
  public final LinearLayout llGotoWear;

  @NonNull
  public final LinearLayout llNowAppointment;

  @NonNull
  public final Space spaceCenter;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvJewelry;

  @NonNull
  public final TextView tvMetal;

  @NonNull
  public final TextView tvMoveDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlatCode;

  @NonNull
  public final TextView tvStone;

  /**
   * Only stores what it is given and checks nothing, so bind is the path that guarantees every
   * argument is a real view from one tree.
   */
  public ActivityWearDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView contentFrame, @NonNull AppCompatImageView ivServer,
      @NonNull LinearLayout llGotoWear, @NonNull LinearLayout llNowAppointment,
      @NonNull Space spaceCenter, @NonNull TitleBar titleBar, @NonNull TextView tvJewelry,
      @NonNull TextView tvMetal, @NonNull TextView tvMoveDesc, @NonNull TextView tvName,
      @NonNull TextView tvPlatCode, @NonNull TextView tvStone) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.ivServer = ivServer;
    this.llGotoWear = llGotoWear;
    this.llNowAppointment = llNowAppointment;
    this.spaceCenter = spaceCenter;
    this.titleBar = titleBar;
    this.tvJewelry = tvJewelry;
    this.tvMetal = tvMetal;
    this.tvMoveDesc = tvMoveDesc;
    this.tvName = tvName;
    this.tvPlatCode = tvPlatCode;
    this.tvStone = tvStone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWearDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params declared on the root element are not applied until
    // the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWearDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent,
    // while attaching is left to the explicit addView below; if attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.activity_wear_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWearDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each lookup stores its ID in id first, so a break leaves id naming the missing view. For
    // example, if iv_server is absent, the block exits with id equal to R.id.iv_server after
    // content_frame was found, and the message ends with that resource's name.
    missingId: {
      id = R.id.content_frame;
      // findChildViewById searches the root's descendants but not the root itself, and it returns
      // null rather than throwing when no view has the ID.
      FragmentContainerView contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.iv_server;
      AppCompatImageView ivServer = ViewBindings.findChildViewById(rootView, id);
      if (ivServer == null) {
        break missingId;
      }

      id = R.id.ll_goto_wear;
      LinearLayout llGotoWear = ViewBindings.findChildViewById(rootView, id);
      if (llGotoWear == null) {
        break missingId;
      }

      id = R.id.ll_now_appointment;
      LinearLayout llNowAppointment = ViewBindings.findChildViewById(rootView, id);
      if (llNowAppointment == null) {
        break missingId;
      }

      id = R.id.spaceCenter;
      Space spaceCenter = ViewBindings.findChildViewById(rootView, id);
      if (spaceCenter == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvJewelry;
      TextView tvJewelry = ViewBindings.findChildViewById(rootView, id);
      if (tvJewelry == null) {
        break missingId;
      }

      id = R.id.tvMetal;
      TextView tvMetal = ViewBindings.findChildViewById(rootView, id);
      if (tvMetal == null) {
        break missingId;
      }

      id = R.id.tv_move_desc;
      TextView tvMoveDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveDesc == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPlatCode;
      TextView tvPlatCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatCode == null) {
        break missingId;
      }

      id = R.id.tvStone;
      TextView tvStone = ViewBindings.findChildViewById(rootView, id);
      if (tvStone == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast requires the layout's top element
      // to be a ConstraintLayout, or a ClassCastException is thrown here.
      return new ActivityWearDetailBinding((ConstraintLayout) rootView, contentFrame, ivServer,
          llGotoWear, llNowAppointment, spaceCenter, titleBar, tvJewelry, tvMetal, tvMoveDesc,
          tvName, tvPlatCode, tvStone);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the error names the
    // view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
