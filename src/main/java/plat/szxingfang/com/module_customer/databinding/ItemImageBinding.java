/*
 * Implements ViewBinding around a LinearLayout root; getRoot returns the view held in the public,
 * non-final rootView field.
 */
package plat.szxingfang.com.module_customer.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemImageBinding implements ViewBinding {

    @NonNull
    public LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
