/*
 * A background worker that takes download tasks from a blocking queue one at a time and runs each
 * to a final callback on this same thread. takeTask records the task in the processing queue,
 * stamps its start time, fires onStart and hands it to processTask. processTask downloads through
 * the scheduler; a 200 response runs the save, MD5 and unzip stages in order, and other outcomes
 * become a DownloadError. An error either retries on the next CDN by calling processTask again or
 * ends with onError. run loops until shutdown has set the stop flag and a throwable then reaches
 * its handler.
 */
package download.worker;

import android.os.Process;
import android.os.SystemClock;

import com.kwai.magic.platform.android.download.DownloadError;
import com.kwai.magic.platform.android.download.DownloadTask;
import com.kwai.magic.platform.android.download.exception.DownloadStorageException;
import com.kwai.magic.platform.android.download.exception.Md5Exception;
import com.kwai.magic.platform.android.download.exception.UnZipException;

import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;

import download.DebugLog;
import download.DownloadResponse;

import download.callback.DownloadCallback;

import download.intercept.DownloadInterceptor;
import download.intercept.FileSaveInterceptor;
import download.intercept.Md5CheckInterceptor;
import download.intercept.UnzipInterceptor;

import download.network.DownloadScheduler;

import app.net.AppFlags;

import plat.szxingfang.com.common_lib.util.GsonUtils;

public class DownloadThread extends Thread {

    /**
     * Filled once in the constructor and run in list order, so the file is saved before the MD5
     * check and unzipping. A stage that throws stops the stages after it.
     */
    public final List<DownloadInterceptor> stages;

    /**
     * take() blocks while this queue is empty, which is where an idle worker waits.
     */
    public final BlockingQueue<DownloadTask> taskQueue;

    public final BlockingQueue<DownloadTask> processingQueue;

    public final DownloadCallback callback;

    public final DownloadScheduler downloader;

    /**
     * Only read in run's catch block, so setting it alone does not stop the loop; shutdown also
     * interrupts so that a thread blocked in take gets an exception that reaches that check.
     */
    public boolean stopRequested;

    public DownloadThread(BlockingQueue<DownloadTask> downloadQueue,
                          BlockingQueue<DownloadTask> processingQueue,
                          DownloadScheduler downloader,
                          DownloadCallback delivery,
                          boolean httpStack) {
        this.taskQueue = downloadQueue;
        this.processingQueue = processingQueue;
        this.callback = delivery;
        this.downloader = downloader;
        stages = new ArrayList<>();
        stages.add(new FileSaveInterceptor());
        stages.add(new Md5CheckInterceptor());
        stages.add(new UnzipInterceptor());
    }

    /**
     * Returns an empty map unless the stream is a ConnectionInputStream with a non-null
     * connection. A header missing from the response is stored with a null value, since
     * getHeaderField returns null for it. Host is read from the request properties, not the
     * response. If a lookup throws, the entries put before it are kept.
     */
    public final Map<String, String> extractCdnHeaders(InputStream inputStream) {
        Map<String, String> retMap = new HashMap<>();
        if (inputStream != null) {
            if (inputStream instanceof DownloadScheduler.ConnectionInputStream) {
                HttpURLConnection httpURLConnection =
                        ((DownloadScheduler.ConnectionInputStream) inputStream).getConnection();
                if (null != httpURLConnection) {
                    try {
                        String cdnId = httpURLConnection.getHeaderField("X-Cdn-Request-ID");
                        retMap.put("X-Cdn-Request-ID", cdnId);

                        String ksId = httpURLConnection.getHeaderField("X-Ks-Request-ID");
                        retMap.put("X-Ks-Request-ID", ksId);
                        String ksSign = httpURLConnection.getHeaderField("kwaisign");
                        retMap.put("kwaisign", ksSign);

                        String clientIp = httpURLConnection.getHeaderField("x-ks-client-ip");
                        retMap.put("x-ks-client-ip", clientIp);

                        String host = httpURLConnection.getRequestProperty("Host");
                        retMap.put("Host", host);
                    } catch (Exception e) {
                        // header lookup failures are ignored
                    }
                }
            }
        }
        return retMap;
    }

    /**
     * The flag is set before interrupting so that run's catch already sees it when the resulting
     * InterruptedException arrives.
     */
    public void shutdown() {
        stopRequested = true;
        interrupt();
    }

    /**
     * put may block if the processing queue is bounded and full; the task is then not yet started.
     */
    public void takeTask() throws InterruptedException {
        DownloadTask currentTask = taskQueue.take();
        if (currentTask == null) {
            return;
        }

        //processing
        processingQueue.put(currentTask);
        // The success log reads the start time back to report the cost.
        currentTask.setStartTimeMillis(System.currentTimeMillis());
        callback.onStart(currentTask);
        DebugLog.log("take download task uri :" + currentTask.getCurrentUrl() + " priority: " + currentTask.getPriorityLevel() + " sequence: " + currentTask.getSequence() + " download queue size:" + taskQueue.size());
        // Runs on this thread, so the next task is not taken until this one has ended in success,
        // cancel or error.
        processTask(currentTask);
    }

    /**
     * An https URL always clears the flag, whatever the status. For any other URL only 301, 302,
     * 403 and 404 set it, so for example an http 500 leaves it unchanged. A stream without a
     * connection or URL changes nothing.
     */
    public final void reportCdnStatus(final int statusCode, final InputStream inputStream) {
        if (!(inputStream instanceof DownloadScheduler.ConnectionInputStream)) {
            return;
        }
        HttpURLConnection urlConnection = ((DownloadScheduler.ConnectionInputStream) inputStream).getConnection();
        if (urlConnection == null || urlConnection.getURL() == null) {
            return;

        }
        if (urlConnection.getURL().toString().startsWith("https:")) {
            AppFlags.setEnabled(false);
        } else if (statusCode == 301 || statusCode == 302 || statusCode == 404 || statusCode == 403) {
            AppFlags.setEnabled(true);
        }

    }

