/*
 * Holds typed references to the views of the activity_user_address_edit layout: three
 * AppCompatEditText inputs, a TextView beside them, four tip labels, a Switch with its label, a
 * save Button and a TitleBar under a LinearLayout root. Both inflate overloads build the view tree
 * and then call bind, so bind is the one place where views are resolved. bind finds every required
 * child by ID and fails on the first one absent, which means an instance only exists when all
 * thirteen references are filled.
 */
package plat.szxingfang.com.module_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import plat.szxingfang.com.common_lib.views.TitleBar;
import plat.szxingfang.com.module_customer.R;

public final class ActivityUserAddressEditBinding implements ViewBinding {
  /**
   * The layout's top-level view and the value getRoot returns; bind fills it by casting the view
   * it is given rather than by an ID lookup.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final AppCompatEditText contactEdit;

  @NonNull
  public final AppCompatEditText locationDetailEdit;

  /**
   * Bound from R.id.editLocationNum but held as a TextView, unlike the three fields typed
   * AppCompatEditText.
   */
  @NonNull
  public final TextView locationNum;

  @NonNull
  public final AppCompatEditText phoneNumEdit;

  /**
   * Bound from R.id.switchBtn; this is the platform Switch class, not an AppCompat widget.
   */
  @NonNull
  public final Switch switchButton;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView contactTips;

  @NonNull
  public final TextView locationDetailTips;

  @NonNull
  public final TextView locationTips;

  @NonNull
  public final TextView phoneNumTips;

  @NonNull
  public final TextView setDefaultLocation;

  /**
   * Stores the references as given, with no checks; only bind ensures that each one is non-null
   * and that all come from the same root.
   */
  public ActivityUserAddressEditBinding(@NonNull LinearLayout root, @NonNull Button saveButton,
      @NonNull AppCompatEditText contactEdit, @NonNull AppCompatEditText locationDetailEdit,
      @NonNull TextView locationNum, @NonNull AppCompatEditText phoneNumEdit,
      @NonNull Switch switchButton, @NonNull TitleBar titleBar, @NonNull TextView contactTips,
      @NonNull TextView locationDetailTips, @NonNull TextView locationTips,
      @NonNull TextView phoneNumTips, @NonNull TextView setDefaultLocation) {
    this.root = root;
    this.saveButton = saveButton;
    this.contactEdit = contactEdit;
    this.locationDetailEdit = locationDetailEdit;
    this.locationNum = locationNum;
    this.phoneNumEdit = phoneNumEdit;
    this.switchButton = switchButton;
    this.titleBar = titleBar;
    this.contactTips = contactTips;
    this.locationDetailTips = locationDetailTips;
    this.locationTips = locationTips;
    this.phoneNumTips = phoneNumTips;
    this.setDefaultLocation = setDefaultLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityUserAddressEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAddressEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that fit it, while false keeps the root
    // detached, so the addView below is the only attach step.
    View root = inflater.inflate(R.layout.activity_user_address_edit, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserAddressEditBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the ID of the view that was
    // not found.
    int id;
    // The labeled block acts as an early exit: any break skips the constructor call and falls
    // through to the error below.
    missingId: {
      id = R.id.btnSave;
      // Lookups run in this fixed order, so if several views are missing, only the first in this
      // sequence is reported.
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.editContact;
      AppCompatEditText contactEdit = ViewBindings.findChildViewById(rootView, id);
      if (contactEdit == null) {
        break missingId;
      }

      id = R.id.editLocationDetailNum;
      AppCompatEditText locationDetailEdit = ViewBindings.findChildViewById(rootView, id);
      if (locationDetailEdit == null) {
        break missingId;
      }

      id = R.id.editLocationNum;
      // The ID here is editLocationNum, but the result is assigned to a TextView variable,
      // matching the field type.
      TextView locationNum = ViewBindings.findChildViewById(rootView, id);
      if (locationNum == null) {
        break missingId;
      }

      id = R.id.editPhoneNum;
      AppCompatEditText phoneNumEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumEdit == null) {
        break missingId;
      }

      id = R.id.switchBtn;
      Switch switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvContactTips;
      TextView contactTips = ViewBindings.findChildViewById(rootView, id);
      if (contactTips == null) {
        break missingId;
      }

      id = R.id.tvLocationDetailTips;
      TextView locationDetailTips = ViewBindings.findChildViewById(rootView, id);
      if (locationDetailTips == null) {
        break missingId;
      }

      id = R.id.tvLocationTips;
      TextView locationTips = ViewBindings.findChildViewById(rootView, id);
      if (locationTips == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumTips;
      TextView phoneNumTips = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumTips == null) {
        break missingId;
      }

      id = R.id.tvSetDefaultLocation;
      TextView setDefaultLocation = ViewBindings.findChildViewById(rootView, id);
      if (setDefaultLocation == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityUserAddressEditBinding((LinearLayout) rootView, saveButton, contactEdit,
          locationDetailEdit, locationNum, phoneNumEdit, switchButton, titleBar, contactTips,
          locationDetailTips, locationTips, phoneNumTips, setDefaultLocation);
    }
    // Turns the numeric ID into its resource name, in package:type/entry form, so the message
    // names the missing view instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned partly filled: a layout that lacks a required view always ends here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
