/*
 * Receives a seek bar's new progress as a float value.
 */
package com.kwai.magic.engine.demo.module.beauty.item.callback

interface OnSeekbarChangeListener {
    fun onSeekbarChange(progress: Float)
}
