/*
 * Binds the activity_vip_detail layout: six required children under a ConstraintLayout root,
 * namely four TextViews, a LinearLayoutCompat and a TitleBar. Inflation and binding meet in bind,
 * which finds the children by ID in order and throws NullPointerException naming the first one not
 * present.
 */
package plat.szxingfang.com.module_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import plat.szxingfang.com.common_lib.views.TitleBar;
import plat.szxingfang.com.module_customer.R;

public final class ActivityVipDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView payNowButton;

  /**
   * Bound from R.id.clInfo but typed LinearLayoutCompat, so the cl prefix in the ID does not
   * reflect the view class.
   */
  @NonNull
  public final LinearLayoutCompat infoLayout;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView vipStatus;

  /**
   * Stores the given views without validation; only bind checks that each exists.
   */
  public ActivityVipDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView payNowButton, @NonNull LinearLayoutCompat infoLayout,
      @NonNull TextView tips, @NonNull TitleBar titleBar, @NonNull TextView timeText,
      @NonNull TextView vipStatus) {
    this.rootView = rootView;
    this.payNowButton = payNowButton;
    this.infoLayout = infoLayout;
    this.tips = tips;
    this.titleBar = titleBar;
    this.timeText = timeText;
    this.vipStatus = vipStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built with parent for layout params but left detached; the next step attaches it
    // only on request, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_vip_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // R.id.btnPayNow also appears in the VIP center binding; because the search is scoped to
      // rootView, each binding resolves its own view.
      id = R.id.btnPayNow;
      TextView payNowButton = ViewBindings.findChildViewById(rootView, id);
      if (payNowButton == null) {
        break missingId;
      }

      id = R.id.clInfo;
      LinearLayoutCompat infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.vipStatus;
      TextView vipStatus = ViewBindings.findChildViewById(rootView, id);
      if (vipStatus == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityVipDetailBinding((ConstraintLayout) rootView, payNowButton, infoLayout,
          tips, titleBar, timeText, vipStatus);
    }
    // id still holds the ID that failed, because each lookup assigns it first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
