/*
 * Downloads up to three files, given as the objUrl, imgUrl and mtlUrl extras, into a new folder
 * under the obj directory named by the current time in milliseconds. onHandleIntent counts the
 * non-empty URLs into a shared latch, starts one downloadFile per URL, then blocks until the
 * listener callbacks have counted the latch down to zero. Each callback counts down once, whether
 * it reports success or failure. The callback that reaches zero shows the only toast, so its text
 * reflects just that last result.
 */
package plat.szxingfang.com.common_lib.service;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.util.concurrent.CountDownLatch;

import plat.szxingfang.com.common_lib.util.ExecutorSelector;
import plat.szxingfang.com.common_lib.util.FileMediaUtils;
import plat.szxingfang.com.common_lib.util.ToastUtil2;
import plat.szxingfang.com.common_lib.util.UpdateDownloader;

/**
 * 功能：AI下载OBJ、MTL、IMG
 */
public class DownloadAIIntentService extends IntentService {

    /**
     * Replaced on each handled intent. The listeners read it through this field, not a local copy.
     */
    public CountDownLatch countDownLatch;

    public DownloadAIIntentService() {
        super("DownloadAIIntentService");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        // A fresh timestamped folder per intent keeps separate requests apart. mkdir creates only
        // the last level, so the obj directory must already exist for it to succeed.
        File file = new File(FileMediaUtils.getObjDir(this) + File.separator + System.currentTimeMillis());
        if (!file.exists()) {
            file.mkdir();
        }
        String objUrl = intent.getStringExtra("objUrl");
        String imgUrl = intent.getStringExtra("imgUrl");
        String mtlUrl = intent.getStringExtra("mtlUrl");
        // count is the number of non-empty URLs, from 0 to 3. With 0 the latch opens at once and
        // leaves an empty folder. The latch exists before any download can report back.
        int count = 0;
        for (String url : new String[]{objUrl, imgUrl, mtlUrl}) {
            if (!TextUtils.isEmpty(url)) {
                count = count + 1;
            }
        }
        countDownLatch = new CountDownLatch(count);
        if (!TextUtils.isEmpty(objUrl)) {
            downloadFile(objUrl, file);
        }
        if (!TextUtils.isEmpty(imgUrl)) {
            downloadFile(imgUrl, file);
        }
        if (!TextUtils.isEmpty(mtlUrl)) {
            downloadFile(mtlUrl, file);
        }
        try {
            // Blocking here keeps the worker thread, and so the service, running until every
            // counted download has reported. An interrupt ends the wait early.
            countDownLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public final void downloadFile(String url, File file) {
        String fileName;
        int indexOf = url.lastIndexOf("/");
        if (indexOf > 0) {
            fileName = url.substring(indexOf + 1);
        } else {
            fileName = String.valueOf(System.currentTimeMillis());
        }
        Log.i("xzj", "fileName = " + fileName);
        UpdateDownloader.getInstance().downloadFileNamed(url, file.getAbsolutePath(), fileName, new UpdateDownloader.DownloadListener() {
            @Override
            public void onDownloadFailed(Exception e) {
                countDownLatch.countDown();
                if (countDownLatch.getCount() == 0) {
                    new ExecutorSelector("MAIN_THREAD").getMainExecutor().execute(() -> {
                        ToastUtil2.showLongToast("下载失败");
                    });
                }
                Log.i("xzj", "下载失败");
            }

            @Override
            public void onDownloadSuccess(File file) {
                countDownLatch.countDown();
                if (countDownLatch.getCount() == 0) {
                    new ExecutorSelector("MAIN_THREAD").getMainExecutor().execute(() -> {
                        ToastUtil2.showLongToast("下载成功");
                    });
                }
                Log.i("xzj", "下载完成， file = " + file.getName() + ", mCountDownLatch = " + countDownLatch.getCount());
            }

            @Override
            public void onDownloading(int progress) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("xzj", "DownloadIntentService -> onDestroy, Thread: " + Thread.currentThread().getName());
    }
}
