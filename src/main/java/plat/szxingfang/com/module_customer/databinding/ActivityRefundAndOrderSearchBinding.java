/*
 * Binds the activity_refund_and_order_search layout: a ConstraintLayout root holding an
 * AppCompatEditText, a RecyclerView, a TitleBar and a plain View. inflate creates the view tree
 * and hands it to bind, which fetches the four children by ID in a fixed order. If one is absent,
 * bind throws a NullPointerException naming the first missing ID, so an instance returned by bind
 * has no null field.
 */
package plat.szxingfang.com.module_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import plat.szxingfang.com.common_lib.views.TitleBar;
import plat.szxingfang.com.module_customer.R;

public final class ActivityRefundAndOrderSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final View searchView;

  public ActivityRefundAndOrderSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText editSearch, @NonNull RecyclerView recyclerView,
      @NonNull TitleBar titleBar, @NonNull View searchView) {
    this.rootView = rootView;
    this.etSearch = editSearch;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRefundAndOrderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefundAndOrderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attachToParent is true and then adds the root with addView, so
    // a null parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_refund_and_order_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefundAndOrderSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search field's ID is editSearch while the public field is named etSearch.
      id = R.id.editSearch;
      AppCompatEditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      // The view with ID rv is what ends up in the recyclerView field, just as view_search below
      // becomes searchView.
      id = R.id.rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Typed as plain View, so any view class carrying this ID is accepted.
      id = R.id.view_search;
      View searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      return new ActivityRefundAndOrderSearchBinding((ConstraintLayout) rootView, editSearch,
          recyclerView, titleBar, searchView);
    }
    // Reached only by a break, so id holds the ID of the first view not found, which
    // getResourceName turns into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