    public final void processTask(DownloadTask currentTask) {
        // Checked on each call, so a task canceled between CDN retries also stops here.
        if (currentTask.isCanceled()) {
            DebugLog.log("download task finish by handle cancel , download url: " + currentTask.getCurrentUrl());
            currentTask.removeFromQueue("cancel");
            callback.onCancel(currentTask);
            return;
        }
        DownloadResponse response = null;
        InputStream inputStream;
        Map<String, String> cdnHeaders;
        try {
            response = downloader.download(currentTask);
            // Only exactly 200 counts as success; any other code, including other 2xx codes, goes
            // to the error branch.
            if (response.getStatusCode() == 200) {

                long startTime = 0;
                for (DownloadInterceptor stage : stages) {
                    // Each stage is timed with elapsedRealtime, which ignores wall-clock changes.
                    // The matching duration field is written only after intercept returns, so a
                    // stage that throws leaves its duration unset.
                    startTime = SystemClock.elapsedRealtime();
                    stage.intercept(currentTask, response, callback);
                    if (stage instanceof FileSaveInterceptor) {
                        currentTask.saveDurationMillis = SystemClock.elapsedRealtime() - startTime;
                    } else if (stage instanceof Md5CheckInterceptor) {
                        currentTask.md5DurationMillis = SystemClock.elapsedRealtime() - startTime;
                    } else if (stage instanceof UnzipInterceptor) {
                        currentTask.unzipDurationMillis = SystemClock.elapsedRealtime() - startTime;
                    }
                }
                currentTask.contentLength = response.getContentLength();
                DebugLog.log("download task success uri : " + currentTask.getCurrentUrl() + " cost : " + (System.currentTimeMillis() - currentTask.getStartTimeMillis()) + " size : " + currentTask.contentLength);
                callback.onSuccess(currentTask, currentTask.getSaveDir());
                // onSuccess is called before the task leaves its queue.
                currentTask.removeFromQueue("success");
            } else {
                inputStream = response.getStream();
                cdnHeaders = extractCdnHeaders(inputStream);
                int statusCode = response.getStatusCode();
                reportCdnStatus(statusCode, inputStream);
                DownloadError error = new DownloadError(
                        "error status code:" + statusCode);
                error.setErrorCode(DownloadError.ERROR_CODE_NETWORK);
                error.setCdnHeaders(GsonUtils.toJson(cdnHeaders));

                DebugLog.log("download task error uri :" + currentTask.getCurrentUrl() + " error: error code" + statusCode);
                // While CDNs remain, the code is replaced with the CDN error and the task is
                // retried on the next URL in a nested call. This frame's finally closes its
                // response only after that nested attempt has finished.
                if (!currentTask.isLastCdn()) {
                    DebugLog.log("cdn error: " + currentTask.getCurrentUrl());
                    error.setErrorCode(DownloadError.ERROR_CODE_CDN_ERROR);
                    callback.onRetry(currentTask, error);
                    currentTask.useNextCdn();
                    processTask(currentTask);
                    return;
                }
                callback.onError(currentTask, error);
                currentTask.removeFromQueue("error status code");
            }
        } catch (IOException e) {
            // Runs for every IOException, including failures thrown by the stages, but only
            // protocol and connect failures change the flag.
            reportNetworkError(e);
            DebugLog.log("download task error uri :" + currentTask.getCurrentUrl() + " error: error message" + e.getMessage());
            DownloadError error = new DownloadError(e);
            if (e instanceof Md5Exception) {
                error.setErrorCode(DownloadError.ERROR_CODE_MD5);
            } else if (e instanceof UnZipException) {
                error.setErrorCode(DownloadError.ERROR_CODE_UNZIP);
            } else if (e instanceof DownloadStorageException) {
                error.setErrorCode(DownloadError.ERROR_CODE_DOWNLOAD_STORAGE);
            } else {
                error.setErrorCode(DownloadError.ERROR_CODE_NETWORK);
            }
            // response is null when the download call itself threw, so there are no headers to
            // attach.
            if (response != null) {
                error.setCdnHeaders(GsonUtils.toJson(extractCdnHeaders(response.getStream())));
            }

            if (currentTask.isLastCdn()) {
                callback.onError(currentTask, error);
                currentTask.removeFromQueue("error exception");
                e.printStackTrace();
            } else {
                // The specific MD5, unzip, storage or network code set above is replaced whenever
                // another CDN is tried; only a failure on the last CDN keeps it.
                error.setErrorCode(DownloadError.ERROR_CODE_CDN_ERROR);
                callback.onRetry(currentTask, error);
                currentTask.useNextCdn();
                processTask(currentTask);
            }
        } finally {
            // Closes the response on every path, including return and retry. A failure while
            // closing is only printed and does not change the reported result.
            if (response != null) {
                try {
                    response.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final void reportNetworkError(IOException e) {
        if (e instanceof ProtocolException || e instanceof ConnectException) {
            AppFlags.setEnabled(true);
        }
    }

    @Override
    public void run() {
        // Android background priority, so downloads yield CPU to foreground work.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        while (true) {
            try {
                takeTask();
            } catch (Throwable e) {
                if (stopRequested) {
                    // Restores the interrupt status that the caught exception consumed before the
                    // thread ends.
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }
}
