/*
 * Binds the views of the activity_login_role layout to typed fields. inflate creates the tree, and
 * bind looks up ten child views by ID, failing on the first that is absent, before the constructor
 * stores them. Every field is therefore non-null on a built instance, and getRoot gives back the
 * root ConstraintLayout.
 */
package plat.szxingfang.com.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import plat.szxingfang.com.module_login.R;

public final class ActivityLoginRoleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final ImageView ivBack;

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
  public final TextView tvMerchantName;

  @NonNull
  public final TextView tvRoleName;

  /**
   * Stores the references with no checks of its own; only bind verifies that each one exists.
   */
  public ActivityLoginRoleBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin,
      @NonNull ImageView ivBack, @NonNull ImageView ivMerchant, @NonNull ImageView ivMerchantName,
      @NonNull ImageView ivRole, @NonNull ImageView ivRoleName, @NonNull View line,
      @NonNull View line2, @NonNull TextView tvMerchantName, @NonNull TextView tvRoleName) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.ivBack = ivBack;
    this.ivMerchant = ivMerchant;
    this.ivMerchantName = ivMerchantName;
    this.ivRole = ivRole;
    this.ivRoleName = ivRoleName;
    this.line = line;
    this.line2 = line2;
    this.tvMerchantName = tvMerchantName;
    this.tvRoleName = tvRoleName;
  }

  /**
   * Looks up each of the ten IDs in order and exits the labeled block at the first view not found.
   */
  @NonNull
  public static ActivityLoginRoleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before every lookup makes a break keep the missing view's ID. Example: with
    // btn_login and iv_back found but iv_merchant absent, id is R.id.iv_merchant and the seven
    // later lookups are skipped.
    missingId: {
      id = R.id.btn_login;
      // The inferred generic type means a view with this ID that is not a Button throws
      // ClassCastException here rather than returning null.
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.tv_merchant_name;
      TextView tvMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantName == null) {
        break missingId;
      }

      id = R.id.tv_role_name;
      TextView tvRoleName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleName == null) {
        break missingId;
      }

      // Reached only when all ten views were found; the root must itself be a ConstraintLayout for
      // the cast.
      return new ActivityLoginRoleBinding((ConstraintLayout) rootView, btnLogin, ivBack, ivMerchant,
          ivMerchantName, ivRole, ivRoleName, line, line2, tvMerchantName, tvRoleName);
    }
    // Converts the leftover id into its full resource name for the exception message, identifying
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with attachToRoot false so root stays the layout itself, which bind casts. It is then
   * added to parent only when attachToParent is true, and that case needs a non-null parent.
   */
  @NonNull
  public static ActivityLoginRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no parent, the root's layout_ attributes are not resolved and the view is left
   * unattached.
   */
  @NonNull
  public static ActivityLoginRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
