/*
 * Gives the account logoff reason screen typed access to a send button, an included title section,
 * six reason radio buttons and their radio group. inflate builds the tree and bind resolves every
 * child by id. The included title is wrapped in its own BaseTitleLayoutBinding. All ten views are
 * required: bind throws, naming the first missing id, instead of building an incomplete object.
 * getRoot returns the ConstraintLayout root.
 */
package plat.szxingfang.com.module_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import plat.szxingfang.com.common_lib.databinding.BaseTitleLayoutBinding;
import plat.szxingfang.com.module_customer.R;

public final class ActivityLogoffReasonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Button btnSend;

  /**
   * A nested binding over the included title layout; the title's own views are reached through its
   * fields, not through this class.
   */
  @NonNull
  public final BaseTitleLayoutBinding includeTitle;

  /**
   * Each reason button is found under the root by its own id, separately from rgReason. The
   * activity can therefore read any single button directly as well as ask the group for its
   * checked id.
   */
  @NonNull
  public final RadioButton rbReason1;

  @NonNull
  public final RadioButton rbReason2;

  @NonNull
  public final RadioButton rbReason3;

  @NonNull
  public final RadioButton rbReason4;

  @NonNull
  public final RadioButton rbReason5;

  @NonNull
  public final RadioButton rbReason6;

  @NonNull
  public final RadioGroup rgReason;

  public ActivityLogoffReasonBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull Button btnSend, @NonNull BaseTitleLayoutBinding includeTitle,
      @NonNull RadioButton rbReason1, @NonNull RadioButton rbReason2,
      @NonNull RadioButton rbReason3, @NonNull RadioButton rbReason4,
      @NonNull RadioButton rbReason5, @NonNull RadioButton rbReason6,
      @NonNull RadioGroup rgReason) {
    this.rootLayout = rootLayout;
    this.btnSend = btnSend;
    this.includeTitle = includeTitle;
    this.rbReason1 = rbReason1;
    this.rbReason2 = rbReason2;
    this.rbReason3 = rbReason3;
    this.rbReason4 = rbReason4;
    this.rbReason5 = rbReason5;
    this.rbReason6 = rbReason6;
    this.rgReason = rgReason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityLogoffReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent, leaving the root unattached and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoffReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; attachToParent decides on the next lines whether
    // the root is added to parent.
    View root = inflater.inflate(R.layout.activity_logoff_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoffReasonBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: btn_send, include_title, rb_reason1 through rb_reason6, then
    // rg_reason. The first one that fails sets the reported id. For example, a layout without
    // rb_reason4 reports rb_reason4, because the first three buttons have already been found.
    missingId: {
      // btn_send is also used by the logoff result layout; each binding searches only under its
      // own root, so the shared id finds this screen's button.
      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Reached only once the included view exists; the nested bind looks up the title's children
      // relative to that view.
      BaseTitleLayoutBinding binding_includeTitle = BaseTitleLayoutBinding.bind(includeTitle);

      id = R.id.rb_reason1;
      RadioButton rbReason1 = ViewBindings.findChildViewById(rootView, id);
      if (rbReason1 == null) {
        break missingId;
      }

      id = R.id.rb_reason2;
      RadioButton rbReason2 = ViewBindings.findChildViewById(rootView, id);
      if (rbReason2 == null) {
        break missingId;
      }

      id = R.id.rb_reason3;
      RadioButton rbReason3 = ViewBindings.findChildViewById(rootView, id);
      if (rbReason3 == null) {
        break missingId;
      }

      id = R.id.rb_reason4;
      RadioButton rbReason4 = ViewBindings.findChildViewById(rootView, id);
      if (rbReason4 == null) {
        break missingId;
      }

      id = R.id.rb_reason5;
      RadioButton rbReason5 = ViewBindings.findChildViewById(rootView, id);
      if (rbReason5 == null) {
        break missingId;
      }

      id = R.id.rb_reason6;
      RadioButton rbReason6 = ViewBindings.findChildViewById(rootView, id);
      if (rbReason6 == null) {
        break missingId;
      }

      id = R.id.rg_reason;
      RadioGroup rgReason = ViewBindings.findChildViewById(rootView, id);
      if (rgReason == null) {
        break missingId;
      }

      // The cast requires the layout's outermost element to be a ConstraintLayout.
      return new ActivityLogoffReasonBinding((ConstraintLayout) rootView, btnSend,
          binding_includeTitle, rbReason1, rbReason2, rbReason3, rbReason4, rbReason5, rbReason6,
          rgReason);
    }
    // getResourceName turns the failed numeric id into its readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
