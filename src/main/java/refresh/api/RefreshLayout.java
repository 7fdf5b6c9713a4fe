/*
 * Enables or resets a refresh layout and exposes its ViewGroup; setLayoutEnabled and reset return
 * RefreshLayout for chaining.
 */
package refresh.api;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

public interface RefreshLayout {


    RefreshLayout setLayoutEnabled(boolean enabled);

    RefreshLayout reset();

    /**
     * 获取布局视图
     *
     * @return 布局
     */
    @NonNull
    ViewGroup getLayout();


}
