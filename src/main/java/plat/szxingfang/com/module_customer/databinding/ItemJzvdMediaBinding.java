/*
 * Implements ViewBinding around a FrameLayout root; getRoot returns the view held in the public,
 * non-final rootView field.
 */
package plat.szxingfang.com.module_customer.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemJzvdMediaBinding implements ViewBinding {

    @NonNull
    public FrameLayout rootView;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
