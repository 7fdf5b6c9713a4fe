/*
 * Builds a disk executor, a main-thread executor or both, chosen by a mode string at construction.
 * The getters return whatever was built.
 */
package plat.szxingfang.com.common_lib.util;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public class ExecutorSelector {
    public Executor diskExecutor;
    public Executor mainExecutor;

    public ExecutorSelector(String mode) {
        // Any other mode leaves both executors null, so both getters return null. A null mode
        // throws NullPointerException from the string switch.
        switch (mode) {
            case "DISK_IO":
                diskExecutor = new SingleThreadExecutor();
                break;
            case "MAIN_THREAD":
                mainExecutor = new MainThreadExecutor();
                break;
            case "ALL_THREAD":
                diskExecutor = new SingleThreadExecutor();
                mainExecutor = new MainThreadExecutor();
                break;
            default:
                break;
        }
    }

    public Executor getDiskExecutor() {
        return diskExecutor;
    }

    public Executor getMainExecutor() {
        return mainExecutor;
    }

    public static class MainThreadExecutor implements Executor {
        public final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(@NonNull Runnable command) {
            // Posting to the main Looper's Handler runs commands on the UI thread in posting
            // order. They always run later, even when execute is called from the main thread.
            handler.post(command);
        }
    }
}
