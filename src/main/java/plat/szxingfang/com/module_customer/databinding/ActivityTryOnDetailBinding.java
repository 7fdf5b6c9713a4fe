/*
 * Typed references for activity_try_on_detail, whose root is a LinearLayout holding a
 * MultiImageView and a RecyclerView. bind fetches both children by id and builds the binding, or
 * throws naming the first missing id. The inflate overloads inflate the layout and pass the root
 * to bind.
 */
package plat.szxingfang.com.module_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import plat.szxingfang.com.module_customer.R;
import plat.szxingfang.com.module_customer.views.MultiImageView;

public final class ActivityTryOnDetailBinding implements ViewBinding {
  /**
   * Root typed as LinearLayout; bind casts the given view, so a root of another type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultiImageView multiImageView;

  @NonNull
  public final RecyclerView rv;

  private ActivityTryOnDetailBinding(@NonNull LinearLayout rootView,
      @NonNull MultiImageView multiImageView, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.multiImageView = multiImageView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTryOnDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout parameters are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTryOnDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_try_on_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTryOnDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, so if both views are missing only multiImageView's id is reported.
    missingId: {
      id = R.id.multiImageView;
      MultiImageView multiImageView = ViewBindings.findChildViewById(rootView, id);
      if (multiImageView == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new ActivityTryOnDetailBinding((LinearLayout) rootView, multiImageView, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
