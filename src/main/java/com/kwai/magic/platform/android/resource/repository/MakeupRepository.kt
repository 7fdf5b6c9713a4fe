package com.kwai.magic.platform.android.resource.repository

import androidx.annotation.Keep

import com.kwai.magic.platform.android.resource.ResourceRepository
import com.kwai.magic.platform.android.resource.makeup.MakeupCategoryInfoList
import com.kwai.magic.platform.android.utils.ICancelable

import io.reactivex.Observable

/**
 *
 * 美妆素材
 */
@Keep
interface MakeupRepository : ResourceRepository {
    /**
     * 获取美妆素材列表
     */
    fun getMakeupData(callback: ResourceRepository.ResourceLoadCallback<MakeupCategoryInfoList>): ICancelable
    /**
     * Returns the list as an Observable, for callers that compose streams instead of passing a
     * callback.
     */
    fun getMakeupData(): Observable<MakeupCategoryInfoList>

}
