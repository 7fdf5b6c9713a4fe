/*
 * Binds a title bar whose root FrameLayout holds a divider, a left icon, a middle text and a right
 * text. inflate builds the view tree from the layout resource and hands it to bind, which finds
 * each child by id and builds the binding, or throws a NullPointerException naming the first id it
 * cannot find. All fields are final and are set once in the constructor.
 */
package plat.szxingfang.com.common_lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import plat.szxingfang.com.common_lib.R;

public final class LayoutTitleBarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final AppCompatImageView leftIcon;

  /**
   * Refers to the same FrameLayout as rootView; bind passes the root view for both fields.
   */
  @NonNull
  public final FrameLayout main;

  @NonNull
  public final TextView middleText;

  @NonNull
  public final TextView rightText;

  public LayoutTitleBarBinding(@NonNull FrameLayout rootView, @NonNull View dividerLine,
      @NonNull AppCompatImageView leftIcon, @NonNull FrameLayout main,
      @NonNull TextView middleText, @NonNull TextView rightText) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.leftIcon = leftIcon;
    this.main = main;
    this.middleText = middleText;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching and then adds the view itself when attachToParent is true; in that
   * case parent must be non-null, otherwise addView throws.
   */
  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order divider_line, iv_left_icon, tv_middle, tv_right; a break leaves the
    // block with id holding the first missing one, which the exception message then names.
    missingId: {
      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.iv_left_icon;
      AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      // No lookup here, because main is the root itself; a root that is not a FrameLayout makes
      // this cast throw.
      FrameLayout main = (FrameLayout) rootView;

      id = R.id.tv_middle;
      TextView middleText = ViewBindings.findChildViewById(rootView, id);
      if (middleText == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      return new LayoutTitleBarBinding((FrameLayout) rootView, dividerLine, leftIcon, main,
          middleText, rightText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
