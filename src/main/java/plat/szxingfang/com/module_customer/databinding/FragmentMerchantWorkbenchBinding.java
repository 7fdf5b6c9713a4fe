/*
 * Binds the merchant workbench layout, whose root is a ConstraintLayout, to typed fields for three
 * ConstraintLayout sections, three lists, three tip texts, a title bar and a nested refresh
 * layout. inflate builds the tree unattached, optionally adds it to the parent and passes the root
 * to bind. bind finds each child by id in a fixed order, throws with the resource name of the
 * first one missing, and otherwise builds the binding. Unlike the home screen, the refresh layout
 * here is a child found by id, not the root.
 */
package plat.szxingfang.com.module_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import plat.szxingfang.com.common_lib.views.TitleBar;
import plat.szxingfang.com.module_customer.R;
import plat.szxingfang.com.module_customer.views.VerSwipeRefreshLayout;

public final class FragmentMerchantWorkbenchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clIntelligentCloudSell;

  @NonNull
  public final ConstraintLayout clIntelligentSpread;

  @NonNull
  public final ConstraintLayout clOther;

  /**
   * The public name differs from the constructor parameter refreshLayout and from the layout id
   * refresLayout it is found under; all three refer to the same view.
   */
  @NonNull
  public final VerSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView rvOne;

  @NonNull
  public final RecyclerView rvThree;

  @NonNull
  public final RecyclerView rvTwo;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvIntelligentCloudSellTips;

  @NonNull
  public final TextView tvIntelligentSpreadTips;

  @NonNull
  public final TextView tvOtherTips;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Takes the views in the order bind finds them; the fifth argument is stored as
   * swipeRefreshLayout, and no argument is checked.
   */
  public FragmentMerchantWorkbenchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clIntelligentCloudSell,
      @NonNull ConstraintLayout clIntelligentSpread, @NonNull ConstraintLayout clOther,
      @NonNull VerSwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvOne,
      @NonNull RecyclerView rvThree, @NonNull RecyclerView rvTwo, @NonNull TitleBar titleBar,
      @NonNull TextView tvIntelligentCloudSellTips,
      @NonNull TextView tvIntelligentSpreadTips, @NonNull TextView tvOtherTips,
      @NonNull View view1, @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.clIntelligentCloudSell = clIntelligentCloudSell;
    this.clIntelligentSpread = clIntelligentSpread;
    this.clOther = clOther;
    this.swipeRefreshLayout = refreshLayout;
    this.rvOne = rvOne;
    this.rvThree = rvThree;
    this.rvTwo = rvTwo;
    this.titleBar = titleBar;
    this.tvIntelligentCloudSellTips = tvIntelligentCloudSellTips;
    this.tvIntelligentSpreadTips = tvIntelligentSpreadTips;
    this.tvOtherTips = tvOtherTips;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMerchantWorkbenchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the layout's ConstraintLayout root, not
    // the parent; an attachToParent of true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_merchant_workbench, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMerchantWorkbenchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by resource name.
    int id;
    missingId: {
      id = R.id.clIntelligentCloudSell;
      ConstraintLayout clIntelligentCloudSell = ViewBindings.findChildViewById(rootView, id);
      if (clIntelligentCloudSell == null) {
        break missingId;
      }

      id = R.id.clIntelligentSpread;
      ConstraintLayout clIntelligentSpread = ViewBindings.findChildViewById(rootView, id);
      if (clIntelligentSpread == null) {
        break missingId;
      }

      id = R.id.clOther;
      ConstraintLayout clOther = ViewBindings.findChildViewById(rootView, id);
      if (clOther == null) {
        break missingId;
      }

      // Looked up under the id spelled refresLayout, which is the name the error message shows if
      // this view is absent.
      id = R.id.refresLayout;
      VerSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvOne;
      RecyclerView rvOne = ViewBindings.findChildViewById(rootView, id);
      if (rvOne == null) {
        break missingId;
      }

      id = R.id.rvThree;
      RecyclerView rvThree = ViewBindings.findChildViewById(rootView, id);
      if (rvThree == null) {
        break missingId;
      }

      id = R.id.rvTwo;
      RecyclerView rvTwo = ViewBindings.findChildViewById(rootView, id);
      if (rvTwo == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvIntelligentCloudSellTips;
      TextView tvIntelligentCloudSellTips = ViewBindings.findChildViewById(rootView, id);
      if (tvIntelligentCloudSellTips == null) {
        break missingId;
      }

      id = R.id.tvIntelligentSpreadTips;
      TextView tvIntelligentSpreadTips = ViewBindings.findChildViewById(rootView, id);
      if (tvIntelligentSpreadTips == null) {
        break missingId;
      }

      id = R.id.tvOtherTips;
      TextView tvOtherTips = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherTips == null) {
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

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Casting the root here throws ClassCastException for any root that is not a
      // ConstraintLayout, even when every child was found.
      return new FragmentMerchantWorkbenchBinding((ConstraintLayout) rootView,
          clIntelligentCloudSell, clIntelligentSpread, clOther, refreshLayout, rvOne, rvThree,
          rvTwo, titleBar, tvIntelligentCloudSellTips, tvIntelligentSpreadTips, tvOtherTips,
          view1, view2, view3);
    }
    // Reached only through a break, so id names the first missing child, for example R.id.rvTwo
    // when only that list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
