/*
 * Gives typed access to the views of the activity_appoint_success layout. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up 19 required children by id in a
 * fixed order, from btnSuccessDetail to tvSuccessStyle, and stops at the first one absent with a
 * NullPointerException carrying its resource name. If all are present, it returns an instance
 * holding them in final fields alongside the root, which getRoot returns and which must be a
 * ConstraintLayout.
 */
package plat.szxingfang.com.module_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import plat.szxingfang.com.module_customer.R;

/**
 * All fields are final and set only in the constructor; an instance never switches to another view
 * tree.
 */
public final class ActivityAppointSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The only Button this binding exposes, found by the id btnSuccessDetail.
   */
  @NonNull
  public final Button btnSuccessDetail;

  /**
   * Filled from the view with id clAppointCuccess, and clSuccessTop from clCuccessTop; the field
   * and id spellings differ, so search the layout under the ids as written.
   */
  @NonNull
  public final ConstraintLayout clAppointSuccess;

  @NonNull
  public final ConstraintLayout clSuccessTop;

  @NonNull
  public final ConstraintLayout clSuccessAppoitPeoplePhone;

  @NonNull
  public final ConstraintLayout clSuccessAppoitTime;

  @NonNull
  public final ConstraintLayout clSuccessAppoitWay;

  @NonNull
  public final ConstraintLayout clSuccessBottom;

  @NonNull
  public final ConstraintLayout clSuccessTips;

  /**
   * Field and id are both spelled imgCuccessBack, so this name matches the layout directly.
   */
  @NonNull
  public final AppCompatImageView imgCuccessBack;

  @NonNull
  public final AppCompatImageView imgSuccess;

  @NonNull
  public final AppCompatImageView imgSuccessStore;

  /**
   * R.id.line and R.id.clSuccessBottom are also looked up by the appointment detail binding; each
   * lookup searches only beneath the root it is given, so the same id in another layout does not
   * interfere.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvSuccessAppointTime;

  @NonNull
  public final TextView tvSuccessAppoitPhone;

  @NonNull
  public final TextView tvSuccessAppoitWay;

  @NonNull
  public final TextView tvSuccessPrice;

  @NonNull
  public final TextView tvSuccessProductName;

  @NonNull
  public final TextView tvSuccessStoreName;

  @NonNull
  public final TextView tvSuccessStyle;

  /**
   * Assigns every argument unchecked; null-freedom of the fields rests on bind, which constructs
   * only after every lookup succeeded.
   */
  public ActivityAppointSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSuccessDetail, @NonNull ConstraintLayout clAppointSuccess,
      @NonNull ConstraintLayout clSuccessTop,
      @NonNull ConstraintLayout clSuccessAppoitPeoplePhone,
      @NonNull ConstraintLayout clSuccessAppoitTime, @NonNull ConstraintLayout clSuccessAppoitWay,
      @NonNull ConstraintLayout clSuccessBottom, @NonNull ConstraintLayout clSuccessTips,
      @NonNull AppCompatImageView imgCuccessBack, @NonNull AppCompatImageView imgSuccess,
      @NonNull AppCompatImageView imgSuccessStore, @NonNull View line,
      @NonNull TextView tvSuccessAppointTime, @NonNull TextView tvSuccessAppoitPhone,
      @NonNull TextView tvSuccessAppoitWay, @NonNull TextView tvSuccessPrice,
      @NonNull TextView tvSuccessProductName, @NonNull TextView tvSuccessStoreName,
      @NonNull TextView tvSuccessStyle) {
    this.rootView = rootView;
    this.btnSuccessDetail = btnSuccessDetail;
    this.clAppointSuccess = clAppointSuccess;
    this.clSuccessTop = clSuccessTop;
    this.clSuccessAppoitPeoplePhone = clSuccessAppoitPeoplePhone;
    this.clSuccessAppoitTime = clSuccessAppoitTime;
    this.clSuccessAppoitWay = clSuccessAppoitWay;
    this.clSuccessBottom = clSuccessBottom;
    this.clSuccessTips = clSuccessTips;
    this.imgCuccessBack = imgCuccessBack;
    this.imgSuccess = imgSuccess;
    this.imgSuccessStore = imgSuccessStore;
    this.line = line;
    this.tvSuccessAppointTime = tvSuccessAppointTime;
    this.tvSuccessAppoitPhone = tvSuccessAppoitPhone;
    this.tvSuccessAppoitWay = tvSuccessAppoitWay;
    this.tvSuccessPrice = tvSuccessPrice;
    this.tvSuccessProductName = tvSuccessProductName;
    this.tvSuccessStoreName = tvSuccessStoreName;
    this.tvSuccessStyle = tvSuccessStyle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppointSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving the caller to add getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the returned view is the layout root, not the parent; the parent still
    // lets the inflater build layout params for the root.
    View root = inflater.inflate(R.layout.activity_appoint_success, parent, false);
    // addView on a null parent throws NullPointerException, so attachToParent true needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppointSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block lets every failed check share one exit: break jumps past the return to the
    // error code after the block.
    missingId: {
      id = R.id.btnSuccessDetail;
      // The generic result is cast to Button at this assignment, so a view with this id of an
      // unrelated class throws ClassCastException rather than a missing-view error.
      Button btnSuccessDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnSuccessDetail == null) {
        break missingId;
      }

      id = R.id.clAppointCuccess;
      ConstraintLayout clAppointSuccess = ViewBindings.findChildViewById(rootView, id);
      if (clAppointSuccess == null) {
        break missingId;
      }

      id = R.id.clCuccessTop;
      ConstraintLayout clSuccessTop = ViewBindings.findChildViewById(rootView, id);
      if (clSuccessTop == null) {
        break missingId;
      }

      id = R.id.clSuccessAppoitPeoplePhone;
      ConstraintLayout clSuccessAppoitPeoplePhone = ViewBindings.findChildViewById(rootView, id);
      if (clSuccessAppoitPeoplePhone == null) {
        break missingId;
      }

      id = R.id.clSuccessAppoitTime;
      ConstraintLayout clSuccessAppoitTime = ViewBindings.findChildViewById(rootView, id);
      if (clSuccessAppoitTime == null) {
        break missingId;
      }

      id = R.id.clSuccessAppoitWay;
      ConstraintLayout clSuccessAppoitWay = ViewBindings.findChildViewById(rootView, id);
      if (clSuccessAppoitWay == null) {
        break missingId;
      }

      id = R.id.clSuccessBottom;
      ConstraintLayout clSuccessBottom = ViewBindings.findChildViewById(rootView, id);
      if (clSuccessBottom == null) {
        break missingId;
      }

      id = R.id.clSuccessTips;
      ConstraintLayout clSuccessTips = ViewBindings.findChildViewById(rootView, id);
      if (clSuccessTips == null) {
        break missingId;
      }

      id = R.id.imgCuccessBack;
      AppCompatImageView imgCuccessBack = ViewBindings.findChildViewById(rootView, id);
      if (imgCuccessBack == null) {
        break missingId;
      }

      id = R.id.imgSuccess;
      AppCompatImageView imgSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imgSuccess == null) {
        break missingId;
      }

      id = R.id.imgSuccessStore;
      AppCompatImageView imgSuccessStore = ViewBindings.findChildViewById(rootView, id);
      if (imgSuccessStore == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvSuccessAppointTime;
      TextView tvSuccessAppointTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessAppointTime == null) {
        break missingId;
      }

      id = R.id.tvSuccessAppoitPhone;
      TextView tvSuccessAppoitPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessAppoitPhone == null) {
        break missingId;
      }

      id = R.id.tvSuccessAppoitWay;
      TextView tvSuccessAppoitWay = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessAppoitWay == null) {
        break missingId;
      }

      id = R.id.tvSuccessPrice;
      TextView tvSuccessPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessPrice == null) {
        break missingId;
      }

      id = R.id.tvSuccessProductName;
      TextView tvSuccessProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessProductName == null) {
        break missingId;
      }

      id = R.id.tvSuccessStoreName;
      TextView tvSuccessStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessStoreName == null) {
        break missingId;
      }

      id = R.id.tvSuccessStyle;
      TextView tvSuccessStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessStyle == null) {
        break missingId;
      }

      // Reached only when all 19 lookups succeeded; the cast then requires the root itself to be a
      // ConstraintLayout.
      return new ActivityAppointSuccessBinding((ConstraintLayout) rootView, btnSuccessDetail,
          clAppointSuccess, clSuccessTop, clSuccessAppoitPeoplePhone, clSuccessAppoitTime,
          clSuccessAppoitWay, clSuccessBottom, clSuccessTips, imgCuccessBack, imgSuccess,
          imgSuccessStore, line, tvSuccessAppointTime, tvSuccessAppoitPhone, tvSuccessAppoitWay,
          tvSuccessPrice, tvSuccessProductName, tvSuccessStoreName, tvSuccessStyle);
    }
    // Turns the last id tried into its package:type/entry name, so a missing clSuccessTips yields
    // a message ending in id/clSuccessTips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
