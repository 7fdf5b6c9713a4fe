package com.kwai.magic.platform.android.resource.ai

import com.kwai.magic.platform.android.resource.model.IModel

/**
 * 线上下载的AI模型描述数据
 * */
data class AIModelData(
    val models: List<AIModelInfo>
) : IModel
