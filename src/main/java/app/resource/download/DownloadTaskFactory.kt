/*
 * Builds download-library DownloadTask objects from a URL, a full local file path, an optional
 * unzip target, an optional md5 and a priority. createTask also sets an id, a numeric type and CDN
 * infos, while createSimpleTask leaves those unset. In both, a non-null unzipPath turns unzipping
 * on and a non-empty md5 turns the md5 check on.
 */
package app.resource.download

import android.text.TextUtils
import com.kwai.magic.platform.android.download.CdnInfo
import com.kwai.magic.platform.android.download.DownloadTask
import com.kwai.magic.platform.android.resource.internal.download.ResourceDownloadType

internal object DownloadTaskFactory {
/**
 * @param downloadUrl 下载url
 * @param downloadPath 下载到本地的完整文件路径
 * @param downloadId 下载唯一标识， 用于查询、取消
 * @param md5 下载文件md5
 * @param priority 下载优先级
 * */
fun createTask(
    downloadUrl: String,
    downloadPath: String,
    downloadId: String,
    downloadType: ResourceDownloadType,
    unzipPath: String? = null,
    md5 :String? = null,
    cdnList :List<CdnInfo>? = null,
    priority: DownloadTask.Priority = DownloadTask.Priority.NORMAL
) : DownloadTask {
    // An empty md5 turns the check off just as null does, while an empty unzipPath still turns
    // unzipping on because only null is tested; the type is stored as its number, which
    // MultiDownloadTask turns back with ResourceDownloadType.fromNumber.
    return DownloadTask.newBuilder()
        .setDownloadId(downloadId)
        .setDownloadType(downloadType.number)
        .setDownloadUrl(downloadUrl)
        .setLocalName(downloadPath)
        .setNeedUnzip(unzipPath != null)
        .setUnzipName(unzipPath)
        .setPriority(priority)
        .setMd5Check(!TextUtils.isEmpty(md5))
        .setMd5(md5)
        .setCdnInfos(cdnList)
        .build()
}

/**
 * 不设置 downloadId、downloadType 和 cdnList
 * */
fun createSimpleTask(
    downloadUrl: String,
    downloadPath: String,
    unzipPath: String? = null,
    md5 :String? = null,
    priority: DownloadTask.Priority = DownloadTask.Priority.NORMAL
) : DownloadTask {
    return DownloadTask.newBuilder()
        .setDownloadUrl(downloadUrl)
        .setLocalName(downloadPath)
        .setNeedUnzip(unzipPath != null)
        .setUnzipName(unzipPath)
        .setPriority(priority)
        .setMd5Check(!TextUtils.isEmpty(md5))
        .setMd5(md5)
        .build()
}
}
