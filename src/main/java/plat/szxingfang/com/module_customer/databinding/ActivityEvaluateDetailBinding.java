/*
 * Binds the activity_evaluate_detail layout: a LinearLayout root with a picture list, five text
 * views and an avatar image. Both inflate overloads create the tree and hand it to bind. bind
 * resolves each child by id in field order and returns a binding only when all seven exist.
 * Otherwise it throws a NullPointerException naming the first missing id, so no half-bound
 * instance escapes.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import plat.szxingfang.com.module_customer.R;

public final class ActivityEvaluateDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvEvaluatePics;

  @NonNull
  public final TextView tvEvaluateContent;

  @NonNull
  public final TextView tvEvaluateTime;

  @NonNull
  public final TextView tvMerchantReply;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvUserName;

  /**
   * The field keeps the layout id's spelling userAvator, so renaming the id in the layout means
   * renaming this field and the lookup in bind.
   */
  @NonNull
  public final AppCompatImageView userAvator;

  /**
   * The constructor stores the given references without checking them, because bind has already
   * confirmed each one is non-null.
   */
  public ActivityEvaluateDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvEvaluatePics, @NonNull TextView tvEvaluateContent,
      @NonNull TextView tvEvaluateTime, @NonNull TextView tvMerchantReply,
      @NonNull TextView tvTips, @NonNull TextView tvUserName,
      @NonNull AppCompatImageView userAvator) {
    this.rootView = rootView;
    this.rvEvaluatePics = rvEvaluatePics;
    this.tvEvaluateContent = tvEvaluateContent;
    this.tvEvaluateTime = tvEvaluateTime;
    this.tvMerchantReply = tvMerchantReply;
    this.tvTips = tvTips;
    this.tvUserName = tvUserName;
    this.userAvator = userAvator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvaluateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the detached form: a null parent and false, so the caller attaches or sets the
    // content view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so root is the layout itself. When attachToParent
    // is true, parent is required, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_evaluate_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluateDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // rvEvaluatePics is checked first, so it is the id reported when several views are missing.
      id = R.id.rvEvaluatePics;
      RecyclerView rvEvaluatePics = ViewBindings.findChildViewById(rootView, id);
      if (rvEvaluatePics == null) {
        break missingId;
      }

      id = R.id.tvEvaluateContent;
      TextView tvEvaluateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateContent == null) {
        break missingId;
      }

      id = R.id.tvEvaluateTime;
      TextView tvEvaluateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateTime == null) {
        break missingId;
      }

      id = R.id.tvMerchantReply;
      TextView tvMerchantReply = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantReply == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The avatar is the last lookup, so a missing avatar is reported only once the six earlier
      // views are present.
      id = R.id.userAvator;
      AppCompatImageView userAvator = ViewBindings.findChildViewById(rootView, id);
      if (userAvator == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; a different root class throws ClassCastException
      // here.
      return new ActivityEvaluateDetailBinding((LinearLayout) rootView, rvEvaluatePics,
          tvEvaluateContent, tvEvaluateTime, tvMerchantReply, tvTips, tvUserName, userAvator);
    }
    // id still holds the failed lookup, so for example a missing tvTips yields a name ending in
    // "id/tvTips" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
