/*
 * Lets a listener show a seek bar set up from a UIBean, or hide it.
 */
package com.kwai.magic.engine.demo.module.beauty.item.callback

import com.kwai.magic.engine.demo.common.view.RSeekBar

interface SeekbarStateChangeCallback {
    fun doShowSeekbar(uiBean: RSeekBar.UIBean)

    fun doHideSeekBar()
}
