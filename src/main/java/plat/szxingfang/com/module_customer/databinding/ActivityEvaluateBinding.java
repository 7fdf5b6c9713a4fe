/*
 * Binds the activity_evaluate layout, whose LinearLayoutCompat root carries an edit field, a cover
 * image, an image list, a title bar, several text views and two plain views. inflate builds the
 * tree, optionally adds it to a parent, and calls bind. bind looks up all thirteen children in
 * field order, and any gap throws a NullPointerException naming the first missing id. The public
 * constructor performs no checks, so only bind guarantees that every field is filled.
 */
package plat.szxingfang.com.module_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import plat.szxingfang.com.common_lib.views.TitleBar;
import plat.szxingfang.com.module_customer.R;

public final class ActivityEvaluateBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final EditText editContents;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPics;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSpecs;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvSubmit;

  /**
   * view1 and view2 are plain View, so any view class under these ids satisfies the lookup and no
   * widget-specific methods are exposed.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  public ActivityEvaluateBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditText editContents, @NonNull AppCompatImageView ivCover,
      @NonNull RecyclerView rvImages, @NonNull TitleBar titleBar, @NonNull TextView tvDiscountPrice,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvPics, @NonNull TextView tvProductName,
      @NonNull TextView tvSpecs, @NonNull TextView tvStoreName, @NonNull TextView tvSubmit,
      @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.editContents = editContents;
    this.ivCover = ivCover;
    this.rvImages = rvImages;
    this.titleBar = titleBar;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPics = tvPics;
    this.tvProductName = tvProductName;
    this.tvSpecs = tvSpecs;
    this.tvStoreName = tvStoreName;
    this.tvSubmit = tvSubmit;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // This is shorthand for a detached inflate: no parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the inflater returns the layout root rather than the
    // parent. Attachment happens below, and a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The order of these checks sets which id is reported: with editContents and tvSubmit both
      // absent, the error names editContents.
      id = R.id.editContents;
      EditText editContents = ViewBindings.findChildViewById(rootView, id);
      if (editContents == null) {
        break missingId;
      }

      id = R.id.ivCover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The two price views are looked up separately; each must exist even if one is hidden at
      // runtime.
      id = R.id.tvDiscountPrice;
      TextView tvDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvPics;
      TextView tvPics = ViewBindings.findChildViewById(rootView, id);
      if (tvPics == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvSpecs;
      TextView tvSpecs = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecs == null) {
        break missingId;
      }

      id = R.id.tvStoreName;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // This lookup only requires some view with this id, because the local is typed as View.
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

      // The cast requires a LinearLayoutCompat root; another root type throws ClassCastException
      // after all thirteen lookups succeed.
      return new ActivityEvaluateBinding((LinearLayoutCompat) rootView, editContents, ivCover,
          rvImages, titleBar, tvDiscountPrice, tvOriginalPrice, tvPics, tvProductName, tvSpecs,
          tvStoreName, tvSubmit, view1, view2);
    }
    // getResourceName converts the failing int id into a package:type/entry string, for example
    // one ending in "id/view2" when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
