/*
 * Implements ViewBinding with a SquareFrameLayout from the common library as root; getRoot returns
 * the view held in the public rootView field.
 */
package plat.szxingfang.com.module_customer.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import plat.szxingfang.com.common_lib.views.SquareFrameLayout;

public final class ItemAiPictureBinding implements ViewBinding {

    @NonNull
    public SquareFrameLayout rootView;

    @Override
    @NonNull
    public SquareFrameLayout getRoot() {
        return rootView;
    }
}
