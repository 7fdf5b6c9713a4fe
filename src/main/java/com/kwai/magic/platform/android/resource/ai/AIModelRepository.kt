package com.kwai.magic.platform.android.resource.ai

import com.kwai.magic.platform.android.resource.ResourceRepository.ResourceLoadCallback
import androidx.annotation.Keep
import com.kwai.magic.platform.android.resource.ResourceRepository
import com.kwai.magic.platform.android.resource.net.api.parameter.AIModelParam
import com.kwai.magic.platform.android.utils.ICancelable
import io.reactivex.Observable

/**
 * Keeps this interface from being removed or renamed by code shrinking.
 */
@Keep
interface AIModelRepository : ResourceRepository {
    /**
     * Callback form of the Observable overload below; both must return the same model list.
     */
    fun getAIModelInfos(
        param: AIModelParam,
        callback: ResourceLoadCallback<AIModelData>
    ): ICancelable

    /**
     * Retrieve the specific AI model list.
     * */
    fun getAIModelInfos(param: AIModelParam): Observable<AIModelData>
}
