/*
 * Loads sticker channels (groups) and paged sticker feeds from a remote service through RxJava
 * chains. Each is offered both as an Observable and as a callback call that returns an
 * ICancelable. The channel path reads locally recorded sticker resources from the DAO and builds a
 * MaterialParam with the engine version. It posts that to the group endpoint, passes deleted and
 * updated materials to the sticker download manager, then maps the response to a channel list. The
 * feed path queries the material endpoint directly. In both, a 40101 response with no result
 * triggers one token fetch and one retry with retrying switched off, and results arrive on the
 * main thread.
 */
package com.kwai.magic.platform.android.resource.repository

import com.kwai.magic.platform.android.resource.sticker.StickerInfo
import android.text.TextUtils
import app.network.RetrofitServices
import app.resource.db.ResourceDao.DaoProvider
import auth.TokenRepository
import com.kwai.magic.platform.android.resource.FMResourceManager
import com.kwai.magic.platform.android.resource.FMResourceType
import com.kwai.magic.platform.android.resource.ResourceRepository.ResourceLoadCallback
import com.kwai.magic.platform.android.resource.internal.download.ResourceDownloadType
import com.kwai.magic.platform.android.resource.model.BaseEntity
import com.kwai.magic.platform.android.resource.model.ResponseDTO
import com.kwai.magic.platform.android.resource.net.api.parameter.MaterialItemParam
import com.kwai.magic.platform.android.resource.net.api.parameter.MaterialParam
import com.kwai.magic.platform.android.resource.sticker.StickerChannel
import com.kwai.magic.platform.android.resource.sticker.StickerChannelList
import com.kwai.magic.platform.android.resource.sticker.StickerData
import com.kwai.magic.platform.android.resource.sticker.StickerFeeds
import com.kwai.magic.platform.android.resource.sticker.StickerUpdateMaterial
import com.kwai.magic.platform.android.resource.token.TokenInfo
import com.kwai.magic.platform.android.utils.ICancelable
import magic.resource.sticker.StickerDownloadManager
import magic.resource.sticker.StickerService
import app.resource.db.UsedResource
import io.reactivex.Observable
import io.reactivex.ObservableSource
import com.kwai.magic.engine.demo.common.utils.RxUtil

