/*
 * Binds the views of the activity_login_new layout to typed fields. inflate builds the tree and
 * passes its root to bind. bind looks up all fourteen child views by ID and throws on the first
 * one that is absent, so a successfully built instance has no null fields. getRoot hands back the
 * root ConstraintLayout for display.
 */
package plat.szxingfang.com.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import plat.szxingfang.com.module_login.R;

public final class ActivityLoginNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A CheckBox, so its checked state can be read or changed through this field.
   */
  @NonNull
  public final CheckBox ckAgreement;

  @NonNull
  public final FrameLayout flWxLogin;

  @NonNull
  public final ImageView ivChange;

  @NonNull
  public final ImageView ivLoginBg;

  @NonNull
  public final TextView tvAccountAppeal;

  @NonNull
  public final TextView tvAccountTourist;

  @NonNull
  public final TextView tvOtherLogin;

  @NonNull
  public final TextView tvPhoneLogin;

  @NonNull
  public final TextView tvPwdLogin;

  @NonNull
  public final TextView tvSecret;

  @NonNull
  public final TextView tvSecretDesc;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvUserAgreement;

  /**
   * Bound from R.id.view and typed only as View, so only View methods are available without a
   * cast.
   */
  @NonNull
  public final View view;

  /**
   * Assigns the references unchecked; the non-null guarantee comes from bind, not from this
   * constructor.
   */
  public ActivityLoginNewBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox ckAgreement,
      @NonNull FrameLayout flWxLogin, @NonNull ImageView ivChange, @NonNull ImageView ivLoginBg,
      @NonNull TextView tvAccountAppeal, @NonNull TextView tvAccountTourist,
      @NonNull TextView tvOtherLogin, @NonNull TextView tvPhoneLogin, @NonNull TextView tvPwdLogin,
      @NonNull TextView tvSecret, @NonNull TextView tvSecretDesc, @NonNull TextView tvService,
      @NonNull TextView tvUserAgreement, @NonNull View view) {
    this.rootView = rootView;
    this.ckAgreement = ckAgreement;
    this.flWxLogin = flWxLogin;
    this.ivChange = ivChange;
    this.ivLoginBg = ivLoginBg;
    this.tvAccountAppeal = tvAccountAppeal;
    this.tvAccountTourist = tvAccountTourist;
    this.tvOtherLogin = tvOtherLogin;
    this.tvPhoneLogin = tvPhoneLogin;
    this.tvPwdLogin = tvPwdLogin;
    this.tvSecret = tvSecret;
    this.tvSecretDesc = tvSecretDesc;
    this.tvService = tvService;
    this.tvUserAgreement = tvUserAgreement;
    this.view = view;
  }

  /**
   * Walks the fourteen IDs in order, breaking out of the labeled block at the first null result so
   * the error can name that ID.
   */
  @NonNull
  public static ActivityLoginNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup. Example: if ck_agreement and flWxLogin are found but
    // ivChange is missing, the break leaves id equal to R.id.ivChange and skips the remaining
    // eleven lookups.
    missingId: {
      id = R.id.ck_agreement;
      // The generic return type is fixed by this assignment, so a view with this ID that is not a
      // CheckBox throws ClassCastException instead of yielding null.
      CheckBox ckAgreement = ViewBindings.findChildViewById(rootView, id);
      if (ckAgreement == null) {
        break missingId;
      }

      id = R.id.flWxLogin;
      FrameLayout flWxLogin = ViewBindings.findChildViewById(rootView, id);
      if (flWxLogin == null) {
        break missingId;
      }

      id = R.id.ivChange;
      ImageView ivChange = ViewBindings.findChildViewById(rootView, id);
      if (ivChange == null) {
        break missingId;
      }

      id = R.id.ivLoginBg;
      ImageView ivLoginBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginBg == null) {
        break missingId;
      }

      id = R.id.tv_account_appeal;
      TextView tvAccountAppeal = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountAppeal == null) {
        break missingId;
      }

      id = R.id.tvAccountTourist;
      TextView tvAccountTourist = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTourist == null) {
        break missingId;
      }

      id = R.id.tvOtherLogin;
      TextView tvOtherLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherLogin == null) {
        break missingId;
      }

      id = R.id.tvPhoneLogin;
      TextView tvPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLogin == null) {
        break missingId;
      }

      id = R.id.tvPwdLogin;
      TextView tvPwdLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdLogin == null) {
        break missingId;
      }

      id = R.id.tv_secret;
      TextView tvSecret = ViewBindings.findChildViewById(rootView, id);
      if (tvSecret == null) {
        break missingId;
      }

      id = R.id.tv_secret_desc;
      TextView tvSecretDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSecretDesc == null) {
        break missingId;
      }

      id = R.id.tvService;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Runs only after all fourteen lookups succeeded; the root must itself be a ConstraintLayout
      // for this cast.
      return new ActivityLoginNewBinding((ConstraintLayout) rootView, ckAgreement, flWxLogin,
          ivChange, ivLoginBg, tvAccountAppeal, tvAccountTourist, tvOtherLogin, tvPhoneLogin,
          tvPwdLogin, tvSecret, tvSecretDesc, tvService, tvUserAgreement, view);
    }
    // Turns the leftover id into its full resource name, so the exception states which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates without attaching, so the returned root is the layout itself and parent only supplies
   * layout parameters. The root is added by hand when attachToParent is true, which requires
   * parent to be non-null.
   */
  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Passes no parent, so the root gets no parent-based layout parameters and stays detached until
   * the caller adds it.
   */
  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the same view instance passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
