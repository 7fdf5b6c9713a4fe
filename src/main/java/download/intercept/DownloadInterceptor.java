/*
 * Declares one step of download processing, which receives the task, the server response and a
 * callback, and may throw IOException.
 */
package download.intercept;

import com.kwai.magic.platform.android.download.DownloadTask;

import java.io.IOException;

import download.callback.DownloadCallback;
import download.DownloadResponse;

public interface DownloadInterceptor {
    void intercept(DownloadTask downloadTask, DownloadResponse downloadResponse, DownloadCallback callback) throws IOException;
}
