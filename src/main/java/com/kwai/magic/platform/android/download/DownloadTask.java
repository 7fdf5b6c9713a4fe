/*
 * Holds the state of one resource download. That state covers the URL and a rotating pool of CDN
 * endpoints, the target file and directory, the MD5 and unzip options, priority and sequence for
 * queue ordering, progress and timing, and the listeners to notify. Builder's setUrl wraps a
 * single URL as a one-entry CDN list, which the constructor copies into cdnPool. setTaskQueue must
 * run before removeFromQueue, which hands the task to that executor's finishTask and drops all
 * listeners. Each notify method calls every listener in turn.
 */
package com.kwai.magic.platform.android.download;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwai.magic.platform.android.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import download.CircularList;
import download.DownloadExecutor;
import download.DownloadListener;

public class DownloadTask implements Comparable<DownloadTask> {

    /**
     * 资源地址，一般为CDN
     */
    public String downloadUrl;

    /**
     * 资源名称
     */
    public String filePath;

    /**
     * 资源被存储的地址
     */
    public String saveDir;

    /**
     * 资源的MD5
     */
    public String md5;

    /**
     * 下载开始的时间
     */
    public long startTimeMillis;

    /**
     * 上次进度回调的时间
     */
    public long lastProgressTimeMillis;

    /**
     * Volatile, so a value written on one thread is visible to getProgress on other threads.
     */
    public volatile float progress;

    /**
     * Boxed so that an unset value stays null; getSequence throws until setSequence runs.
     */
    public Integer sequence;

    public long contentLength;

    public Priority priority = Priority.NORMAL;

    /**
     * 任务的进度回调接口
     */
    public List<DownloadListener> listeners;

    /**
     * 下载后是否解压
     */
    public boolean needUnzip;

    public long saveDurationMillis;

    public long unzipDurationMillis;

    public long md5DurationMillis;

    /**
     * 是否校验MD5
     */
    public boolean md5Check;

    /**
     * 是否取消下载
     */
    public boolean canceled;

    /**
     * 下载类型
     */
    public int downloadType = -1;

    /**
     * Executor whose finishTask is called by removeFromQueue.
     */
    public DownloadExecutor taskQueue;

    /**
     * Null until setCdnList runs; while null, getCurrentCdn returns null, getCurrentUrl returns ""
     * and isLastCdn returns false.
     */
    public CircularList<CdnInfo> cdnPool;

    public String downloadId;

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A non-null builder listener becomes the first entry of a fresh list. cdnPool is built only
     * from a non-empty cdn list, so a builder without setUrl or setCdnList leaves it null.
     */
    public DownloadTask(Builder builder) {
        downloadUrl = builder.url;
        filePath = builder.filePath;
        md5 = builder.md5;
        priority = builder.priority;
        listeners = new ArrayList<>();
        if (builder.listener != null) {
            listeners.add(builder.listener);
        }
        needUnzip = builder.needUnzip;
        saveDir = builder.saveDir;
        md5Check = builder.md5Check;
        if (builder.cdnList != null && !builder.cdnList.isEmpty()) {
            setCdnList(builder.cdnList);
        }
        downloadId = builder.downloadId;
        downloadType = builder.downloadType;
    }

    public String getMd5() {
        return md5;
    }

    public long getStartTimeMillis() {
        return startTimeMillis;
    }

    public String getDownloadId() {
        return downloadId;
    }

    public boolean isCanceled() {
        return canceled;
    }

    /**
     * True when the cursor sits on the final entry; for example, with three CDNs at index 2, 3 - 1
     * == 2 gives true.
     */
    public boolean isLastCdn() {
        if (cdnPool == null) {
            return false;
        }
        int size = cdnPool.size();
        int index = cdnPool.getIndex();
        return size - 1 == index;
    }

    public boolean isMd5Check() {
        return md5Check;
    }

    public boolean isNeedUnzip() {
        return needUnzip;
    }

    public void useNextCdn() {
        if (cdnPool != null) {
            cdnPool.next();
        }
    }

    /**
     * Returns "" rather than null, and it may differ from downloadUrl once useNextCdn has moved
     * the cursor.
     */
    public String getCurrentUrl() {
        CdnInfo info = getCurrentCdn();
        return info != null ? info.url : "";
    }

    public CdnInfo getCurrentCdn() {
        if (cdnPool != null) {
            return cdnPool.current();
        }
        return null;
    }

