/*
 * Downloads files over HTTP with one shared OkHttpClient, writes them into a directory, and can
 * extract a downloaded zip archive. Callers get the single instance through get() and start
 * download or downloadVideo. They receive progress, the saved File or the error through an
 * OnDownloadListener, whose methods are called on OkHttp's background threads rather than on the
 * caller's thread. The isLoading flag is shared between download and unZipFile. download sets it
 * and its failure paths clear it; after a successful download it stays set until unZipFile
 * finishes, so getLoading treats a download followed by extraction as one busy period.
 */
package plat.szxingfang.com.common_lib.util;

import android.content.Context;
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
import java.io.UnsupportedEncodingException;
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

public class DownloadUtil {
    /**
     * Created lazily by get(); every caller then shares this one instance, its client and its
     * loading flag.
     */
    private static DownloadUtil downloadUtil;
    /**
     * One client serves every call, so cancelOkHttps can cancel all requests started through this
     * class.
     */
    private final OkHttpClient okHttpClient;
    /**
     * Read through getLoading; downloadVideo never changes it.
     */
    private boolean isLoading = false;

    public static DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    private DownloadUtil() {
        okHttpClient = new OkHttpClient();
    }

    public void cancelOkHttps() {
        // Cancels every queued and running call on this client's dispatcher. Calls not yet
        // answered end in onFailure, and calls already streaming their body end in an IOException
        // caught by the read loop.
        okHttpClient.dispatcher().cancelAll();
    }

