/*
 * Holds typed handles to eight child views of the activity_merchant_try_on layout, among them a
 * text input, a RecyclerView and a SmartRefreshLayout, and to its ConstraintLayout root. inflate
 * builds the tree and passes it to bind, which looks each child up by id in a fixed order before
 * calling the constructor. If any lookup fails, bind throws with the name of the first absent id.
 */
package plat.szxingfang.com.module_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import plat.szxingfang.com.common_lib.views.TitleBar;
import plat.szxingfang.com.module_customer.R;

public final class ActivityMerchantTryOnBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSearch;

  /**
   * Filled from the resource id editSearch; the constructor parameter keeps that spelling while
   * the field reverses it.
   */
  @NonNull
  public final AppCompatEditText searchEdit;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Arguments are stored without checks; editSearch becomes searchEdit, and every other parameter
   * keeps its field name.
   */
  public ActivityMerchantTryOnBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearch, @NonNull AppCompatEditText editSearch,
      @NonNull LinearLayout llSearch, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TitleBar titleBar, @NonNull View view1,
      @NonNull View view2) {
    this.rootView = rootView;
    this.clSearch = clSearch;
    this.searchEdit = editSearch;
    this.llSearch = llSearch;
    this.rv = rv;
    this.smartRefresh = smartRefresh;
    this.titleBar = titleBar;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMerchantTryOnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMerchantTryOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root rather than parent; when
    // attachToParent is true the root is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_merchant_try_on, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMerchantTryOnBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any lookup exits this block with id set to the view just searched for; for
    // example, with clSearch found and editSearch absent, the thrown message names editSearch's
    // resource.
    missingId: {
      id = R.id.clSearch;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.editSearch;
      AppCompatEditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; the cast of rootView to ConstraintLayout
      // throws ClassCastException if the layout root is another type.
      return new ActivityMerchantTryOnBinding((ConstraintLayout) rootView, clSearch, editSearch,
          llSearch, rv, smartRefresh, titleBar, view1, view2);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the
    // NullPointerException names the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
