/*
 * Binds the activity_ai_detail layout. inflate builds the tree, and bind resolves eighteen child
 * views by id, in field order, into a binding whose constructor only stores them. A missing id
 * aborts with a NullPointerException naming that id. A layout edit that removes or renames any of
 * these views therefore fails at bind time rather than later at use. Several fields have names
 * that differ from their layout ids, which matters when searching the layout.
 */
package plat.szxingfang.com.module_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import plat.szxingfang.com.common_lib.views.TitleBar;
import plat.szxingfang.com.module_customer.R;
import plat.szxingfang.com.module_customer.views.VerticalRefreshLayout;

public final class ActivityAiDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Container for fragments. Its layout id is content_frame, with the underscore dropped in the
   * field name.
   */
  @NonNull
  public final FragmentContainerView contentFrame;

  @NonNull
  public final ImageView ivAICover;

  @NonNull
  public final ImageView ivOpenModel;

  @NonNull
  public final LinearLayout llOpen;

  /**
   * VerticalRefreshLayout comes from this module's views package. Its layout id is swipe_Refresh,
   * keeping that capital R.
   */
  @NonNull
  public final VerticalRefreshLayout swipeRefresh;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDescContent;

  @NonNull
  public final TextView tvMaterial;

  @NonNull
  public final TextView tvMoveDesc;

  @NonNull
  public final TextView tvNext1;

  @NonNull
  public final TextView tvNext2;

  @NonNull
  public final TextView tvStone;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView tvTypeDesc;

  /**
   * Typed as plain View, so only View methods are available here. Its layout id is view, not
   * divider.
   */
  @NonNull
  public final View divider;

  /**
   * Likewise found under the layout id view1.
   */
  @NonNull
  public final View divider1;

  /**
   * Argument order follows the field order and must match the call in bind. Many parameters share
   * the TextView type, so a swap would still compile.
   */
  public ActivityAiDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView contentFrame, @NonNull ImageView ivAICover,
      @NonNull ImageView ivOpenModel, @NonNull LinearLayout llOpen,
      @NonNull VerticalRefreshLayout swipeRefresh, @NonNull TitleBar titleBar,
      @NonNull TextView tvCreateTime, @NonNull TextView tvDesc, @NonNull TextView tvDescContent,
      @NonNull TextView tvMaterial, @NonNull TextView tvMoveDesc, @NonNull TextView tvNext1,
      @NonNull TextView tvNext2, @NonNull TextView tvStone, @NonNull TextView tvTop,
      @NonNull TextView tvTypeDesc, @NonNull View divider, @NonNull View divider1) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.ivAICover = ivAICover;
    this.ivOpenModel = ivOpenModel;
    this.llOpen = llOpen;
    this.swipeRefresh = swipeRefresh;
    this.titleBar = titleBar;
    this.tvCreateTime = tvCreateTime;
    this.tvDesc = tvDesc;
    this.tvDescContent = tvDescContent;
    this.tvMaterial = tvMaterial;
    this.tvMoveDesc = tvMoveDesc;
    this.tvNext1 = tvNext1;
    this.tvNext2 = tvNext2;
    this.tvStone = tvStone;
    this.tvTop = tvTop;
    this.tvTypeDesc = tvTypeDesc;
    this.divider = divider;
    this.divider1 = divider1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and carries no container layout params.
   */
  @NonNull
  public static ActivityAiDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honored by adding the root after inflation, so parent must be non-null
    // whenever that flag is true.
    View root = inflater.inflate(R.layout.activity_ai_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id before searching. A break jumps past the return to the code after the
    // block, with id still naming the view that was missing.
    missingId: {
      // Lookups search the descendants of rootView, so these views need not be direct children of
      // the root.
      id = R.id.content_frame;
      FragmentContainerView contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.ivAICover;
      ImageView ivAICover = ViewBindings.findChildViewById(rootView, id);
      if (ivAICover == null) {
        break missingId;
      }

      id = R.id.ivOpenModel;
      ImageView ivOpenModel = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenModel == null) {
        break missingId;
      }

      id = R.id.llOpen;
      LinearLayout llOpen = ViewBindings.findChildViewById(rootView, id);
      if (llOpen == null) {
        break missingId;
      }

      id = R.id.swipe_Refresh;
      VerticalRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDescContent;
      TextView tvDescContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDescContent == null) {
        break missingId;
      }

      id = R.id.tvMaterial;
      TextView tvMaterial = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterial == null) {
        break missingId;
      }

      id = R.id.tvMoveDesc;
      TextView tvMoveDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveDesc == null) {
        break missingId;
      }

      id = R.id.tvNext1;
      TextView tvNext1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNext1 == null) {
        break missingId;
      }

      id = R.id.tvNext2;
      TextView tvNext2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNext2 == null) {
        break missingId;
      }

      id = R.id.tvStone;
      TextView tvStone = ViewBindings.findChildViewById(rootView, id);
      if (tvStone == null) {
        break missingId;
      }

      id = R.id.tvTop;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tvTypeDesc;
      TextView tvTypeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeDesc == null) {
        break missingId;
      }

      id = R.id.view;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.view1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups have found a view; the cast requires the layout
      // root to be a ConstraintLayout.
      return new ActivityAiDetailBinding((ConstraintLayout) rootView, contentFrame, ivAICover,
          ivOpenModel, llOpen, swipeRefresh, titleBar, tvCreateTime, tvDesc, tvDescContent,
          tvMaterial, tvMoveDesc, tvNext1, tvNext2, tvStone, tvTop, tvTypeDesc, divider, divider1);
    }
    // Resolves the failing id to its resource name for the message. The thrown type is
    // NullPointerException, though the cause is a view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
