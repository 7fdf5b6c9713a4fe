/*
 * Loads filter categories by reading the filter resources recorded in ResourceDao, sending them
 * with the engine version to the filter feed endpoint, and wrapping the reply's groups in a
 * FilterCategoryInfoList. The request and the steps after it run on the network scheduler, and
 * results are delivered on the main thread. The callback overload subscribes to the same chain and
 * returns an ICancelable that disposes that subscription. Before a result is emitted, its deleted
 * and updated ids go to the filter download manager. A reply with code 40101 and no result
 * triggers one token fetch and one rerun with token checking off, so refreshing cannot loop.
 */
package com.kwai.magic.platform.android.resource.repository

import android.text.TextUtils

import app.filter.FilterDownloadManager
import filter.FilterService
import app.network.RetrofitServices
import app.resource.db.ResourceDao
import app.resource.db.UsedResource
import auth.TokenRepository

import com.kwai.magic.platform.android.resource.FMResourceManager
import com.kwai.magic.platform.android.resource.FMResourceType
import com.kwai.magic.platform.android.resource.ResourceRepository
import com.kwai.magic.platform.android.resource.filter.FilterCategoryInfoList
import com.kwai.magic.platform.android.resource.filter.FilterData
import com.kwai.magic.platform.android.resource.filter.FilterInfo
import com.kwai.magic.platform.android.resource.internal.download.ResourceDownloadType
import com.kwai.magic.platform.android.resource.model.ResponseDTO
import com.kwai.magic.platform.android.resource.model.UpdateMaterial
import com.kwai.magic.platform.android.resource.net.api.parameter.MaterialItemParam
import com.kwai.magic.platform.android.resource.net.api.parameter.MaterialParam
import com.kwai.magic.platform.android.resource.token.TokenInfo
import com.kwai.magic.platform.android.utils.ICancelable

import io.reactivex.Observable
import io.reactivex.ObservableSource

import com.kwai.magic.engine.demo.common.utils.RxUtil

class FilterRepositoryImpl: FilterRepository {
    /**
     * Each call subscribes anew, so every call starts its own database read and request.
     */
    override fun getFilterData(callback: ResourceRepository.ResourceLoadCallback<FilterCategoryInfoList>): ICancelable {
        val d = getFilterData()
            .subscribe({
                notifyFilterLoaded(callback, it)
            }, {
                notifyFilterLoadFailed(callback, it)
            })
        return ICancelable.create { d.dispose() }
    }

    /**
     * Public loads start with token checking on, which allows at most one refresh.
     */
    override fun getFilterData(): Observable<FilterCategoryInfoList> {
        return getFilterDataInner(true)
    }

    /**
     * Load filter data.
     *
     * @param checkToken true if an invalid token should be refreshed and the request retried.
     */
    private fun getFilterDataInner(checkToken: Boolean): Observable<FilterCategoryInfoList> {
        val source =  loadMaterialParams()
            .observeOn(RxUtil.networkScheduler())
            .flatMap {
                requestResourcesFlatMap(it)
            }
            .map {
                // Upgrade handling runs before the token check, so it also sees a 40101 reply, and
                // it does nothing there because that reply's result is null.
                applyResourceUpgrade(it)
            }
            .flatMap{
                applyResult(checkToken,it)
            }
            .observeOn(RxUtil.mainThread())
        return source
    }

    /**
     * 将列表转变为Api的请求json
     *
     * @param usedResources 用户使用过的动态资源.
     * @return 返回传给服务端的参数
     */
    private fun buildMaterialParam(usedResources: List<UsedResource>): MaterialParam {
        val rt: MutableList<MaterialItemParam> = arrayListOf()
        val sdkVersion = getEngineVersion()

        usedResources.forEach {
            // Each used resource becomes one item, with its tag as the id and its path as the
            // version, or an empty string when the path is null; for example, tag "f1" with a null
            // path gives MaterialItemParam("f1", "").
            rt.add(MaterialItemParam(it.tag, it.path ?: ""))
        }

        return MaterialParam(sdkVersion, rt)
    }

    /**
     * 获取引擎版本
     ***/
    private fun getEngineVersion() = FMResourceManager.requireConfig().engineVersion

    /**
     * 加载用户使用过的资源信息, api请求用来体现使用用户过的资源
     *
     * @return 使用过的所有资源信息
     */
    private fun loadMaterialParams(): Observable<MaterialParam> {
        // Only entries of the filter download type are read, so other resource types never reach
        // the request.
        return RxUtil.wrapper(
            ResourceDao.DaoProvider.getDao()
                .listResources(ResourceDownloadType.DOWNLOAD_TYPE_FILTER)
                .map {
                    buildMaterialParam(it)
                }
                .toObservable()
        )
    }

    /**
     * Request filter feed RESTFul api.
     *
     * @param param API parameter.
     */
    private fun requestResourcesFlatMap(param: MaterialParam): ObservableSource<out ResponseDTO<*>> {
        val serviceClass = FilterService::class.java
        return RetrofitServices.getService(serviceClass).getFilterFeeds(
            "api/fm-repos/filter", param)
    }

