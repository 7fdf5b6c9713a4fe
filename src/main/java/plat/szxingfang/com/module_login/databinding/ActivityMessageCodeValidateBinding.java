/*
 * Binds the views of the activity_message_code_validate layout to typed fields, including a
 * CodeVerifyEditText from the common library. inflate builds the tree and bind looks up seven
 * child views by ID, throwing on the first absent one, so a built instance holds no nulls. getRoot
 * returns the root ConstraintLayout.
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

import plat.szxingfang.com.common_lib.views.CodeVerifyEditText;
import plat.szxingfang.com.module_login.R;

public final class ActivityMessageCodeValidateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  /**
   * Bound from edit_input_code, not from an ID matching its field name, so the ID and the field
   * must be traced separately.
   */
  @NonNull
  public final CodeVerifyEditText codeInput;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView tvCanNoReceiverCode;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView txtCountDown;

  @NonNull
  public final TextView txtInputMessageCodeTitle;

  /**
   * Keeps the references without checking them; bind is what ensures none is null.
   */
  public ActivityMessageCodeValidateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNext, @NonNull CodeVerifyEditText codeInput, @NonNull ImageView imgBack,
      @NonNull TextView tvCanNoReceiverCode, @NonNull TextView tvTips,
      @NonNull TextView txtCountDown, @NonNull TextView txtInputMessageCodeTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.codeInput = codeInput;
    this.imgBack = imgBack;
    this.tvCanNoReceiverCode = tvCanNoReceiverCode;
    this.tvTips = tvTips;
    this.txtCountDown = txtCountDown;
    this.txtInputMessageCodeTitle = txtInputMessageCodeTitle;
  }

  /**
   * Looks up the seven IDs in order and exits the labeled block at the first view not found,
   * leaving its ID in id.
   */
  @NonNull
  public static ActivityMessageCodeValidateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if btn_next is found but edit_input_code is not, the break leaves id as
    // R.id.edit_input_code and the five later lookups never run.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edit_input_code;
      // The assignment fixes the generic type, so a view with this ID of another class throws
      // ClassCastException instead of returning null.
      CodeVerifyEditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.tv_can_no_receiver_code;
      TextView tvCanNoReceiverCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCanNoReceiverCode == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.txt_count_down;
      TextView txtCountDown = ViewBindings.findChildViewById(rootView, id);
      if (txtCountDown == null) {
        break missingId;
      }

      id = R.id.txt_input_message_code_title;
      TextView txtInputMessageCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtInputMessageCodeTitle == null) {
        break missingId;
      }

      return new ActivityMessageCodeValidateBinding((ConstraintLayout) rootView, btnNext, codeInput,
          imgBack, tvCanNoReceiverCode, tvTips, txtCountDown, txtInputMessageCodeTitle);
    }
    // The full resource name of the leftover id goes into the exception so the missing view can be
    // found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates unattached so root remains the layout itself, then adds it to parent only when
   * attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ActivityMessageCodeValidateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_message_code_validate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Without a parent, the root's layout_ attributes are not resolved and the view stays detached.
   */
  @NonNull
  public static ActivityMessageCodeValidateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
