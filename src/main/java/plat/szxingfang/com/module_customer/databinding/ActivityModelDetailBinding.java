/*
 * Gives typed access to the views of the activity_model_detail layout: a fragment container, a
 * VerticalRefreshLayout from this module, a TitleBar and six text views, all under a LinearLayout
 * root. Both inflate overloads lead into bind. bind looks up each id in order and builds an
 * instance only when all nine views are present, and the fields stay fixed after that. A missing
 * view stops the lookup at once and surfaces as a NullPointerException carrying that view's
 * resource name.
 */
package plat.szxingfang.com.module_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import plat.szxingfang.com.common_lib.views.TitleBar;
import plat.szxingfang.com.module_customer.R;
import plat.szxingfang.com.module_customer.views.VerticalRefreshLayout;

public final class ActivityModelDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView contentFrame;

  /**
   * Found under the id swipe_Refresh, with a capital R, not under the field's name.
   */
  @NonNull
  public final VerticalRefreshLayout swipeRefresh;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAgainModel;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDescType;

  @NonNull
  public final TextView tvGotoWear;

  /**
   * Found under the id tv_move_desc, which differs from the field name.
   */
  @NonNull
  public final TextView tvMoveDesc;

  @NonNull
  public final TextView tvReCreate;

  /**
   * Only stores the references, so a caller other than bind must make sure all nine views are
   * real, non-null views.
   */
  public ActivityModelDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView contentFrame,
      @NonNull VerticalRefreshLayout swipeRefresh, @NonNull TitleBar titleBar,
      @NonNull TextView tvAgainModel, @NonNull TextView tvDesc, @NonNull TextView tvDescType,
      @NonNull TextView tvGotoWear, @NonNull TextView tvMoveDesc, @NonNull TextView tvReCreate) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.swipeRefresh = swipeRefresh;
    this.titleBar = titleBar;
    this.tvAgainModel = tvAgainModel;
    this.tvDesc = tvDesc;
    this.tvDescType = tvDescType;
    this.tvGotoWear = tvGotoWear;
    this.tvMoveDesc = tvMoveDesc;
    this.tvReCreate = tvReCreate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModelDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller is responsible for adding the root to the
    // screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout params; it is not attached during inflation.
    View root = inflater.inflate(R.layout.activity_model_detail, parent, false);
    // A true flag needs a non-null parent, since the root is then added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModelDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups follow this order, so if both titleBar and tvReCreate were absent, the exception
    // would name titleBar and stop there.
    missingId: {
      id = R.id.content_frame;
      FragmentContainerView contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // Ids in this layout mix naming styles such as content_frame, swipe_Refresh and tvDesc.
      // Renaming one in the layout means changing the matching constant here.
      id = R.id.swipe_Refresh;
      VerticalRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvAgainModel;
      TextView tvAgainModel = ViewBindings.findChildViewById(rootView, id);
      if (tvAgainModel == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDescType;
      TextView tvDescType = ViewBindings.findChildViewById(rootView, id);
      if (tvDescType == null) {
        break missingId;
      }

      id = R.id.tvGotoWear;
      TextView tvGotoWear = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoWear == null) {
        break missingId;
      }

      id = R.id.tv_move_desc;
      TextView tvMoveDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveDesc == null) {
        break missingId;
      }

      id = R.id.tvReCreate;
      TextView tvReCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvReCreate == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException for any other type.
      return new ActivityModelDetailBinding((LinearLayout) rootView, contentFrame, swipeRefresh,
          titleBar, tvAgainModel, tvDesc, tvDescType, tvGotoWear, tvMoveDesc, tvReCreate);
    }
    // Converts the id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
