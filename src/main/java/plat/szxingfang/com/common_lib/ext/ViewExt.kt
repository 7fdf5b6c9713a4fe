/*
 * Extension helpers for a view's visibility, click throttling and text strike-through. The
 * visibility helpers set or test one of VISIBLE, INVISIBLE and GONE. onClick keeps its throttle
 * state in a tag on each view, through lastClickTime, so every view has its own window and no
 * field is shared. The top-level functions wrap the same operations for callers that pass the view
 * as an argument.
 */
package plat.szxingfang.com.common_lib.ext

import android.graphics.Paint
import android.view.View
import android.widget.Checkable
import android.widget.TextView

/**
 * 常用View扩展函数
 *
 * 提供View的常用操作扩展，如显示/隐藏、防抖点击等
 */

// 显示View
fun View.visible() {
    visibility = View.VISIBLE
}

// 隐藏View（保留空间）
fun View.invisible() {
    visibility = View.INVISIBLE
}

// 移除View（不占用空间）
fun View.gone() {
    visibility = View.GONE
}

// 判断是否显示
val View.isVisible: Boolean
    get() = visibility == View.VISIBLE

// 判断是否隐藏
val View.isInvisible: Boolean
    get() = visibility == View.INVISIBLE

// 判断是否移除
val View.isGone: Boolean
    get() = visibility == View.GONE

// 切换显示/隐藏状态
fun View.toggleVisibility() {
    // Only GONE counts as hidden here, so an INVISIBLE view turns GONE rather than VISIBLE.
    visibility = if (visibility == View.GONE) View.VISIBLE else View.GONE
}

// View点击防抖
fun <T : View> T.onClick(time: Long = 800, block: (T) -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View) {
            val now = System.currentTimeMillis()
            // With time 800, a click 500 ms after the last accepted one is dropped because 500 is
            // not above 800. Checkable views pass every click regardless of elapsed time.
            if (now - lastClickTime > time || this@onClick is Checkable) {
                // The timestamp changes only on accepted clicks, so dropped clicks do not extend
                // the window.
                lastClickTime = now
                block(this@onClick)
            }
        }
    })
}

// 上次点击时间，保存在View的tag中
var <T : View> T.lastClickTime: Long
    get() = (getTag(1766613352) as? Long) ?: 0
    set(value) {
        // A missing or non-Long tag reads as 0, so a view's first click passes the throttle.
        setTag(1766613352, value)
    }

// 供以函数形式读写上次点击时间的调用方使用
@JvmName("lastClickTimeOf")
fun <T : View> T.getLastClickTime(): Long = lastClickTime

/**
 * Explicit JVM names keep these functions from clashing with the property's own generated
 * getLastClickTime and setLastClickTime accessors.
 */
@JvmName("lastClickTimeTo")
fun <T : View> T.setLastClickTime(value: Long) {
    lastClickTime = value
}

// 供以参数形式调用的页面使用：visible(view) / gone(view)
@JvmName("visibleView")
fun visible(view: View) = view.visible()

@JvmName("goneView")
fun gone(view: View) = view.gone()

/** Draws a line through the text, as for an original price beside the actual one. */
fun strikeThroughText(textView: TextView) {
    // OR-ing adds the strike-through flag and keeps the paint flags already set.
    textView.paintFlags = textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
}
