/*
 * Callback contract for the life of one download: start, progress as loaded and total counts,
 * success, failure, error and cancel. Each callback receives the task it concerns.
 */
package download;

import com.kwai.magic.platform.android.download.DownloadError;
import com.kwai.magic.platform.android.download.DownloadTask;

public interface DownloadListener {
    public abstract void onStart(DownloadTask downloadTask);

    public abstract void onSuccess(DownloadTask downloadTask);

    public abstract void onProgress(DownloadTask downloadTask, int loaded, int total);

    public abstract void onFailed(DownloadTask downloadTask, DownloadError downloadError);

    public abstract void onError(DownloadTask downloadTask, DownloadError downloadError);

    public abstract void onCancel(DownloadTask downloadTask);

    /**
     * Abstract and empty, so a subclass still has to implement every callback.
     */
    public abstract class Adapter implements DownloadListener {
    }
}
