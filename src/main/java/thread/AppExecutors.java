/*
 * Lazily creates one shared set of thread pools and exposes them through static getters: a network
 * pool and an API pool, each also wrapped as an RxJava Scheduler, and a four-thread disk executor
 * whose threads come from DiskThreadFactory. The instance is built on the first call to
 * getInstance through the nested holder class, whose static initializer the JVM runs once.
 */
package thread;

import androidx.annotation.Nullable;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Scheduler;

public class AppExecutors {
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    private static final int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4));
    /**
     * With 8 processors this is 17; it is the maximum size of the network pool and both the core
     * and maximum size of the API pool.
     */
    public static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;
    private static final long KEEP_ALIVE_MINUTES = 2;

    public final Executor diskExecutor;

    public final ThreadPoolExecutor networkPool;
    public final ThreadPoolExecutor apiPool;

    public final Scheduler networkExecutor;
    public final Scheduler apiExecutor;

    /**
     * When the network pool's queue is full and no more threads can start, the oldest queued task
     * is dropped and the new one is retried; the override only delegates.
     */
    public final RejectedExecutionHandler rejectHandler = new ThreadPoolExecutor.DiscardOldestPolicy() {
        @Override
        public void rejectedExecution(Runnable r, ThreadPoolExecutor e) {
            super.rejectedExecution(r, e);
        }
    };

    public AppExecutors() {
        // Starts with 2 core threads; extra threads up to MAX_POOL_SIZE start only once the
        // 512-entry queue (1 << 9) is full, because ThreadPoolExecutor queues tasks before growing
        // past the core size.
        networkPool = new ThreadPoolExecutor(2, MAX_POOL_SIZE,
                KEEP_ALIVE_MINUTES, TimeUnit.MINUTES,
                new LinkedBlockingQueue<>(1 << (9)), rejectHandler);
        // Lets even core threads exit after two idle minutes.
        networkPool.allowCoreThreadTimeOut(true);
        networkExecutor = Schedulers.from(networkPool);
        Schedulers.from(networkPool);

        apiPool = createPool("retrofit-api-thread", MAX_POOL_SIZE);
        apiExecutor = Schedulers.from(apiPool);

        // A null queue gives an unbounded LinkedBlockingQueue; DiskThreadFactory supplies threads
        // that survive cursor-window allocation failures.
        diskExecutor = createExecutor("db-disk-io", 4, null, new DiskThreadFactory());

    }

    public static ThreadPoolExecutor createPool(String threadName, int corePoolSize) {
        // Core size equals maximum size and the queue is unbounded, so the pool never grows
        // through queue pressure and never rejects tasks while running; idle threads exit after
        // one minute.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(corePoolSize, corePoolSize, 1,
                TimeUnit.MINUTES, new LinkedBlockingQueue<Runnable>(),
                new PriorityThreadFactory(threadName));
        pool.allowCoreThreadTimeOut(true);
        return pool;
    }

    public static ThreadPoolExecutor createExecutor(String name, int threadNum, @Nullable BlockingQueue<java.lang.Runnable> workQueue, @Nullable ThreadFactory threadFactory) {
        // A null factory falls back to a PriorityThreadFactory named after the pool, and a null
        // queue falls back to an unbounded one.
        if (threadFactory == null) {
            threadFactory = new PriorityThreadFactory(name);
        }
        if (workQueue == null) {
            workQueue = new LinkedBlockingQueue<>();
        }
        ThreadPoolExecutor pool = new ThreadPoolExecutor(threadNum, threadNum, 1, TimeUnit.MINUTES, workQueue, threadFactory);
        pool.allowCoreThreadTimeOut(true);
        return pool;
    }

    public static AppExecutors getInstance() {
        return Holder.INSTANCE;
    }

    public static void execute(Runnable runnable) {
        // Runs the task on the network pool, subject to its discard-oldest policy when the pool is
        // saturated.
        getInstance().networkPool.execute(runnable);
    }

    public static Executor getExecutor() {
        return getInstance().diskExecutor;
    }

    public static Scheduler getNetworkExecutor() {
        return getInstance().networkExecutor;
    }

    public static ThreadPoolExecutor getApiPool() {
        return getInstance().apiPool;
    }

    public static Scheduler getApiExecutor() {
        return getInstance().apiExecutor;
    }

    public static class Holder {
        public static final AppExecutors INSTANCE = new AppExecutors();
    }
}
