/*
 * A RecyclerView subclass that adds no behaviour of its own. It only forwards the three standard
 * constructors, so it can be inflated from XML or built in code just like a plain RecyclerView.
 */
package plat.szxingfang.com.common_lib.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The RecyclerView of the shared list layout, which also sits inside ViewPager2 pages.
 */
public class RecyclerviewAtViewPager2 extends RecyclerView {
    public RecyclerviewAtViewPager2(@NonNull Context context) {
        super(context);
    }

    public RecyclerviewAtViewPager2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * defStyle is passed on as the default style attribute.
     */
    public RecyclerviewAtViewPager2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
