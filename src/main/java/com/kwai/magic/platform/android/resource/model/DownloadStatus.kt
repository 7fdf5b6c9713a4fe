/*
 * Download state codes 0, 1 and 2, compared with BaseEntity.downloadStatus; the empty companion
 * lets extensions attach to the type.
 */
package com.kwai.magic.platform.android.resource.model

import androidx.annotation.Keep
import com.kwai.magic.platform.android.resource.internal.IntEnum

@Keep
enum class DownloadStatus(override val number: Int) : IntEnum {
    NOT_DOWNLOAD(0),    // 未下载
    DOWNLOAD_ING(1),    // 下载中
    DOWNLOAD_DONE(2);    // 下载完成

    companion object
}
