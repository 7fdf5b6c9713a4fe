/*
 * Binds the activity_gallery layout: a LinearLayout root holding a picture list, a
 * VerSwipeRefreshLayout and a title bar, exposed as typed final fields. inflate creates the tree
 * and defers to bind. bind checks the three ids in order and builds the binding only when all are
 * found, otherwise it throws a NullPointerException naming the first absent id.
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

import plat.szxingfang.com.common_lib.views.TitleBar;
import plat.szxingfang.com.module_customer.R;
import plat.szxingfang.com.module_customer.views.VerSwipeRefreshLayout;

public final class ActivityGalleryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPictures;

  /**
   * The field is declared with the module's VerSwipeRefreshLayout class, so the view under
   * swipe_Refresh must be that class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final VerSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TitleBar titleBar;

  public ActivityGalleryBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvPictures,
      @NonNull VerSwipeRefreshLayout swipeRefresh, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.rvPictures = rvPictures;
    this.swipeRefresh = swipeRefresh;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params; attachment is done below, and a true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // These ids use underscores (rv_pictures, swipe_Refresh) while the fields are camel-cased,
      // so renaming an id in the layout means updating its lookup here.
      id = R.id.rv_pictures;
      RecyclerView rvPictures = ViewBindings.findChildViewById(rootView, id);
      if (rvPictures == null) {
        break missingId;
      }

      id = R.id.swipe_Refresh;
      VerSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and runs only after all three lookups succeed.
      return new ActivityGalleryBinding((LinearLayout) rootView, rvPictures, swipeRefresh,
          titleBar);
    }
    // For example, with only the title bar missing, id is R.id.titleBar and the message ends in
    // "id/titleBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
