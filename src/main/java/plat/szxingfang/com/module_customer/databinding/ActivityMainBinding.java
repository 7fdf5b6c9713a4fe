/*
 * Gives the main screen typed access to a bottom navigation bar and a ViewPager2 inside a
 * ConstraintLayout root. inflate builds the tree and calls bind. bind first casts the root and
 * then resolves nav_view and view_pager by id. If either is missing, bind throws with that view's
 * id name.
 */
package plat.szxingfang.com.module_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import plat.szxingfang.com.module_customer.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Refers to the same object as rootLayout; bind passes the root view in for both fields.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final ViewPager2 viewPager;

  public ActivityMainBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull BottomNavigationView navView,
      @NonNull ViewPager2 viewPager) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.navView = navView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The root is cast before any id lookup. A root that is not a ConstraintLayout therefore fails
    // here with a ClassCastException before a missing child could be reported.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;

    int id;
    // nav_view is checked before view_pager, so the navigation bar's id is reported when both
    // views are absent.
    missingId: {
      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast a second time for rootLayout; both fields end up holding the same
      // instance.
      return new ActivityMainBinding((ConstraintLayout) rootView, contentLayout, navView,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
