/*
 * Abstract contract for the AI-model manager on top of FMResourceManager: registration of init and
 * necessary-model listeners, model lookup by name, readiness checks for one model or a list, and a
 * module-internal download-task factory.
 */
package com.kwai.magic.platform.android.resource.ai

import com.kwai.magic.platform.android.resource.FMResourceManager
import com.kwai.magic.platform.android.resource.InitStatusListener
import com.kwai.magic.platform.android.resource.NecessaryModelStatusListener
import app.resource.download.MultiDownloadTask

/**
 * The AI-model manager's calls; models are keyed by name and version.
 */
abstract class BaseAIModelManager : FMResourceManager() {
    abstract fun addInitStatusListener(initStatusListener: InitStatusListener)

    abstract fun addNecessaryModelStatusListener(listener: NecessaryModelStatusListener)

    abstract fun getModelInfo(modelName: String): AIModelInfo?

    internal abstract fun createModelTask(modelInfo: AIModelInfo): MultiDownloadTask

    abstract fun areModelsReady(modelNames: List<String>): Boolean

    abstract fun isModelReady(modelInfo: AIModelInfo): Boolean

    /**
     * Concrete and final, so every subclass derives the same key from AIModelInfo.toKey.
     */
    fun toKey(modelInfo: AIModelInfo): String = modelInfo.toKey()
}
