/*
 * View binding for the update dialog layout: a close icon, version text, progress bar, progress
 * text and update button. Both inflate overloads funnel into bind. bind looks up the five children
 * in a fixed order and either builds the binding or throws, naming the first id it could not find.
 */
package plat.szxingfang.com.common_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import plat.szxingfang.com.R;

public final class UpdateDialogLayoutBinding implements ViewBinding {
  @NonNull
  public LinearLayout root;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView btnUpdate;

  private UpdateDialogLayoutBinding(@NonNull LinearLayout root, @NonNull ImageView ivClose,
      @NonNull TextView tvVersion, @NonNull ProgressBar progressBar, @NonNull TextView tvProgress,
      @NonNull TextView btnUpdate) {
    this.root = root;
    this.ivClose = ivClose;
    this.tvVersion = tvVersion;
    this.progressBar = progressBar;
    this.tvProgress = tvProgress;
    this.btnUpdate = btnUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static UpdateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout root; the parent is attached manually only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.update_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every lookup one shared failure path. id is reassigned before each
    // lookup, so after a break it still holds the id that came back null. For example, if
    // tv_version is absent the error names tv_version even though iv_close was found first.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.btn_update;
      TextView btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view. The root is cast to LinearLayout, so
      // the layout's root must be one.
      return new UpdateDialogLayoutBinding((LinearLayout) rootView, ivClose, tvVersion, progressBar,
          tvProgress, btnUpdate);
    }
    // getResourceName turns the numeric id into its full resource name, so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
