package statusbar;

import android.app.Activity;
import android.view.View;

import plat.szxingfang.com.common_lib.util.ActivityStack;

/**
 * Status bar look of the screen on top of the activity stack.
 */
public final class StatusBarUtil {
    private StatusBarUtil() {
    }

    /** light: dark icons on a light status bar */
    public static void setLightStatusBar(boolean light) {
        ActivityStack.getInstance();
        if (ActivityStack.activityStack == null || ActivityStack.activityStack.isEmpty()) {
            return;
        }
        Activity activity = ActivityStack.activityStack.peek();
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