    private fun applyResult(checkToken: Boolean, response: ResponseDTO<*>): ObservableSource<FilterCategoryInfoList> {
        // A refresh needs all three conditions; on the rerun checkToken is false, so a second
        // 40101 falls to the else branch and emits a list built from null groups.
        return if (response.code == 40101 && (response.result == null) && checkToken) {
            TokenRepository.fetchToken(
                FMResourceManager.requireConfig().accessKeyId, FMResourceManager.requireConfig().accessKeySecret)
                .flatMap {
                    retryWithRefreshedToken(it)
                }
        } else {
            // Any other reply, including an error code with a null result, becomes a list wrapping
            // null groups rather than an error; a result of another type makes the cast throw,
            // which the stream turns into an error.
            val filterData = response.result as FilterData?
            val filterList = filterData?.groups
            Observable.just(FilterCategoryInfoList(filterList))
        }
    }

    // Response callback to provide filter data.
    private fun notifyFilterLoaded(
        callback: ResourceRepository.ResourceLoadCallback<FilterCategoryInfoList>,
        data: FilterCategoryInfoList?
    ) {
        // Each delivered value triggers exactly one of the two callbacks, and missing data counts
        // as a failure.
        if (data == null) {
            callback.onResourceLoadFailed(RuntimeException("empty data"))
        } else {
            callback.onResourceLoaded(data)
        }
    }

    // Response callback to deliver error happening in loading filter data.
    private fun notifyFilterLoadFailed(
        callback: ResourceRepository.ResourceLoadCallback<FilterCategoryInfoList>,
        throwable: Throwable
    ) {
        // Errors from any stage, such as the database read, the network call, the casts or the
        // token refresh, end up here.
        callback.onResourceLoadFailed(throwable)
    }

    // Retry without token check if the token refresh returned an access token,
    // otherwise fail.
    private fun retryWithRefreshedToken(result: ResponseDTO<*>): ObservableSource<FilterCategoryInfoList> {
        // The rerun repeats the whole chain from the database read; a missing result or an empty
        // access token ends in an error carrying the server message.
        if (result.result != null) {
            val token = (result.result as TokenInfo).accessToken
            if (!TextUtils.isEmpty(token)) {
                return getFilterDataInner(false)
            }
        }
        return Observable.error<FilterCategoryInfoList>(Throwable("token invalid and refresh token failed:" + result.message))
    }

    /**
     * 处理资源信息, 下发需要更新或删除的资源
     *
     * @param baseResponse 接口返回, 用来更新或者删除资源
     * @return 原样返回的接口结果
     */
    private fun applyResourceUpgrade(baseResponse: ResponseDTO<*>): ResponseDTO<*> {
        // With a null result nothing is upgraded and the response passes through unchanged.
        if (null != baseResponse.result) {
            val result = baseResponse.result as FilterData

            val deletedIds = result.deletedIds
            val updateIds = result.updateIds

            var resources: List<FilterInfo>? = null
            // When the update list is null or empty, resources stays null and
            // handleResourceUpgrade receives null.
            if (!updateIds.isNullOrEmpty()) {
                resources = findUpdateFilterInfo(updateIds, result)
            }

            (FMResourceManager.getResourceManager(FMResourceType.FILTER) as FilterDownloadManager)
                .handleResourceUpgrade(deletedIds, resources)
        }
        return baseResponse
    }

    /**
     * 找到需要更新的材料, 之后在更新包中更新对应的升级策略件
     *
     * @param updateMaterials 更新列表
     * @param result          滤镜数据
     * @return 经过更新的资源
     */
    private fun findUpdateFilterInfo(
        updateMaterials: List<UpdateMaterial>,
        result: FilterData
    ): List<FilterInfo> {
        if (updateMaterials.isEmpty()) {
            return emptyList()
        }

        val resources: MutableList<FilterInfo> = ArrayList()

        // Lambda function that test a material id if exist in update list.
        val containMaterial = { materialId: String ->
            updateMaterials.any { it.materialId == materialId }
        }

        // Lambda function to find the update material with a material id.
        val findUpdateMaterial = { materialId: String ->
            updateMaterials.find { it.materialId == materialId }
        }

        // Null groups and null filter lists are skipped, and each filter whose id is in the update
        // list gets that entry's strategy written onto it in place; for example, an update list
        // [A] and groups [[A,B],[C]] yield [A] with A's strategy set.
        result.groups?.forEach { group ->
            group.filterMaterials?.let {
                var resourceMaterial: FilterInfo
                val iterator = it.iterator()
                while (iterator.hasNext()) {
                    resourceMaterial = iterator.next()
                    if (containMaterial(resourceMaterial.materialId)) {
                        // The !! cannot fail because containMaterial has just matched this id, and
                        // when ids are duplicated the first matching entry's strategy wins.
                        resourceMaterial.upgradeStrategy = findUpdateMaterial(resourceMaterial.materialId)!!.updateStrategy
                        resources.add(resourceMaterial)
                    }
                }
            }
        }

        return resources
    }
}
