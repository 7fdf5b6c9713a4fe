/*
 * Binds the views of the activity_login_merchant layout to typed fields so callers can reach them
 * without their own lookups. The inflate overloads build the view tree and pass its root to bind.
 * bind finds each child by resource ID and stops at the first required one that is absent;
 * otherwise it passes all of them to the constructor. Once built, every field except tvTitle holds
 * a non-null view, and getRoot returns the same ConstraintLayout that bind received.
 */
package plat.szxingfang.com.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import plat.szxingfang.com.module_login.R;

public final class ActivityLoginMerchantBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView iconPassword;

  @NonNull
  public final ImageView iconPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMerchant;

  @NonNull
  public final ImageView ivMerchantName;

  @NonNull
  public final ImageView ivRole;

  @NonNull
  public final ImageView ivRoleName;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final Space spaceCenter;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvMerchantName;

  /**
   * Typed as CheckBox and bound from tv_remember_password, so it carries checked state as well as
   * text.
   */
  @NonNull
  public final CheckBox tvRememberPassword;

  @NonNull
  public final TextView tvRoleName;

  @NonNull
  public final TextView tvService;

  /**
   * The only field that may be null, because bind does not require tvTitle; code reading it must
   * check for null first.
   */
  @Nullable
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTourist;

  public ActivityLoginMerchantBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin,
      @NonNull EditText etPassword, @NonNull EditText etPhone, @NonNull ImageView iconPassword,
      @NonNull ImageView iconPhone, @NonNull ImageView ivBack, @NonNull ImageView ivClose,
      @NonNull ImageView ivMerchant, @NonNull ImageView ivMerchantName, @NonNull ImageView ivRole,
      @NonNull ImageView ivRoleName, @NonNull View line, @NonNull View line2,
      @NonNull Space spaceCenter, @NonNull TextView tvForgetPwd, @NonNull TextView tvMerchantName,
      @NonNull CheckBox tvRememberPassword, @NonNull TextView tvRoleName,
      @NonNull TextView tvService, @Nullable TextView tvTitle, @NonNull TextView tvTourist) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.iconPassword = iconPassword;
    this.iconPhone = iconPhone;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivMerchant = ivMerchant;
    this.ivMerchantName = ivMerchantName;
    this.ivRole = ivRole;
    this.ivRoleName = ivRoleName;
    this.line = line;
    this.line2 = line2;
    this.spaceCenter = spaceCenter;
    this.tvForgetPwd = tvForgetPwd;
    this.tvMerchantName = tvMerchantName;
    this.tvRememberPassword = tvRememberPassword;
    this.tvRoleName = tvRoleName;
    this.tvService = tvService;
    this.tvTitle = tvTitle;
    this.tvTourist = tvTourist;
  }

  /**
   * Looks up each child under rootView in a fixed order and leaves the labeled block at the first
   * required view that is missing. The id variable then still holds that view's ID for the error
   * message.
   */
  @NonNull
  public static ActivityLoginMerchantBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves the missing view's ID behind.
    // Example: if btn_login and et_password are found but et_phone is not, the break happens with
    // id equal to R.id.et_phone and no later lookup runs.
    missingId: {
      id = R.id.btn_login;
      // findChildViewById returns a type inferred from this assignment, so a view with this ID
      // that is not a Button throws ClassCastException here instead of giving null.
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.icon_password;
      ImageView iconPassword = ViewBindings.findChildViewById(rootView, id);
      if (iconPassword == null) {
        break missingId;
      }

      id = R.id.icon_phone;
      ImageView iconPhone = ViewBindings.findChildViewById(rootView, id);
      if (iconPhone == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_merchant;
      ImageView ivMerchant = ViewBindings.findChildViewById(rootView, id);
      if (ivMerchant == null) {
        break missingId;
      }

      id = R.id.iv_merchant_name;
      ImageView ivMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (ivMerchantName == null) {
        break missingId;
      }

      id = R.id.iv_role;
      ImageView ivRole = ViewBindings.findChildViewById(rootView, id);
      if (ivRole == null) {
        break missingId;
      }

      id = R.id.iv_role_name;
      ImageView ivRoleName = ViewBindings.findChildViewById(rootView, id);
      if (ivRoleName == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.space_center;
      Space spaceCenter = ViewBindings.findChildViewById(rootView, id);
      if (spaceCenter == null) {
        break missingId;
      }

      id = R.id.tv_forget_pwd;
      TextView tvForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.tv_merchant_name;
      TextView tvMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantName == null) {
        break missingId;
      }

      id = R.id.tv_remember_password;
      CheckBox tvRememberPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvRememberPassword == null) {
        break missingId;
      }

      id = R.id.tv_role_name;
      TextView tvRoleName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleName == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // No null check follows, so a layout without tvTitle still binds and the field is left null.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_tourist;
      TextView tvTourist = ViewBindings.findChildViewById(rootView, id);
      if (tvTourist == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded; the cast also needs the root itself to
      // be a ConstraintLayout.
      return new ActivityLoginMerchantBinding((ConstraintLayout) rootView, btnLogin, etPassword,
          etPhone, iconPassword, iconPhone, ivBack, ivClose, ivMerchant, ivMerchantName, ivRole,
          ivRoleName, line, line2, spaceCenter, tvForgetPwd, tvMerchantName, tvRememberPassword,
          tvRoleName, tvService, tvTitle, tvTourist);
    }
    // getResourceName gives the full package:type/entry name, such as the one for et_phone in the
    // trace above, so the exception names the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with attachToRoot false, so parent only supplies layout parameters for the root, and
   * then adds the root by hand when asked. Passing attachToParent true therefore needs a non-null
   * parent.
   */
  @NonNull
  public static ActivityLoginMerchantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_merchant, parent, false);
    // Attaching here rather than inside inflate keeps root as the inflated layout itself and not
    // parent, which bind needs for its ConstraintLayout cast.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no parent, the root's own layout_ attributes have nothing to resolve against, and the
   * view stays detached until the caller adds it.
   */
  @NonNull
  public static ActivityLoginMerchantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the exact view that bind was given, so this is the one to attach or show.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
