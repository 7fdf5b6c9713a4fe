package com.kwai.magic.platform.android.resource.ai

import com.kwai.magic.platform.android.resource.model.IModel

/**
 * 内置的AI模型的描述数据
 * */

data class AIModelConfig(
    val builtinModels: List<AIModelInfo>
) : IModel
