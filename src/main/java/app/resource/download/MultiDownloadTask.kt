/*
 * Groups several DownloadTask objects under one task id and resource type and reports them to
 * ResourceDownloadCallback listeners as one download. The Builder collects the subtasks, and
 * start() attaches one listener to each subtask and hands it to DownloadManager. Those listeners
 * share a started flag, a success counter and the last reported progress. They turn subtask events
 * into group events through dispatchEvent: start once, progress when the average changes, a
 * per-task result on each success, and overall success once every subtask has succeeded. A cancel
 * or error on any subtask removes the group from ResourcePaths and reports cancel or failure.
 */
package app.resource.download

import com.kwai.magic.platform.android.download.DownloadError
import com.kwai.magic.platform.android.download.DownloadTask
import com.kwai.magic.platform.android.resource.internal.download.ResourceDownloadType
import download.DownloadListener
import download.DownloadManager
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

class MultiDownloadTask internal constructor(builder: Builder) {

    companion object {
        fun newBuilder(taskId: String, resourceDownloadType: ResourceDownloadType) =
            Builder(taskId, resourceDownloadType)
    }

    val taskId: String = builder.taskId
    /**
     * The builder's list is copied, so tasks added to the builder afterwards don't reach this
     * group.
     */
    val tasks = mutableListOf<DownloadTask>().also { it.addAll(builder.tasks) }
    /**
     * Copy-on-write, so adding a listener while dispatchEvent is iterating doesn't throw
     * ConcurrentModificationException.
     */
    val listeners: MutableList<ResourceDownloadCallback> = CopyOnWriteArrayList()

    /**
     * Fixed at construction, this is both the divisor of the average and the success count that
     * completes the group.
     */
    private val taskCount = tasks.size
    val downloadType = requireNotNull(builder.downloadType)

    // Last progress value reported to the listeners
    private var progress = 0.0f

    // Average progress over all tasks, -1 when there are no tasks
    private val currentProgress: Float
        get() {
            if (tasks.isEmpty()) {
                return -1f
            }
            var sum: Float = 0f
            tasks.forEach {
                sum += it.progress
            }
            // Example: two subtasks at 0.5 and 1.0 give an average of 0.75.
            return sum / taskCount
        }

    fun start() {
        // All subtask listeners capture this one local, so only the first subtask to start
        // produces the group start event.
        var started = false
        // Subtasks that have succeeded; the group succeeds only once every one of them has.
        val succeeded = AtomicInteger()
        tasks.forEach {
            val listener = object : DownloadListener.Adapter() {
                override fun onStart(task: DownloadTask) {
                    if (!started) {
                        started = true
                        dispatchEvent(1)
                    }
                }

                override fun onProgress(task: DownloadTask, loadedBytes: Int, totalBytes: Int) {
                    val p = currentProgress
                    // Skips the event when the average is unchanged, for example a callback that
                    // leaves the mean at 0.75 again.
                    if (p == this@MultiDownloadTask.progress) {
                        return
                    }
                    this@MultiDownloadTask.progress = p
                    dispatchEvent(2)
                }

                override fun onCancel(task: DownloadTask) {
                    ResourcePaths.removeTask(this@MultiDownloadTask)
                    dispatchEvent(6)
                }

                override fun onSuccess(task: DownloadTask?) {
                    // The per-subtask result goes out before any group progress or success for the
                    // same callback.
                    dispatchEvent(4, task = task)
                    val p = currentProgress
                    // The last success passes this check even when the progress is unchanged, so
                    // success is still dispatched.
                    val allSucceeded = succeeded.incrementAndGet() == taskCount
                    if (p == this@MultiDownloadTask.progress && !allSucceeded) {
                        return
                    }
                    this@MultiDownloadTask.progress = p
                    if (!allSucceeded) {
                        dispatchEvent(2)
                    } else {
                        // As on the cancel and error paths, the group leaves ResourcePaths before
                        // listeners hear the outcome.
                        ResourcePaths.removeTask(this@MultiDownloadTask)
                        dispatchEvent(3)
                    }
                }

                override fun onError(task: DownloadTask, e: DownloadError?) {
                    ResourcePaths.removeTask(this@MultiDownloadTask)
                    dispatchEvent(5, e)
                }

                override fun onFailed(task: DownloadTask?, e: DownloadError?) {
                }
            }
            it.addListener(listener)
            DownloadManager.download(it)
        }
    }

    /**
     * event: 1 start, 2 progress, 3 success, 4 single task finished, 5 failed, 6 canceled
     */
    fun dispatchEvent(
        event: Int,
        e: DownloadError? = null,
        task: DownloadTask? = null
    ) {
        // The !! relies on the Builder having required hasFmResourceType() for this type.
        val type = downloadType.toFMResourceType()!!
        listeners.forEach {
            // Each listener call is guarded, so an exception in one listener is printed and the
            // remaining listeners still get the event.
            try {
                when (event) {
                    1 -> {
                        it.onDownloadStart(taskId, type)
                    }
                    2 -> {
                        // Sends the stored progress rather than a fresh average, so callers update
                        // progress before dispatching event 2.
                        it.onDownloadProgress(taskId, type, progress)
                    }
                    5 -> {
                        it.onDownloadFailed(taskId, type, e)
                    }
                    6 -> {
                        it.onDownloadCanceled(taskId, type)
                    }
                    3 -> {
                        it.onDownloadSuccess(taskId, type)
                    }
                    4 -> {
                        // The subtask's numeric type is turned back into a ResourceDownloadType; a
                        // null task gives a null id and type.
                        val downloadType = task?.downloadType
                        val resDownloadType: ResourceDownloadType? =
                            downloadType?.let { ResourceDownloadType.fromNumber(it) }
                        it.onDownloadResult(task?.downloadId, resDownloadType)
                    }
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }

    fun cancel() {
        tasks.forEach {
            it.cancel()
        }
    }

    fun addListener(downloadListener: ResourceDownloadCallback) {
        // A listener equal to one already added is ignored, so it gets each event only once.
        if (!listeners.contains(downloadListener)) {
            listeners.add(downloadListener)
        }
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        val that = o as MultiDownloadTask
        // The type is compared by identity and taskId by string equality; hashCode mixes the same
        // two fields, so subtasks and listeners don't affect equality.
        if (downloadType !== that.downloadType) return false
        return taskId == that.taskId
    }

    override fun hashCode(): Int {
        var result = taskId.hashCode()
        result = 31 * result + downloadType.hashCode()
        return result
    }

    class Builder internal constructor(
        val taskId: String,
        val downloadType: ResourceDownloadType
    ) {

        init {
            // Rejects types without an FM resource type, which dispatchEvent converts with !!.
            require(downloadType.hasFmResourceType())
        }

        internal val tasks = mutableListOf<DownloadTask>()

        fun addTask(task: DownloadTask): Builder {
            tasks.add(task)
            return this
        }

        /**
         * Adds the other group's DownloadTask objects themselves, so both groups refer to the same
         * instances.
         */
        fun addTasksFrom(multiDownloadTask: MultiDownloadTask): Builder {
            multiDownloadTask.tasks.forEach { addTask(it) }
            return this
        }

        fun build(): MultiDownloadTask {
            return MultiDownloadTask(this)
        }
    }

}
