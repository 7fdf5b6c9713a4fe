/*
 * Typed references for item_address, whose root is a SwipeLayout holding a delete text view, an
 * edit icon and text views for address, default-address marker, nickname and phone. bind resolves
 * all six children by id in a fixed order and returns the binding only when every one is found.
 * Otherwise it throws with the resource name of the first id not found. The inflate overloads
 * inflate item_address and delegate to bind.
 */
package plat.szxingfang.com.module_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import plat.szxingfang.com.module_customer.R;
import plat.szxingfang.com.module_customer.views.SwipeLayout;

public final class ItemAddressBinding implements ViewBinding {
  /**
   * bind casts the root to SwipeLayout, so the layout's top element must be that view type.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDefaultAddress;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPhone;

  private ItemAddressBinding(@NonNull SwipeLayout rootView, @NonNull TextView delete,
      @NonNull ImageView ivEdit, @NonNull TextView tvAddress, @NonNull TextView tvDefaultAddress,
      @NonNull TextView tvNickname, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.delete = delete;
    this.ivEdit = ivEdit;
    this.tvAddress = tvAddress;
    this.tvDefaultAddress = tvDefaultAddress;
    this.tvNickname = tvNickname;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation via addView rather than by the inflater; true with
    // a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    // Set before every lookup so that the throw below can name the view that was missing.
    int id;
    missingId: {
      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvDefaultAddress;
      TextView tvDefaultAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultAddress == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // All six lookups succeeded here; the fields are assigned in the same order they were found.
      return new ItemAddressBinding((SwipeLayout) rootView, delete, ivEdit, tvAddress,
          tvDefaultAddress, tvNickname, tvPhone);
    }
    // For example, a row layout without the tvPhone view breaks out at the last check and reports
    // the resource name of R.id.tvPhone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
