package plat.szxingfang.com.common_lib.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import plat.szxingfang.com.common_lib.util.SpUtils;

/**
 * 功能：解压
 */
public class UnZipFileIntentService extends IntentService {

    public UnZipFileIntentService() {
        super("UnZipFile");
    }

    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        if (intent == null) {
            return;
        }
        String path = intent.getStringExtra("zip_path");
        String savePath = intent.getStringExtra("url");
        // Both the archive path and the destination directory are required. Without either one,
        // nothing happens.
        if (TextUtils.isEmpty(savePath) || TextUtils.isEmpty(path)) {
            return;
        }
        Log.i("xzj", "onHandleIntent, Thread: " + Thread.currentThread().getName() + ", path = " + savePath);
        File file = new File(path);
        // A missing archive ends the request silently, with no log.
        if (!file.exists()) {
            return;
        }
        unzip(file, savePath);
    }

    /**
     * 解压，跳过 .fbx 文件
     *
     * @param zipFile 压缩文件
     * @param unzip   解压目录
     */
    public final void unzip(File zipFile, String unzip) {
        try {
            ZipFile zip;
            // The ZipFile constructor that takes a Charset exists only from API 24. There, entry
            // names are decoded as GBK; older versions use the default.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                zip = new ZipFile(zipFile, Charset.forName("GBK"));
            } else {
                zip = new ZipFile(zipFile);
            }
            for (Enumeration entries = zip.entries(); entries.hasMoreElements(); ) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                String entryName = entry.getName();
                // Entries whose name ends in ".fbx" are never extracted.
                if (!TextUtils.isEmpty(entryName) && entryName.endsWith(".fbx")) {
                    continue;
                }
                String path = unzip + File.separator + entryName;
                // Entries that resolve outside the destination after canonicalising, e.g. ones
                // using "..", are skipped rather than written.
                if (!isInsideDir(new File(path), unzip)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    // 文件夹
                    File directory = new File(path);
                    if (!directory.exists()) {
                        directory.mkdirs();
                    }
                } else {
                    // 文件
                    String substring = path.substring(0, path.lastIndexOf("/"));
                    File mkdirFile = new File(substring);
                    if (!mkdirFile.exists()) {
                        mkdirFile.mkdirs();
                    }
                    BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(unzip + File.separator + entryName));
                    BufferedInputStream bufferedInputStream = new BufferedInputStream(zip.getInputStream(entry));
                    byte[] buffer = new byte[1024];
                    // Bytes are copied in 1024-byte chunks until read returns -1.
                    int readCount = bufferedInputStream.read(buffer);
                    while (readCount != -1) {
                        bufferedOutputStream.write(buffer, 0, readCount);
                        readCount = bufferedInputStream.read(buffer);
                    }
                    bufferedOutputStream.close();
                }
            }
            zip.close();
            // The "wear_id" preference is cleared only after every entry is processed. An
            // IOException skips this step.
            SpUtils.getInstance().putString("wear_id", "");
        } catch (IOException e) {
            Log.e("xzj", "解压失败 = " + e);
            e.printStackTrace();
        }
    }

    private static boolean isInsideDir(File target, String dir) throws IOException {
        // Comparing canonical paths resolves ".." and symlinks before the check.
        String base = new File(dir).getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        // The trailing separator stops a sibling such as "/data/out2" from matching the base
        // "/data/out".
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return targetPath.equals(base) || targetPath.startsWith(prefix);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("xzj", "DownloadIntentService -> onDestroy, Thread: " + Thread.currentThread().getName());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }
}
