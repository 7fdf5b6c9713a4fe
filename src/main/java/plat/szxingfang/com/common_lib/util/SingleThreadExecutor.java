/*
 * Runs every submitted Runnable one at a time, in submission order, on the single worker thread
 * created by Executors.newSingleThreadExecutor.
 */
package plat.szxingfang.com.common_lib.util;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class SingleThreadExecutor implements Executor {
    public final Executor executor;

    public SingleThreadExecutor() {
        executor = Executors.newSingleThreadExecutor();
    }

    @Override
    public void execute(@NonNull Runnable command) {
        executor.execute(command);
    }
}
