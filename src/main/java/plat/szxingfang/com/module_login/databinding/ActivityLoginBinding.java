/*
 * Binds R.layout.activity_login to one field for each of ten views, btnNext through
 * tvUserAgreement. inflate builds the tree and passes its root to bind. bind looks up each child
 * id in turn and either returns a complete binding or throws, naming the first id it could not
 * find, so a built binding holds no null view.
 */
package plat.szxingfang.com.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import plat.szxingfang.com.module_login.R;

/**
 * Holds the views of R.layout.activity_login that the screen uses.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CheckBox ckAgreement;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivWxLogin;

  @NonNull
  public final TextView tvAccountAppeal;

  @NonNull
  public final TextView tvOtherLoginHint;

  @NonNull
  public final TextView tvSecret;

  @NonNull
  public final TextView tvUserAgreement;

  /**
   * Takes the root and the ten views already found; bind is the path that checks that none of them
   * is null before calling this.
   */
  public ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext, @NonNull CheckBox ckAgreement, @NonNull EditText editPhone, @NonNull ImageView ivBack, @NonNull ImageView ivClose, @NonNull ImageView ivWxLogin, @NonNull TextView tvAccountAppeal, @NonNull TextView tvOtherLoginHint, @NonNull TextView tvSecret, @NonNull TextView tvUserAgreement) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ckAgreement = ckAgreement;
    this.editPhone = editPhone;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivWxLogin = ivWxLogin;
    this.tvAccountAppeal = tvAccountAppeal;
    this.tvOtherLoginHint = tvOtherLoginHint;
    this.tvSecret = tvSecret;
    this.tvUserAgreement = tvUserAgreement;
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // id is set before each lookup and left unchanged on a miss, so after a break it still holds
    // the absent view's id. The label and the later String missingId share a name but live in
    // separate Java namespaces.
    int id;
    missingId: {
      // Lookups go in field order and stop at the first miss. If iv_close is absent, btn_next
      // through iv_back are found and id becomes R.id.iv_close. The break then skips the rest, and
      // the exception names iv_close even if later views are missing too.
      id = R.id.btn_next;
      // findChildViewById searches rootView's child views for the id.
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.ck_agreement;
      CheckBox ckAgreement = ViewBindings.findChildViewById(rootView, id);
      if (ckAgreement == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      EditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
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

      id = R.id.iv_wx_login;
      ImageView ivWxLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivWxLogin == null) {
        break missingId;
      }

      id = R.id.tv_account_appeal;
      TextView tvAccountAppeal = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountAppeal == null) {
        break missingId;
      }

      id = R.id.tv_other_login_hint;
      TextView tvOtherLoginHint = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherLoginHint == null) {
        break missingId;
      }

      id = R.id.tv_secret;
      TextView tvSecret = ViewBindings.findChildViewById(rootView, id);
      if (tvSecret == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. A root that is not a LinearLayout fails here
      // with a ClassCastException instead of the missing-view message.
      return new ActivityLoginBinding((LinearLayout) rootView, btnNext, ckAgreement, editPhone, ivBack, ivClose, ivWxLogin, tvAccountAppeal, tvOtherLoginHint, tvSecret, tvUserAgreement);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, not the parent. attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
