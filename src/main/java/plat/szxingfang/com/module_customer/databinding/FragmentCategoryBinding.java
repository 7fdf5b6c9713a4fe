/*
 * Binds the fragment_category layout to typed fields: an included search bar exposed as its own
 * nested binding, a refresh layout, three lists and a title bar, all under a LinearLayout root.
 * The inflater-only inflate delegates to the three-argument one, which inflates the layout and
 * calls bind. bind resolves the ids in order, binds the include through its own binding class, and
 * throws with the name of the first id it cannot find.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import plat.szxingfang.com.common_lib.views.TitleBar;
import plat.szxingfang.com.module_customer.R;

public final class FragmentCategoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is the nested binding for the included search layout; its inner views are reached through
   * this object rather than through the root.
   */
  @NonNull
  public final BaseSearchLayoutBinding includeSearch;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCategoryContent;

  @NonNull
  public final RecyclerView rvCategoryTitle;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final TitleBar titleBar;

  public FragmentCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull BaseSearchLayoutBinding includeSearch,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvCategoryContent,
      @NonNull RecyclerView rvCategoryTitle, @NonNull RecyclerView rvGoods,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.includeSearch = includeSearch;
    this.refreshLayout = refreshLayout;
    this.rvCategoryContent = rvCategoryContent;
    this.rvCategoryTitle = rvCategoryTitle;
    this.rvGoods = rvGoods;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // This behaves the same as inflating with a null parent and attachToParent false, so the root
    // comes back unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the parent only supplies layout params; the addView below
    // attaches the root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.includeSearch;
      View includeSearch = ViewBindings.findChildViewById(rootView, id);
      if (includeSearch == null) {
        break missingId;
      }
      // The include is bound right after its root is found and before refreshLayout is looked up,
      // so anything BaseSearchLayoutBinding.bind raises comes before the checks of the later ids.
      BaseSearchLayoutBinding binding_includeSearch = BaseSearchLayoutBinding.bind(includeSearch);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The two category-list ids are underscored (rv_category_content, rv_category_title) while
      // rvGoods is not; each lookup uses the id exactly as written.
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

      id = R.id.rvGoods;
      RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new FragmentCategoryBinding((LinearLayout) rootView, binding_includeSearch,
          refreshLayout, rvCategoryContent, rvCategoryTitle, rvGoods, titleBar);
    }
    // Example: if the include and the refresh layout exist but rv_category_content does not, id
    // still holds that id, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
