package com.kwai.magic.platform.android.resource

/**
 * Outcome of FMResourceManager.init: the AI-model list loaded or not, then the model paths.
 */
interface InitStatusListener {
    fun onInitState(isSuccess: Boolean, msg: String?)

    fun onModelStateChanged(modelMap: MutableMap<String, String>)
}
