/*
 * Gives the merchant check-off screen typed access to its one required child, a ZXingView from the
 * bingoogolapple QR code library, inside a LinearLayout root. inflate builds the tree and passes
 * it to bind. bind finds the scanner view and constructs the instance, or throws with the
 * zxingview id name if it is missing.
 */
package plat.szxingfang.com.module_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import plat.szxingfang.com.module_customer.R;

public final class ActivityMerchantCheckOffBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * The field is spelled zxingview in lowercase while the constructor parameter is zxingView; both
   * refer to the same view.
   */
  @NonNull
  public final ZXingView zxingview;

  public ActivityMerchantCheckOffBinding(@NonNull LinearLayout rootLayout,
      @NonNull ZXingView zxingView) {
    this.rootLayout = rootLayout;
    this.zxingview = zxingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityMerchantCheckOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMerchantCheckOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens separately when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_merchant_check_off, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMerchantCheckOffBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so any exception from bind names this id.
      id = R.id.zxingview;
      ZXingView zxingView = ViewBindings.findChildViewById(rootView, id);
      if (zxingView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityMerchantCheckOffBinding((LinearLayout) rootView, zxingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
