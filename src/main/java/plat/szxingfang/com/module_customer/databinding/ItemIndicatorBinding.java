/*
 * Implements ViewBinding with a plain View as root; getRoot returns the view held in the public
 * rootView field.
 */
package plat.szxingfang.com.module_customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemIndicatorBinding implements ViewBinding {

    @NonNull
    public View rootView;

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
