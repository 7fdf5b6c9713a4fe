/*
 * A WorkManager worker that downloads an archive from the input URL and unzips it into the store
 * path. It posts StatusEvents tagged with the wear id: 1 when progress reaches 100, 2 after a
 * successful unzip, and 3 when the download or unzip fails. startWork turns the listener-based
 * downloader into a ListenableFuture through CallbackToFutureAdapter. The work completes only when
 * a download listener method sets the completer through Callback.
 */
package plat.szxingfang.com.common_lib.service

import android.content.Context
import android.util.Log
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import event.EventBusHelper
import event.StatusEvent
import java.io.File
import plat.szxingfang.com.common_lib.util.UpdateDownloader

class CheckFileListenableWorker(
    context: Context,
    workerParameters: WorkerParameters
) : ListenableWorker(context, workerParameters) {
    override fun startWork(): ListenableFuture<Result> {
        return CallbackToFutureAdapter.getFuture {
            // getString yields null for a missing key, and these values go to the downloader
            // unchecked.
            val downloadUrl = inputData.getString("download_url")
            val storePath = inputData.getString("store_path")
            val wearId = inputData.getString("wear_id")
            Log.i("xzj", "downloadUrl = $downloadUrl，storePath = $storePath")
            // Each method completes the captured completer, which resolves the future WorkManager
            // waits on. No listener path here calls onRetry.
            val callback: Callback = object : Callback {
                override fun onSuccess() {
                    it.set(Result.success())
                }

                override fun onFail() {
                    it.set(Result.failure())
                }

                override fun onRetry() {
                    it.set(Result.retry())
                }
            }
            UpdateDownloader.getInstance()
                .downloadFile(downloadUrl, storePath, object : UpdateDownloader.DownloadListener {
                    override fun onDownloadSuccess(file: File) {
                        Log.i("xzj", "开始解压+++++")
                        // The archive is unzipped into the same storePath it was downloaded to.
                        val success = UpdateDownloader.getInstance().unzip(file, storePath)
                        EventBusHelper.post(StatusEvent(if (success) 2 else 3, wearId))
                        Log.e("xzj", if (success) "解压模型成功！" else "解压模型失败！")
                        if (success) {
                            // The archive is deleted only after a successful unzip, so a failed
                            // unzip leaves it on disk.
                            file.delete()
                            callback.onSuccess()
                        } else {
                            callback.onFail()
                        }
                    }

                    override fun onDownloading(progress: Int) {
                        // Status 1 is posted only when the downloader reports exactly 100, not for
                        // intermediate progress.
                        if (progress == 100) {
                            EventBusHelper.post(StatusEvent(1, wearId))
                        }
                    }

                    override fun onDownloadFailed(e: Exception) {
                        // This logs an unzip failure even though the download itself failed;
                        // status 3 is shared with the unzip-failure path.
                        Log.e("xzj", "解压模型失败 e = $e")
                        EventBusHelper.post(StatusEvent(3, wearId))
                        callback.onFail()
                    }
                })
            // CallbackToFutureAdapter uses the block's return value only as a debug label for the
            // future.
            callback
        }
    }

    /**
     * Maps download outcomes onto the three WorkManager results, for use inside startWork.
     */
    interface Callback {
        fun onSuccess()
        fun onFail()
        fun onRetry()
    }
}
