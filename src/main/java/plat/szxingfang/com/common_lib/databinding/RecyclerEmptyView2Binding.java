/*
 * Binding with a FrameLayout root; nothing here sets rootView, so it is assigned from outside
 * before use.
 */
package plat.szxingfang.com.common_lib.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RecyclerEmptyView2Binding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
