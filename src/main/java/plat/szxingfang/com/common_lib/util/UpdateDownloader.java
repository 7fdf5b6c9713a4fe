/*
 * Downloads files over HTTP with OkHttp, streaming the response to disk while reporting progress
 * as a percentage, and extracts zip archives into a folder. downloadFile sends the stored
 * x-session value as a header and tracks its run in the shared downloading flag. That flag stays
 * true after a successful download and is cleared only by a failure or by a later unzip call;
 * downloadFileNamed never touches it. Both download methods use enqueue, so DownloadListener
 * callbacks arrive on OkHttp worker threads, not on the caller's thread.
 */
package plat.szxingfang.com.common_lib.util;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class UpdateDownloader {

    /**
     * Each instance has its own client; getInstance hands out a shared instance, but the public
     * constructor also allows separate instances with their own client and flag.
     */
    public final OkHttpClient httpClient;
    public static UpdateDownloader instance;
    /**
     * volatile because it is written from OkHttp callback threads and from unzip, and read through
     * isDownloading on other threads.
     */
    public volatile boolean downloading = false;

    //单例通过工厂方法获取实例
    public static synchronized UpdateDownloader getInstance() {
        // This check runs under the class lock from synchronized, so two threads calling at once
        // cannot both create an instance.
        if (null == instance) {
            instance = new UpdateDownloader();
        }
        return instance;
    }

    public UpdateDownloader() {
        httpClient = new OkHttpClient();
    }

    //下载任务的回调接口,有下载中，成功，失败三个回调
    public interface DownloadListener {
        /**
         * progress is an integer percentage of bytes written over Content-Length, reported after
         * each read of up to 2048 bytes, so the same value can repeat many times.
         */
        void onDownloading(int progress);
        void onDownloadSuccess(File file);
        void onDownloadFailed(Exception e);
    }

    //下载逻辑
    public void downloadFile(String url,String path,DownloadListener listener) {
        // Set before the request is queued, so isDownloading is already true while the response is
        // awaited.
        downloading = true;
        String session = SpUtils.getInstance().getString("x-session");
        Request request = new Request.Builder()
                .url(url)
                .header("x-session",session)
                .build();
        Call call = httpClient.newCall(request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                downloading = false;
                listener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                if (!response.isSuccessful()) {
                    // A non-2xx status is reported as a failure with the code in the message;
                    // closing the response releases its connection.
                    response.close();
                    downloading = false;
                    listener.onDownloadFailed(new IOException("HTTP " + response.code()));
                    return;
                }
                byte[] buf = new byte[2048];
                int len;
                // 检查存储目录是否存在，不存在则创建
                File dir = new File(path);
                // File.delete removes only a file or an empty directory, so an existing folder
                // with contents is kept and reused, while a plain file at path is removed so
                // mkdirs can create the folder.
                dir.delete();
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // The fixed name x_fang means each call writes to the same file and replaces the
                // previous download.
                File file = new File(dir, "x_fang");
                FileOutputStream fos = null;
                ResponseBody body = response.body();
                if (null != body) {
                    InputStream is = null;
                    try {
                        is = body.byteStream();
                        // contentLength is -1 when the server sends no length; the progress
                        // computed from it is then negative.
                        long total = body.contentLength();
                        fos = new FileOutputStream(file);
                        long sum = 0;

                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            sum += len;
                            // Example: after 1024 of 4096 bytes, 1024 * 1.0f / 4096 * 100 gives
                            // 25; the float math avoids integer division, which would stay at 0
                            // until the end.
                            int progress = (int) (sum * 1.0f / total * 100);
                            listener.onDownloading(progress);
                        }
                        fos.flush();
                        // FileOutputStream is unbuffered, so every byte is already in the file
                        // here, although the streams are closed only afterwards in finally;
                        // downloading stays true until unzip or a failure clears it.
                        listener.onDownloadSuccess(file);
                    } catch (Exception e) {
                        downloading = false;
                        listener.onDownloadFailed(e);
                    } finally {
                        try {
                            if (is != null) {
                                is.close();
                            }
                            if (fos != null) {
                                fos.close();
                            }
                        } catch (IOException ignored) {

                        }
                    }
                } else {
                    downloading = false;
                    listener.onDownloadFailed(new IOException("empty body"));
                }
            }
        });

    }

    //支持自定义文件名和后缀名
    public void downloadFileNamed(String url,String path,String fileName,DownloadListener listener) {
        // Unlike downloadFile, this sends no x-session header, never changes the downloading flag,
        // and writes to fileName inside path, so several downloads into one folder do not
        // overwrite each other.
        Request request = new Request.Builder()
                .url(url)
                .build();
        Call call = httpClient.newCall(request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                listener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                if (!response.isSuccessful()) {
                    response.close();
                    listener.onDownloadFailed(new IOException("HTTP " + response.code()));
                    return;
                }
                byte[] buf = new byte[2048];
                int len;
                // 检查存储目录是否存在，不存在则创建
                // Several files may download into one folder at once (an AI model's three), so the
                // folder is only created here, never deleted.
                File dir = new File(path);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                File file = new File(dir, fileName);
                FileOutputStream fos = null;
                ResponseBody body = response.body();
                if (null != body) {
                    InputStream is = null;
                    try {
                        is = body.byteStream();
                        long total = body.contentLength();
                        fos = new FileOutputStream(file);
                        long sum = 0;

                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            sum += len;
                            int progress = (int) (sum * 1.0f / total * 100);
                            listener.onDownloading(progress);
                        }
                        fos.flush();
                        listener.onDownloadSuccess(file);
                    } catch (Exception e) {
                        listener.onDownloadFailed(e);
                    } finally {
                        try {
                            if (is != null) {
                                is.close();
                            }
                            if (fos != null) {
                                fos.close();
                            }
                        } catch (IOException ignored) {

                        }
                    }
                }
            }
        });

    }

    /**
     * Extracts the entries of zipFile under debPath and returns true only if the whole archive was
     * processed without an IOException. On success it also clears downloading and resets the
     * stored wear_id value.
     */
    public boolean unzip(File zipFile, String debPath) {
        boolean result = false;
        ZipFile zf = null;
        try {
            // The ZipFile charset constructor exists from API 24 (N); there, entry names are
            // decoded as GBK, while older versions use the default UTF-8.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                zf = new ZipFile(zipFile, Charset.forName("GBK"));
            }else {
                zf = new ZipFile(zipFile);
            }
            Enumeration<?> entries = zf.entries();
            // Canonical paths resolve .. segments and symbolic links, so the test below compares
            // real locations; basePrefix ends in a separator, so a sibling such as /data/out2 does
            // not count as inside /data/out.
            String basePath = new File(debPath + File.separator).getCanonicalPath();
            String basePrefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            while (entries.hasMoreElements()) {
                ZipEntry zipEntry = ((ZipEntry) entries.nextElement());
                String entryName = zipEntry.getName();
                //跳过fbx
                if (!TextUtils.isEmpty(entryName) && entryName.endsWith(".fbx")) {
                    continue;
                }
                String s = File.separator;
                String outPath = (debPath + s + entryName);
                String targetPath = new File(outPath).getCanonicalPath();
                // Entries that resolve outside debPath are skipped: with debPath /data/out, the
                // entry ../x.txt resolves to /data/x.txt, which neither equals /data/out nor
                // starts with /data/out/.
                if (!targetPath.equals(basePath) && !targetPath.startsWith(basePrefix)) {
                    continue;
                }
                if (zipEntry.isDirectory()) {
                    // 获取部件的文件夹名
                    File file = new File(outPath);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                } else {
                    //保证这个文件的父文件夹必须要存在
                    String substring = outPath.substring(0, outPath.lastIndexOf("/"));
                    File f = new File(substring);
                    if (!f.exists()) {
                        f.mkdirs();
                    }
                    BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(debPath + s + entryName));
                    BufferedInputStream bis = null;
                    // The finally block closes both streams even when reading fails; the
                    // IOException then ends the whole extraction through the outer catch.
                    try {
                        bis = new BufferedInputStream(zf.getInputStream(zipEntry));
                        int len;
                        byte[] cache = new byte[1024];
                        while ((len = bis.read(cache)) != -1) {
                            bos.write(cache, 0, len);
                        }
                    } finally {
                        bos.close();
                        if (bis != null) {
                            bis.close();
                        }
                    }
                }
            }
            downloading = false;
            zf.close();
            // Reached only after every entry has been handled; the failure path leaves wear_id
            // unchanged.
            SpUtils.getInstance().putString("wear_id", "");
            result = true;
        } catch (IOException e) {
            // Any IOException, from opening the archive to writing an entry, stops extraction,
            // leaves the files already written on disk, clears the flag and returns false.
            downloading = false;
            if (zf != null) {
                try {
                    zf.close();
                } catch (IOException ignored) {
                }
            }
            Log.e("devlog", "解压失败 = " + e);
            e.printStackTrace();
        }
        return result;
    }

    public boolean isDownloading() {
        return downloading;
    }
}
