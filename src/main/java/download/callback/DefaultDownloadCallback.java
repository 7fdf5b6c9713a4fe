package download.callback;

import com.kwai.magic.platform.android.download.DownloadError;
import com.kwai.magic.platform.android.download.DownloadTask;

/**
 * Hands each worker event to the task's own listeners, on the worker thread, before the worker
 * removes the task (and its listeners) from the queue. Retries stay internal.
 */
public class DefaultDownloadCallback implements DownloadCallback {

    @Override
    public void onStart(DownloadTask task) {
        task.notifyStart(task.getCurrentUrl());
    }

    @Override
    public void onProgress(DownloadTask task, int contentLength, int count) {
        task.notifyProgress(count, contentLength);
    }

    @Override
    public void onSuccess(DownloadTask task, String path) {
        task.notifyComplete();
    }

    @Override
    public void onRetry(DownloadTask task, DownloadError error) {
    }

    @Override
    public void onError(DownloadTask task, DownloadError error) {
        task.notifyError(error);
    }

    @Override
    public void onCancel(DownloadTask task) {
        task.notifyCancel();
    }
}
