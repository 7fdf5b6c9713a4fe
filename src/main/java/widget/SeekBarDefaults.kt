package widget

import com.kwai.magic.engine.demo.common.view.RSeekBar

/** What a seek bar listener answers by default. */
object SeekBarDefaults {
    /** A seek bar takes touches unless its listener says otherwise. */
    @JvmStatic
    fun isCanTouch(listener: RSeekBar.OnSeekArcChangeListener): Boolean = true
}
