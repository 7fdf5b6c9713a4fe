/*
 * View binding for the bind-phone screen. bind looks up four required children (next button, phone
 * field, back and close images) one by one and stops at the first absent one, throwing an
 * exception named after that id; otherwise it returns a binding holding all four and the root. The
 * inflate methods inflate R.layout.activity_bind_phone unattached, attach it only on request, and
 * pass the root to bind.
 */
package plat.szxingfang.com.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import plat.szxingfang.com.module_login.R;

/**
 * Holds the views of R.layout.activity_bind_phone that the screen uses.
 */
public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText editInputPhone;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivClose;

  public ActivityBindPhoneBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext, @NonNull EditText editInputPhone, @NonNull ImageView imgBack, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.editInputPhone = editInputPhone;
    this.imgBack = imgBack;
    this.ivClose = ivClose;
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the failure message after the block can name it.
    int id;
    // A break from any step skips the return and falls to the throw below.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edit_input_phone;
      EditText editInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (editInputPhone == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      // This id is written in camel case, unlike the snake-case ids above it, so it must match the
      // layout exactly.
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivityBindPhoneBinding((LinearLayout) rootView, btnNext, editInputPhone, imgBack, ivClose);
    }
    // getResourceName turns the missing id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the root view itself is returned; the parent is used only when
    // attachToParent is true and must then be non-null.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
