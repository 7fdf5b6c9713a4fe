/*
 * The view binding for the splash layout. inflate builds the view tree, and bind then looks up
 * each required child by id. If any child is missing, bind throws a NullPointerException that
 * names the resource, instead of returning a partly filled binding.
 */
package plat.szxingfang.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import plat.szxingfang.com.R;

/**
 * View binding for activity_flash: the splash image and the welcome text.
 */
public final class ActivityFlashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final TextView tvWelcome;

  private ActivityFlashBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivFlash,
      @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.ivFlash = ivFlash;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlashBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is nothing to attach to, so attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached. The parent is passed only so its layout params apply, and the
    // view is added by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_flash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlashBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so after a break it names the child that was missing.
    missingId: {
      id = R.id.ivFlash;
      ImageView ivFlash = ViewBindings.findChildViewById(rootView, id);
      if (ivFlash == null) {
        break missingId;
      }

      id = R.id.tvWelcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // This cast expects the layout's root to be a FrameLayout. Any other root type throws
      // ClassCastException.
      return new ActivityFlashBinding((FrameLayout) rootView, ivFlash, tvWelcome);
    }
    // getResourceName returns a "package:type/entry" string, for example ending in "id/tvWelcome".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
