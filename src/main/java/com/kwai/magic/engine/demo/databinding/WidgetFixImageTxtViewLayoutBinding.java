/*
 * Binds a RelativeLayout root and its six children (icon, imageContainer, newLabel, reddot,
 * selectFlagTextView and title) as final fields. inflate builds the view tree from the layout
 * resource and passes its root to bind, which resolves each child and fails as soon as one is
 * missing.
 */
package com.kwai.magic.engine.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kwai.magic.engine.demo.R;

public final class WidgetFixImageTxtViewLayoutBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout imageContainer;

  @NonNull
  public final ImageView newLabel;

  @NonNull
  public final ImageView reddot;

  @NonNull
  public final TextView selectFlagTextView;

  @NonNull
  public final TextView title;

  public WidgetFixImageTxtViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icon, @NonNull RelativeLayout imageContainer,
      @NonNull ImageView newLabel, @NonNull ImageView reddot,
      @NonNull TextView selectFlagTextView, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.imageContainer = imageContainer;
    this.newLabel = newLabel;
    this.reddot = reddot;
    this.selectFlagTextView = selectFlagTextView;
    this.title = title;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Always inflates without attaching and then adds the root itself when attachToParent is true,
   * so parent must be non-null in that case. parent is still passed to inflate so the layout
   * params from the XML are generated for that parent type.
   */
  @NonNull
  public static WidgetFixImageTxtViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_fix_image_txt_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the children in the order icon, image_container, new_label, reddot,
   * select_flag_text_view, title, and the first null lookup ends the search. For example, if
   * reddot is missing, id still holds R.id.reddot and the exception names that resource. The root
   * must be a RelativeLayout or the cast in the constructor call throws ClassCastException.
   */
  @NonNull
  public static WidgetFixImageTxtViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.image_container;
      RelativeLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.new_label;
      ImageView newLabel = ViewBindings.findChildViewById(rootView, id);
      if (newLabel == null) {
        break missingId;
      }

      id = R.id.reddot;
      ImageView reddot = ViewBindings.findChildViewById(rootView, id);
      if (reddot == null) {
        break missingId;
      }

      id = R.id.select_flag_text_view;
      TextView selectFlagTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectFlagTextView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new WidgetFixImageTxtViewLayoutBinding((RelativeLayout) rootView, icon, imageContainer,
          newLabel, reddot, selectFlagTextView, title);
    }
    // getResourceName turns the failing numeric id into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
