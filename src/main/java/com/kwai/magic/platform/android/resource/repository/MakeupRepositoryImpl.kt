/*
 * Loads the makeup category list. Downloaded makeup resources stored locally are turned into a
 * request parameter and sent to the makeup feed endpoint on the network scheduler. The response's
 * deleted and updated ids go to the makeup download manager, and then groups get their modeKeys
 * and are wrapped in a MakeupCategoryInfoList, delivered on the main thread. A response with code
 * 40101 and no result triggers one token fetch and one retry, with further retries turned off. The
 * callback overload subscribes to the Observable and passes each outcome to the callback.
 */
package com.kwai.magic.platform.android.resource.repository

import android.text.TextUtils

import app.network.RetrofitServices as ApiServiceHolder
import app.resource.db.ResourceDao.DaoProvider
import com.kwai.magic.engine.demo.common.utils.RxUtil
import auth.TokenRepository
import com.kwai.magic.platform.android.resource.FMResourceManager
import com.kwai.magic.platform.android.resource.FMResourceType
import com.kwai.magic.platform.android.resource.ResourceRepository
import com.kwai.magic.platform.android.resource.internal.download.ResourceDownloadType
import com.kwai.magic.platform.android.resource.makeup.MakeupCategoryInfoList
import com.kwai.magic.platform.android.resource.makeup.MakeupData
import com.kwai.magic.platform.android.resource.makeup.MakeupMaterial
import com.kwai.magic.platform.android.resource.model.ResponseDTO
import com.kwai.magic.platform.android.resource.model.UpdateMaterial
import com.kwai.magic.platform.android.resource.net.api.parameter.MaterialItemParam
import com.kwai.magic.platform.android.resource.net.api.parameter.MaterialParam
import com.kwai.magic.platform.android.resource.token.TokenInfo
import com.kwai.magic.platform.android.utils.ICancelable

import io.reactivex.disposables.Disposable

import magic.resource.makeup.MakeupDownloadManager
import magic.resource.makeup.MakeupService