class StickerRepositoryImpl : StickerRepository {
    companion object {
        /**
         * Used only for its side effect. It copies each update entry's strategy onto its
         * StickerInfo and hands the deleted ids plus those infos to the STICKER resource manager,
         * which must be a StickerDownloadManager or the cast throws. The response is returned
         * unchanged so the step fits in a map; with a null result nothing is passed on.
         */
        private fun upgradeStickers(it: ResponseDTO<StickerData>): ResponseDTO<StickerData> {
            if (it.result != null) {
                val result = it.result!!
                val deletedIds = result.deletedIds
                val updateIds: Collection<StickerUpdateMaterial>? = result.updateIds
                val updateMaterials = mutableListOf<StickerInfo>()
                // A null updateIds leaves the list empty, but the manager is still called with
                // that empty list and the deleted ids.
                updateIds?.forEach {
                    val info = it.stickerInfo
                    info.upgradeStrategy = it.updateStrategy
                    updateMaterials.add(info)
                }
                (FMResourceManager.getResourceManager(FMResourceType.STICKER) as StickerDownloadManager)
                    .handleResourceUpgrade(deletedIds, updateMaterials)
            }
            return it
        }

        /**
         * Lists every locally used sticker by material id and path, turning null fields into empty
         * strings so no entry is dropped. An empty list still yields a param that carries only the
         * engine version.
         */
        private fun buildMaterialParam(
            repo: StickerRepositoryImpl,
            list: List<UsedResource>
        ): MaterialParam {
            val params = mutableListOf<MaterialItemParam>()
            val version: String = repo.getMagicSdkVersion()
            list.forEach { res ->
                params.add(MaterialItemParam(res.materialId ?: "", res.path ?: ""))
            }
            return MaterialParam(version, params)
        }

        /**
         * Obtains the StickerService from RetrofitServices on every call and posts the material
         * param to the group path.
         */
        private fun requestStickerGroups(it: MaterialParam): ObservableSource<ResponseDTO<StickerData>> {
            val service: StickerService = RetrofitServices.getService(
                StickerService::class.java
            )
            return service.getStickerGroup("api/fm-repos/fm/group", it)
        }

        /**
         * Runs after a token fetch. A non-empty access token allows one more channel request with
         * refresh disabled, so a repeated 40101 cannot loop. Otherwise the chain fails, with the
         * response message appended.
         */
        private fun refreshTokenThenChannels(
            repo: StickerRepositoryImpl,
            it: ResponseDTO<TokenInfo?>
        ): ObservableSource<StickerChannelList> {
            if (it.result != null && !TextUtils.isEmpty(it.result!!.accessToken)) {
                return repo.getStickerChannelListInner(false)
            }
            //token is invalid such as expired
            return Observable.error(Throwable("token invalid and refresh token failed:" + it.message))
        }

        /**
         * Same rule as refreshTokenThenChannels, but the retry repeats the exact groupId, offset
         * and size so the same page is requested again.
         */
        private fun refreshTokenThenFeeds(
            repo: StickerRepositoryImpl,
            groupId: String,
            offset: Int,
            size: Int,
            it: ResponseDTO<TokenInfo?>
        ): ObservableSource<StickerFeeds> {
            if (it.result != null && !TextUtils.isEmpty(it.result!!.accessToken)) {
                return repo.getStickerFeedListInner(groupId, offset, size, false)
            }
            //token is invalid such as expired
            return Observable.error(Throwable("token invalid and refresh token failed:" + it.message))
        }

        /**
         * Retries only when the code is 40101, the result is null and retrying is still allowed.
         * In that case it fetches a token with the configured key pair and continues through
         * refreshTokenThenChannels. Example: the public call passes true, so a 40101 leads to
         * fetchToken, then getStickerChannelListInner(false). A 40101 on that retry goes to the
         * mapping branch instead.
         */
        private fun mapChannelResponse(
            repo: StickerRepositoryImpl,
            it: ResponseDTO<StickerData>,
            refreshTokenIfTokenInvalid: Boolean
        ): ObservableSource<StickerChannelList> {
            if (it.code == 40101 && it.result == null && refreshTokenIfTokenInvalid) {
                //token is invalid such as expired
                return TokenRepository.fetchToken(
                    FMResourceManager.requireConfig().accessKeyId,
                    FMResourceManager.requireConfig().accessKeySecret
                ).flatMap {
                    refreshTokenThenChannels(repo, it)
                }
            } else {
                val result = it.result
                val channels: List<StickerChannel> = result?.groups!!
                return Observable.just(StickerChannelList(channels))
            }
        }

        private fun mapFeedResponse(
            repo: StickerRepositoryImpl,
            it: ResponseDTO<StickerFeeds>,
            groupId: String,
            offset: Int,
            size: Int,
            refreshTokenIfTokenInvalid: Boolean
        ): ObservableSource<StickerFeeds> {
            // Same three-part condition as the channel case. Any other code, including other error
            // codes, falls to the else branch.
            if (it.code == 40101 && it.result == null && refreshTokenIfTokenInvalid) {
                //token is invalid such as expired
                return TokenRepository.fetchToken(
                    FMResourceManager.requireConfig().accessKeyId,
                    FMResourceManager.requireConfig().accessKeySecret
                )
                    .flatMap {
                        refreshTokenThenFeeds(repo, groupId, offset, size, it)
                    }

            } else {
                // The result is emitted as it is, without looking at the response code.
                val data = it.result
                return Observable.just(data)
            }
        }

        private fun notifyChannelLoaded(
            callback: ResourceLoadCallback<StickerChannelList>,
            list: StickerChannelList
        ) {
            callback.onResourceLoaded(list)
        }

        /**
         * Treats a null feed object as a failure with an "empty data" error, so callers get
         * onResourceLoadFailed rather than a null payload.
         */
        private fun notifyFeedsLoaded(
            callback: ResourceLoadCallback<StickerFeeds>,
            feeds: StickerFeeds?
        ) {
            if (feeds == null) {
                callback.onResourceLoadFailed(RuntimeException("empty data"))
            } else {
                callback.onResourceLoaded(feeds)
            }
        }

        /**
         * Receives every stream error, including a failed token refresh from the retry path.
         */
        private fun notifyChannelLoadFailed(
            callback: ResourceLoadCallback<StickerChannelList>,
            e: Throwable
        ) {
            callback.onResourceLoadFailed(e)
        }

        private fun notifyFeedLoadFailed(
            callback: ResourceLoadCallback<StickerFeeds>,
            e: Throwable
        ) {
            callback.onResourceLoadFailed(e)
        }
    }


