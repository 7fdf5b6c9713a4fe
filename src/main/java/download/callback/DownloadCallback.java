package download.callback;

import com.kwai.magic.platform.android.download.DownloadError;
import com.kwai.magic.platform.android.download.DownloadTask;

/**
 * Events of the download workers, one call per step of a task.
 */
public interface DownloadCallback {
    void onStart(DownloadTask task);

    void onProgress(DownloadTask task, int contentLength, int count);

    void onSuccess(DownloadTask task, String path);

    void onRetry(DownloadTask task, DownloadError error);

    void onError(DownloadTask task, DownloadError error);

    void onCancel(DownloadTask task);
}
