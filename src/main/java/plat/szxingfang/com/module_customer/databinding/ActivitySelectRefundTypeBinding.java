/*
 * Typed references for activity_select_refund_type: a title bar and two LinearLayout rows. bind
 * looks the three children up by id in order and throws on the first one missing, naming it;
 * inflate creates the layout and delegates to bind.
 */
package plat.szxingfang.com.module_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import plat.szxingfang.com.common_lib.views.TitleBar;
import plat.szxingfang.com.module_customer.R;

public final class ActivitySelectRefundTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llTwo;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private: instances come only from bind, which guarantees every field is non-null.
   */
  private ActivitySelectRefundTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llOne, @NonNull LinearLayout llTwo, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.llOne = llOne;
    this.llTwo = llTwo;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectRefundTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectRefundTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but not attached; attaching happens below only when
    // requested, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_select_refund_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectRefundTypeBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block turns each failed lookup into a jump past the constructor to the throw.
    missingId: {
      id = R.id.llOne;
      LinearLayout llOne = ViewBindings.findChildViewById(rootView, id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.llTwo;
      LinearLayout llTwo = ViewBindings.findChildViewById(rootView, id);
      if (llTwo == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivitySelectRefundTypeBinding((ConstraintLayout) rootView, llOne, llTwo,
          titleBar);
    }
    // For example, a layout missing llTwo reports the resource name of R.id.llTwo, and the
    // titleBar lookup after it is skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
