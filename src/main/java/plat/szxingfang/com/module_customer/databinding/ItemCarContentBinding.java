/*
 * Implements ViewBinding with the module's SwipeLayout as root; getRoot returns the view held in
 * the public, non-final rootView field.
 */
package plat.szxingfang.com.module_customer.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import plat.szxingfang.com.module_customer.views.SwipeLayout;

public final class ItemCarContentBinding implements ViewBinding {

    @NonNull
    public SwipeLayout rootView;

    @Override
    @NonNull
    public SwipeLayout getRoot() {
        return rootView;
    }
}
