/*
 * View binding for the activity_test_deep layout. Its root is a LinearLayout, and no other views
 * are bound.
 */
package plat.szxingfang.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import plat.szxingfang.com.R;

public final class ActivityTestDeepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityTestDeepBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestDeepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestDeepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view by hand afterwards. Because of
    // that, parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_test_deep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestDeepBinding bind(@NonNull View rootView) {
    // Explicit null check despite @NonNull, so callers that ignore the annotation fail fast with a
    // named exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a LinearLayout.
    return new ActivityTestDeepBinding((LinearLayout) rootView);
  }
}
