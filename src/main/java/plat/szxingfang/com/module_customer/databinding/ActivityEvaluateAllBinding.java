/*
 * Binds the activity_evaluate_all layout: a LinearLayout root holding a SmartRefreshLayout, a list
 * and two text views. Both inflate overloads produce the view tree and pass it to bind. bind
 * resolves the four children in order and fails with a NullPointerException that names the first
 * absent id.
 */
package plat.szxingfang.com.module_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import plat.szxingfang.com.module_customer.R;

public final class ActivityEvaluateAllBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The field is typed as the library's SmartRefreshLayout, so the view under refreshLayout must
   * be that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvEvaluateAll;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvHasPics;

  public ActivityEvaluateAllBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvEvaluateAll, @NonNull TextView tvAll, @NonNull TextView tvHasPics) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvEvaluateAll = rvEvaluateAll;
    this.tvAll = tvAll;
    this.tvHasPics = tvHasPics;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvaluateAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluateAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater never attaches, the method controls attachment itself. A true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_evaluate_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluateAllBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // refreshLayout is checked first, so if several ids are missing the error names this one.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvEvaluateAll;
      RecyclerView rvEvaluateAll = ViewBindings.findChildViewById(rootView, id);
      if (rvEvaluateAll == null) {
        break missingId;
      }

      id = R.id.tvAll;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvHasPics;
      TextView tvHasPics = ViewBindings.findChildViewById(rootView, id);
      if (tvHasPics == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after all four lookups pass; a different root type
      // fails here.
      return new ActivityEvaluateAllBinding((LinearLayout) rootView, refreshLayout, rvEvaluateAll,
          tvAll, tvHasPics);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message carries the resource name of the id that broke out, for example one
    // ending in "id/tvHasPics" when only that view is gone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
