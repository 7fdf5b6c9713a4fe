package download.worker;

import com.kwai.magic.platform.android.download.DownloadTask;

import java.util.concurrent.BlockingQueue;

import download.callback.DownloadCallback;
import download.network.DownloadScheduler;

public class PriorityDownloadThread extends DownloadThread {

    public PriorityDownloadThread(BlockingQueue<DownloadTask> downloadQueue, BlockingQueue<DownloadTask> processingQueue, DownloadScheduler downloader, DownloadCallback delivery, boolean httpStack) {
        super(downloadQueue, processingQueue, downloader, delivery, httpStack);
    }

    /**
     * A low-priority task is put back without running, and the worker waits a moment before it
     * looks again, so a queue of low tasks does not keep it spinning. Otherwise the task is put
     * back and super.takeTask takes from the queue again, so it runs whatever is at the head at
     * that moment.
     */
    @Override
    public void takeTask() throws InterruptedException {
        DownloadTask currentTask = taskQueue.take();
        if (currentTask.getPriorityLevel() == DownloadTask.Priority.LOW.getPriority()) {
            taskQueue.put(currentTask);
            Thread.sleep(100);
        } else {
            taskQueue.put(currentTask);
            super.takeTask();
        }
    }
}
