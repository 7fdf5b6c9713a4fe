/*
 * Gives the logoff result screen typed access to an icon, a title, a description and a send button
 * inside a LinearLayout root. inflate creates the tree from the layout and passes it to bind. bind
 * finds the four children in a fixed order and constructs the instance. If any child is missing,
 * bind throws with that child's id name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import plat.szxingfang.com.module_customer.R;

public final class ActivityLogoffResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final Button btnSend;

  /**
   * Typed as AppCompatImageView, so the layout must declare a view of that class or a subclass
   * under this id.
   */
  @NonNull
  public final AppCompatImageView ivLogoffIcon;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  public ActivityLogoffResultBinding(@NonNull LinearLayout rootLayout, @NonNull Button btnSend,
      @NonNull AppCompatImageView ivLogoffIcon, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.btnSend = btnSend;
    this.ivLogoffIcon = ivLogoffIcon;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityLogoffResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoffResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_logoff_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoffResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Uses the same btn_send id as the logoff reason layout; the lookup searches only under this
      // root, so it finds this screen's button.
      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.iv_logoff_icon;
      AppCompatImageView ivLogoffIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoffIcon == null) {
        break missingId;
      }

      // The order of checks decides which id is reported: btn_send, iv_logoff_icon, tv_desc, then
      // tv_title.
      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityLogoffResultBinding((LinearLayout) rootView, btnSend, ivLogoffIcon,
          tvDesc, tvTitle);
    }
    // id holds the first lookup that failed, so the message names exactly one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
