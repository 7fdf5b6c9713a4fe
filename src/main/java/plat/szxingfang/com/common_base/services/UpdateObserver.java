/*
 * Downloads an update APK with OkHttp when its lifecycle owner reaches ON_START, resuming from the
 * bytes already in the target file. startDownload measures the existing file and sends a Range
 * request starting at that offset. On the OkHttp background thread, the response body is written
 * into the file with RandomAccessFile while percent progress is reported. The OnDownloadListener
 * then receives success, failure, or the path of an existing file. The URL and listener must be
 * set before ON_START. cancel sets a flag that the write loop checks after each read.
 */
package plat.szxingfang.com.common_base.services;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import config.PathConfig;

import plat.szxingfang.com.common_base.interfaces.OnDownloadListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import log.LogUtils;

import plat.szxingfang.com.common_lib.util.SpUtils;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class UpdateObserver implements LifecycleEventObserver {

    public final Context context;
    public OnDownloadListener downloadListener;
    public String downloadUrl;
    public File apkFile = null;
    public String apkName;
    /**
     * Bytes already on disk. It serves as both the Range start and the write offset, and is reset
     * to 0 when the server sends the whole file.
     */
    public long downloadLength = 0;
    public String saveDir = null;
    /**
     * Read by the write loop on OkHttp's callback thread; once set, it is never reset.
     */
    public boolean cancelled = false;

    public UpdateObserver(Context context){
        this.context = context;
    }

    public void startDownload(){
        saveDir = PathConfig.savePath;
        File file = new File(saveDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        // The name is fixed, so every download targets the same file, and a leftover partial file
        // is resumed rather than replaced.
        apkName = "startshine_0.apk";
        LogUtils.log("apk file----------> "+saveDir+"/"+apkName);
        apkFile = new File(saveDir,apkName);
        if (apkFile.exists()) {
            // An existing file's length becomes the resume point. For example, 1,000,000 bytes on
            // disk gives a range of bytes=1000000-.
            downloadLength = apkFile.length();
        } else {
            try {
                apkFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        LogUtils.log("downloadLength------------>"+downloadLength);
        LogUtils.log("downloadUrl------------>"+downloadUrl);
        // Open-ended byte range running from downloadLength to the end; a new, empty file gives
        // bytes=0-.
        String range = String.format(Locale.CHINESE,"bytes=%d-",downloadLength);
        LogUtils.log("range------------>"+range);
        // The session value stored in preferences is sent as the x-session header.
        String session = SpUtils.getInstance().getString("x-session");
        new OkHttpClient.Builder().connectTimeout(8L, TimeUnit.SECONDS).build().newCall(new Request.Builder().addHeader("RANGE", range).header("x-session", session).url(downloadUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (downloadListener != null) {
                    downloadListener.onFailed(e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response != null) {
                    Long sumLength = response.body().contentLength();
                    LogUtils.log("contentLength------------>"+sumLength);
                    if (downloadListener == null) {
                        response.body().close();
                        return;
                    }
                    // A body of 0 to 199 bytes is reported through onFileExists instead of being
                    // downloaded. This check runs before the HTTP status check. An unknown length
                    // of -1 falls through to the download.
                    if (sumLength >= 0 && sumLength < 200) {
                        response.body().close();
                        downloadListener.onFileExists(apkFile.getAbsolutePath());
                        return;
                    }
                    if (!response.isSuccessful()) {
                        response.body().close();
                        downloadListener.onFailed("HTTP " + response.code());
                        return;
                    }
                    InputStream inputStream = response.body().byteStream();
                    RandomAccessFile randomAccessFile = null;
                    try {
                        randomAccessFile = new RandomAccessFile(apkFile, "rw");
                        // Any status other than 206 Partial Content is treated as the whole file,
                        // so the file is truncated and the offset reset before writing.
                        if (response.code() != 206) { //服务器返回完整内容，从头写入
                            randomAccessFile.setLength(0);
                            downloadLength = 0;
                        }
                        randomAccessFile.seek(downloadLength); //跳过已经下载部分
                        byte[] bytes = new byte[2048];
                        int total = 0;
                        int len;
                        while ((len = inputStream.read(bytes)) != -1) {
                            if (cancelled) {//手动取消下载后停止写入，不回调完成
                                // Returns without calling onSuccess. The finally block still
                                // closes both streams, and the partial file remains for a later
                                // resume.
                                return;
                            }
                            total += len;
                            randomAccessFile.write(bytes, 0, len);
                            // contentLength counts only the remaining bytes, so the full size is
                            // sumLength + downloadLength. For example, with 1,000,000 bytes on
                            // disk, 3,000,000 remaining and 500,000 written, (500,000 + 1,000,000)
                            // / 4,000,000 = 0.375, which gives 37.
                            float progress = (float) (total + downloadLength) / (sumLength + downloadLength);
                            int progress2 = (int) (progress * 100);
                            downloadListener.onProgress(progress2,apkFile.getAbsolutePath());
                        }
                        // Reached only when the stream ends without cancellation or an exception.
                        downloadListener.onSuccess(apkFile.getAbsolutePath());
                        response.body().close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        downloadListener.onFailed(e.getMessage());
                    } catch (IOException e) {
                        e.printStackTrace();
                        downloadListener.onFailed(e.getMessage());
                    } finally {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (randomAccessFile != null) {
                            try {
                                randomAccessFile.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                }
            }
        });

    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        LogUtils.log("event = "+event);
        // Only ON_START starts a download. Adding the observer to an already started lifecycle
        // delivers ON_START right away.
        if (event == Lifecycle.Event.ON_START) {
            startDownload();
        }
    }

    /**
     * 停止下载apk
     */
    public void cancel(){
        // Does not abort the HTTP call; it only stops the write loop at its next read.
        cancelled = true;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setOnDownloadListene(OnDownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }
}
