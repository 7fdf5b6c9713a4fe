/*
 * Binds the try-on search layout to typed view references. Either inflate overload loads
 * activity_try_on_search and passes the root to bind, which resolves each child by ID in order and
 * builds the object. The root is exposed twice, as rootView and rootContainer, because the
 * layout's root element itself is one of the bound views. The refresh wrapper is the project's
 * VerSwipeRefreshLayout, so the layout must declare that class under swipe_Refresh. bind throws an
 * exception naming the first ID it cannot find.
 */
package plat.szxingfang.com.module_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import plat.szxingfang.com.module_customer.R;
import plat.szxingfang.com.module_customer.views.VerSwipeRefreshLayout;

public final class ActivityTryOnSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSearch;

  /**
   * Same object as rootView: bind assigns the cast root to both, with no lookup, so changing one
   * changes what the other shows.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayoutCompat llCondition;

  @NonNull
  public final RecyclerView rvWear;

  /**
   * Cast to VerSwipeRefreshLayout when it is assigned in bind, so a plain refresh layout under
   * this ID fails there with ClassCastException.
   */
  @NonNull
  public final VerSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSynthesis;

  @NonNull
  public final TextView tvVolume;

  /**
   * Only stores the references; bind calls it once every lookup has returned non-null.
   */
  public ActivityTryOnSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearch, @NonNull ConstraintLayout rootContainer,
      @NonNull EditText etSearch, @NonNull ImageView ivBack,
      @NonNull LinearLayoutCompat llCondition, @NonNull RecyclerView rvWear,
      @NonNull VerSwipeRefreshLayout swipeRefresh, @NonNull TextView tvPrice,
      @NonNull TextView tvSynthesis, @NonNull TextView tvVolume) {
    this.rootView = rootView;
    this.clSearch = clSearch;
    this.rootContainer = rootContainer;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.llCondition = llCondition;
    this.rvWear = rvWear;
    this.swipeRefresh = swipeRefresh;
    this.tvPrice = tvPrice;
    this.tvSynthesis = tvSynthesis;
    this.tvVolume = tvVolume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTryOnSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTryOnSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding the root happens explicitly below, and with
    // attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.activity_try_on_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTryOnSearchBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block.
    int id;
    // The first null lookup breaks out with id set to that view's ID, so later views are skipped;
    // if ivBack is missing, llCondition through tvVolume are never checked.
    missingId: {
      id = R.id.cl_search;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      // The root is used directly rather than searched for among its children, so no null check
      // follows and id keeps cl_search's value; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llCondition;
      LinearLayoutCompat llCondition = ViewBindings.findChildViewById(rootView, id);
      if (llCondition == null) {
        break missingId;
      }

      id = R.id.rv_wear;
      RecyclerView rvWear = ViewBindings.findChildViewById(rootView, id);
      if (rvWear == null) {
        break missingId;
      }

      // The layout ID is swipe_Refresh, with a capital R, and must match that spelling exactly.
      id = R.id.swipe_Refresh;
      VerSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSynthesis;
      TextView tvSynthesis = ViewBindings.findChildViewById(rootView, id);
      if (tvSynthesis == null) {
        break missingId;
      }

      id = R.id.tvVolume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      // Casts the same root again for rootView, so rootView and rootContainer refer to one view.
      return new ActivityTryOnSearchBinding((ConstraintLayout) rootView, clSearch, rootContainer,
          etSearch, ivBack, llCondition, rvWear, swipeRefresh, tvPrice, tvSynthesis, tvVolume);
    }
    // Only a lookup that returned null leads here, never the rootContainer step, so the message
    // always names a child ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
