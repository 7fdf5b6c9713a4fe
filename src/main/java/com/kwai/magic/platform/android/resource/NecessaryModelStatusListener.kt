package com.kwai.magic.platform.android.resource

/**
 * Progress of the download of the AI models the engine needs before it starts.
 */
interface NecessaryModelStatusListener {
    fun onNecessaryModelPrepareSuccess(modelMap: Map<String, String>)

    fun onNecessaryModelPrepareProgress(progress: Float)

    fun onNecessaryModelPrepareFailed(errorMsg: String?)
}
