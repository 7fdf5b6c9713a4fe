/*
 * Binds the settings screen layout to typed view references. Either inflate overload loads
 * activity_settings and hands its root to bind, which looks up each required child by ID in a
 * fixed order and passes them all to the constructor. The object holds only these final
 * references. The included title bar is exposed as its own nested binding rather than as a bare
 * view. bind returns a complete binding or throws an exception naming the first ID it could not
 * find.
 */
package plat.szxingfang.com.module_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import plat.szxingfang.com.common_lib.databinding.BaseTitleLayoutBinding;
import plat.szxingfang.com.module_customer.R;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the view it receives to LinearLayout, so
   * the layout's top element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound to the view with ID cbRecommend, so the field name and the layout ID differ, and
   * renaming one does not rename the other.
   */
  @NonNull
  public final CheckBox recCb;

  @NonNull
  public final ConstraintLayout clClearCache;

  @NonNull
  public final FrameLayout flAINumbers;

  @NonNull
  public final FrameLayout flRecommend;

  @NonNull
  public final AppCompatImageView imgClearCache;

  /**
   * Holds the binding built by BaseTitleLayoutBinding.bind from the view carrying include_title,
   * so the title bar's own children are reached through this object.
   */
  @NonNull
  public final BaseTitleLayoutBinding includeTitle;

  @NonNull
  public final TextView tvAINumbers;

  @NonNull
  public final TextView tvAboutAs;

  @NonNull
  public final TextView tvCancelAccount;

  @NonNull
  public final TextView tvChangeRole;

  @NonNull
  public final TextView tvChangeStore;

  @NonNull
  public final TextView tvClearCache;

  @NonNull
  public final TextView tvClearSize;

  @NonNull
  public final TextView tvLogout;

  /**
   * Only stores references; bind is the usual caller, and it passes a value for every argument
   * only after each lookup has succeeded.
   */
  public ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull CheckBox recCb,
      @NonNull ConstraintLayout clClearCache, @NonNull FrameLayout flAINumbers,
      @NonNull FrameLayout flRecommend, @NonNull AppCompatImageView imgClearCache,
      @NonNull BaseTitleLayoutBinding includeTitle, @NonNull TextView tvAINumbers,
      @NonNull TextView tvAboutAs, @NonNull TextView tvCancelAccount,
      @NonNull TextView tvChangeRole, @NonNull TextView tvChangeStore,
      @NonNull TextView tvClearCache, @NonNull TextView tvClearSize, @NonNull TextView tvLogout) {
    this.rootView = rootView;
    this.recCb = recCb;
    this.clClearCache = clClearCache;
    this.flAINumbers = flAINumbers;
    this.flRecommend = flRecommend;
    this.imgClearCache = imgClearCache;
    this.includeTitle = includeTitle;
    this.tvAINumbers = tvAINumbers;
    this.tvAboutAs = tvAboutAs;
    this.tvCancelAccount = tvCancelAccount;
    this.tvChangeRole = tvChangeRole;
    this.tvChangeStore = tvChangeStore;
    this.tvClearCache = tvClearCache;
    this.tvClearSize = tvClearSize;
    this.tvLogout = tvLogout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root is created
   * detached, without layout params from any parent.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params that match the
    // parent's type, while the root stays detached until the explicit addView below;
    // attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block.
    int id;
    // The labeled block is a single exit: a lookup that returns null breaks out with id still
    // holding that view's ID, so later views are never checked; if tvAboutAs is missing, the
    // lookups from tvCancelAccount through tvLogout do not run and the error names tvAboutAs.
    missingId: {
      id = R.id.cbRecommend;
      CheckBox recCb = ViewBindings.findChildViewById(rootView, id);
      if (recCb == null) {
        break missingId;
      }

      id = R.id.clClearCache;
      ConstraintLayout clClearCache = ViewBindings.findChildViewById(rootView, id);
      if (clClearCache == null) {
        break missingId;
      }

      id = R.id.flAINumbers;
      FrameLayout flAINumbers = ViewBindings.findChildViewById(rootView, id);
      if (flAINumbers == null) {
        break missingId;
      }

      id = R.id.flRecommend;
      FrameLayout flRecommend = ViewBindings.findChildViewById(rootView, id);
      if (flRecommend == null) {
        break missingId;
      }

      id = R.id.img_clear_cache;
      AppCompatImageView imgClearCache = ViewBindings.findChildViewById(rootView, id);
      if (imgClearCache == null) {
        break missingId;
      }

      id = R.id.include_title;
      // Looked up as a plain View because the nested binding, not this class, knows the included
      // layout's types; it is wrapped before the remaining lookups run.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      BaseTitleLayoutBinding binding_includeTitle = BaseTitleLayoutBinding.bind(includeTitle);

      id = R.id.tvAINumbers;
      TextView tvAINumbers = ViewBindings.findChildViewById(rootView, id);
      if (tvAINumbers == null) {
        break missingId;
      }

      id = R.id.tvAboutAs;
      TextView tvAboutAs = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutAs == null) {
        break missingId;
      }

      id = R.id.tvCancelAccount;
      TextView tvCancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelAccount == null) {
        break missingId;
      }

      id = R.id.tvChangeRole;
      TextView tvChangeRole = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeRole == null) {
        break missingId;
      }

      id = R.id.tvChangeStore;
      TextView tvChangeStore = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeStore == null) {
        break missingId;
      }

      id = R.id.tv_clear_cache;
      TextView tvClearCache = ViewBindings.findChildViewById(rootView, id);
      if (tvClearCache == null) {
        break missingId;
      }

      id = R.id.tv_clear_size;
      TextView tvClearSize = ViewBindings.findChildViewById(rootView, id);
      if (tvClearSize == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type fails here with
      // ClassCastException instead of the missing-view error.
      return new ActivitySettingsBinding((LinearLayout) rootView, recCb, clClearCache, flAINumbers,
          flRecommend, imgClearCache, binding_includeTitle, tvAINumbers, tvAboutAs,
          tvCancelAccount, tvChangeRole, tvChangeStore, tvClearCache, tvClearSize, tvLogout);
    }
    // Reached only through a break; id holds the failed lookup's ID, which is turned into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
