package utils

import android.content.Context
import com.kwai.magic.platform.android.utils.AppContextHolder

/** dp to pixels with a context's display density (the app's when none is given). */
object DpUtils {
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dpToPx(dp: Float): Int = dpToPx(AppContextHolder.getAppContext(), dp)
}
