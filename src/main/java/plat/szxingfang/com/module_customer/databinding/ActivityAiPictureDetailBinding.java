/*
 * Binds the activity_ai_picture_detail layout to fourteen typed child views plus its
 * ConstraintLayout root. The children include a BannerLayout, one image, a title bar, nine texts
 * and two plain Views. inflate creates the tree and calls bind. bind searches each id in turn and
 * hands all the views to the constructor, or throws an exception naming the first id it could not
 * find. The fields are final, so each binding stays tied to the tree it was made from.
 */
package plat.szxingfang.com.module_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import plat.szxingfang.com.common_lib.views.TitleBar;
import plat.szxingfang.com.module_customer.R;
import plat.szxingfang.com.module_customer.views.BannerLayout;

public final class ActivityAiPictureDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A BannerLayout found under R.id.bannerLayout. It is the first lookup in bind, so a layout
   * without it fails before any other view is searched.
   */
  @NonNull
  public final BannerLayout bannerLayout;

  @NonNull
  public final ImageView ivOpenPicture;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDescContent;

  @NonNull
  public final TextView tvMaterial;

  @NonNull
  public final TextView tvNext1;

  @NonNull
  public final TextView tvNext2;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView tvTypeDesc;

  /**
   * Both view and view1 are typed only as View, so only the base View methods are available on
   * them without a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final TextView tvStone;

  /**
   * Parameter order puts tvStone between tvNext2 and tvTop, while the field tvStone is declared
   * last. Nine TextView parameters share one type, so calling this directly with two of them
   * swapped still compiles and binds the wrong text.
   */
  public ActivityAiPictureDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerLayout bannerLayout, @NonNull ImageView ivOpenPicture,
      @NonNull TitleBar titleBar, @NonNull TextView tvCreateTime, @NonNull TextView tvDesc,
      @NonNull TextView tvDescContent, @NonNull TextView tvMaterial, @NonNull TextView tvNext1,
      @NonNull TextView tvNext2, @NonNull TextView tvStone, @NonNull TextView tvTop,
      @NonNull TextView tvTypeDesc, @NonNull View view, @NonNull View view1) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.ivOpenPicture = ivOpenPicture;
    this.titleBar = titleBar;
    this.tvCreateTime = tvCreateTime;
    this.tvDesc = tvDesc;
    this.tvDescContent = tvDescContent;
    this.tvMaterial = tvMaterial;
    this.tvNext1 = tvNext1;
    this.tvNext2 = tvNext2;
    this.tvTop = tvTop;
    this.tvTypeDesc = tvTypeDesc;
    this.view = view;
    this.view1 = view1;
    // Filled from the tvStone parameter, even though it is assigned after view1. The assignment
    // order has no effect, because each field is written exactly once.
    this.tvStone = tvStone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiPictureDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiPictureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the code below. A non-null parent still lets the inflater build layout
    // params for the root.
    View root = inflater.inflate(R.layout.activity_ai_picture_detail, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiPictureDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every step assigns id before searching, so a break leaves id set to the missing view. For
    // example, if tvNext2 is absent, id equals R.id.tvNext2, and tvStone through view1 are never
    // searched.
    missingId: {
      id = R.id.bannerLayout;
      BannerLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.ivOpenPicture;
      ImageView ivOpenPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenPicture == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDescContent;
      TextView tvDescContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDescContent == null) {
        break missingId;
      }

      id = R.id.tvMaterial;
      TextView tvMaterial = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterial == null) {
        break missingId;
      }

      id = R.id.tvNext1;
      TextView tvNext1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNext1 == null) {
        break missingId;
      }

      id = R.id.tvNext2;
      TextView tvNext2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNext2 == null) {
        break missingId;
      }

      id = R.id.tvStone;
      TextView tvStone = ViewBindings.findChildViewById(rootView, id);
      if (tvStone == null) {
        break missingId;
      }

      id = R.id.tvTop;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tvTypeDesc;
      TextView tvTypeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeDesc == null) {
        break missingId;
      }

      // The layout id is simply view, and the field keeps that name. Any View type satisfies this
      // lookup.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view. The cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ActivityAiPictureDetailBinding((ConstraintLayout) rootView, bannerLayout,
          ivOpenPicture, titleBar, tvCreateTime, tvDesc, tvDescContent, tvMaterial, tvNext1,
          tvNext2, tvStone, tvTop, tvTypeDesc, view, view1);
    }
    // Converts the numeric id to its resource name, so the NullPointerException text identifies
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
