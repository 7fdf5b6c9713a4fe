package plat.szxingfang.com.common_lib.service;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import event.EventBusHelper;
import event.ModelsLoadedEvent;

import java.io.File;
import java.util.concurrent.CountDownLatch;

import plat.szxingfang.com.common_lib.util.SpUtils;
import plat.szxingfang.com.common_lib.util.UpdateDownloader;

/**
 * 功能：下载并解压zip包
 */
public class DownloadZipIntentService extends IntentService {

    /**
     * This is created once per service instance with a count of 1. Each handled intent waits on its own latch.
     */
    public final CountDownLatch latch = new CountDownLatch(1);

    public DownloadZipIntentService() {
        super("Download");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        // The extra is the target directory. It is used both as the download location and as the
        // unzip destination.
        String path = intent.getStringExtra("download_url");
        if (TextUtils.isEmpty(path)) {
            return;
        }
        Log.i("xzj", "onHandleIntent, Thread: " + Thread.currentThread().getName() + "，path = " + path);
        final CountDownLatch latch = new CountDownLatch(1);
        // The archive's host comes from the app.h5.base setting (the h5 host by default), and only
        // the destination comes from the intent.
        UpdateDownloader.getInstance().downloadFile(System.getProperty("app.h5.base", "https://h5.demo.example/") + "resource/models.zip", path, new UpdateDownloader.DownloadListener() {
            @Override
            public void onDownloadFailed(Exception e) {
                Log.e("xzj", "解压模型失败 e = " + e.toString());
                latch.countDown();
            }

            @Override
            public void onDownloadSuccess(File file) {
                // Only a successful unzip deletes the archive. After a failed one the zip stays in
                // the directory.
                boolean unzip = UpdateDownloader.getInstance().unzip(file, path);
                if (unzip) {
                    //解压成功，就删除压缩包
                    file.delete();
                }
                // The event is posted after every finished download; the "models_loading_success"
                // flag is set only when the unzip succeeded.
                EventBusHelper.post(new ModelsLoadedEvent());
                if (unzip) {
                    SpUtils.getInstance().putBoolean("models_loading_success", true);
                }
                Log.e("xzj", unzip ? "解压模型成功！" : "解压模型失败！");
                latch.countDown();
            }

            @Override
            public void onDownloading(int progress) {

            }
        });
        try {
            // This keeps onHandleIntent from returning, which would let the service stop, until a
            // download callback runs.
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("xzj", "DownloadIntentService -> onDestroy, Thread: " + Thread.currentThread().getName());
    }
}
