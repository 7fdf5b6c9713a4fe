/*
 * Builds one page of sticker entries from local folders. It scans the external-storage root and
 * its AMagic folder for entries holding a params.txt, then reads the wear_info.json records,
 * keeping only those whose shopId equals the saved shop_id. Each folder whose name matches a kept
 * record's fileName becomes a StickerInfo. The list is registered with StickerDataHolder under
 * channelId and returned as a single page, or as an error when nothing matched.
 */
package com.kwai.magic.engine.demo.module.sticker.item

import android.os.Environment
import android.text.TextUtils
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.kwai.magic.platform.android.utils.AppContextHolder
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.kwai.magic.engine.demo.module.sticker.StickerDataHolder
import com.kwai.magic.platform.android.resource.model.DownloadStatus
import com.kwai.magic.platform.android.resource.sticker.StickerFeeds
import com.kwai.magic.platform.android.resource.sticker.StickerInfo
import com.tencent.mm.opensdk.utils.Log
import plat.szxingfang.com.common_lib.beans.WearRecordBean
import plat.szxingfang.com.common_lib.util.AppSession
import plat.szxingfang.com.common_lib.util.FileUtils
import plat.szxingfang.com.common_lib.util.SpUtils
import java.io.File

class LocalStickerPagingSource(private val channelId: String): PagingSource<Int, StickerInfo>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, StickerInfo> {

        return try {
            val rootPath = Environment.getExternalStorageDirectory().absolutePath
            // The AMagic folder is created if absent so the second scan location below exists.
            val zipFile =  File(rootPath,"AMagic")
            if (!zipFile.exists()) {
                zipFile.mkdirs()
            }

            val fileList = mutableListOf<File>()

            // 遍历多个目录
            val directories = arrayOf(rootPath, "$rootPath/AMagic")
            for (directory in directories) {
                val dir = File(directory)
                if (dir.isDirectory) {
                    val files = dir.listFiles()
                    if (files != null) {
                        // 过滤出包含 params.txt 的文件夹或文件
                        val validFiles = files.filter { file ->
                            val filePath = "${file.absolutePath}"
                            // An entry qualifies only if it has a params.txt child.
                            val paramFile = File(filePath, "params.txt")
                            paramFile.exists()
                        }
                        // 对过滤后的 File 对象列表进行排序
                        val sortedFiles = validFiles.sortedWith(Comparator { f1, f2 ->
                            when {
                                f1.isDirectory && f2.isFile -> -1
                                f1.isFile && f2.isDirectory -> 1
                                else -> f2.lastModified().compareTo(f1.lastModified())
                            }
                        })
                        // This is called once for each scanned directory, with that directory's
                        // count of qualifying entries.
                        AppSession.getInstance().setUserId(sortedFiles.size)
                        fileList.addAll(sortedFiles)
                    }
                }
            }

            val result = FileUtils.readFile(AppContextHolder.getContext(),"wear_info.json")
            val mData: StickerFeeds? = if (!TextUtils.isEmpty(result)) {
                Log.i("dev", "result = $result")
                val stickerList = ArrayList<StickerInfo>()
                val modelList = ArrayList<WearRecordBean>()
                val preShopId = SpUtils.getInstance().getString("shop_id")

                // String 转 JsonArray
                try {
                    // If parsing throws partway, the catch below keeps every record added before
                    // the failure, and matching continues with that partial list.
                    val jsonArray: JsonArray = JsonParser().parse(result).getAsJsonArray()
                    val gson: Gson = Gson()
                    for (jsonElement in jsonArray) {
                        val m: WearRecordBean = gson.fromJson(jsonElement, WearRecordBean::class.java)
                        // With no saved shop_id every record is kept; otherwise a record with an
                        // empty or different shopId is skipped.
                        if (!TextUtils.isEmpty(preShopId)) {
                            if (TextUtils.isEmpty(m.shopId) || preShopId != m.shopId) {
                                continue
                            }
                        }
                        modelList.add(m)
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }

                if (modelList.size > 0) {
                    // Output order follows fileList. For each folder the first record with the
                    // same fileName wins, and folders with no matching record are dropped.
                    for (file in fileList) {
                        var info: StickerInfo? = null
                        val fileName = file.name
                        for (item in modelList) {
                            if (item.fileName == fileName) {
                                val model = item.modelName
                                val filePath = file.absolutePath + "/icon.png"
                                info = StickerInfo(model, filePath)
                                info.resourceUrl = file.absolutePath
                                info.downloadStatus = DownloadStatus.DOWNLOAD_DONE.number
                                info.resourceMd5 = "local_test"
                                info.resourceId = item.id
                                // Both cover URLs are packed into versionId, separated by a comma.
                                info.versionId = item.coverUrl + "," + item.editCoverUrl
                                info.zip = item.jewelryType
                                break
                            }
                        }
                        if (info != null) {
                            stickerList.add(info)
                        }
                    }
                }
                StickerFeeds(stickerList, false)
            } else {
                null
            }

            val stickerInfos = mData?.stickerInfos
            // An empty or null result becomes an Error rather than an empty Page, so the list
            // shows the error and retry state.
            if (!stickerInfos.isNullOrEmpty()) {
                StickerDataHolder.instance.addChannelDataList(channelId, stickerInfos)
                // Both keys are null, so this single page is the whole list and Paging requests
                // nothing more.
                LoadResult.Page(
                    data = stickerInfos,
                    prevKey = null, // Only paging forward.
                    nextKey = null
                )
            } else {
                LoadResult.Error(Throwable("do not have next page right now ~"))
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /**
     * Returning null means a refresh reloads from the initial key instead of resuming near the
     * current position.
     */
    override fun getRefreshKey(state: PagingState<Int, StickerInfo>): Int? {
        return null
    }

}
