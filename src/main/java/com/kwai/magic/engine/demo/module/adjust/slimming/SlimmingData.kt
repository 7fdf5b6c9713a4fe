/*
 * Wraps the list of slimming entries; @Keep stops code shrinkers renaming it.
 */
package com.kwai.magic.engine.demo.module.adjust.slimming

import androidx.annotation.Keep

@Keep
data class SlimmingData(
val data: List<SlimmingInfo>
) {
}