    /**
     * Higher priority sorts first: HIGH against NORMAL gives 2 - 3 = -1. Within one priority the
     * larger sequence sorts first: sequence 1 against 5 gives 5 - 1 = 4, so this task goes after.
     * A null sequence throws on unboxing, which is caught, so the method returns 0.
     */
    @Override
    public int compareTo(@NonNull DownloadTask other) {
        try {
            return getPriorityLevel() == other.getPriorityLevel() ? other.sequence - sequence :
                    other.getPriorityLevel() - getPriorityLevel();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Only sets the flag read by isCanceled; no listener is notified here.
     */
    public void cancel() {
        canceled = true;
    }


    public void setLastProgressTimeMillis(long lastProgressTimeMillis) {
        this.lastProgressTimeMillis = lastProgressTimeMillis;
    }

    public void setStartTimeMillis(long startTimeMillis) {
        this.startTimeMillis = startTimeMillis;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public final int getSequence() {
        if (sequence == null) {
            throw new IllegalStateException("getSequence called before setSequence");
        }
        return sequence;
    }

    public final void setSequence(int sequence) {
        this.sequence = sequence;
    }

    /**
     * Each listener runs in its own try, so one that throws is printed and the rest still run. The
     * other notify methods work the same way.
     */
    public void notifyProgress(int loaded, int total) {
        for (DownloadListener i : listeners) {
            try {
                i.onProgress(this, loaded, total);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void notifyFailed(DownloadError error) {
        for (DownloadListener i : listeners) {
            try {
                i.onFailed(this, error);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void notifyStart(String url) {
        for (DownloadListener i : listeners) {
            try {
                i.onStart(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void notifyComplete() {
        for (DownloadListener i : listeners) {
            try {
                i.onSuccess(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void notifyError(DownloadError error) {
        for (DownloadListener i : listeners) {
            try {
                i.onError(this, error);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void notifyCancel() {
        for (DownloadListener i : listeners) {
            try {
                i.onCancel(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Tasks are equal when their download URLs match, whatever their file, CDN pool or priority.
     * The class must match exactly, so a subclass instance never equals a DownloadTask.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || DownloadTask.class != o.getClass()) {
            return false;
        }
        DownloadTask that = (DownloadTask) o;
        return TextUtils.equals(this.downloadUrl, that.downloadUrl);
    }

    @Override
    public int hashCode() {
        return downloadUrl == null ? 0 : downloadUrl.hashCode();
    }

    public long getLastProgressTimeMillis() {
        return lastProgressTimeMillis;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getSaveDir() {
        return saveDir;
    }

    /**
     * Clears and reuses an existing pool, so the new entries replace the old endpoints rather than
     * extend them.
     */
    public void setCdnList(List<CdnInfo> urlList) {
        if (this.cdnPool == null) {
            this.cdnPool = new CircularList<>();
        } else {
            this.cdnPool.clear();
        }
        this.cdnPool.addAll(urlList);
    }

    public void addListener(DownloadListener listener) {
        listeners.add(listener);
    }

    /**
     * 资源文件下载的优先级
     */
    public int getPriorityLevel() {
        return priority.getPriority();
    }

    public void setTaskQueue(DownloadExecutor taskQueue) {
        this.taskQueue = taskQueue;
    }

    /**
     * Throws NullPointerException if setTaskQueue was never called. Once the list is cleared,
     * later notify calls reach no listener.
     */
    public void removeFromQueue(String tag) {
        taskQueue.finishTask(this);
        listeners.clear();
    }

    @Override
    public String toString() {
        return "DownloadTask{" +
                "mDownloadUrl='" + downloadUrl + '\'' +
                '}';
    }

    public int getDownloadType() {
        return downloadType;
    }

    /**
     * A larger number ranks earlier in compareTo.
     */
    public enum Priority {
        IMMEDIATE(4),
        HIGH(3),
        NORMAL(2),
        LOW(1);
        public int priority;

        Priority(int priority) {
            this.priority = priority;
        }

        public int getPriority() {
            return priority;
        }
    }

    public float getProgress() {
        return progress;
    }

    /**
     * Defaults to NORMAL priority, downloadType -1, and both unzip and MD5 check off. Each build
     * call makes a new task from the current fields.
     */
    public static final class Builder {
        public Priority priority = Priority.NORMAL;
        public String url;
        public String filePath;
        public String md5;
        public DownloadListener listener;
        public boolean needUnzip;
        public String saveDir;
        public boolean md5Check;
        public List<CdnInfo> cdnList;
        public String downloadId;
        public int downloadType = -1;

        public DownloadTask build() {
            return new DownloadTask(this);
        }

        public Builder() {
        }

        /**
         * Also replaces cdnList with one entry whose host comes from NetworkUtils.getHost. A
         * setUrl call after setCdnList discards the earlier list, and a later setCdnList overrides
         * this one.
         */
        public Builder setUrl(String url) {

            List<CdnInfo> list = new ArrayList<>();
            CdnInfo cdnInfo = new CdnInfo();
            cdnInfo.host = NetworkUtils.getHost(url);
            cdnInfo.url = url;
            list.add(cdnInfo);
            this.url = url;
            this.cdnList = list;
            return this;
        }

        public Builder setFilePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        public Builder setPriority(Priority priority) {
            this.priority = priority;
            return this;
        }

        public Builder setDownloadType(int downloadType) {
            this.downloadType = downloadType;
            return this;
        }

        public Builder setMd5(String md5) {
            this.md5 = md5;
            return this;
        }

        public Builder setNeedUnzip(boolean needUnzip) {
            this.needUnzip = needUnzip;
            return this;
        }

        public Builder setSaveDir(String saveDir) {
            this.saveDir = saveDir;
            return this;
        }

        public Builder setMd5Check(boolean md5Check) {
            this.md5Check = md5Check;
            return this;
        }

        public Builder setCdnList(List<CdnInfo> cdnList) {
            this.cdnList = cdnList;
            return this;
        }

        public Builder setDownloadId(String downloadId) {
            this.downloadId = downloadId;
            return this;
        }

        // The download factory's names; the unzip folder rides in saveDir.
        public Builder setDownloadUrl(String url) {
            return setUrl(url);
        }

        public Builder setLocalName(String filePath) {
            return setFilePath(filePath);
        }

        public Builder setUnzipName(String unzipDir) {
            return setSaveDir(unzipDir);
        }

        /**
         * Ignores null, so a list from an earlier setUrl survives. An empty list is stored, and
         * the constructor then builds no pool.
         */
        public Builder setCdnInfos(List<CdnInfo> cdnInfos) {
            return cdnInfos == null ? this : setCdnList(cdnInfos);
        }

    }
}
