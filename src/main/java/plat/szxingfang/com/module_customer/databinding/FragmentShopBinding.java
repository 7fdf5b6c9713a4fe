/*
 * Wraps the fragment_shop layout, exposing its LinearLayout root, a goods RecyclerView, a
 * VerSwipeRefreshLayout and two TextViews. inflate builds the tree and calls bind, which finds the
 * four children in a fixed order. It stops at the first absent child and reports that child's
 * resource name in a NullPointerException. Every field is final and set once by the constructor.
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

import plat.szxingfang.com.module_customer.R;
import plat.szxingfang.com.module_customer.views.VerSwipeRefreshLayout;

public final class FragmentShopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final VerSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvStoreName;

  public FragmentShopBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvGoods,
      @NonNull VerSwipeRefreshLayout swipeRefresh, @NonNull TextView tvSearch,
      @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.rvGoods = rvGoods;
    this.swipeRefresh = swipeRefresh;
    this.tvSearch = tvSearch;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order rvGoods, swipe_Refresh, tvSearch, tvStoreName. When rvGoods
    // exists but swipe_Refresh does not, id still equals R.id.swipe_Refresh at the break, the last
    // two are never searched, and the message names swipe_Refresh.
    missingId: {
      id = R.id.rvGoods;
      RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.swipe_Refresh;
      VerSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvStoreName;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      return new FragmentShopBinding((LinearLayout) rootView, rvGoods, swipeRefresh, tvSearch,
          tvStoreName);
    }
    // getResourceName turns the numeric id back into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
