package plat.szxingfang.com.module_customer.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * Root of the swipe rows (address and cart items). Their bindings only hold it as the root view,
 * so it lays its children out as a plain FrameLayout.
 */
public class SwipeLayout extends FrameLayout {

    public SwipeLayout(Context context) {
        super(context);
    }

    public SwipeLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
