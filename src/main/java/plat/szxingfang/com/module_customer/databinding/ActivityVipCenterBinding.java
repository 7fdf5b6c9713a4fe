/*
 * Binds the activity_vip_center layout: fifteen required children under a ConstraintLayout root,
 * namely an AppCompatImageView, three ConstraintLayout panels, ten TextViews and a TitleBar. The
 * inflate overloads create the view tree and pass it to bind. bind resolves each child by ID in a
 * fixed order and throws NullPointerException naming the first one missing, so callers get either
 * a fully filled binding or an exception. The fields are final and set once in the constructor.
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

public final class ActivityVipCenterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from R.id.avator; the ID and the field name are spelled differently, so search for the
   * ID as written.
   */
  @NonNull
  public final AppCompatImageView avatar;

  /**
   * Bound from R.id.btnPayNow and typed TextView, so click handling is set on a plain TextView.
   */
  @NonNull
  public final TextView payNowButton;

  @NonNull
  public final ConstraintLayout comboMonthLayout;

  @NonNull
  public final ConstraintLayout comboYearLayout;

  /**
   * Comes from R.id.descripe, and the next field comes from R.id.description; they are two
   * separate views despite the similar names.
   */
  @NonNull
  public final TextView describeText;

  @NonNull
  public final TextView description;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView comboMonthText;

  @NonNull
  public final TextView comboYearText;

  /**
   * Bound from R.id.tvMonthDescripe; this binding has no matching year-description field.
   */
  @NonNull
  public final TextView monthDescribeText;

  @NonNull
  public final TextView monthMoneyText;

  @NonNull
  public final TextView yearMoneyText;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView vipStatus;

  /**
   * Bound from R.id.vipTop, a ConstraintLayout like the two combo panels.
   */
  @NonNull
  public final ConstraintLayout vipTopLayout;

  /**
   * Assigns the fifteen child references and the root without checks; bind is the path that
   * guarantees none is null.
   */
  public ActivityVipCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatar, @NonNull TextView payNowButton,
      @NonNull ConstraintLayout comboMonthLayout, @NonNull ConstraintLayout comboYearLayout,
      @NonNull TextView describeText, @NonNull TextView description, @NonNull TitleBar titleBar,
      @NonNull TextView comboMonthText, @NonNull TextView comboYearText,
      @NonNull TextView monthDescribeText, @NonNull TextView monthMoneyText,
      @NonNull TextView yearMoneyText, @NonNull TextView userName, @NonNull TextView vipStatus,
      @NonNull ConstraintLayout vipTopLayout) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.payNowButton = payNowButton;
    this.comboMonthLayout = comboMonthLayout;
    this.comboYearLayout = comboYearLayout;
    this.describeText = describeText;
    this.description = description;
    this.titleBar = titleBar;
    this.comboMonthText = comboMonthText;
    this.comboYearText = comboYearText;
    this.monthDescribeText = monthDescribeText;
    this.monthMoneyText = monthMoneyText;
    this.yearMoneyText = yearMoneyText;
    this.userName = userName;
    this.vipStatus = vipStatus;
    this.vipTopLayout = vipTopLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params only; the root is attached by the addView below and
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_vip_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipCenterBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that, on a break, it names the view that failed.
    int id;
    missingId: {
      // Lookup order sets which ID is reported: if both avator and vipTop were absent, avator
      // would be named.
      id = R.id.avator;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.btnPayNow;
      TextView payNowButton = ViewBindings.findChildViewById(rootView, id);
      if (payNowButton == null) {
        break missingId;
      }

      id = R.id.clComboMonth;
      ConstraintLayout comboMonthLayout = ViewBindings.findChildViewById(rootView, id);
      if (comboMonthLayout == null) {
        break missingId;
      }

      id = R.id.clComboYear;
      ConstraintLayout comboYearLayout = ViewBindings.findChildViewById(rootView, id);
      if (comboYearLayout == null) {
        break missingId;
      }

      id = R.id.descripe;
      TextView describeText = ViewBindings.findChildViewById(rootView, id);
      if (describeText == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // R.id.titleBar is also used by other bindings in this module; the lookup is scoped to
      // rootView, so the shared ID only matches within this hierarchy.
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvComboMonth;
      TextView comboMonthText = ViewBindings.findChildViewById(rootView, id);
      if (comboMonthText == null) {
        break missingId;
      }

      id = R.id.tvComboYear;
      TextView comboYearText = ViewBindings.findChildViewById(rootView, id);
      if (comboYearText == null) {
        break missingId;
      }

      id = R.id.tvMonthDescripe;
      TextView monthDescribeText = ViewBindings.findChildViewById(rootView, id);
      if (monthDescribeText == null) {
        break missingId;
      }

      id = R.id.tvMonthMoney;
      TextView monthMoneyText = ViewBindings.findChildViewById(rootView, id);
      if (monthMoneyText == null) {
        break missingId;
      }

      id = R.id.tvYearMoney;
      TextView yearMoneyText = ViewBindings.findChildViewById(rootView, id);
      if (yearMoneyText == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.vipStatus;
      TextView vipStatus = ViewBindings.findChildViewById(rootView, id);
      if (vipStatus == null) {
        break missingId;
      }

      id = R.id.vipTop;
      ConstraintLayout vipTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipTopLayout == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityVipCenterBinding((ConstraintLayout) rootView, avatar, payNowButton,
          comboMonthLayout, comboYearLayout, describeText, description, titleBar, comboMonthText,
          comboYearText, monthDescribeText, monthMoneyText, yearMoneyText, userName, vipStatus,
          vipTopLayout);
    }
    // Converts the failing ID to its resource name, so the exception message identifies the view
    // instead of showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
