/*
 * Binding with a LinearLayout root; rootView is a public field that is set externally and returned
 * by getRoot.
 */
package plat.szxingfang.com.common_lib.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutCommonToastBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
