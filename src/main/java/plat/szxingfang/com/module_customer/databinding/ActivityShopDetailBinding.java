/*
 * Binds the shop detail layout to typed view references. Either inflate overload loads
 * activity_shop_detail and passes its root to bind, which resolves each required child by ID in a
 * fixed order and hands them to the constructor. Two of the types, TitleBar and MultiImageView,
 * are project views, so the layout must declare those classes under the matching IDs. The object
 * keeps only final references, and bind either returns a full binding or throws an exception
 * naming the first absent ID.
 */
package plat.szxingfang.com.module_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import plat.szxingfang.com.common_lib.views.TitleBar;
import plat.szxingfang.com.module_customer.R;
import plat.szxingfang.com.module_customer.views.MultiImageView;

public final class ActivityShopDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Exposed as a FragmentContainerView for the owning screen to host fragments in; this binding
   * adds none itself.
   */
  @NonNull
  public final FragmentContainerView contentFrame;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivHead;

  /**
   * The lookup result is cast to MultiImageView when it is assigned, so a view of another class
   * under iv_pictures makes bind fail with ClassCastException.
   */
  @NonNull
  public final MultiImageView ivPictures;

  @NonNull
  public final AppCompatImageView ivWxHead;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBackHome;

  @NonNull
  public final TextView tvContactService;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTimeAndName;

  @NonNull
  public final TextView tvWxNickname;

  /**
   * Stores references only; bind calls it once every lookup has returned non-null.
   */
  public ActivityShopDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView contentFrame, @NonNull FrameLayout flTop,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivHead,
      @NonNull MultiImageView ivPictures, @NonNull AppCompatImageView ivWxHead,
      @NonNull TitleBar titleBar, @NonNull TextView tvBackHome, @NonNull TextView tvContactService,
      @NonNull TextView tvNickname, @NonNull TextView tvShare, @NonNull TextView tvTimeAndName,
      @NonNull TextView tvWxNickname) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.flTop = flTop;
    this.ivBg = ivBg;
    this.ivHead = ivHead;
    this.ivPictures = ivPictures;
    this.ivWxHead = ivWxHead;
    this.titleBar = titleBar;
    this.tvBackHome = tvBackHome;
    this.tvContactService = tvContactService;
    this.tvNickname = tvNickname;
    this.tvShare = tvShare;
    this.tvTimeAndName = tvTimeAndName;
    this.tvWxNickname = tvWxNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no parent-derived layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching
    // happens explicitly below, and when attachToParent is true a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_shop_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block.
    int id;
    // Lookups run in the order written, and the first null breaks out with id still set to that
    // view's ID; if iv_head is missing, iv_pictures and every later view are never checked, and
    // the error names iv_head.
    missingId: {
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

      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_head;
      AppCompatImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_pictures;
      MultiImageView ivPictures = ViewBindings.findChildViewById(rootView, id);
      if (ivPictures == null) {
        break missingId;
      }

      id = R.id.iv_wx_head;
      AppCompatImageView ivWxHead = ViewBindings.findChildViewById(rootView, id);
      if (ivWxHead == null) {
        break missingId;
      }

      // R.id.titleBar is also looked up by the switch-store binding; each lookup searches only
      // below the root it is given, so the two layouts do not interfere.
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_back_home;
      TextView tvBackHome = ViewBindings.findChildViewById(rootView, id);
      if (tvBackHome == null) {
        break missingId;
      }

      id = R.id.tv_contact_service;
      TextView tvContactService = ViewBindings.findChildViewById(rootView, id);
      if (tvContactService == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_time_and_name;
      TextView tvTimeAndName = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAndName == null) {
        break missingId;
      }

      id = R.id.tv_wx_nickname;
      TextView tvWxNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvWxNickname == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all lookups
      // have succeeded.
      return new ActivityShopDetailBinding((LinearLayout) rootView, contentFrame, flTop, ivBg,
          ivHead, ivPictures, ivWxHead, titleBar, tvBackHome, tvContactService, tvNickname, tvShare,
          tvTimeAndName, tvWxNickname);
    }
    // Only reached after a break; the resource name of the failed ID makes the exception say which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
