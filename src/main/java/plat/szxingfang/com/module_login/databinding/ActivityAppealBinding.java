/*
 * View binding for the appeal form. bind looks up seven required child views by id in a fixed
 * order and builds the binding from them, and each inflate method inflates
 * R.layout.activity_appeal and hands the root to bind. The first missing id stops the lookup and
 * raises an exception naming that id, so a layout change that removes or renames one of these
 * views fails at bind time rather than later.
 */
package plat.szxingfang.com.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Holds the views of R.layout.activity_appeal that the screen uses.
 */
public final class ActivityAppealBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvTextNumber;

  public ActivityAppealBinding(@NonNull LinearLayout rootView, @NonNull Button btnCommit, @NonNull EditText editCode, @NonNull EditText editContent, @NonNull EditText editPhone, @NonNull ImageView imgBack, @NonNull TextView tvGetCode, @NonNull TextView tvTextNumber) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.editCode = editCode;
    this.editContent = editContent;
    this.editPhone = editPhone;
    this.imgBack = imgBack;
    this.tvGetCode = tvGetCode;
    this.tvTextNumber = tvTextNumber;
  }

  @NonNull
  public static ActivityAppealBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step, so once the labelled block is left it names the
    // view that was missing.
    int id;
    // Each lookup either continues or breaks out of this block, and the return inside runs only
    // when all seven are found. For example, if edit_content is absent, id still holds
    // R.id.edit_content at the break, and the message names that resource.
    missingId: {
      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.edit_code;
      EditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.edit_content;
      EditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      EditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_text_number;
      TextView tvTextNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTextNumber == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a root that is not a
      // LinearLayout throws ClassCastException here.
      return new ActivityAppealBinding((LinearLayout) rootView, btnCommit, editCode, editContent, editPhone, imgBack, tvGetCode, tvTextNumber);
    }
    // getResourceName returns the full package:type/name form, so for tv_get_code the message ends
    // in "id/tv_get_code".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityAppealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout's own root rather than
    // the parent. It is added to the parent afterwards only if requested.
    View root = inflater.inflate(R.layout.activity_appeal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
