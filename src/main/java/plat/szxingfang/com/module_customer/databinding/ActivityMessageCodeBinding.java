/*
 * Binds the activity_message_code layout to typed fields for its six required views under a
 * ConstraintLayout root. inflate turns the layout into views and hands the root to bind. bind
 * finds each view in a fixed order and either builds the binding or throws a NullPointerException
 * that names the first missing id.
 */
package plat.szxingfang.com.module_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import plat.szxingfang.com.common_lib.views.CodeVerifyEditText;
import plat.szxingfang.com.module_customer.R;

public final class ActivityMessageCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  /**
   * bind assigns the view found under edit_input_code to this type, so that id must hold a
   * CodeVerifyEditText or the assignment fails with ClassCastException.
   */
  @NonNull
  public final CodeVerifyEditText editInputCode;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView txtCountDown;

  @NonNull
  public final TextView txtInputMessageCodeTitle;

  public ActivityMessageCodeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
      @NonNull CodeVerifyEditText editInputCode, @NonNull AppCompatImageView imgBack,
      @NonNull TextView tvTips, @NonNull TextView txtCountDown,
      @NonNull TextView txtInputMessageCodeTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.editInputCode = editInputCode;
    this.imgBack = imgBack;
    this.tvTips = tvTips;
    this.txtCountDown = txtCountDown;
    this.txtInputMessageCodeTitle = txtInputMessageCodeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and does not attach, so the returned root stays outside any hierarchy until the
   * caller adds it.
   */
  @NonNull
  public static ActivityMessageCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params. Attaching happens on the next
    // lines, after inflation, and only when requested.
    View root = inflater.inflate(R.layout.activity_message_code, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id always holds the id of the lookup in progress, and after a break that is the id the error
    // reports.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edit_input_code;
      CodeVerifyEditText editInputCode = ViewBindings.findChildViewById(rootView, id);
      if (editInputCode == null) {
        break missingId;
      }

      id = R.id.img_back;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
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

      // rootView must be a ConstraintLayout; the cast throws ClassCastException if it is anything
      // else.
      return new ActivityMessageCodeBinding((ConstraintLayout) rootView, btnNext, editInputCode,
          imgBack, tvTips, txtCountDown, txtInputMessageCodeTitle);
    }
    // Resolves the stored id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
