/*
 * Lazily builds one shared executor with three DownloadThread workers, two PriorityDownloadThread
 * workers and silent set, then hands each task to it.
 */
package download;

import com.kwai.magic.platform.android.download.DownloadTask;

import download.callback.DefaultDownloadCallback;

public class DownloadManager {

    public static DownloadExecutor executor;

    public static DownloadTask download(DownloadTask task) {
        // The class lock makes concurrent first calls build only one executor. A null task still
        // triggers that creation and then gets null back.
        synchronized (DownloadManager.class) {
            if (executor == null)
                executor = new DownloadExecutor(new DefaultDownloadCallback(), 3, 2, true);
        }
        if (task == null) {
            return null;
        }
        return executor.enqueue(task);
    }
}
