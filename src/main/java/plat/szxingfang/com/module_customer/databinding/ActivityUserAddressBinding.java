/*
 * Binds the address list layout to typed view references: an add button, a SmartRefreshLayout from
 * the SmartRefresh library and a SwipeRecyclerView from the yanzhenjie library. Either inflate
 * overload loads activity_user_address and passes the root to bind, which resolves the three
 * children by ID in order and builds the object, or throws an exception naming the first missing
 * one.
 */
package plat.szxingfang.com.module_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import plat.szxingfang.com.module_customer.R;

public final class ActivityUserAddressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SwipeRecyclerView rvAddress;

  /**
   * Stores references only; bind calls it after all three lookups have succeeded.
   */
  public ActivityUserAddressBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull SwipeRecyclerView rvAddress) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.refreshLayout = refreshLayout;
    this.rvAddress = rvAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build matching layout params, while attaching is done
    // explicitly below; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserAddressBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block.
    int id;
    // Checked in the order btnAdd, refreshLayout, rvAddress; a missing btnAdd ends the block at
    // once, so the error names btnAdd even if the others are also absent.
    missingId: {
      id = R.id.btnAdd;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvAddress;
      SwipeRecyclerView rvAddress = ViewBindings.findChildViewById(rootView, id);
      if (rvAddress == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException despite every
      // child having been found.
      return new ActivityUserAddressBinding((LinearLayout) rootView, btnAdd, refreshLayout,
          rvAddress);
    }
    // Converts the ID of the lookup that returned null into its resource name, so the exception
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