    /*
     * 获取视频下载的路径
     * */
    public String DownFullVideoPath(Context context) {
        String baseUrl;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            baseUrl = context.getExternalCacheDir().getPath();
        } else {
            baseUrl = context.getExternalCacheDir().getAbsolutePath();
        }
        return baseUrl;
    }

    /*
     * 删除文件
     * */
    public boolean deleteFile(String deleteUrl) {
        // Returns false both when nothing exists at the path and when File.delete fails; a
        // directory is only removed if it is empty.
        File file = new File(deleteUrl);
        if (file.exists()) {
            return file.delete();
        }
        return false;
    }

    public boolean getLoading() {
        return isLoading;
    }

    /**
     * @param url             下载连接
     * @param destFileDir     下载的目标存储文件夹
     * @param listener        下载监听
     */
    public void download(final String url, final String destFileDir, final OnDownloadListener listener) {
        isLoading = true;
        // The stored session value is sent as the x-session header on this request only;
        // downloadVideo sends no such header.
        String session = SpUtils.getInstance().getString("x-session");
        Request request = new Request.Builder().url(url).header("x-session", session).build();
        // enqueue returns at once; the callbacks below run later on an OkHttp worker thread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                isLoading = false;
                listener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // Non-2xx responses are closed so the connection is released, then reported as an
                // IOException carrying the status code, for example "HTTP 404".
                if (!response.isSuccessful()) {
                    response.close();
                    isLoading = false;
                    listener.onDownloadFailed(new IOException("HTTP " + response.code()));
                    return;
                }
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len;
                FileOutputStream fos = null;
                File file = new File(destFileDir);
                // Deleting the target first only succeeds for a plain file or an empty directory;
                // mkdirs then makes sure the directory exists before the output file is created
                // inside it.
                file.delete();
                if (!file.exists()) {
                    file.mkdirs();
                }
                // Every call to download writes to the same fixed file name, so a later download
                // overwrites the earlier file.
                File savePath = new File(file, "x_fang");
                ResponseBody responseBody = response.body();
                if (responseBody == null) return;
                try {
                    is = responseBody.byteStream();
                    // contentLength is -1 when the server gives no length, which is why progress
                    // is only reported when total > 0.
                    final long total = responseBody.contentLength();
                    long sum = 0;
                    fos = new FileOutputStream(savePath);
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        if (total > 0) {
                            // Truncated percentage of bytes received: with sum = 1024 and total =
                            // 4096 this gives 25. The listener is called after every chunk of up
                            // to 2048 bytes, so the same value can arrive several times.
                            int progress = (int) (sum * 1.0f / total * 100);
                            listener.onDownloading(progress);
                        }
                    }
                    fos.flush();
                    // Success is reported only after the whole body has been written and flushed;
                    // isLoading stays set for unZipFile to clear.
                    listener.onDownloadSuccess(savePath);
                } catch (Exception e) {
                    isLoading = false;
                    listener.onDownloadFailed(e);
                } finally {
                    // Close errors are ignored so that a failing close on one stream does not stop
                    // the other stream from being closed.
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        });
    }

    /**
     * @param url             下载连接
     * @param destFileDir     下载的目标存储文件夹
     * @param listener        下载监听
     */
    public void downloadVideo(final String url, final String destFileDir, final String name, final OnDownloadListener listener) {
        // Same flow as download, but with a caller-chosen file name, no session header and no
        // change to isLoading.
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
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
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len;
                FileOutputStream fos = null;
                File file = new File(destFileDir);
                file.delete();
                if (!file.exists()) {
                    file.mkdirs();
                }
                // name is used as given, so an existing file of that name in destFileDir is
                // overwritten by the FileOutputStream.
                File savePath = new File(file, name);
                ResponseBody responseBody = response.body();
                if (responseBody == null) return;
                try {
                    is = responseBody.byteStream();
                    final long total = responseBody.contentLength();
                    long sum = 0;
                    fos = new FileOutputStream(savePath);
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        if (total > 0) {
                            int progress = (int) (sum * 1.0f / total * 100);
                            listener.onDownloading(progress);
                        }
                    }
                    fos.flush();
                    listener.onDownloadSuccess(savePath);
                } catch (Exception e) {
                    listener.onDownloadFailed(e);
                } finally {
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        });
    }

    /**
     * Callbacks arrive on OkHttp threads. onDownloading gets values from 0 to 100 and is not
     * called when the body length is unknown.
     */
    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        void onDownloading(int progress);

        void onDownloadFailed(Exception e);
    }

    /**
     * 解压文件，跳过 .fbx 文件
     *
     * @param zipFile
     * @param zipDirectory
     */
    public boolean unZipFile(File zipFile, String zipDirectory) {
        boolean flag = false;
        ZipFile zipFile2 = null;
        try {
            // The ZipFile constructor that takes a Charset exists from API 24, so entry names are
            // decoded as GBK there; older versions use ZipFile's default UTF-8 decoding.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                zipFile2 = new ZipFile(zipFile, Charset.forName("GBK"));
            } else {
                zipFile2 = new ZipFile(zipFile);
            }
            BufferedInputStream bis;
            Enumeration<?> zipEnum = zipFile2.entries();
            while (zipEnum.hasMoreElements()) {
                ZipEntry zipEntry = (ZipEntry) zipEnum.nextElement();
                String filename = zipEntry.getName();
                // Entries whose name ends in .fbx are never extracted.
                if (!TextUtils.isEmpty(filename) && filename.endsWith(".fbx")) {
                    continue;
                }
                String objFileName = zipDirectory + File.separator + filename;
                // Entries that resolve outside zipDirectory, such as "../x", are skipped. An
                // IOException while resolving the path aborts the whole extraction, and the method
                // returns false.
                if (!isInsideDirectory(new File(zipDirectory), new File(objFileName))) {
                    continue;
                }
                if (zipEntry.isDirectory()) { // 如果是目录则创建
                    File file = new File(objFileName);
                    if (!file.exists()) file.mkdirs();
                    continue;
                } else {
                    // Parent directory of the output file: for "/data/out/a/b.txt" this gives
                    // "/data/out/a", which is created when missing.
                    String outPath = objFileName.substring(0, objFileName.lastIndexOf("/"));
                    File fileDirectory = new File(outPath);
                    if (!fileDirectory.exists()) fileDirectory.mkdirs();
                }
                // The output stream is opened before the entry is read, and the nested finally
                // blocks close both streams even when copying fails.
                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(zipDirectory + File.separator + filename));
                try {
                    bis = new BufferedInputStream(zipFile2.getInputStream(zipEntry));
                    try {
                        byte[] buf = new byte[1024];
                        int readCount = bis.read(buf);
                        while (readCount != -1) {
                            bos.write(buf, 0, readCount);
                            readCount = bis.read(buf);
                        }
                    } finally {
                        bis.close();
                    }
                } finally {
                    bos.close();
                }
            }
            // Reached only after every entry has been processed. It clears the flag left set by
            // download, closes the archive, writes "" under "wear_id" and marks success.
            isLoading = false;
            zipFile2.close();
            SpUtils.getInstance().putString("wear_id", "");
            flag = true;
        } catch (IOException e) {
            // Any IOException, including one from a single entry, ends extraction with false;
            // files already written stay on disk.
            isLoading = false;
            Log.e("xzj", "解压失败 = " + e);
            e.printStackTrace();
        } finally {
            // Closes the archive on the failure path as well; on success it has already been
            // closed above.
            if (zipFile2 != null) {
                try {
                    zipFile2.close();
                } catch (IOException ignored) {
                }
            }
        }
        return flag;
    }

    /**
     * Compares canonical paths, which resolve ".." segments and symbolic links. The separator
     * appended to the base keeps a sibling such as "/data/out2" from matching "/data/out".
     */
    private static boolean isInsideDirectory(File baseDir, File target) throws IOException {
        String base = baseDir.getCanonicalPath();
        String path = target.getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return path.equals(base) || path.startsWith(prefix);
    }

    /**
     * 获取压缩文件包中单个文件的真实文件名
     *
     * @param zipDirectoryName
     * @param fileName
     * @return
     */
    private File getRealFileName(String zipDirectoryName, String fileName) {// 获取压缩文件包中单个文件的真实文件名
        File retFile;
        // Splits the entry name on "/", re-decodes each part from ISO-8859-1 bytes as GB2312, and
        // nests the parts under zipDirectoryName, creating the parent directories.
        String[] dirs = fileName.split("/");// 将文件名的各级目录分解
        File parDir = new File(zipDirectoryName);// 文件的top-parent目录

        if (dirs.length > 1) {// 文件有多级目录
            for (int i = 0; i < (dirs.length - 1); i++) {
                String subDir = dirs[i];
                try {
                    subDir = new String(subDir.getBytes("8859_1"), "GB2312");// 目录名乱码处理
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                parDir = new File(parDir, subDir);
            }

            if (!parDir.exists()) parDir.mkdirs();

            String subFile = dirs[dirs.length - 1];
            try {
                subFile = new String(subFile.getBytes("8859_1"), "GB2312");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            retFile = new File(parDir, subFile);
        } else {// 文件没有多级目录
            retFile = parDir;
        }

        return retFile;
    }

}