    /**
     * 获取 magic sdk 版本号
     */
    private fun getMagicSdkVersion(): String =
        FMResourceManager.requireConfig().engineVersion

    /**
     * Get sticker feeds
     * @param groupId 分组id
     * @param offset   偏移量
     * @param size     获取条数
     * @return StickerFeeds
     */
    private fun getStickerFeedListInner(
        groupId: String,
        offset: Int,
        size: Int,
        refreshTokenIfTokenInvalid: Boolean
    ): Observable<StickerFeeds> {
        val service: StickerService = RetrofitServices.getService(
            StickerService::class.java
        )
        // subscribeOn moves the HTTP call off the caller's thread. The flatMap may start a token
        // fetch and a nested request. The final observeOn delivers both results and errors on the
        // main thread.
        return service.getStickerFeed(
            "api/fm-repos/fm/material",
            getMagicSdkVersion(), groupId, offset, size
        )
            .subscribeOn(RxUtil.networkScheduler())
            .flatMap {
                return@flatMap mapFeedResponse(
                    this,
                    it,
                    groupId,
                    offset,
                    size,
                    refreshTokenIfTokenInvalid
                )
            }
            .observeOn(RxUtil.mainThread())
    }

    /**
     * The step order is needed. Local resources are read first to build the request body.
     * upgradeStickers runs on each group response before the token check, and only then is the
     * response mapped or retried.
     */
    private fun getStickerChannelListInner(refreshTokenIfTokenInvalid: Boolean): Observable<StickerChannelList> {
        // observeOn, not subscribeOn, moves the group request and every later step to the network
        // scheduler. Where the DAO query itself runs is left to RxUtil.wrapper.
        return getMaterialParams()
            .observeOn(RxUtil.networkScheduler())
            .flatMap { it ->
                return@flatMap requestStickerGroups(it)
            }
            .map {
                return@map upgradeStickers(it)
            }
            .flatMap {
                return@flatMap mapChannelResponse(this, it, refreshTokenIfTokenInvalid)
            }
            .observeOn(RxUtil.mainThread())
    }

    /**
     * Queries only sticker-type downloads and converts the DAO result into an Observable that
     * emits the built MaterialParam, wrapped by RxUtil.wrapper.
     */
    private fun getMaterialParams(): Observable<MaterialParam> {
        return RxUtil.wrapper(
            DaoProvider.getDao()
                .listResources(ResourceDownloadType.DOWNLOAD_TYPE_STICKER)
                .map {
                    return@map buildMaterialParam(this, it)
                }
                .toObservable()
        )
    }


    override fun getStickerChannelList(callback: ResourceLoadCallback<StickerChannelList>): ICancelable {
        // Subscribes at once; list!! assumes a non-null emission.
        val task = getStickerChannelList()
            .subscribe({ list: StickerChannelList?
                ->
                notifyChannelLoaded(callback, list!!)
            }) { e ->
                notifyChannelLoadFailed(callback, e)
            }
        // The returned handle disposes the subscription, which ends delivery to the callback.
        return ICancelable.create {
            task.dispose()
        }
    }

    override fun getStickerChannelList(): Observable<StickerChannelList> {
        // Public entry points start with retrying allowed, so each call refreshes the token at
        // most once.
        return getStickerChannelListInner(true)
    }

    override fun getStickerFeedList(
        groupId: String,
        offset: Int,
        size: Int,
        callback: ResourceLoadCallback<StickerFeeds>
    ): ICancelable {
        // Subscribes immediately; a null emission is reported as a failure by notifyFeedsLoaded.
        val task =
            getStickerFeedList(groupId, offset, size)
                .subscribe({ feeds: StickerFeeds? ->
                    notifyFeedsLoaded(
                        callback,
                        feeds
                    )
                }) { e -> notifyFeedLoadFailed(callback, e) }
        return ICancelable.create {
            task.dispose()
        }
    }

    /**
     * Get magic sticker feeds
     *
     * @param groupId  分组id
     * @param offset   偏移量
     * @param size     获取条数
     * @return StickerFeeds
     */
    override fun getStickerFeedList(
        groupId: String,
        offset: Int,
        size: Int
    ): Observable<StickerFeeds> {
        // Retrying starts enabled here, matching the channel entry point.
        return getStickerFeedListInner(groupId, offset, size, true)
    }
}
