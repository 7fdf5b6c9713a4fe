/*
 * Binding whose root is a RecyclerView; callers must set rootView, since there is no constructor
 * or bind method.
 */
package plat.szxingfang.com.common_lib.databinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerViewLayoutBinding implements ViewBinding {
    @NonNull
    public RecyclerView rootView;

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }
}
