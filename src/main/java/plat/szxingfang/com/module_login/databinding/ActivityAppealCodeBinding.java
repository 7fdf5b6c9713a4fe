/*
 * View binding for the appeal-code layout; it keeps only the root LinearLayout and looks up no
 * children. Both inflate methods end in bind, which casts the inflated root, and the
 * three-argument form attaches the root to the parent itself when asked.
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
 * Holds the views of R.layout.activity_appeal_code that the screen uses.
 */
public final class ActivityAppealCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityAppealCodeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static ActivityAppealCodeBinding bind(@NonNull View rootView) {
    // Only the root's type is checked, through the cast. A root of another type throws
    // ClassCastException.
    return new ActivityAppealCodeBinding((LinearLayout) rootView);
  }

  @NonNull
  public static ActivityAppealCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_appeal_code, parent, false);
    // This needs a non-null parent whenever attachToParent is true, despite the @Nullable mark.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppealCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
