/*
 * View binding for the agreement layout; the only view it holds is the root LinearLayout. inflate
 * always inflates without attaching and then adds the root to the parent itself when asked, and
 * bind just casts the root.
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
 * Holds the views of R.layout.activity_agreement that the screen uses.
 */
public final class ActivityAgreementBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityAgreementBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static ActivityAgreementBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the given root is not a LinearLayout. No child ids are checked.
    return new ActivityAgreementBinding((LinearLayout) rootView);
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_agreement, parent, false);
    if (attachToParent) {
      // parent is marked @Nullable but is used here, so passing true for attachToParent needs a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes of the XML root are not resolved against any
    // parent.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
