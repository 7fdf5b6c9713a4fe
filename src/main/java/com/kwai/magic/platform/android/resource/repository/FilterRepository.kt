package com.kwai.magic.platform.android.resource.repository

import com.kwai.magic.platform.android.resource.ResourceRepository.ResourceLoadCallback
import androidx.annotation.Keep

import com.kwai.magic.platform.android.resource.ResourceRepository
import com.kwai.magic.platform.android.resource.filter.FilterCategoryInfoList
import com.kwai.magic.platform.android.utils.ICancelable

import io.reactivex.Observable

/**
 * Both overloads load the same data: one delivers it to a callback and returns an ICancelable, the
 * other returns the Observable.
 */
@Keep
interface FilterRepository: ResourceRepository {

    /**
     * Get filter data from remote server.
     *
     * @param callback listener to know the filter data loaded state.
     */
    fun getFilterData(callback: ResourceLoadCallback<FilterCategoryInfoList>): ICancelable

    /**
     * Get filter data as a stream.
     */
    fun getFilterData(): Observable<FilterCategoryInfoList>
}
