/*
 * Retrofit service that POSTs an AIModelParam body to a URL given per call through @Url and emits
 * the server's ResponseDTO of AIModelData as an RxJava Observable.
 */
package com.kwai.magic.platform.android.resource.ai

import com.kwai.magic.platform.android.resource.model.ResponseDTO
import com.kwai.magic.platform.android.resource.net.api.parameter.AIModelParam
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/** The resource server's AI-model list. */
interface AIModelService {
    @POST
    fun getModelsData(@Url url: String, @Body param: AIModelParam): Observable<ResponseDTO<AIModelData>>
}
