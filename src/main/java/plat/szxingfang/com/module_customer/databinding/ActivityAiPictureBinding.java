/*
 * Binds the activity_ai_picture layout. bind looks up a search field, a search row, a title bar,
 * two delete texts and an included list. The included list is itself handed to
 * BaseRecyclerViewBinding, so this binding holds a nested binding instead of a raw view. inflate
 * creates the tree and passes its root to bind. The constructor then stores the six references,
 * and getRoot returns the ConstraintLayout.
 */
package plat.szxingfang.com.module_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import plat.szxingfang.com.common_lib.views.TitleBar;
import plat.szxingfang.com.module_customer.R;

public final class ActivityAiPictureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  /**
   * A nested binding for the included list layout; its own fields reach that layout's children. It
   * is built during bind, not looked up as a single view.
   */
  @NonNull
  public final BaseRecyclerViewBinding includeList;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDeleteDesc;

  public ActivityAiPictureBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etSearch,
      @NonNull BaseRecyclerViewBinding includeList, @NonNull LinearLayout llSearch,
      @NonNull TitleBar titleBar, @NonNull TextView tvDelete, @NonNull TextView tvDeleteDesc) {
    // Stores the references without checking them. A caller using the constructor directly must
    // pass views from one tree and an includeList bound to that tree's included view.
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.includeList = includeList;
    this.llSearch = llSearch;
    this.titleBar = titleBar;
    this.tvDelete = tvDelete;
    this.tvDeleteDesc = tvDeleteDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off. A given parent only supplies layout params, and attachToParent
    // true requires that parent to be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_ai_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiPictureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each search, so when a view is absent, the break leaves id naming it. For
    // example, if llSearch is absent, id holds R.id.llSearch.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.include_list;
      // The include is found as a plain View under include_list, because only its id is needed
      // before the nested binding takes over.
      View includeList = ViewBindings.findChildViewById(rootView, id);
      if (includeList == null) {
        break missingId;
      }
      // Runs before llSearch is looked up. If the included layout lacks one of its own required
      // children, BaseRecyclerViewBinding.bind throws its own exception first. That exception then
      // names the inner id, and this method's later lookups never run.
      BaseRecyclerViewBinding binding_includeList = BaseRecyclerViewBinding.bind(includeList);

      id = R.id.llSearch;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvDeleteDesc;
      TextView tvDeleteDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteDesc == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivityAiPictureBinding((ConstraintLayout) rootView, etSearch,
          binding_includeList, llSearch, titleBar, tvDelete, tvDeleteDesc);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
