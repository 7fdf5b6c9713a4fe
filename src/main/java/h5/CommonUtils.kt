package h5

import android.content.Context
import android.util.Log
import java.io.IOException
import java.io.File

/** Helpers of the try-on camera: which wear types are seen through the back camera, asset copies. */
object CommonUtils {

    /**
     * Jewellery worn on the hand (rings, bangles, bracelets) is tried on through the back camera;
     * what is worn on the face and neck through the front one.
     */
    @JvmStatic
    fun isBackCameraWearType(wearType: String?): Boolean {
        if (wearType.isNullOrEmpty()) return false
        return wearType.contains("戒") || wearType.contains("手")
    }

    /**
     * Copies an asset file, or an asset folder with all it holds, to a path on disk; an asset the
     * app does not ship is logged and nothing is copied.
     */
    @JvmStatic
    fun copyAssets(context: Context?, assetName: String, destPath: String) {
        val assets = (context ?: return).assets
        val children = assets.list(assetName)
        if (children.isNullOrEmpty()) {
            try {
                assets.open(assetName).use { input ->
                    val target = File(destPath)
                    target.parentFile?.mkdirs()
                    target.outputStream().use { input.copyTo(it) }
                }
            } catch (e: IOException) {
                Log.e("CommonUtils", "no asset $assetName: ${e.message}")
            }
            return
        }
        File(destPath).mkdirs()
        for (child in children) {
            copyAssets(context, "$assetName/$child", "$destPath/$child")
        }
    }
}
