/*
 * Binds the activity_ai_create_picture layout. The inflate overloads build the view tree and pass
 * its root to bind. bind resolves fourteen child views by id in a fixed order, then either returns
 * a binding holding all of them or throws an exception naming the first missing id. The binding
 * only keeps these final references and never changes the views itself.
 */
package plat.szxingfang.com.module_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import plat.szxingfang.com.common_lib.views.TitleBar;
import plat.szxingfang.com.common_lib.views.VerticalScrolledListview;
import plat.szxingfang.com.module_customer.R;

public final class ActivityAiCreatePictureBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind obtains it by casting the view it was
   * given.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final VerticalScrolledListview descDif;

  @NonNull
  public final FrameLayout flPictures;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * findChildViewById returns its result typed by the variable it is assigned to. A view of a
   * different class under this id in the layout would therefore fail with a ClassCastException.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvCreateDesc;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvFangAnDesc;

  @NonNull
  public final TextView tvGifDesc;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvReCreate;

  @NonNull
  public final TextView tvSave;

  /**
   * Stores the references without checking them. When it is called directly rather than through
   * bind, the NonNull annotations are the only guard.
   */
  public ActivityAiCreatePictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull VerticalScrolledListview descDif, @NonNull FrameLayout flPictures,
      @NonNull ImageView ivCover, @NonNull RecyclerView recyclerView, @NonNull TitleBar titleBar,
      @NonNull TextView tvChange, @NonNull TextView tvCreateDesc, @NonNull TextView tvDesc,
      @NonNull TextView tvEdit, @NonNull TextView tvFangAnDesc, @NonNull TextView tvGifDesc,
      @NonNull TextView tvNext, @NonNull TextView tvReCreate, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.descDif = descDif;
    this.flPictures = flPictures;
    this.ivCover = ivCover;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.tvChange = tvChange;
    this.tvCreateDesc = tvCreateDesc;
    this.tvDesc = tvDesc;
    this.tvEdit = tvEdit;
    this.tvFangAnDesc = tvFangAnDesc;
    this.tvGifDesc = tvGifDesc;
    this.tvNext = tvNext;
    this.tvReCreate = tvReCreate;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityAiCreatePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiCreatePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. When attachToParent is true the root is added by hand,
    // which needs a non-null parent, and bind then runs on the same root in either case.
    View root = inflater.inflate(R.layout.activity_ai_create_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiCreatePictureBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that breaking out of this block carries the failing id to
    // the error path. Lookups run in declaration order, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.descDif;
      VerticalScrolledListview descDif = ViewBindings.findChildViewById(rootView, id);
      if (descDif == null) {
        break missingId;
      }

      id = R.id.flPictures;
      FrameLayout flPictures = ViewBindings.findChildViewById(rootView, id);
      if (flPictures == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvChange;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tvCreateDesc;
      TextView tvCreateDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateDesc == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvFangAnDesc;
      TextView tvFangAnDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFangAnDesc == null) {
        break missingId;
      }

      id = R.id.tvGifDesc;
      TextView tvGifDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGifDesc == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvReCreate;
      TextView tvReCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvReCreate == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups have succeeded; the root must be a ConstraintLayout
      // for this cast to hold.
      return new ActivityAiCreatePictureBinding((ConstraintLayout) rootView, descDif, flPictures,
          ivCover, recyclerView, titleBar, tvChange, tvCreateDesc, tvDesc, tvEdit, tvFangAnDesc,
          tvGifDesc, tvNext, tvReCreate, tvSave);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
