/*
 * Lazily builds one shared set of thread pools and RxJava schedulers and hands them out through
 * static accessors, each of which goes through get(), so the first call of any of them builds
 * everything. A bounded global pool runs plain execute/submit work and the Callable variant, and
 * it backs both the global and cache schedulers. Separate fixed pools serve network and disk work,
 * and the factory methods build more fixed-size pools whose idle threads die after one minute.
 */
package com.kwai.magic.engine.demo.common.utils.async;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import thread.DiskThreadFactory;
import thread.PriorityThreadFactory;

public class Async {

    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    private static final int CORE_POOL_SIZE_IN_LOW_LEVEL = 2;
    /**
     * Clamped to 2..4 threads, for example min(7, 4) = 4 and max(2, 4) = 4 with 8 CPUs, or max(2,
     * 1) = 2 with 2 CPUs.
     */
    private static final int CORE_POOL_SIZE = Math.max(CORE_POOL_SIZE_IN_LOW_LEVEL,
            Math.min(CPU_COUNT - 1, 4));
    /**
     * With 8 CPUs this gives 17, which caps both the global pool and the network pool.
     */
    private static final int MAXIMUM_POOL_SIZE = CPU_COUNT * 2 + 1;

    private final ThreadPoolExecutor mGlobalExecutor;
    private final Scheduler mGlobalScheduler;
    private final Scheduler mIOScheduler;

    private final ThreadPoolExecutor mNetworkIO;
    public final Scheduler NETWORKING;
    private final Executor mDiskIO;

    /**
     * When the global pool is saturated and still running, the oldest queued task is dropped and
     * the new one is retried.
     */
    private final RejectedExecutionHandler rejectedExecutionHandler =
            new ThreadPoolExecutor.DiscardOldestPolicy() {
                @Override
                public void rejectedExecution(Runnable runnable, ThreadPoolExecutor executor) {
                    super.rejectedExecution(runnable, executor);
                }
            };

    /**
     * The JVM initializes Holder on first access only, which makes the singleton lazy and
     * thread-safe without locking.
     */
    private static class Holder {

        static final Async INSTANCE = new Async();
    }

    public static Async get() {
        return Holder.INSTANCE;
    }

    private Async() {
        // Only 2 core threads run at first. Extra threads up to MAXIMUM_POOL_SIZE start only once
        // the 512-slot queue is full, and beyond that the rejection handler applies.
        mGlobalExecutor = new ThreadPoolExecutor(
                CORE_POOL_SIZE_IN_LOW_LEVEL,
                MAXIMUM_POOL_SIZE,
                2L,
                TimeUnit.MINUTES,
                new LinkedBlockingQueue<Runnable>(512),
                rejectedExecutionHandler);
        // Core threads also exit after two idle minutes, so an unused app keeps no threads alive.
        mGlobalExecutor.allowCoreThreadTimeOut(true);
        mGlobalScheduler = Schedulers.from(mGlobalExecutor);
        // Both schedulers wrap the same executor, so cache work competes with global work for
        // threads and queue slots.
        mIOScheduler = Schedulers.from(mGlobalExecutor);

        mNetworkIO = newFixedThreadPoolExecutor("retrofit-api-thread", MAXIMUM_POOL_SIZE);
        NETWORKING = Schedulers.from(mNetworkIO);
        // A null queue falls back to an unbounded LinkedBlockingQueue in the four-argument
        // overload.
        mDiskIO = newFixedThreadPoolExecutor("db-disk-io", 4, null,
                new DiskThreadFactory());
    }

    public static void execute(Runnable runnable) {
        get().mGlobalExecutor.execute(runnable);
    }

    public static Future<?> submit(Runnable runnable) {
        return get().mGlobalExecutor.submit(runnable);
    }

    /**
     * Nothing runs until subscription. The callable runs once per subscriber on the global pool,
     * and its result or exception reaches the Android main thread.
     */
    public static <V> Observable<? extends V> submit(Callable<? extends V> callable) {
        return Observable.fromCallable(callable)
                .subscribeOn(get().mGlobalScheduler)
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static ThreadPoolExecutor newSingleThreadExecutor(String name) {
        return newFixedThreadPoolExecutor(name, 1);
    }

    public static ThreadPoolExecutor newFixedThreadPoolExecutor(String name, int threadCount) {
        // Core equals maximum with an unbounded queue, so the pool never grows past threadCount
        // and excess tasks wait in the queue.
        ThreadPoolExecutor newExecutor = new ThreadPoolExecutor(threadCount,
                threadCount,
                1L,
                TimeUnit.MINUTES, new LinkedBlockingQueue<Runnable>(),
                new PriorityThreadFactory(name));
        newExecutor.allowCoreThreadTimeOut(true);
        return newExecutor;
    }

    public static ThreadPoolExecutor newFixedThreadPoolExecutor(String name, int threadCount,
            BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory) {
        ThreadFactory realFactory = (threadFactory != null) ? threadFactory :
                new PriorityThreadFactory(name);
        BlockingQueue<Runnable> realQueue = (workQueue != null) ? workQueue :
                new LinkedBlockingQueue<Runnable>();

        ThreadPoolExecutor newExecutor = new ThreadPoolExecutor(threadCount,
                threadCount,
                1L,
                TimeUnit.MINUTES, realQueue,
                realFactory);
        newExecutor.allowCoreThreadTimeOut(true);
        return newExecutor;
    }

    public static ThreadPoolExecutor getGlobalThreadPoolExecutor() {
        return get().mGlobalExecutor;
    }

    public static ThreadPoolExecutor getNetworkExecutor() {
        return get().mNetworkIO;
    }

    public static Executor getDiskIO() {
        return get().mDiskIO;
    }

    public static Scheduler getGlobalScheduler() {
        return get().mGlobalScheduler;
    }

    public static Scheduler getCacheScheduler() {
        return get().mIOScheduler;
    }

    public static Scheduler getNetworkScheduler() {
        return get().NETWORKING;
    }

    /**
     * This affects the global pool only and replaces the discard-oldest handler.
     */
    public static void setRejectedExecutionHandler(RejectedExecutionHandler handler) {
        get().mGlobalExecutor.setRejectedExecutionHandler(handler);
    }
}
