/*
 * Holds typed handles to eight child views of the activity_merchant_refund_manager layout and to
 * its ConstraintLayout root, including a TabLayout and a ViewPager2. inflate builds the tree and
 * passes it to bind, which finds each child by id in a fixed order before calling the constructor.
 * If any child is absent, bind throws and names the first id it cannot find.
 */
package plat.szxingfang.com.module_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import plat.szxingfang.com.common_lib.views.TitleBar;
import plat.szxingfang.com.module_customer.R;

public final class ActivityMerchantRefundManagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * bind fills this field from the resource id tablayout, all lower case, through the constructor
   * parameter of the same spelling.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Likewise filled from the resource id viewpager; only the field uses the camel-case name
   * viewPager.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The parameters tablayout and viewpager go into the differently cased fields tabLayout and
   * viewPager; values are stored unchecked, so only bind guarantees they are non-null.
   */
  public ActivityMerchantRefundManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearch, @NonNull LinearLayout llSearch,
      @NonNull TabLayout tablayout, @NonNull TitleBar titlebar, @NonNull TextView tvSearch,
      @NonNull View view1, @NonNull View view2, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.clSearch = clSearch;
    this.llSearch = llSearch;
    this.tabLayout = tablayout;
    this.titlebar = titlebar;
    this.tvSearch = tvSearch;
    this.view1 = view1;
    this.view2 = view2;
    this.viewPager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMerchantRefundManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMerchantRefundManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent; attaching happens
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_merchant_refund_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMerchantRefundManagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so a break leaves id naming the first absent view in this order;
    // for example, with clSearch present and llSearch missing, the message names llSearch's
    // resource.
    missingId: {
      id = R.id.clSearch;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.titlebar;
      TitleBar titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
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

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Only reached when all eight children exist; the ConstraintLayout cast here throws
      // ClassCastException if the root is some other view type.
      return new ActivityMerchantRefundManagerBinding((ConstraintLayout) rootView, clSearch,
          llSearch, tablayout, titlebar, tvSearch, view1, view2, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
