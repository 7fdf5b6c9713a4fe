/*
 * Wraps the activity_order_send layout so callers reach its root LinearLayout, a send button, a
 * container, four radio buttons, two radio groups and a title bar through final fields. Each
 * inflate overload builds the tree and passes it to bind, which looks up nine children in a fixed
 * order and throws if any is absent. The class stores only references and adds no listeners or
 * checked state of its own.
 */
package plat.szxingfang.com.module_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import plat.szxingfang.com.common_lib.views.TitleBar;
import plat.szxingfang.com.module_customer.R;

public final class ActivityOrderSendBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Typed AppCompatButton, while ActivityOrderCreateBinding casts a view under the same
   * R.id.btnSend to Button; each binding casts against its own layout.
   */
  @NonNull
  public final AppCompatButton btnSend;

  @NonNull
  public final LinearLayout llSendWay;

  /**
   * Nothing here ties these RadioButton fields to radioGroupOne or radioGroupTwo; any grouping
   * comes from the view tree itself.
   */
  @NonNull
  public final RadioButton radioBtnPayWayOne;

  @NonNull
  public final RadioButton radioBtnPayWayTwo;

  @NonNull
  public final RadioButton radioBtnSendWayOne;

  @NonNull
  public final RadioButton radioBtnSendWayTwo;

  @NonNull
  public final RadioGroup radioGroupOne;

  @NonNull
  public final RadioGroup radioGroupTwo;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Four RadioButton parameters sit side by side, so swapping two of them compiles but binds the
   * wrong buttons; keep the order equal to the call in bind.
   */
  public ActivityOrderSendBinding(@NonNull LinearLayout root, @NonNull AppCompatButton btnSend,
      @NonNull LinearLayout llSendWay, @NonNull RadioButton radioBtnPayWayOne,
      @NonNull RadioButton radioBtnPayWayTwo, @NonNull RadioButton radioBtnSendWayOne,
      @NonNull RadioButton radioBtnSendWayTwo, @NonNull RadioGroup radioGroupOne,
      @NonNull RadioGroup radioGroupTwo, @NonNull TitleBar titleBar) {
    this.root = root;
    this.btnSend = btnSend;
    this.llSendWay = llSendWay;
    this.radioBtnPayWayOne = radioBtnPayWayOne;
    this.radioBtnPayWayTwo = radioBtnPayWayTwo;
    this.radioBtnSendWayOne = radioBtnSendWayOne;
    this.radioBtnSendWayTwo = radioBtnSendWayTwo;
    this.radioGroupOne = radioGroupOne;
    this.radioGroupTwo = radioGroupTwo;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityOrderSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root afterwards only on request; attachToParent set
    // to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_order_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderSendBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // A break leaves id holding the id that failed, and control goes to the error code instead of
    // the constructor.
    missingId: {
      id = R.id.btnSend;
      AppCompatButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.llSendWay;
      LinearLayout llSendWay = ViewBindings.findChildViewById(rootView, id);
      if (llSendWay == null) {
        break missingId;
      }

      // All four radio buttons are looked up before either group, so a missing button is reported
      // even when a group is missing too.
      id = R.id.radioBtnPayWayOne;
      RadioButton radioBtnPayWayOne = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnPayWayOne == null) {
        break missingId;
      }

      id = R.id.radioBtnPayWayTwo;
      RadioButton radioBtnPayWayTwo = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnPayWayTwo == null) {
        break missingId;
      }

      id = R.id.radioBtnSendWayOne;
      RadioButton radioBtnSendWayOne = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnSendWayOne == null) {
        break missingId;
      }

      id = R.id.radioBtnSendWayTwo;
      RadioButton radioBtnSendWayTwo = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnSendWayTwo == null) {
        break missingId;
      }

      id = R.id.radioGroupOne;
      RadioGroup radioGroupOne = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupOne == null) {
        break missingId;
      }

      id = R.id.radioGroupTwo;
      RadioGroup radioGroupTwo = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupTwo == null) {
        break missingId;
      }

      // titleBar is checked last, so its absence is reported only when every earlier view exists.
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityOrderSendBinding((LinearLayout) rootView, btnSend, llSendWay,
          radioBtnPayWayOne, radioBtnPayWayTwo, radioBtnSendWayOne, radioBtnSendWayTwo,
          radioGroupOne, radioGroupTwo, titleBar);
    }
    // Example: if radioGroupTwo is missing, id is R.id.radioGroupTwo, the titleBar lookup never
    // runs, and the message shows that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
