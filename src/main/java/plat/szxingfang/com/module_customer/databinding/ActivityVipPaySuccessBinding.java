/*
 * Binds the activity_vip_pay_success layout: a LinearLayout root with four required children,
 * namely a Button, a ConstraintLayout, an AppCompatImageView and a TextView. Both inflate
 * overloads call bind, which resolves the children by ID and throws NullPointerException naming
 * the first missing one, so a returned binding always has every field filled.
 */
package plat.szxingfang.com.module_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import plat.szxingfang.com.module_customer.R;

public final class ActivityVipPaySuccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from R.id.btnSuccessDetail; unlike the pay buttons in the other VIP bindings, this one
   * is a real Button.
   */
  @NonNull
  public final Button successDetailButton;

  /**
   * Bound from R.id.clSuccessTips, a container whose own children are not bound here.
   */
  @NonNull
  public final ConstraintLayout successTipsLayout;

  @NonNull
  public final AppCompatImageView successImage;

  @NonNull
  public final TextView moneyText;

  public ActivityVipPaySuccessBinding(@NonNull LinearLayout rootView,
      @NonNull Button successDetailButton, @NonNull ConstraintLayout successTipsLayout,
      @NonNull AppCompatImageView successImage, @NonNull TextView moneyText) {
    this.rootView = rootView;
    this.successDetailButton = successDetailButton;
    this.successTipsLayout = successTipsLayout;
    this.successImage = successImage;
    this.moneyText = moneyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching; the addView below does that only when asked, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.activity_vip_pay_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipPaySuccessBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it identifies the view that was not
    // found.
    int id;
    missingId: {
      // The first absent view in this order is the one reported, even if later ones are missing
      // too.
      id = R.id.btnSuccessDetail;
      Button successDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (successDetailButton == null) {
        break missingId;
      }

      id = R.id.clSuccessTips;
      ConstraintLayout successTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (successTipsLayout == null) {
        break missingId;
      }

      id = R.id.imgSuccess;
      AppCompatImageView successImage = ViewBindings.findChildViewById(rootView, id);
      if (successImage == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView moneyText = ViewBindings.findChildViewById(rootView, id);
      if (moneyText == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityVipPaySuccessBinding((LinearLayout) rootView, successDetailButton,
          successTipsLayout, successImage, moneyText);
    }
    // Maps the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
