/*
 * Gives typed access to the views of the activity_b_appoint_descripe layout, including a
 * MyTextSwitcher and a TitleBar from the common library. Both inflate overloads build the view
 * tree and hand its root to bind. bind checks 17 required children in a fixed order, throws a
 * NullPointerException naming the first absent id, and otherwise returns an instance holding them
 * in final fields. getRoot returns the root bind received, which must be a ConstraintLayout.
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

import plat.szxingfang.com.common_lib.views.MyTextSwitcher;
import plat.szxingfang.com.common_lib.views.TitleBar;
import plat.szxingfang.com.module_customer.R;

/**
 * Every field is final and assigned only by the constructor; the references stay fixed for the
 * instance's lifetime.
 */
public final class ActivityBAppointDescripeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnAppointInstant;

  @NonNull
  public final Button btnContactCustomer;

  @NonNull
  public final ConstraintLayout clBottom;

  /**
   * Typed as the library's MyTextSwitcher, so the view with id textSwitcher in the layout must be
   * that class or a subclass.
   */
  @NonNull
  public final MyTextSwitcher textSwitcher;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvMirrorPrice;

  @NonNull
  public final TextView tvPledge;

  @NonNull
  public final TextView tvScreenPrice;

  @NonNull
  public final TextView tvServicePrice;

  @NonNull
  public final TextView tvUnitFour;

  @NonNull
  public final TextView tvUnitOne;

  @NonNull
  public final TextView tvUnitThree;

  @NonNull
  public final TextView tvUnitTwo;

  /**
   * Despite the name, this is an AppCompatImageView, filled from the id video_introduction;
   * viewLine, viewLine2 and viewLine3 likewise come from view_line, view_line2 and view_line3.
   */
  @NonNull
  public final AppCompatImageView videoIntroduction;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  /**
   * Copies each argument into its field with no checks; only bind ensures none is null.
   */
  public ActivityBAppointDescripeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAppointInstant, @NonNull Button btnContactCustomer,
      @NonNull ConstraintLayout clBottom, @NonNull MyTextSwitcher textSwitcher,
      @NonNull TitleBar titleBar, @NonNull TextView tvMirrorPrice, @NonNull TextView tvPledge,
      @NonNull TextView tvScreenPrice, @NonNull TextView tvServicePrice,
      @NonNull TextView tvUnitFour, @NonNull TextView tvUnitOne, @NonNull TextView tvUnitThree,
      @NonNull TextView tvUnitTwo, @NonNull AppCompatImageView videoIntroduction,
      @NonNull View viewLine, @NonNull View viewLine2, @NonNull View viewLine3) {
    this.rootView = rootView;
    this.btnAppointInstant = btnAppointInstant;
    this.btnContactCustomer = btnContactCustomer;
    this.clBottom = clBottom;
    this.textSwitcher = textSwitcher;
    this.titleBar = titleBar;
    this.tvMirrorPrice = tvMirrorPrice;
    this.tvPledge = tvPledge;
    this.tvScreenPrice = tvScreenPrice;
    this.tvServicePrice = tvServicePrice;
    this.tvUnitFour = tvUnitFour;
    this.tvUnitOne = tvUnitOne;
    this.tvUnitThree = tvUnitThree;
    this.tvUnitTwo = tvUnitTwo;
    this.videoIntroduction = videoIntroduction;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBAppointDescripeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBAppointDescripeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the return value is the layout root; attaching is handled separately
    // below.
    View root = inflater.inflate(R.layout.activity_b_appoint_descripe, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBAppointDescripeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnAppointInstant;
      Button btnAppointInstant = ViewBindings.findChildViewById(rootView, id);
      if (btnAppointInstant == null) {
        break missingId;
      }

      id = R.id.btnContactCustomer;
      Button btnContactCustomer = ViewBindings.findChildViewById(rootView, id);
      if (btnContactCustomer == null) {
        break missingId;
      }

      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.textSwitcher;
      // The assignment casts the found view to MyTextSwitcher; an element of another class under
      // this id throws ClassCastException instead of the missing-view error.
      MyTextSwitcher textSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (textSwitcher == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvMirrorPrice;
      TextView tvMirrorPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMirrorPrice == null) {
        break missingId;
      }

      id = R.id.tvPledge;
      TextView tvPledge = ViewBindings.findChildViewById(rootView, id);
      if (tvPledge == null) {
        break missingId;
      }

      id = R.id.tvScreenPrice;
      TextView tvScreenPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenPrice == null) {
        break missingId;
      }

      id = R.id.tvServicePrice;
      TextView tvServicePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvServicePrice == null) {
        break missingId;
      }

      id = R.id.tvUnitFour;
      TextView tvUnitFour = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitFour == null) {
        break missingId;
      }

      id = R.id.tvUnitOne;
      TextView tvUnitOne = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitOne == null) {
        break missingId;
      }

      id = R.id.tvUnitThree;
      TextView tvUnitThree = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitThree == null) {
        break missingId;
      }

      id = R.id.tvUnitTwo;
      TextView tvUnitTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitTwo == null) {
        break missingId;
      }

      id = R.id.video_introduction;
      AppCompatImageView videoIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (videoIntroduction == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      // Runs only after all 17 lookups succeed; a root that is not a ConstraintLayout then fails
      // the cast with ClassCastException.
      return new ActivityBAppointDescripeBinding((ConstraintLayout) rootView, btnAppointInstant,
          btnContactCustomer, clBottom, textSwitcher, titleBar, tvMirrorPrice, tvPledge,
          tvScreenPrice, tvServicePrice, tvUnitFour, tvUnitOne, tvUnitThree, tvUnitTwo,
          videoIntroduction, viewLine, viewLine2, viewLine3);
    }
    // id holds the last lookup tried; for example, a missing view_line2 gives a message ending in
    // id/view_line2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