import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class MakeupRepositoryImpl : MakeupRepository {

    override fun getMakeupData(callback: ResourceRepository.ResourceLoadCallback<MakeupCategoryInfoList>): ICancelable {
        // Subscribing here starts the request at once; because the chain ends with
        // observeOn(mainThread), both the success and error lambdas run on the main thread.
        val disposable : Disposable = getMakeupData().subscribe ({ data ->
            notifyLoaded(callback, data)
        },{ error ->
            notifyFailed(callback, error)
        },)

        // Cancelling disposes the subscription, which stops the chain from delivering further
        // results to the callback.
        return ICancelable{ disposable.dispose() }
    }

    override fun getMakeupData(): Observable<MakeupCategoryInfoList> {
        // Passing true allows exactly one token refresh; the retry passes false, so a second 40101
        // with no result ends in MakeupCategoryInfoList(null) instead of looping.
        return getMakeupDataInner(true)
    }

    private fun getMakeupDataInner(needTryRefreshToken: Boolean): Observable<MakeupCategoryInfoList> {
        return getMaterialParamsFuture()
            .observeOn(RxUtil.networkScheduler())
            .flatMap { params ->
                ApiServiceHolder[MakeupService::class.java].getMakeupFeeds("api/fm-repos/makeup/part", params)
            }
            .map { response ->
                if (response.result != null) {
                    val makeupInfo = (response.result as MakeupData)
                    val removeResourceIdList = makeupInfo.deletedIds
                    val updateResourceIdList = makeupInfo.updateIds
                    // Updated ids are matched only against materials in this same response; null
                    // tells handleResourceUpgrade there is nothing to update.
                    var needUpdateResourceInfoList = if(updateResourceIdList.isNullOrEmpty()) {
                        null
                    } else {
                        findUpdateInfo(updateResourceIdList, makeupInfo)
                    }
                    (FMResourceManager.getResourceManager(FMResourceType.MAKEUP) as MakeupDownloadManager)
                        .handleResourceUpgrade(removeResourceIdList, needUpdateResourceInfoList)
                }
                response
            }
            .flatMap { response ->
                // token 失效时刷新一次 token 后重新拉取
                if (response.code == 40101 && response.result == null && needTryRefreshToken) {
                    TokenRepository
                        .fetchToken(
                            FMResourceManager.requireConfig().accessKeyId,
                            FMResourceManager.requireConfig().accessKeySecret
                        )
                        .flatMap { data ->
                            refreshTokenAndRetry(data)
                        }
                } else {
                    // Every other response becomes a list: a null result gives
                    // MakeupCategoryInfoList(null), not an error, so the callback path still
                    // reports it through onResourceLoaded.
                    if (response.result != null) {
                        val makeupInfo = response.result as MakeupData
                        initModeKey(makeupInfo)
                        Observable.just(MakeupCategoryInfoList(makeupInfo.groups))
                    } else {
                        Observable.just(MakeupCategoryInfoList(null))
                    }
                }
            }
            .observeOn(RxUtil.mainThread())
    }

    // 以分组 id 作为分组及其素材的 modeKey
    private fun initModeKey(makeupData: MakeupData?) {
        if (makeupData != null) {
            val groups = makeupData.groups
            groups?.forEach {
                // Example: a group with id "g1" and two materials ends with the group and both
                // materials having modeKey "g1".
                val modeKey = it.id;
                it.modeKey = modeKey
                if (it.makeUpMaterials != null && it.makeUpMaterials!!.isNotEmpty()) {
                    it.makeUpMaterials!!.forEach {
                        it.modeKey = modeKey
                    }
                }
            }
        }
    }

    private fun findUpdateInfo(updateIds: List<UpdateMaterial>, data: MakeupData): List<MakeupMaterial> {
        if (updateIds.isEmpty()) {
            return emptyList()
        }
        return ArrayList<MakeupMaterial>().apply {
            fun containId(id: String): Boolean {
                // This is a linear scan of updateIds for each material, so the cost grows with
                // materials times updated ids.
                return updateIds.any { it.materialId == id }
            }
            data.groups?.also {
                for (group in it) {
                    val materials = group.makeUpMaterials ?: continue
                    for (material in materials) {
                        if (containId(material.materialId)) {
                            add(material)
                        }
                    }
                }
            }
        }
    }


    private fun refreshTokenAndRetry(data: ResponseDTO<*>): ObservableSource<out MakeupCategoryInfoList> {
        // A retry happens only when the token response has a non-empty accessToken; a missing or
        // empty token turns into an error carrying the response message.
        if (data.result != null && !TextUtils.isEmpty((data.result as TokenInfo).accessToken)) {
            return getMakeupDataInner(false)
        }
        return Observable.error(Throwable("token invalid and refresh token failed:" + data.message))
    }

    private fun getMaterialParamsFuture(): Observable<MaterialParam> {
        return RxUtil.wrapper(DaoProvider.getDao().listResources(ResourceDownloadType.DOWNLOAD_TYPE_MAKEUP)
            .map { resources ->
                val engineVersion: String = getEngineVersion()
                // One item is built per stored resource, in the order the DAO returns them; a null
                // path is sent as an empty string.
                MaterialParam(engineVersion, List(resources.size) {
                    MaterialItemParam(resources[it].tag, resources[it].path ?: "")
                })
            }.toObservable())
    }

    private fun getEngineVersion(): String {
        return FMResourceManager.requireConfig().engineVersion
    }

    private fun notifyFailed(
        callback: ResourceRepository.ResourceLoadCallback<MakeupCategoryInfoList>,
        e: Throwable
    ) {
        callback.onResourceLoadFailed(e)
    }

    private fun notifyLoaded(
        callback: ResourceRepository.ResourceLoadCallback<MakeupCategoryInfoList>,
        data: MakeupCategoryInfoList?
    ) {
        if (data == null) {
            callback.onResourceLoadFailed(RuntimeException("empty data"))
        } else {
            callback.onResourceLoaded(data)
        }
    }

}
