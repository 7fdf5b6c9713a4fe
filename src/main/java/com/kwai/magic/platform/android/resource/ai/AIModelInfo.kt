/*
 * Holds one AI model entry, with JSON "resourceKey" read into name, and derives download data from
 * its URLs: the first URL is the source, version comes from it through FileUtils.getName, and each
 * CDN gives a host-swapped copy.
 */
package com.kwai.magic.platform.android.resource.ai

import android.net.Uri
import com.kwai.magic.platform.android.download.CdnInfo
import com.kwai.magic.platform.android.resource.model.CDNUrl
import com.kwai.magic.platform.android.resource.model.IModel
import com.kwai.magic.platform.android.utils.FileUtils
import com.google.gson.annotations.SerializedName as SerializedKey

data class AIModelInfo(
    @SerializedKey("resourceKey")
    val name: String,
    val minVersion: String,
    val maxVersion: String,
    val urls: List<CDNUrl>,
    val needsPreDownload: Boolean
) : IModel {

    var downloadedPath: String? = null

    //表示该模型来自「内置 AI 模型」，而非从网络动态下载。
    var isBuiltin: Boolean = false

    val downloadCndInfos: List<CdnInfo>
        get() {
            // Throws when urls is empty or the first URL has no host.
            val url = resourceUrl!!
            val hostName = Uri.parse(url).host!!
            val cndList = urls.map { it.cdn }
            return cndList.map {
                //使用cdn替换掉原链接的host，生成新的链接
                val downUrl = url.replace(hostName, it)
                CdnInfo(it, downUrl)
            }
        }

    val resourceUrl
        get() = if (urls.isEmpty()) {
            null
        } else {
            urls[0].url
        }

    val version: String
        get() = FileUtils.getName(resourceUrl)

    companion object {
        fun buildModelKey(modelName: String, version: String): String {
            return "${modelName}_${version}"
        }
    }
}
