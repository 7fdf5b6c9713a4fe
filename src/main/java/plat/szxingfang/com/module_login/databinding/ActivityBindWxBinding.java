/*
 * Binds R.layout.activity_bind_wx, whose only held view is its LinearLayout root. inflate builds
 * the view tree and hands it to bind, which wraps it without looking up any child. getRoot returns
 * that same root.
 */
package plat.szxingfang.com.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import plat.szxingfang.com.module_login.R;

/**
 * Holds the views of R.layout.activity_bind_wx that the screen uses.
 */
public final class ActivityBindWxBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityBindWxBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static ActivityBindWxBinding bind(@NonNull View rootView) {
    return new ActivityBindWxBinding((LinearLayout) rootView);
  }

  @NonNull
  public static ActivityBindWxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root, not the
    // parent, so bind gets the LinearLayout. Attaching is then done by addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_bind_wx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindWxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
