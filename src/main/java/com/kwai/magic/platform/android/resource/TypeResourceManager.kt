/*
 * Generic contract of a manager for one resource type over item type T. Download and upgrade take
 * an optional listener and return a cancelable handle with a Boolean result, while the other calls
 * query path, download state and upgrade need, or set the upgrade strategy.
 */
package com.kwai.magic.platform.android.resource

import com.kwai.magic.platform.android.resource.internal.download.ResourceDownloadListener
import com.kwai.magic.platform.android.resource.model.ResourceUpgradeStrategy
import com.kwai.magic.platform.android.utils.ICancelableWithResult

/**
 * Download, path and upgrade calls of the manager of one resource type.
 */
interface TypeResourceManager<T> {
    fun downloadResource(data: T, listener: ResourceDownloadListener?): ICancelableWithResult<Boolean>

    fun getResourcePath(data: T): String

    fun isResourceDownloaded(data: T): Boolean

    fun isResourceDownloading(data: T): Boolean

    fun needUpgrade(data: T): Boolean

    fun setUpgradeStrategy(strategy: ResourceUpgradeStrategy)

    fun upgradeResource(data: T, listener: ResourceDownloadListener?): ICancelableWithResult<Boolean>
}
