/*
 * Binds the gift screen layout to typed fields. inflate builds the layout from its resource and
 * hands the root to bind. bind resolves ten required children by id and throws with the resource
 * name of the first one missing. The constructor stores the results, and getRoot returns the bound
 * ConstraintLayout.
 */
package com.kwai.magic.engine.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kwai.FaceMagic.view.FMEffectRenderView;
import com.kwai.magic.engine.demo.R;

public final class ActivityGiftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bind only locates this container; nothing in this class puts a fragment into it.
   */
  @NonNull
  public final FragmentContainerView bottomFragmentContainer;

  @NonNull
  public final Button buttonPause;

  @NonNull
  public final Button buttonReset;

  @NonNull
  public final Button buttonResource1;

  @NonNull
  public final Button buttonResource2;

  @NonNull
  public final Button buttonResume;

  @NonNull
  public final FMEffectRenderView giftRenderView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView menuShowTable;

  @NonNull
  public final LinearLayout topLinerLayout;

  /**
   * Stores references exactly as passed; no view is looked up or checked here.
   */
  public ActivityGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView bottomFragmentContainer, @NonNull Button buttonPause,
      @NonNull Button buttonReset, @NonNull Button buttonResource1, @NonNull Button buttonResource2,
      @NonNull Button buttonResume, @NonNull FMEffectRenderView giftRenderView,
      @NonNull ImageView imageView, @NonNull ImageView menuShowTable,
      @NonNull LinearLayout topLinerLayout) {
    this.rootView = rootView;
    this.bottomFragmentContainer = bottomFragmentContainer;
    this.buttonPause = buttonPause;
    this.buttonReset = buttonReset;
    this.buttonResource1 = buttonResource1;
    this.buttonResource2 = buttonResource2;
    this.buttonResume = buttonResume;
    this.giftRenderView = giftRenderView;
    this.imageView = imageView;
    this.menuShowTable = menuShowTable;
    this.topLinerLayout = topLinerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root has no parent-generated layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent with attach false supplies layout params without attaching; attachToParent
    // true then adds the root by hand, and a null parent there throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step first stores the id it is about to try, so when a lookup returns null the break
    // leaves the block with that id still in place for the error.
    missingId: {
      // Order matters only for reporting: if both button_pause and imageView are absent, the error
      // names button_pause because it is tried first.
      id = R.id.bottom_fragment_container;
      FragmentContainerView bottomFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomFragmentContainer == null) {
        break missingId;
      }

      id = R.id.button_pause;
      Button buttonPause = ViewBindings.findChildViewById(rootView, id);
      if (buttonPause == null) {
        break missingId;
      }

      id = R.id.button_reset;
      Button buttonReset = ViewBindings.findChildViewById(rootView, id);
      if (buttonReset == null) {
        break missingId;
      }

      id = R.id.button_resource_1;
      Button buttonResource1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonResource1 == null) {
        break missingId;
      }

      id = R.id.button_resource_2;
      Button buttonResource2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonResource2 == null) {
        break missingId;
      }

      id = R.id.button_resume;
      Button buttonResume = ViewBindings.findChildViewById(rootView, id);
      if (buttonResume == null) {
        break missingId;
      }

      id = R.id.gift_renderView;
      FMEffectRenderView giftRenderView = ViewBindings.findChildViewById(rootView, id);
      if (giftRenderView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.menu_show_table;
      ImageView menuShowTable = ViewBindings.findChildViewById(rootView, id);
      if (menuShowTable == null) {
        break missingId;
      }

      id = R.id.top_liner_layout;
      LinearLayout topLinerLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLinerLayout == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; rootView is cast, not looked up, so a root
      // that is not a ConstraintLayout throws ClassCastException.
      return new ActivityGiftBinding((ConstraintLayout) rootView, bottomFragmentContainer,
          buttonPause, buttonReset, buttonResource1, buttonResource2, buttonResume, giftRenderView,
          imageView, menuShowTable, topLinerLayout);
    }
    // getResourceName gives the failing id's full package:type/entry name, such as one ending in
    // id/button_reset, and the throw below appends it to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
