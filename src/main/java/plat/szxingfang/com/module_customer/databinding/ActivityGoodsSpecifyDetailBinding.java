/*
 * Gives the goods specification detail screen typed access to a condition row, a list and a title
 * bar. inflate creates the tree from the layout, optionally adds it to a parent, and calls bind.
 * bind resolves llCondition, rvGolden and titleBar in that order, then builds the instance around
 * the ConstraintLayout root. Each view is looked up once, during bind. A missing view stops
 * construction with an exception that names its id.
 */
package plat.szxingfang.com.module_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import plat.szxingfang.com.common_lib.views.TitleBar;
import plat.szxingfang.com.module_customer.R;

public final class ActivityGoodsSpecifyDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout llCondition;

  @NonNull
  public final RecyclerView rvGolden;

  @NonNull
  public final TitleBar titleBar;

  public ActivityGoodsSpecifyDetailBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayout llCondition, @NonNull RecyclerView rvGolden,
      @NonNull TitleBar titleBar) {
    this.rootLayout = rootLayout;
    this.llCondition = llCondition;
    this.rvGolden = rvGolden;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityGoodsSpecifyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an activity's content view: no parent is passed and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsSpecifyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; when attachToParent is true the root is added to parent
    // afterwards, and bind runs on it in both cases.
    View root = inflater.inflate(R.layout.activity_goods_specify_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsSpecifyDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that view's id. For example, if
    // llCondition is present and rvGolden is not, the message names rvGolden and titleBar is never
    // checked.
    missingId: {
      id = R.id.llCondition;
      LinearLayout llCondition = ViewBindings.findChildViewById(rootView, id);
      if (llCondition == null) {
        break missingId;
      }

      id = R.id.rvGolden;
      RecyclerView rvGolden = ViewBindings.findChildViewById(rootView, id);
      if (rvGolden == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout as the layout's outermost element.
      return new ActivityGoodsSpecifyDetailBinding((ConstraintLayout) rootView, llCondition,
          rvGolden, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so callers see a missing view as that error
    // rather than as a null field later on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
