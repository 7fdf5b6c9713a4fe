package plat.szxingfang.com.module_customer.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Pull-to-refresh of the detail screens; like VerSwipeRefreshLayout it leaves horizontal drags to
 * the views inside it.
 */
public class VerticalRefreshLayout extends VerSwipeRefreshLayout {

    public VerticalRefreshLayout(Context context) {
        super(context);
    }

    public VerticalRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
