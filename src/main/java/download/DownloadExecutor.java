/*
 * Runs download tasks on a fixed set of worker threads, and every worker gets the same taskQueue,
 * runningQueue, scheduler and callback. enqueue() starts the workers on first use, skips a task
 * whose URL is already tracked, and records each new task in taskList. finishTask() removes a task
 * from taskList and runningQueue, so a later task with the same URL is queued as a new entry. Each
 * enqueue stamps a fresh sequence number on the task it returns.
 */
package download;

import android.text.TextUtils;

import com.kwai.magic.platform.android.download.DownloadTask;

import download.callback.DownloadCallback;
import download.network.DownloadScheduler;
import download.worker.DownloadThread;
import download.worker.PriorityDownloadThread;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadExecutor {
    /**
     * Counter behind nextSequence(); the first number it hands out is 1.
     */
    public final AtomicInteger sequence = new AtomicInteger();
    public final PriorityBlockingQueue<DownloadTask> taskQueue = new PriorityBlockingQueue<>();
    public final PriorityBlockingQueue<DownloadTask> runningQueue = new PriorityBlockingQueue<>();
    public final List<DownloadTask> taskList = new ArrayList<>();

    /**
     * Core DownloadThread workers come first, then the PriorityDownloadThread workers; the length
     * is corePoolSize + highPoolSize.
     */
    public final DownloadThread[] workers;
    /**
     * start() checks this so the threads are started only once, and stop() clears it.
     */
    public volatile boolean started;

    public DownloadExecutor(DownloadCallback executorDelivery, int corePoolSize, int highPoolSize,
                            boolean silent) {
        this.workers = new DownloadThread[corePoolSize + highPoolSize];
        final DownloadScheduler scheduler = new DownloadScheduler();
        // Every slot is still null here, so the call only clears started; stop() skips null slots
        // for this reason.
        stop();
        String name = "download";
        for (int i = 0; i < corePoolSize; i++) {
            DownloadThread notchDownloader = new DownloadThread(taskQueue, runningQueue
                    , scheduler, executorDelivery, silent);
            workers[i] = notchDownloader;
            notchDownloader.setName(name + "_" + i);
        }
        // Names continue the index: corePoolSize 3 and highPoolSize 2 give download_0 to
        // download_2, then download_high3 and download_high4.
        for (int i = corePoolSize; i < corePoolSize + highPoolSize; i++) {
            PriorityDownloadThread assign = new PriorityDownloadThread(taskQueue, runningQueue,
                    scheduler, executorDelivery, silent);
            workers[i] = assign;
            assign.setName(name + "_high" + i);
        }
    }

    public final int nextSequence() {
        return sequence.incrementAndGet();
    }

    /**
     * Starts the workers if needed. When taskList already holds a task with the same non-empty
     * URL, that task is returned in place of the argument; it gets this executor and a new
     * sequence, but it is not put into taskQueue a second time.
     */
    public DownloadTask enqueue(DownloadTask task) {
        start();
        synchronized (taskList) {
            // a pending task with the same url is reused instead of queued again
            DownloadTask existsTask = findTaskByUrl(task.getCurrentUrl());
            if (existsTask == null) {
                task.setTaskQueue(this);
                task.setSequence(nextSequence());
                taskQueue.put(task);
                taskList.add(task);
                return task;
            } else {
                existsTask.setTaskQueue(this);
                existsTask.setSequence(nextSequence());
                return existsTask;
            }
        }
    }

    /**
     * Linear scan of taskList in which a null or empty url never matches. enqueue calls it while
     * holding the taskList lock.
     */
    public final DownloadTask findTaskByUrl(String url) {
        for (DownloadTask task : taskList) {
            if (!TextUtils.isEmpty(url) && TextUtils.equals(url, task.getCurrentUrl())) {
                return task;
            }
        }
        return null;
    }


    /**
     * A failure from Thread.start(), such as IllegalThreadStateException for a thread that was
     * already started, is logged and the loop moves on to the next worker.
     */
    public void start() {
        if (started) {
            return;
        }
        started = true;
        for (Thread downloader : workers) {
            try {
                downloader.start();
            } catch (Throwable throwable) {
                LogUtils.error("download", "start download failed= " + throwable.toString());
            }
        }
    }

    /**
     * Dropping the task from taskList lets a later enqueue with the same URL create a fresh entry
     * instead of returning this one.
     */
    public void finishTask(DownloadTask task) {
        synchronized (taskList) {
            taskList.remove(task);
        }
        runningQueue.remove(task);
        DebugLog.log("finish download task uri :" + task.getCurrentUrl() +
                " priority: " + task.getPriorityLevel() + " sequence: " + task.getSequence() +
                " download queue size:" + taskQueue.size() + " task size: " + taskList.size());
    }


    /**
     * Asks each created worker to shut down, then clears started.
     */
    public void stop() {
        for (DownloadThread worker : workers) {
            if (worker != null) {
                worker.shutdown();
            }
        }
        started = false;
    }


}
