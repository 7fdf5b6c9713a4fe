/*
 * Serves filter categories from a JSON asset bundled with the app rather than from a request. The
 * Observable form reads and parses the asset on the scheduler from RxUtil.networkScheduler(),
 * switches to RxUtil.mainThread(), and then unwraps the response's groups into a
 * FilterCategoryInfoList. The callback form subscribes to that same Observable and forwards either
 * the list or the error to the ResourceLoadCallback. Nothing is cached, so each subscription reads
 * the asset again.
 */
package com.kwai.magic.platform.android.resource.repository.mock

import com.kwai.magic.platform.android.resource.ResourceRepository
import com.kwai.magic.platform.android.resource.filter.FilterCategoryInfoList
import com.kwai.magic.platform.android.resource.filter.FilterData
import com.kwai.magic.platform.android.resource.model.ResponseDTO
import com.kwai.magic.platform.android.resource.repository.FilterRepository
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

class MockFilterRepository : FilterRepository {
    override fun getFilterData(callback: ResourceRepository.ResourceLoadCallback<FilterCategoryInfoList>): ICancelable {
        // Both outcomes reach the callback on the main-thread scheduler because of observeOn in
        // getFilterData(). The source emits one item and then completes, so onResourceLoaded fires
        // at most once.
        val disposable = getFilterData().subscribe({
                    deliverCategories(callback, it)
                }, {
                    deliverError(callback, it)
                }
        )
        // The returned handle only wraps disposal of this subscription; disposing it before
        // delivery keeps the callback from being invoked.
        return ICancelable.create { disposable.dispose() }
    }

    override fun getFilterData(): Observable<FilterCategoryInfoList> {
        return Observable.create<ResponseDTO<FilterData>> { emitter ->
            emitMockData(emitter)
        }.subscribeOn(RxUtil.networkScheduler())
                .observeOn(RxUtil.mainThread())
                .map {
                    toCategoryList(it)
                }
    }

    // Reads the bundled mock JSON asset and emits it as a parsed response.
    private fun emitMockData(emitter: ObservableEmitter<ResponseDTO<FilterData>>) {
        // If the subscriber disposed before the scheduler ran this block, nothing is emitted and
        // the asset is never opened.
        if (emitter.isDisposed) {
            return
        }
        val mockData = "filter_mock_data_beta.json"
        var `is`: InputStream? = null
        try {
            `is` = AppContextHolder.getAppContext().assets.open(mockData)
            val json = IOUtils.readToString(`is`)
            // Built at runtime because ResponseDTO::class.java alone loses the FilterData
            // argument, so Gson could not type result.
            val typeBuilder = TypeBuilder.newInstance(ResponseDTO::class.java)
            typeBuilder.addTypeParam(FilterData::class.java)
            val type = typeBuilder.build()
            emitter.onNext(GsonUtils.fromJson<ResponseDTO<FilterData>>(json, type))
            emitter.onComplete()
        } catch (e: IOException) {
            e.printStackTrace()
            emitter.onError(e)
        } finally {
            // Runs on success and on failure, including when open itself threw and the stream was
            // never assigned.
            IOUtils.closeQuietly(`is`)
        }
    }

    private fun toCategoryList(it: ResponseDTO<FilterData>): FilterCategoryInfoList {
        // A response whose result is null yields a list built from null groups rather than an
        // error.
        val data = it.result
        return FilterCategoryInfoList(data?.groups)
    }

    private fun deliverCategories(callback: ResourceRepository.ResourceLoadCallback<FilterCategoryInfoList>,
                                  list: FilterCategoryInfoList) {
        callback.onResourceLoaded(list)
    }

    private fun deliverError(callback: ResourceRepository.ResourceLoadCallback<FilterCategoryInfoList>,
                             e: Throwable) {
        callback.onResourceLoadFailed(e)
    }
}
