/*
 * Binds the frg_preview layout: a MagicEnginePreview camera surface, record, shoot and face-switch
 * ImageViews, and a record-time TextView, all under a ConstraintLayout root. inflate builds the
 * tree and bind finds the five children in order. bind fails with the first missing id rather than
 * returning a partial binding.
 */
package com.kwai.magic.engine.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kwai.magic.engine.demo.R;

import org.wysaid.view.MagicEnginePreview;

public final class FrgPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MagicEnginePreview cameraPreview;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivShoot;

  @NonNull
  public final ImageView switchFace;

  @NonNull
  public final TextView tvRecordTime;

  /**
   * Stores the given views with no null checks; presence is verified only when the binding comes
   * from bind.
   */
  public FrgPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicEnginePreview cameraPreview, @NonNull ImageView ivRecord,
      @NonNull ImageView ivShoot, @NonNull ImageView switchFace,
      @NonNull TextView tvRecordTime) {
    this.rootView = rootView;
    this.cameraPreview = cameraPreview;
    this.ivRecord = ivRecord;
    this.ivShoot = ivShoot;
    this.switchFace = switchFace;
    this.tvRecordTime = tvRecordTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. When attachToParent is true the
    // root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.frg_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // The children are checked in the order camera_preview, iv_record, iv_shoot, switch_face,
    // tv_record_time. The first null jumps past the return with id naming that view.
    missingId: {
      id = R.id.camera_preview;
      MagicEnginePreview cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.iv_shoot;
      ImageView ivShoot = ViewBindings.findChildViewById(rootView, id);
      if (ivShoot == null) {
        break missingId;
      }

      id = R.id.switch_face;
      ImageView switchFace = ViewBindings.findChildViewById(rootView, id);
      if (switchFace == null) {
        break missingId;
      }

      id = R.id.tv_record_time;
      TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a wrong root type shows up here
      // as ClassCastException.
      return new FrgPreviewBinding((ConstraintLayout) rootView, cameraPreview, ivRecord, ivShoot,
          switchFace, tvRecordTime);
    }
    // Example: if camera_preview, iv_record and iv_shoot are found but switch_face is not, the
    // message ends with id/switch_face.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
