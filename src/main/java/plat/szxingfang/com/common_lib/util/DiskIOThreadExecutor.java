/*
 * Wraps a single-thread executor so every Runnable passed to execute runs one after another, in
 * submission order, on the same background worker thread.
 */
package plat.szxingfang.com.common_lib.util;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * @description 采用单线程池，执行磁盘IO操作
 */
public class DiskIOThreadExecutor implements Executor {
    private final Executor mDiskIO;

    public DiskIOThreadExecutor() {
        mDiskIO = Executors.newSingleThreadExecutor();
    }

    @Override
    public void execute(Runnable runnable) {
        mDiskIO.execute(runnable);
    }
}
