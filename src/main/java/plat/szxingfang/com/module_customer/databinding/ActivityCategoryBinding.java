/*
 * Typed view references for activity_category: a title bar, two recycler views for category titles
 * and contents, and an included search bar exposed as its own BaseSearchLayoutBinding. bind
 * resolves each child by id and wraps the included layout in its nested binding. If any child is
 * absent, it throws with the missing id's resource name. The inflate overloads inflate the layout
 * and delegate to bind.
 */
package plat.szxingfang.com.module_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import plat.szxingfang.com.common_lib.views.TitleBar;
import plat.szxingfang.com.module_customer.R;

public final class ActivityCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included search layout; its views are reached through this field rather
   * than directly.
   */
  @NonNull
  public final BaseSearchLayoutBinding includeSearch;

  @NonNull
  public final RecyclerView rvCategoryContent;

  @NonNull
  public final RecyclerView rvCategoryTitle;

  @NonNull
  public final TitleBar titleBar;

  private ActivityCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseSearchLayoutBinding includeSearch,
      @NonNull RecyclerView rvCategoryContent, @NonNull RecyclerView rvCategoryTitle,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.includeSearch = includeSearch;
    this.rvCategoryContent = rvCategoryContent;
    this.rvCategoryTitle = rvCategoryTitle;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent with attachToParent false so that layout params are generated;
    // attaching is done by hand, and passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.includeSearch;
      View includeSearch = ViewBindings.findChildViewById(rootView, id);
      if (includeSearch == null) {
        break missingId;
      }
      // The include's root view is wrapped by the nested binding before the remaining lookups run.
      BaseSearchLayoutBinding binding_includeSearch = BaseSearchLayoutBinding.bind(includeSearch);

      id = R.id.rv_category_content;
      RecyclerView rvCategoryContent = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryContent == null) {
        break missingId;
      }

      id = R.id.rv_category_title;
      RecyclerView rvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryTitle == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityCategoryBinding((ConstraintLayout) rootView, binding_includeSearch,
          rvCategoryContent, rvCategoryTitle, titleBar);
    }
    // id still holds the id whose lookup failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
