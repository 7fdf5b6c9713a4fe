/*
 * Describes one body-slimming parameter: its name, mode key, allowed value range and an integer
 * suitability value, extending BaseEntity.
 */
package com.kwai.magic.platform.android.resource.slimming

import androidx.annotation.Keep
import com.kwai.magic.platform.android.resource.model.BaseEntity
import com.kwai.magic.platform.android.resource.model.ValueRange

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
/**
 * 单个美体参数数据
 */
data class SlimmingInfo(
    /**
     * 美体参数名称
     */
    val name: String,
    /**
     * 美体参数类型
     */
    val modeKey:String,
    /**
     * 美体参数范围
     */
    val valueRange: ValueRange,
    /**
     * 美体适用范围
     */
    val suitable: Int
) : BaseEntity()
