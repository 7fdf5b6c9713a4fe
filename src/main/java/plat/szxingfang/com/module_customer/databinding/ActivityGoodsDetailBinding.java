/*
 * Gives the goods detail screen typed access to the views in its layout. The static inflate
 * methods build the view tree and pass its root to bind. bind finds each required child by id and
 * wraps the included list section in its own binding type. It then constructs the instance, and
 * getRoot hands back the outer FrameLayout. If any of the seven required children is absent, bind
 * throws instead of returning a partly filled object.
 */
package plat.szxingfang.com.module_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import plat.szxingfang.com.common_lib.views.TitleBar;
import plat.szxingfang.com.module_customer.R;

public final class ActivityGoodsDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final Button btnCar;

  @NonNull
  public final ConstraintLayout conBottom;

  @NonNull
  public final FrameLayout flNowBuy;

  /**
   * Holds a binding over the included list layout rather than the included view itself, so the
   * list's inner views are reached through includeList's own fields.
   */
  @NonNull
  public final BaseRecyclerViewBinding includeList;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvService;

  public ActivityGoodsDetailBinding(@NonNull FrameLayout rootFrame, @NonNull Button btnCar,
      @NonNull ConstraintLayout conBottom, @NonNull FrameLayout flNowBuy,
      @NonNull BaseRecyclerViewBinding includeList, @NonNull TitleBar titleBar,
      @NonNull TextView tvCollect, @NonNull TextView tvService) {
    this.rootFrame = rootFrame;
    this.btnCar = btnCar;
    this.conBottom = conBottom;
    this.flNowBuy = flNowBuy;
    this.includeList = includeList;
    this.titleBar = titleBar;
    this.tvCollect = tvCollect;
    this.tvService = tvService;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootFrame;
  }

  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout parameters that suit that container,
    // while false keeps it unattached. Attaching is a separate step afterwards, so bind receives
    // the same root in both cases.
    View root = inflater.inflate(R.layout.activity_goods_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsDetailBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being checked when a lookup fails, so the break leaves it naming the
    // first absent view. The checks run in the order btnCar, con_bottom, flNowBuy, include_list,
    // titleBar, tvCollect, tvService. For example, if btnCar is found but con_bottom is not, id
    // still equals R.id.con_bottom when control reaches the throw.
    missingId: {
      id = R.id.btnCar;
      Button btnCar = ViewBindings.findChildViewById(rootView, id);
      if (btnCar == null) {
        break missingId;
      }

      id = R.id.con_bottom;
      ConstraintLayout conBottom = ViewBindings.findChildViewById(rootView, id);
      if (conBottom == null) {
        break missingId;
      }

      id = R.id.flNowBuy;
      FrameLayout flNowBuy = ViewBindings.findChildViewById(rootView, id);
      if (flNowBuy == null) {
        break missingId;
      }

      id = R.id.include_list;
      View includeList = ViewBindings.findChildViewById(rootView, id);
      if (includeList == null) {
        break missingId;
      }
      // Runs only after the included view was found; the nested bind looks up its children under
      // that included view, not under rootView.
      BaseRecyclerViewBinding binding_includeList = BaseRecyclerViewBinding.bind(includeList);

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvCollect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tvService;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      // The cast requires the layout's outermost element to be a FrameLayout; any other root type
      // fails here, after every lookup has succeeded.
      return new ActivityGoodsDetailBinding((FrameLayout) rootView, btnCar, conBottom, flNowBuy,
          binding_includeList, titleBar, tvCollect, tvService);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message shows the readable id name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
