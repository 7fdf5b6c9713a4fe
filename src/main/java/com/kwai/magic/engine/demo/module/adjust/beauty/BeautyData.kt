/*
 * Wraps the list of beauty deform entries; @Keep stops code shrinkers renaming it.
 */
package com.kwai.magic.engine.demo.module.adjust.beauty

import androidx.annotation.Keep

@Keep
data class BeautyData(
    val beautyDeform: List<BeautyDeformInfo>
) {
}
