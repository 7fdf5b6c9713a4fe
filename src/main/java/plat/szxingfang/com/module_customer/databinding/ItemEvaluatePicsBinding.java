/*
 * Implements ViewBinding whose root is a single AppCompatImageView; getRoot returns the view held
 * in the public, non-final rootView field.
 */
package plat.szxingfang.com.module_customer.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class ItemEvaluatePicsBinding implements ViewBinding {

    @NonNull
    public AppCompatImageView rootView;

    @Override
    @NonNull
    public AppCompatImageView getRoot() {
        return rootView;
    }
}
