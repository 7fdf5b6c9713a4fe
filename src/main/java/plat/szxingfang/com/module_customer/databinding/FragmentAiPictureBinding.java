/*
 * Binds the fragment_ai_picture layout to typed final fields: one text input, three images, one
 * list, a TitleBar, many labels and three divider views, all under a ConstraintLayout root.
 * inflate builds the tree from the layout and passes it to bind. bind resolves every id in a fixed
 * order and constructs the instance only after all of them are found, so it never returns a partly
 * filled binding. When an instance is built through bind, every field is non-null, and the fields
 * never change afterwards.
 */
package plat.szxingfang.com.module_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import plat.szxingfang.com.common_lib.views.TitleBar;
import plat.szxingfang.com.module_customer.R;

public final class FragmentAiPictureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etEmotion;

  /**
   * ivAiModel and tvAiModel are separate views with separate ids; nothing in this class links them
   * beyond the shared name suffix.
   */
  @NonNull
  public final ImageView ivAiModel;

  @NonNull
  public final ImageView ivAiPicture;

  @NonNull
  public final ImageView ivCover;

  /**
   * line, line2 and viewLine are typed as plain View, so only View methods, such as visibility,
   * are available without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  /**
   * This class sets neither an adapter nor a layout manager on this list; it only hands over the
   * view.
   */
  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAITypeDesc;

  @NonNull
  public final TextView tvAgreementDesc;

  @NonNull
  public final TextView tvAiModel;

  @NonNull
  public final TextView tvAiPicture;

  @NonNull
  public final TextView tvCageDesc;

  @NonNull
  public final TextView tvEmotionDesc;

  @NonNull
  public final TextView tvMetalType;

  @NonNull
  public final TextView tvMetalTypeDesc;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPicDesc;

  @NonNull
  public final TextView tvPicHint;

  @NonNull
  public final TextView tvStoneType;

  @NonNull
  public final TextView tvStoneTypeDesc;

  @NonNull
  public final TextView tvTextNum;

  @NonNull
  public final View viewLine;

  /**
   * The parameters come in the same order in which bind finds the views. The constructor checks
   * nothing itself, so values passed here directly skip bind's missing-id checks.
   */
  public FragmentAiPictureBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etEmotion,
      @NonNull ImageView ivAiModel, @NonNull ImageView ivAiPicture, @NonNull ImageView ivCover,
      @NonNull View line, @NonNull View line2, @NonNull RecyclerView rvImages,
      @NonNull TitleBar titleBar, @NonNull TextView tvAITypeDesc, @NonNull TextView tvAgreementDesc,
      @NonNull TextView tvAiModel, @NonNull TextView tvAiPicture, @NonNull TextView tvCageDesc,
      @NonNull TextView tvEmotionDesc, @NonNull TextView tvMetalType,
      @NonNull TextView tvMetalTypeDesc, @NonNull TextView tvNext, @NonNull TextView tvPicDesc,
      @NonNull TextView tvPicHint, @NonNull TextView tvStoneType,
      @NonNull TextView tvStoneTypeDesc, @NonNull TextView tvTextNum, @NonNull View viewLine) {
    this.rootView = rootView;
    this.etEmotion = etEmotion;
    this.ivAiModel = ivAiModel;
    this.ivAiPicture = ivAiPicture;
    this.ivCover = ivCover;
    this.line = line;
    this.line2 = line2;
    this.rvImages = rvImages;
    this.titleBar = titleBar;
    this.tvAITypeDesc = tvAITypeDesc;
    this.tvAgreementDesc = tvAgreementDesc;
    this.tvAiModel = tvAiModel;
    this.tvAiPicture = tvAiPicture;
    this.tvCageDesc = tvCageDesc;
    this.tvEmotionDesc = tvEmotionDesc;
    this.tvMetalType = tvMetalType;
    this.tvMetalTypeDesc = tvMetalTypeDesc;
    this.tvNext = tvNext;
    this.tvPicDesc = tvPicDesc;
    this.tvPicHint = tvPicHint;
    this.tvStoneType = tvStoneType;
    this.tvStoneTypeDesc = tvStoneTypeDesc;
    this.tvTextNum = tvTextNum;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This returns the ConstraintLayout root, the same object that was inflated or passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentAiPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the parent only supplies layout params; the addView below does
    // the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ai_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiPictureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step writes id before its lookup, so a break leaves id pointing at the exact view that
    // was absent. The checks run top to bottom and stop at the first failure, so later views are
    // never looked up.
    missingId: {
      id = R.id.etEmotion;
      EditText etEmotion = ViewBindings.findChildViewById(rootView, id);
      if (etEmotion == null) {
        break missingId;
      }

      id = R.id.ivAiModel;
      ImageView ivAiModel = ViewBindings.findChildViewById(rootView, id);
      if (ivAiModel == null) {
        break missingId;
      }

      id = R.id.ivAiPicture;
      ImageView ivAiPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivAiPicture == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // The layout id is the underscored rv_images, while the field is rvImages; a layout that
      // declares only rvImages fails at this step.
      id = R.id.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvAITypeDesc;
      TextView tvAITypeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAITypeDesc == null) {
        break missingId;
      }

      id = R.id.tvAgreementDesc;
      TextView tvAgreementDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementDesc == null) {
        break missingId;
      }

      id = R.id.tvAiModel;
      TextView tvAiModel = ViewBindings.findChildViewById(rootView, id);
      if (tvAiModel == null) {
        break missingId;
      }

      id = R.id.tvAiPicture;
      TextView tvAiPicture = ViewBindings.findChildViewById(rootView, id);
      if (tvAiPicture == null) {
        break missingId;
      }

      id = R.id.tvCageDesc;
      TextView tvCageDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCageDesc == null) {
        break missingId;
      }

      id = R.id.tvEmotionDesc;
      TextView tvEmotionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEmotionDesc == null) {
        break missingId;
      }

      id = R.id.tvMetalType;
      TextView tvMetalType = ViewBindings.findChildViewById(rootView, id);
      if (tvMetalType == null) {
        break missingId;
      }

      id = R.id.tvMetalTypeDesc;
      TextView tvMetalTypeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMetalTypeDesc == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvPicDesc;
      TextView tvPicDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPicDesc == null) {
        break missingId;
      }

      id = R.id.tvPicHint;
      TextView tvPicHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPicHint == null) {
        break missingId;
      }

      id = R.id.tvStoneType;
      TextView tvStoneType = ViewBindings.findChildViewById(rootView, id);
      if (tvStoneType == null) {
        break missingId;
      }

      id = R.id.tvStoneTypeDesc;
      TextView tvStoneTypeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStoneTypeDesc == null) {
        break missingId;
      }

      id = R.id.tvTextNum;
      TextView tvTextNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTextNum == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // This point is reached only when all twenty-three lookups succeed. The cast needs the
      // layout's top element to be a ConstraintLayout.
      return new FragmentAiPictureBinding((ConstraintLayout) rootView, etEmotion, ivAiModel,
          ivAiPicture, ivCover, line, line2, rvImages, titleBar, tvAITypeDesc, tvAgreementDesc,
          tvAiModel, tvAiPicture, tvCageDesc, tvEmotionDesc, tvMetalType, tvMetalTypeDesc, tvNext,
          tvPicDesc, tvPicHint, tvStoneType, tvStoneTypeDesc, tvTextNum, viewLine);
    }
    // Example: if every view through tvNext exists but tvPicDesc is missing, the block exits with
    // id equal to R.id.tvPicDesc, and the message ends with that resource's full name. Views after
    // it, such as tvPicHint, are not checked even if they are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
