/*
 * Resource lookups through the application context, read anew from AppContextHolder on each call.
 */
package utils

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.kwai.magic.platform.android.utils.AppContextHolder

/** Resource values of the app's context, looked up by id (or by name for getIdentifier). */
object DimensionUtils {
    private val context get() = AppContextHolder.getAppContext()

    @JvmStatic
    fun getColor(id: Int): Int = ContextCompat.getColor(context, id)

    /**
     * getDimen and getDimension both truncate the float, so 10.7px gives 10, while
     * getDimensionPixelSize rounds it to 11.
     */
    @JvmStatic
    fun getDimen(id: Int): Int = context.resources.getDimension(id).toInt()

    @JvmStatic
    fun getDimension(id: Int): Int = context.resources.getDimension(id).toInt()

    @JvmStatic
    fun getDimensionPixelSize(id: Int): Int = context.resources.getDimensionPixelSize(id)

    @JvmStatic
    fun getDrawable(id: Int): Drawable? = ContextCompat.getDrawable(context, id)

    /**
     * Returns 0 when no resource matches the name, type and package.
     */
    @JvmStatic
    fun getIdentifier(name: String?, type: String, packageName: String): Int =
        context.resources.getIdentifier(name, type, packageName)

    @JvmStatic
    fun getString(id: Int): String = context.getString(id)
}
