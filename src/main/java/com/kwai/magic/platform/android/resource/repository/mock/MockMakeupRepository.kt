/*
 * Supplies makeup categories by parsing a bundled JSON asset instead of fetching them.
 * getMakeupData() without arguments builds a cold Observable: the asset is read on the network
 * scheduler, the emission moves to the main thread, and the response's groups are wrapped in a
 * MakeupCategoryInfoList. The overload that takes a callback subscribes to that Observable and
 * hands the result or the failure to the callback.
 */
package com.kwai.magic.platform.android.resource.repository.mock

import com.kwai.magic.platform.android.resource.ResourceRepository
import com.kwai.magic.platform.android.resource.makeup.MakeupCategoryInfoList
import com.kwai.magic.platform.android.resource.makeup.MakeupData
import com.kwai.magic.platform.android.resource.model.ResponseDTO
import com.kwai.magic.platform.android.resource.repository.MakeupRepository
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

class MockMakeupRepository : MakeupRepository {
    override fun getMakeupData(callback: ResourceRepository.ResourceLoadCallback<MakeupCategoryInfoList>): ICancelable {
        // The subscription starts immediately, so the asset read is scheduled as soon as this
        // method is called.
        val disposable = getMakeupData().subscribe({
                    deliverCategories(callback, it)
                }, {
                    deliverError(callback, it)
                }
        )
        // Cancelling the returned handle disposes the subscription and does nothing else.
        return ICancelable.create { disposable.dispose() }
    }

    override fun getMakeupData(): Observable<MakeupCategoryInfoList> {
        return Observable.create<ResponseDTO<MakeupData>> { emitter ->
            emitMockData(emitter)
        }.subscribeOn(RxUtil.networkScheduler())
                .observeOn(RxUtil.mainThread())
                .map {
                    toCategoryList(it)
                }
    }

    // Reads the bundled mock JSON asset and emits it as a parsed response.
    private fun emitMockData(emitter: ObservableEmitter<ResponseDTO<MakeupData>>) {
        // Returning without emitting is enough here, because a disposed subscriber expects no
        // further signal.
        if (emitter.isDisposed) {
            return
        }
        val mockData = "makeup_item_mock_data.json"
        var `is`: InputStream? = null
        try {
            `is` = AppContextHolder.getAppContext().assets.open(mockData)
            val json = IOUtils.readToString(`is`)
            val typeBuilder = TypeBuilder.newInstance(ResponseDTO::class.java)
            // MakeupData is attached as the type argument so that Gson fills result with
            // MakeupData objects instead of generic maps.
            typeBuilder.addTypeParam(MakeupData::class.java)
            val type = typeBuilder.build()
            emitter.onNext(GsonUtils.fromJson<ResponseDTO<MakeupData>>(json, type))
            emitter.onComplete()
        } catch (e: IOException) {
            e.printStackTrace()
            emitter.onError(e)
        } finally {
            IOUtils.closeQuietly(`is`)
        }
    }

    private fun toCategoryList(it: ResponseDTO<MakeupData>): MakeupCategoryInfoList {
        // result may be null; in that case the category list is constructed with null groups.
        val data = it.result
        return MakeupCategoryInfoList(data?.groups)
    }

    private fun deliverCategories(callback: ResourceRepository.ResourceLoadCallback<MakeupCategoryInfoList>,
                                  list: MakeupCategoryInfoList) {
        callback.onResourceLoaded(list)
    }

    private fun deliverError(callback: ResourceRepository.ResourceLoadCallback<MakeupCategoryInfoList>,
                             e: Throwable) {
        callback.onResourceLoadFailed(e)
    }
}
