/*
 * Binds the activity_ai_error_detail layout to typed fields. inflate builds the tree, and bind
 * looks up eight required children, from titleBar through view1, before the constructor stores
 * them. Several field names differ from their layout ids: createTimeText is found under
 * tvCreateTime, descText under tvDesc, and divider under view1. The constructor's parameters also
 * come in a different order from the field declarations. Code that matches fields to ids, or calls
 * the constructor directly, has to follow the mappings below rather than the names. A missing
 * child stops binding with a NullPointerException that names its id.
 */
package plat.szxingfang.com.module_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import plat.szxingfang.com.common_lib.views.TitleBar;
import plat.szxingfang.com.module_customer.R;

public final class ActivityAiErrorDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView createTimeText;

  @NonNull
  public final TextView descContentText;

  @NonNull
  public final TextView descText;

  /**
   * Typed only as View, so only the base View methods are available without a cast. bind fills it
   * from R.id.view1.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView materialText;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView topText;

  @NonNull
  public final TextView stoneText;

  /**
   * Parameter order is titleBar, then the five texts from createTime to stone, then top, then
   * divider. Because several parameters share the TextView type, swapping two of them still
   * compiles and silently shows the wrong text.
   */
  public ActivityAiErrorDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar titleBar, @NonNull TextView createTimeText,
      @NonNull TextView descText, @NonNull TextView descContentText,
      @NonNull TextView materialText, @NonNull TextView stoneText, @NonNull TextView topText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.createTimeText = createTimeText;
    this.descContentText = descContentText;
    this.descText = descText;
    this.divider = divider;
    this.materialText = materialText;
    this.titleBar = titleBar;
    this.topText = topText;
    this.stoneText = stoneText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiErrorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is attached to nothing and gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiErrorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. Attaching happens below,
    // and only when attachToParent is true, which also requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_ai_error_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiErrorDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order of the layout ids. id is set before each search, so on a break it
    // holds the missing view's id. For example, a layout without tvMaterial leaves id equal to
    // R.id.tvMaterial, and stoneText, topText and divider are never searched.
    missingId: {
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The id tvCreateTime fills the field createTimeText. The lines that follow map tvDesc,
      // tvDescContent, tvMaterial, tvStone and tvTop the same way.
      id = R.id.tvCreateTime;
      TextView createTimeText = ViewBindings.findChildViewById(rootView, id);
      if (createTimeText == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tvDescContent;
      TextView descContentText = ViewBindings.findChildViewById(rootView, id);
      if (descContentText == null) {
        break missingId;
      }

      id = R.id.tvMaterial;
      TextView materialText = ViewBindings.findChildViewById(rootView, id);
      if (materialText == null) {
        break missingId;
      }

      id = R.id.tvStone;
      TextView stoneText = ViewBindings.findChildViewById(rootView, id);
      if (stoneText == null) {
        break missingId;
      }

      id = R.id.tvTop;
      TextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      id = R.id.view1;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityAiErrorDetailBinding((LinearLayout) rootView, titleBar, createTimeText,
          descText, descContentText, materialText, stoneText, topText, divider);
    }
    // The resource name gives a readable id in the exception text, instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
