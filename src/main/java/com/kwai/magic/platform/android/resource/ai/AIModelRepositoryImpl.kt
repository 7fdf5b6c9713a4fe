package com.kwai.magic.platform.android.resource.ai

import com.kwai.magic.platform.android.resource.ResourceRepository.ResourceLoadCallback
import com.kwai.magic.platform.android.resource.model.ResponseDTO
import com.kwai.magic.platform.android.resource.net.api.parameter.AIModelParam
import com.kwai.magic.platform.android.utils.ICancelable
import app.network.RetrofitServices as ApiServiceHolder
import io.reactivex.Observable
import com.kwai.magic.engine.demo.common.utils.RxUtil

/**
 * 作用：「基于回调 或 Observable 的方式，请求线上 AI 模型配置列表，并把结果回调或返回给调用方」；
 *
 * 负责调用 AIModelService.getModelsData()；
 * 负责把请求结果转成 Observable<AIModelData>；
 * 负责把 Observable 结果分发给 ResourceLoadCallback 回调；
 * 负责做统一线程调度（subscribeOn / observeOn）；
 * 不维护单个模型是否下载完成；
 * 不维护下载缓存；
 * 不负责做下载任务中转；
 * 不负责判断下载成功还是失败；
 * */
class AIModelRepositoryImpl : AIModelRepository {
    /**
     * The cast throws if result is not AIModelData; inside map that becomes an error and reaches
     * notifyFailed.
     */
    private fun unwrapResult(it: ResponseDTO<AIModelData>) = it.result as AIModelData

    private fun notifyLoaded(
        callback: ResourceLoadCallback<AIModelData>,
        data: AIModelData
    ) {
        callback.onResourceLoaded(data)
    }

    private fun notifyFailed(
        callback: ResourceLoadCallback<AIModelData>,
        e: Throwable
    ) {
        callback.onResourceLoadFailed(e)
    }

    /**
     * Retrieve the specific AI model list.
     * 作用：基于回调的方式，请求线上 AI 模型配置列表，并把结果回调给调用方；
     * */
    override fun getAIModelInfos(
        param: AIModelParam,
        callback: ResourceLoadCallback<AIModelData>
    ): ICancelable {
        // The request runs on the network scheduler and results arrive on the main thread, so each
        // callback runs there. At most one of the two runs, once.
        val disposable = getAIModelInfos(param).subscribe(
            { notifyLoaded(callback, it) },
            { notifyFailed(callback, it) }
        )
        // After cancel, neither onResourceLoaded nor onResourceLoadFailed is called.
        return ICancelable.create { disposable.dispose() }
    }

    /**
     * Retrieve the specific AI model list.
     * 作用：基于 Observable 的方式，请求线上 AI 模型配置列表，并把结果返回给调用方；
     * */
    override fun getAIModelInfos(param: AIModelParam): Observable<AIModelData> =
        ApiServiceHolder[AIModelService::class.java]
            .getModelsData("api/fm-repos/model", param)
            .map(::unwrapResult)
            .subscribeOn(RxUtil.networkScheduler())
            .observeOn(RxUtil.mainThread())
}
