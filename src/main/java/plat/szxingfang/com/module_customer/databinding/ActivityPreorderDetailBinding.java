/*
 * Holds typed references to the views of the pre-order detail layout, so callers do not look them
 * up by id. inflate builds the layout with no parent and passes its root, which must be a
 * LinearLayout, to the private constructor. The constructor resolves every field once. getRoot
 * returns that root for use as a screen's content.
 */
package plat.szxingfang.com.module_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import plat.szxingfang.com.module_customer.R;

/**
 * Binds activity_preorder_detail: a LinearLayout root with the state, pay, company and order
 * blocks and the pay/cancel bar.
 */
public final class ActivityPreorderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  /**
   * Fields come from findViewById without checks, so a view missing from the layout leaves its
   * field null.
   */
  public final ImageView ivBack;
  public final TextView tvStateTitle, tvStateHint, tvState, tvDescription, tvUnitPrice, tvCount,
      tvTotalPrice, tvRealPrice, tvCompanyName, tvContact, tvPhone, tvOrderNo, tvCreatedAt,
      tvPayTimeLabel, tvPayTime, tvPayMethod, tvStartTime, tvEndTime, tvPay, tvCancel;
  public final LinearLayout layoutPayInfo, layoutCompanyInfo, layoutOrderInfo, layoutBottom;

  private ActivityPreorderDetailBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    ivBack = rootView.findViewById(R.id.ivBack);
    tvStateTitle = rootView.findViewById(R.id.tvStateTitle);
    tvStateHint = rootView.findViewById(R.id.tvStateHint);
    tvState = rootView.findViewById(R.id.tvState);
    tvDescription = rootView.findViewById(R.id.tvDescription);
    tvUnitPrice = rootView.findViewById(R.id.tvUnitPrice);
    tvCount = rootView.findViewById(R.id.tvCount);
    tvTotalPrice = rootView.findViewById(R.id.tvTotalPrice);
    tvRealPrice = rootView.findViewById(R.id.tvRealPrice);
    // Several ids use snake_case while the fields are camelCase; a field's name need not match its
    // id.
    tvCompanyName = rootView.findViewById(R.id.tv_company_name);
    tvContact = rootView.findViewById(R.id.tvContact);
    tvPhone = rootView.findViewById(R.id.tvPhone);
    tvOrderNo = rootView.findViewById(R.id.tv_order_no);
    tvCreatedAt = rootView.findViewById(R.id.tvCreatedAt);
    tvPayTimeLabel = rootView.findViewById(R.id.tvPayTimeLabel);
    tvPayTime = rootView.findViewById(R.id.tvPayTime);
    tvPayMethod = rootView.findViewById(R.id.tvPayMethod);
    tvStartTime = rootView.findViewById(R.id.tv_start_time);
    tvEndTime = rootView.findViewById(R.id.tv_end_time);
    tvPay = rootView.findViewById(R.id.tvPay);
    tvCancel = rootView.findViewById(R.id.tvCancel);
    layoutPayInfo = rootView.findViewById(R.id.layoutPayInfo);
    layoutCompanyInfo = rootView.findViewById(R.id.layoutCompanyInfo);
    layoutOrderInfo = rootView.findViewById(R.id.layoutOrderInfo);
    layoutBottom = rootView.findViewById(R.id.layoutBottom);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreorderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and attachToRoot false, so the root's layout params are not resolved
    // against a container; the caller attaches the root, for example through setContentView.
    View root = inflater.inflate(R.layout.activity_preorder_detail, null, false);
    // The cast throws ClassCastException if the layout's root is changed to another view type.
    return new ActivityPreorderDetailBinding((LinearLayout) root);
  }
}
