package app.resource.download

import com.kwai.magic.platform.android.download.DownloadError
import com.kwai.magic.platform.android.resource.FMResourceType
import com.kwai.magic.platform.android.resource.internal.download.ResourceDownloadListener
import com.kwai.magic.platform.android.resource.internal.download.ResourceDownloadType

/**
 * Adapts a ResourceDownloadCallback onto an optional listener. With a null listener, every
 * callback is a no-op. onDownloadResult is never forwarded, so only subclasses that override it
 * observe it.
 */
open class DownloadListenerWrapper(val listener: ResourceDownloadListener? = null) : ResourceDownloadCallback {

    // 不转发给 listener
    override fun onDownloadResult(id: String?, downloadType: ResourceDownloadType?) {}

    override fun onDownloadSuccess(id: String?, resourceType: FMResourceType) {
        this.listener?.onDownloadSuccess(id, resourceType)
    }

    override fun onDownloadStart(id: String?, resourceType: FMResourceType) {
        this.listener?.onDownloadStart(id, resourceType)
    }

    override fun onDownloadProgress(id: String?, resourceType: FMResourceType, percent: Float) {
        this.listener?.onDownloadProgress(id, resourceType, percent)
    }

    override fun onDownloadCanceled(id: String?, resourceType: FMResourceType) {
        this.listener?.onDownloadCanceled(id, resourceType)
    }

    override fun onDownloadFailed(id: String?, resourceType: FMResourceType, error: DownloadError?) {
        this.listener?.onDownloadFailed(id, resourceType, error)
    }
}
