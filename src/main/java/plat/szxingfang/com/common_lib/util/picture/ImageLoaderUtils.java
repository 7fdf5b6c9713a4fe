/*
 * Decides whether an image load may start for a context. The answer is false only when the context
 * is an activity that is finishing or destroyed, or wraps one directly. Every other context yields
 * true.
 */
package plat.szxingfang.com.common_lib.util.picture;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * desc   : Glide工具类
 */
public class ImageLoaderUtils {

    public static boolean assertValidRequest(Context context) {
        boolean flag = true;
        if (context instanceof Activity) {
            flag = !isDestroy((Activity) context);
        } else if (context instanceof ContextWrapper) {
            ContextWrapper w = (ContextWrapper) context;
            // Only one wrapper level is unwrapped. A context nested two wrappers deep over an
            // activity therefore counts as valid.
            if (w.getBaseContext() instanceof Activity) {
                Activity activity = (Activity) w.getBaseContext();
                flag = !isDestroy(activity);
            }
        }
        return flag;
    }

    private static boolean isDestroy(Activity mActivity) {
        if (mActivity == null) {
            return true;
        } else {
            return mActivity.isFinishing() || mActivity.isDestroyed();
        }
    }

}
