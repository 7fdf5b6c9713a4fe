/*
 * Streams the response body into a timestamped temp file beside the target, then moves it onto
 * getFilePath(). intercept runs createDownloadTempFile, saveFile, flush and renameDownloadTempFile
 * in that order, so the final path appears only after every byte is written. saveFile reads and
 * updates the task's stored progress and last-callback time, so throttling state lives on the
 * task.
 */
package download.intercept;

import com.kwai.magic.platform.android.download.DownloadTask;
import com.kwai.magic.platform.android.download.exception.DownloadStorageException;
import com.kwai.magic.platform.android.utils.FileUtils;
import com.kwai.magic.platform.android.utils.IOUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import download.callback.DownloadCallback;
import download.DebugLog;
import download.DownloadResponse;

public class FileSaveInterceptor implements DownloadInterceptor {

    @Override
    public void intercept(DownloadTask downloadTask, DownloadResponse downloadResponse, DownloadCallback callback) throws IOException {
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        String localFilePath = downloadTask.getFilePath();
        try {
            //创建下载文件临时文件
            File downloadTempFile = createDownloadTempFile(localFilePath);
            //创建输入输出流
            bis = new BufferedInputStream(downloadResponse.getStream());
            bos = new BufferedOutputStream(new FileOutputStream(downloadTempFile));
            //循环存储文件，并回调进度
            saveFile(bis, bos, downloadResponse, downloadTask, callback);
            // Flushing before the rename writes the last buffered bytes into the temp file;
            // without it the renamed file could be short.
            bos.flush();
            //将临时文件重命名
            renameDownloadTempFile(downloadTempFile, localFilePath);
        } finally {
            // Runs on success and failure; either stream may still be null if an earlier step
            // threw.
            IOUtils.closeQuietly(bis);
            IOUtils.closeQuietly(bos);
        }
    }

    /**
     * 根据本地文件路径创建一个临时文件
     */
    public final File createDownloadTempFile(String localFilePath) throws DownloadStorageException {
        File downloadTempFile;
        try {
            // Example: "/sd/a.zip" becomes "/sd/a.zip_1234_temp", which is in the same directory
            // as the target.
            String tempFilePath = localFilePath + "_" + System.currentTimeMillis() + "_temp";

            downloadTempFile = new File(tempFilePath);
            // A leftover entry at the temp path is logged when it is a directory, then handed to
            // deleteFileQuietly.
            if (downloadTempFile.exists()) {
                if (downloadTempFile.isDirectory()) {
                    DebugLog.log("file is directory:" + localFilePath);
                }
                FileUtils.deleteFileQuietly(downloadTempFile);
            }
            if (downloadTempFile.getParentFile() != null && !downloadTempFile.getParentFile().exists()) {
                downloadTempFile.getParentFile().mkdirs();
            }

            if (!downloadTempFile.exists()) {
                downloadTempFile.createNewFile();
            }
        } catch (Exception e) {
            // Any exception, checked or not, is rethrown as DownloadStorageException carrying only
            // its message.
            throw new DownloadStorageException("createDownloadTempFile " + " exception:" + e.getMessage());
        }
        return downloadTempFile;
    }

    /**
     * 循环写入数据，进度增加超过5%且距上次回调超过20毫秒时回调进度消息。
     */
    public final void saveFile(BufferedInputStream bis,
                          BufferedOutputStream bos,
                          DownloadResponse downloadResponse,
                          DownloadTask downloadTask,
                          DownloadCallback callback) throws IOException {
        int len;
        int count = 0;
        byte[] buffer = new byte[1024];
        while ((len = bis.read(buffer, 0, buffer.length)) != -1) {
            bos.write(buffer, 0, len);
            count += len;
            // Example: with contentLength 200000, a count of 12288 gives 6.144.
            float progress = (count * 100.0f) / downloadResponse.getContentLength();

            long now = System.currentTimeMillis();
            // Reports only when progress has risen more than 5 points past the stored value and
            // more than 20 ms have passed; from a stored 0, 6.144 qualifies, and the next report
            // then needs more than 11.144.
            if ((progress - downloadTask.getProgress()) > 5f
                    && (now - downloadTask.getLastProgressTimeMillis()) > 20) {
                callback.onProgress(downloadTask, downloadResponse.getContentLength(), count);
                downloadTask.setProgress(progress);
                downloadTask.setLastProgressTimeMillis(now);
            }
        }
        // Forced to 100 after the stream ends, without a final onProgress call, so the callback's
        // last report can be below 100.
        downloadTask.setProgress(100.0f);
    }

    /**
     * 将临时文件重命名
     *
     * @param tempFile      临时文件
     * @param localFilePath 新的文件路径
     */
    public final void renameDownloadTempFile(File tempFile, String localFilePath) throws DownloadStorageException {
        if (!tempFile.exists()) {
            throw new DownloadStorageException("renameTempToLocalName download file not exits: " + localFilePath);
        }
        // dir is the final file path; an existing entry there is deleted before the rename.
        File dir = new File(localFilePath);
        if (dir.exists()) {
            FileUtils.deleteFileQuietly(dir);
        }
        //重命名
        if (!tempFile.renameTo(dir)) {
            // On a failed rename the temp file is deleted before throwing, leaving no partial copy
            // behind.
            FileUtils.deleteFileQuietly(tempFile);
            throw new DownloadStorageException("renameTempToLocalName rename failed: " + localFilePath);
        }
    }

}
