/*
 * Serves sticker channels and sticker feeds from two JSON assets bundled with the app. Each kind
 * of data has the same pipeline: an Observable reads and parses its asset on the network
 * scheduler, observes on the main thread, and maps the parsed ResponseDTO to the public type. A
 * callback overload then subscribes and forwards the result. Channels are unwrapped from
 * StickerData.groups into a StickerChannelList, while feeds are taken directly from the response's
 * result. The two pipelines share no state, and each subscription reads its asset afresh.
 */
package com.kwai.magic.platform.android.resource.repository.mock

import com.kwai.magic.platform.android.resource.ResourceRepository
import com.kwai.magic.platform.android.resource.model.ResponseDTO
import com.kwai.magic.platform.android.resource.repository.StickerRepository
import com.kwai.magic.platform.android.resource.sticker.StickerChannelList
import com.kwai.magic.platform.android.resource.sticker.StickerData
import com.kwai.magic.platform.android.resource.sticker.StickerFeeds
import com.kwai.magic.platform.android.utils.AppContextHolder
import com.kwai.magic.platform.android.utils.ICancelable
import com.kwai.magic.platform.android.utils.IOUtils
import json.GsonUtils
import json.TypeBuilder
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import com.kwai.magic.engine.demo.common.utils.RxUtil
import java.io.IOException
import java.io.InputStream

class MockStickerRepository : StickerRepository {
    override fun getStickerChannelList(callback: ResourceRepository.ResourceLoadCallback<StickerChannelList>): ICancelable {
        // The channel list and any error arrive on the main thread. Only one of the two lambdas
        // runs, and only once, because the source emits a single item or a single error.
        val disposable = getStickerChannelList().subscribe({
                    deliverChannels(callback, it)
                }, {
                    deliverError(callback, it)
                }
        )
        // Disposing through the returned handle stops delivery if the parse has not reached the
        // callback yet.
        return ICancelable.create { disposable.dispose() }
    }

    override fun getStickerChannelList(): Observable<StickerChannelList> {
        return Observable.create<ResponseDTO<StickerData>> { emitter ->
            emitChannelData(emitter)
        }.subscribeOn(RxUtil.networkScheduler())
                .observeOn(RxUtil.mainThread())
                .map {
                    toChannelList(it)
                }
    }

    // Reads the bundled channel mock JSON asset and emits it as a parsed response.
    private fun emitChannelData(emitter: ObservableEmitter<ResponseDTO<StickerData>>) {
        // If the subscriber was disposed before the network scheduler got to this block, the asset
        // is skipped entirely.
        if (emitter.isDisposed) {
            return
        }
        val mockData = "sticker_channel_mock_data_beta.json"
        var `is`: InputStream? = null
        try {
            `is` = AppContextHolder.getAppContext().assets.open(mockData)
            val json = IOUtils.readToString(`is`)
            // Generic erasure means ResponseDTO::class.java alone cannot tell Gson that result
            // holds StickerData, so the parameterized type is built here.
            val typeBuilder = TypeBuilder.newInstance(ResponseDTO::class.java)
            typeBuilder.addTypeParam(StickerData::class.java)
            val type = typeBuilder.build()
            emitter.onNext(GsonUtils.fromJson<ResponseDTO<StickerData>>(json, type))
            emitter.onComplete()
        } catch (e: IOException) {
            e.printStackTrace()
            emitter.onError(e)
        } finally {
            // The stream is closed whether the read succeeded or failed.
            IOUtils.closeQuietly(`is`)
        }
    }

    private fun toChannelList(it: ResponseDTO<StickerData>): StickerChannelList {
        // A null result produces a StickerChannelList built from null groups instead of failing.
        val data = it.result
        return StickerChannelList(data?.groups)
    }

    private fun deliverChannels(callback: ResourceRepository.ResourceLoadCallback<StickerChannelList>,
                                  list: StickerChannelList) {
        callback.onResourceLoaded(list)
    }

    private fun deliverError(callback: ResourceRepository.ResourceLoadCallback<StickerChannelList>,
                             e: Throwable) {
        callback.onResourceLoadFailed(e)
    }


    /**
     * Works like the channel overload: it subscribes at once, sends feeds or the error to the
     * callback on the main thread, and returns a handle that disposes the subscription.
     */
    override fun getStickerFeedList(groupId: String, offset: Int, size: Int, callback: ResourceRepository.ResourceLoadCallback<StickerFeeds>): ICancelable {
        val disposable = getStickerFeedList(groupId, offset, size).subscribe({
                    deliverFeeds(callback, it)
                }, {
                    deliverFeedError(callback, it)
                }
        )
        return ICancelable.create { disposable.dispose() }
    }

    /**
     * Same threading and single-emission shape as getStickerChannelList(), but it reads a separate
     * asset and parses it with StickerFeeds as the type argument.
     */
    override fun getStickerFeedList(groupId: String, offset: Int, size: Int): Observable<StickerFeeds> {
        return Observable.create<ResponseDTO<StickerFeeds>> { emitter ->
            emitFeedData(emitter)
        }.subscribeOn(RxUtil.networkScheduler())
                .observeOn(RxUtil.mainThread())
                .map {
                    toFeeds(it)
                }
    }

    // Reads the bundled feed mock JSON asset and emits it as a parsed response.
    private fun emitFeedData(emitter: ObservableEmitter<ResponseDTO<StickerFeeds>>) {
        // Skips opening the asset once the subscriber is gone.
        if (emitter.isDisposed) {
            return
        }
        val mockData = "sticker_feed_mock_data_beta.json"
        var `is`: InputStream? = null
        try {
            `is` = AppContextHolder.getAppContext().assets.open(mockData)
            val json = IOUtils.readToString(`is`)
            val typeBuilder = TypeBuilder.newInstance(ResponseDTO::class.java)
            // StickerFeeds is supplied as ResponseDTO's type argument so that Gson can build
            // result as StickerFeeds.
            typeBuilder.addTypeParam(StickerFeeds::class.java)
            val type = typeBuilder.build()
            emitter.onNext(GsonUtils.fromJson<ResponseDTO<StickerFeeds>>(json, type))
            emitter.onComplete()
        } catch (e: IOException) {
            // An I/O failure is logged and then sent to the subscriber, which leads to
            // onResourceLoadFailed on the callback path.
            e.printStackTrace()
            emitter.onError(e)
        } finally {
            // Closing happens on both paths, whether or not the asset was ever opened.
            IOUtils.closeQuietly(`is`)
        }
    }

    private fun toFeeds(it: ResponseDTO<StickerFeeds>): StickerFeeds {
        // Unlike the channel path, the feed result is passed through without any wrapping.
        return it.result
    }

    private fun deliverFeeds(callback: ResourceRepository.ResourceLoadCallback<StickerFeeds>,
                                  feeds: StickerFeeds) {
        // Receives the StickerFeeds exactly as parsed from the asset.
        callback.onResourceLoaded(feeds)
    }

    private fun deliverFeedError(callback: ResourceRepository.ResourceLoadCallback<StickerFeeds>,
                             e: Throwable) {
        callback.onResourceLoadFailed(e)
    }
}
