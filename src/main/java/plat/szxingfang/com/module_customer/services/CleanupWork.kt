/*
 * Runs as a WorkManager coroutine worker on the IO dispatcher: it resets the
 * "models_loading_success" flag, deletes the directories named by the "path_param" and
 * "path_param2" inputs, clears "wear_info.json" through FileUtils, and posts a MessageEvent
 * carrying true. Any exception along the way is logged, posts a MessageEvent with false and fails
 * the work.
 */
package plat.szxingfang.com.module_customer.services

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import event.EventBusHelper
import event.MessageEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import plat.szxingfang.com.common_lib.util.FileUtils
import plat.szxingfang.com.common_lib.util.SpUtils
import java.io.File

class CleanupWork(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    private val context: Context = appContext

    private fun delFile(filePath: String) {
        val file = File(filePath)
        if (file.exists()) {
            deleteDirWithFile(file)
        }
        Log.e("CleanupWork", "删除成功...")
    }

    /**
     * Acts only on existing directories, so a plain file path is left in place; subdirectories are
     * emptied recursively, delete results are ignored, and when listFiles returns null the
     * directory itself is kept.
     */
    private fun deleteDirWithFile(dir: File?) {
        if (dir == null || !dir.exists() || !dir.isDirectory) return
        val files = dir.listFiles()
        // Contents are cleared first, then the directory itself is removed
        if (files != null) {
            for (file in files) {
                if (file.isFile) {
                    file.delete()
                } else if (file.isDirectory) {
                    deleteDirWithFile(file)
                }
            }
            dir.delete()
        }
    }

    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {
            try {
                // The flag is cleared before any deletion, so it stays false even if a later step
                // throws.
                SpUtils.getInstance().putBoolean("models_loading_success", false)
                val path = inputData.getString("path_param")
                if (path != null && File(path).exists()) {
                    delFile(path)
                }
                val path2 = inputData.getString("path_param2")
                if (path2 != null && File(path2).exists()) {
                    delFile(path2)
                }
                FileUtils.clearFile(context, "wear_info.json")
                EventBusHelper.post(MessageEvent(true))
                Result.success()
            } catch (e: Exception) {
                Log.e("CleanupWork", "Error cleaning up", e)
                EventBusHelper.post(MessageEvent(false))
                Result.failure()
            }
        }
    }
}
