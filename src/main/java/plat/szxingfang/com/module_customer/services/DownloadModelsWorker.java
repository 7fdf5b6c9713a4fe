/*
 * Runs as a WorkManager job that downloads a models archive into the directory given by the
 * "path_param" input and unzips it there. The job succeeds only when the unzip succeeds. The
 * downloader's callbacks report back through an AtomicBoolean and a one-count latch, while the
 * worker thread polls the downloader's busy flag and then waits on the latch. The
 * "models_loading_success" preference is cleared at the start and set true only on the success
 * path.
 */
package plat.szxingfang.com.module_customer.services;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import plat.szxingfang.com.common_lib.util.SpUtils;
import plat.szxingfang.com.common_lib.util.UpdateDownloader;

public class DownloadModelsWorker extends Worker {
    @Override
    @NonNull
    public ListenableWorker.Result doWork() {
        Data data = getInputData();
        String path = data.getString("path_param");
        Log.i("mdl", "Thread: " + Thread.currentThread().getName() + "，path = " + path);
        // Reset before the download. The flag is set true after the wait below ends, only if
        // the download and unzip succeeded.
        SpUtils.getInstance().putBoolean("models_loading_success", false);
        // AtomicBoolean makes the result written by the callback thread visible to the worker
        // thread.
        final AtomicBoolean unzipped = new AtomicBoolean(false);
        // With a count of one, whichever callback fires, success or failure, releases the await
        // below.
        final CountDownLatch finished = new CountDownLatch(1);
        String url = "https://h5.appcdn.example/resource/models.zip";
        UpdateDownloader.getInstance().downloadFile(url, path, new UpdateDownloader.DownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                boolean res = UpdateDownloader.getInstance().unzip(file, path);
                unzipped.set(res);
                if (res) {
                    // The archive is deleted only after a successful unzip; after a failed unzip
                    // it stays on disk.
                    file.delete();
                }
                Log.e("mdl", res ? "解压模型成功！" : "解压模型失败！");
                finished.countDown();
            }

            @Override
            public void onDownloading(int progress) {
            }

            @Override
            public void onDownloadFailed(Exception e) {
                Log.e("mdl", "解压模型失败 e = " + e.toString());
                // On download failure, unzipped stays false, so doWork returns failure.
                finished.countDown();
            }
        });

        // Block the worker thread until the download has finished
        do {
            Log.d("mdl", "loading....");
        } while (UpdateDownloader.getInstance().isDownloading());

        // unzip() clears the downloading flag before it returns its result, so the callback is
        // awaited as well.
        try {
            finished.await();
        } catch (InterruptedException e) {
            // After an interrupt the preference flag stays false, as it was reset above.
            return Result.failure();
        }
        if (!unzipped.get()) {
            return Result.failure();
        }
        Log.i("mdl", "Result.success()");
        SpUtils.getInstance().putBoolean("models_loading_success", true);
        return Result.success();
    }

    /**
     * This (Context, WorkerParameters) signature is the one WorkManager's default factory uses to
     * construct the worker.
     */
    public DownloadModelsWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }
}
