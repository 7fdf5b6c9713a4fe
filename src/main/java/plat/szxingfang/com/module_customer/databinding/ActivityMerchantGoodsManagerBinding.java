/*
 * Binds the views of the merchant goods manager layout: a title bar, a search area, a TabLayout
 * and a ViewPager2. inflate builds the tree from R.layout.activity_merchant_goods_manager and
 * calls bind, which resolves each child id in order and passes the results to the constructor. The
 * first missing id stops binding with a NullPointerException naming that id.
 */
package plat.szxingfang.com.module_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import plat.szxingfang.com.common_lib.views.TitleBar;
import plat.szxingfang.com.module_customer.R;

public final class ActivityMerchantGoodsManagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Resolved from id clSearch; searchRow comes from llSearch.
   */
  @NonNull
  public final ConstraintLayout searchContainer;

  @NonNull
  public final LinearLayout searchRow;

  /**
   * Resolved from id tablayout, all lowercase, unlike the field name.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBar titleBar;

  /**
   * separator1 and separator2 are resolved from ids view1 and view2.
   */
  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  /**
   * Resolved from id viewpager.
   */
  @NonNull
  public final ViewPager2 viewPager;

  public ActivityMerchantGoodsManagerBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout searchContainer, @NonNull LinearLayout searchRow,
      @NonNull TabLayout tabLayout, @NonNull TitleBar titleBar, @NonNull View separator1,
      @NonNull View separator2, @NonNull ViewPager2 viewPager) {
    this.rootLayout = rootLayout;
    this.searchContainer = searchContainer;
    this.searchRow = searchRow;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityMerchantGoodsManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMerchantGoodsManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; if attachToParent is true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.activity_merchant_goods_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMerchantGoodsManagerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    // id is set before each search, so a break leaves it holding the first id found missing.
    missingId: {
      id = R.id.clSearch;
      ConstraintLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout searchRow = ViewBindings.findChildViewById(rootView, id);
      if (searchRow == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ActivityMerchantGoodsManagerBinding((ConstraintLayout) rootView, searchContainer,
          searchRow, tabLayout, titleBar, separator1, separator2, viewPager);
    }
    // The resource name, such as one ending in id/tablayout, makes the failing view identifiable
    // in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
