/*
 * Gives typed references to the views of the activity_ai_edit layout, so callers avoid their own
 * id lookups and casts. The inflate overloads build the view tree from R.layout.activity_ai_edit
 * and pass its root to bind. bind finds fourteen child views by id and stops at the first one that
 * is absent, throwing an exception that names it. When all fourteen are found, it passes them to
 * the constructor, which only stores them. The fields are final, so a binding always refers to one
 * tree, and getRoot returns that tree's ConstraintLayout.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import plat.szxingfang.com.common_lib.views.TitleBar;
import plat.szxingfang.com.module_customer.R;

public final class ActivityAiEditBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to ConstraintLayout, so it is the top of the
   * tree that holds every other field.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView contentFrame;

  @NonNull
  public final ImageView dragView;

  @NonNull
  public final EditText etEmotion;

  @NonNull
  public final ImageView ivAiModel;

  @NonNull
  public final ImageView ivAiPicture;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAITypeDesc;

  @NonNull
  public final TextView tvEmotionDesc;

  @NonNull
  public final TextView tvMetalType;

  @NonNull
  public final TextView tvMoveDesc;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvStoneType;

  @NonNull
  public final TextView tvTextNum;

  /**
   * Only stores the references and checks nothing. A caller that skips bind must pass views taken
   * from the same tree.
   */
  public ActivityAiEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView contentFrame, @NonNull ImageView dragView,
      @NonNull EditText etEmotion, @NonNull ImageView ivAiModel, @NonNull ImageView ivAiPicture,
      @NonNull ImageView ivCover, @NonNull TitleBar titleBar, @NonNull TextView tvAITypeDesc,
      @NonNull TextView tvEmotionDesc, @NonNull TextView tvMetalType, @NonNull TextView tvMoveDesc,
      @NonNull TextView tvNext, @NonNull TextView tvStoneType, @NonNull TextView tvTextNum) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.dragView = dragView;
    this.etEmotion = etEmotion;
    this.ivAiModel = ivAiModel;
    this.ivAiPicture = ivAiPicture;
    this.ivCover = ivCover;
    this.titleBar = titleBar;
    this.tvAITypeDesc = tvAITypeDesc;
    this.tvEmotionDesc = tvEmotionDesc;
    this.tvMetalType = tvMetalType;
    this.tvMoveDesc = tvMoveDesc;
    this.tvNext = tvNext;
    this.tvStoneType = tvStoneType;
    this.tvTextNum = tvTextNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below means this method decides about attachment. A
    // non-null parent still lets the inflater build layout params of the parent's type for the
    // root.
    View root = inflater.inflate(R.layout.activity_ai_edit, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before it searches, so after a break, id names exactly the view that was
    // missing. For example, if etEmotion is absent, id holds R.id.etEmotion, and ivAiModel through
    // tvTextNum are never searched.
    missingId: {
      id = R.id.content_frame;
      // findChildViewById looks beneath rootView and returns null when no descendant has this id.
      // A null here is the only thing that leaves the block early.
      FragmentContainerView contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.dragView;
      ImageView dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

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

      id = R.id.tvMoveDesc;
      TextView tvMoveDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMoveDesc == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvStoneType;
      TextView tvStoneType = ViewBindings.findChildViewById(rootView, id);
      if (tvStoneType == null) {
        break missingId;
      }

      id = R.id.tvTextNum;
      TextView tvTextNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTextNum == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivityAiEditBinding((ConstraintLayout) rootView, contentFrame, dragView,
          etEmotion, ivAiModel, ivAiPicture, ivCover, titleBar, tvAITypeDesc, tvEmotionDesc,
          tvMetalType, tvMoveDesc, tvNext, tvStoneType, tvTextNum);
    }
    // Turns the numeric id into its resource name, in the package:type/entry form, so the message
    // says which view the layout lacks rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
