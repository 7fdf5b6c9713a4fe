/*
 * Ties the views of the activity_merchant_cloud_gallery_detail layout to typed final fields: an
 * image, a title bar, three text views and a plain view. inflate builds the tree from the layout
 * resource, optionally adds it to a parent, and passes the root to bind. bind resolves the six
 * children by id in a fixed order and constructs the binding only when all are found; otherwise it
 * throws naming the first missing id. Callers therefore never see a binding with an unset field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import plat.szxingfang.com.common_lib.views.TitleBar;
import plat.szxingfang.com.module_customer.R;

public final class ActivityMerchantCloudGalleryDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAddTime;

  @NonNull
  public final TextView tvOperator;

  @NonNull
  public final TextView tvQueryNum;

  @NonNull
  public final View view;

  public ActivityMerchantCloudGalleryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView img, @NonNull TitleBar titleBar, @NonNull TextView tvAddTime,
      @NonNull TextView tvOperator, @NonNull TextView tvQueryNum, @NonNull View view) {
    this.rootView = rootView;
    this.img = img;
    this.titleBar = titleBar;
    this.tvAddTime = tvAddTime;
    this.tvOperator = tvOperator;
    this.tvQueryNum = tvQueryNum;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMerchantCloudGalleryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMerchantCloudGalleryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; attachToRoot stays false so the inflated root,
    // not parent, comes back. Attaching is done by addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_merchant_cloud_gallery_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMerchantCloudGalleryDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in the order img, titleBar, tvAddTime, tvOperator, tvQueryNum, view, so only the
    // first absent one is reported; with img and titleBar found but tvAddTime missing, id equals
    // R.id.tvAddTime when the block is left.
    missingId: {
      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvAddTime;
      TextView tvAddTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTime == null) {
        break missingId;
      }

      id = R.id.tvOperator;
      TextView tvOperator = ViewBindings.findChildViewById(rootView, id);
      if (tvOperator == null) {
        break missingId;
      }

      id = R.id.tvQueryNum;
      TextView tvQueryNum = ViewBindings.findChildViewById(rootView, id);
      if (tvQueryNum == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; any other root type fails this cast even when
      // every child was found.
      return new ActivityMerchantCloudGalleryDetailBinding((ConstraintLayout) rootView, img,
          titleBar, tvAddTime, tvOperator, tvQueryNum, view);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // names the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
