/*
 * Binds the base_list_view layout, whose LinearLayout root contains two included layouts, to
 * nested bindings rather than to raw views. bind finds each include's root by its include ID and
 * hands it to that layout's own binding. A failure can therefore come from this class, when the
 * include itself is not found, or from the nested bind, when a view inside the include is missing.
 */
package plat.szxingfang.com.module_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import plat.szxingfang.com.common_lib.databinding.BaseTitleLayoutBinding;
import plat.szxingfang.com.module_customer.R;

public final class BaseListViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BaseRecyclerViewBinding includeList;

  @NonNull
  public final BaseTitleLayoutBinding includeTitle;

  public BaseListViewBinding(@NonNull LinearLayout rootView,
      @NonNull BaseRecyclerViewBinding includeList, @NonNull BaseTitleLayoutBinding includeTitle) {
    this.rootView = rootView;
    this.includeList = includeList;
    this.includeTitle = includeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseListViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.include_list;
      // Looked up as a plain View because the nested binding decides the root type;
      // BaseRecyclerViewBinding.bind then casts it to SmartRefreshLayout.
      View includeList = ViewBindings.findChildViewById(rootView, id);
      if (includeList == null) {
        break missingId;
      }
      // Bound before the title lookup, so a view missing inside the list include is reported
      // before a missing include_title.
      BaseRecyclerViewBinding binding_includeList = BaseRecyclerViewBinding.bind(includeList);

      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      BaseTitleLayoutBinding binding_includeTitle = BaseTitleLayoutBinding.bind(includeTitle);

      return new BaseListViewBinding((LinearLayout) rootView, binding_includeList,
          binding_includeTitle);
    }
    // Only IDs checked at this level reach this line; failures inside nested binds throw from
    // those methods with their own IDs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
