/*
 * Downloads one image or video named by intent extras into the getWiseDesignDir folder and, on
 * success, adds the file to the device gallery. The file gets a millisecond-timestamp name whose
 * extension depends on the type. The same type check picks the gallery insert and the toast text.
 * All toasts are posted through the main-thread executor rather than shown directly from the
 * listener.
 */
package plat.szxingfang.com.common_lib.service;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.mm.opensdk.utils.Log;

import java.io.File;

import plat.szxingfang.com.common_lib.util.ExecutorSelector;
import plat.szxingfang.com.common_lib.util.FileMediaUtils;
import plat.szxingfang.com.common_lib.util.ToastUtil2;
import plat.szxingfang.com.common_lib.util.UpdateDownloader;

import log.LogUtils;

/**
 * 功能：下载图片、视频并保存到相册
 */
public class DownloadMediaService extends IntentService {

    public DownloadMediaService() {
        super("DownloadMedia");
    }

    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        if (intent == null) {
            return;
        }
        String downloadUrl = intent.getStringExtra("download_url");
        String type = intent.getStringExtra("download_type");
        // Both extras must be non-empty, otherwise the intent is dropped without any message.
        if (!TextUtils.isEmpty(downloadUrl) && !TextUtils.isEmpty(type)) {
            downloadMedia(downloadUrl, type);
        }
    }

    public final void downloadMedia(String url, String type) {
        File file = FileMediaUtils.getWiseDesignDir(this);
        String timeStamp = String.valueOf(System.currentTimeMillis());
        // Only the exact type "video" gets ".mp4"; any other non-empty value, such as "image", is
        // saved as ".png".
        String fileName = type.equals("video") ? timeStamp + ".mp4" : timeStamp + ".png";
        UpdateDownloader.getInstance().downloadFileNamed(url, file.getAbsolutePath(), fileName, new UpdateDownloader.DownloadListener() {
            @Override
            public void onDownloadFailed(Exception e) {
                Log.e("xzj", "视频下载成功 失效 e = " + e.toString());
                // The failure toast follows the same rule: "video" gets the video message and
                // everything else gets the image one.
                if (type.equals("video")) {
                    new ExecutorSelector("MAIN_THREAD").getMainExecutor().execute(() -> {
                        ToastUtil2.showLongToast("视频下载失败");
                    });
                } else {
                    new ExecutorSelector("MAIN_THREAD").getMainExecutor().execute(() -> {
                        ToastUtil2.showLongToast("图片下载失败");
                    });
                }
            }

            @Override
            public void onDownloadSuccess(File file) {
                String message;
                if (type.equals("video")) {
                    // The toast is queued only after the gallery insert call returns.
                    FileMediaUtils.insertVideoToGallery(DownloadMediaService.this, file);
                    message = "视频下载成功";
                } else {
                    FileMediaUtils.insertImageToGallery(DownloadMediaService.this, file);
                    message = "图片下载成功";
                }
                new ExecutorSelector("MAIN_THREAD").getMainExecutor().execute(() -> {
                    ToastUtil2.showLongToast(message);
                });
            }

            @Override
            public void onDownloading(int progress) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.log("DownloadVideoService onDestroy");
    }
}
