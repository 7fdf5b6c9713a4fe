/*
 * Wraps the fragment_ai_pick layout so callers reach its tab strip, divider view and two included
 * sub-layouts through typed final fields instead of repeated id lookups. Callers either call
 * inflate, which builds the view tree and then hands it to bind, or call bind on a tree they
 * already hold. bind is the only path here that constructs an instance, and it throws a
 * NullPointerException naming the first required id it cannot find.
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

import com.google.android.material.tabs.TabLayout;

import plat.szxingfang.com.module_customer.R;

public final class FragmentAiPickBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BaseRecyclerViewBinding includeRecycler;

  @NonNull
  public final BaseSearchLayoutBinding includeSearch;

  @NonNull
  public final View line;

  @NonNull
  public final TabLayout tabLayout;

  public FragmentAiPickBinding(@NonNull LinearLayout rootView,
      @NonNull BaseRecyclerViewBinding includeRecycler,
      @NonNull BaseSearchLayoutBinding includeSearch, @NonNull View line,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.includeRecycler = includeRecycler;
    this.includeSearch = includeSearch;
    this.line = line;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the parent only supplies layout params; the explicit addView
    // below does the attaching and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ai_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiPickBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.includeRecycler;
      View includeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (includeRecycler == null) {
        break missingId;
      }
      BaseRecyclerViewBinding binding_includeRecycler = BaseRecyclerViewBinding.bind(includeRecycler);

      id = R.id.includeSearch;
      View includeSearch = ViewBindings.findChildViewById(rootView, id);
      if (includeSearch == null) {
        break missingId;
      }
      BaseSearchLayoutBinding binding_includeSearch = BaseSearchLayoutBinding.bind(includeSearch);

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentAiPickBinding((LinearLayout) rootView, binding_includeRecycler,
          binding_includeSearch, line, tabLayout);
    }
    // For example, if includeRecycler is found but includeSearch is not, id still holds
    // R.id.includeSearch, so the message ends with that resource's full name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
