/*
 * Functional cancel interface, so a lambda can implement it; create wraps a block in a private
 * class whose cancel runs that block on every call.
 */
package com.kwai.magic.platform.android.utils

import androidx.annotation.Keep

@Keep
fun interface ICancelable {

    @Keep
    fun cancel()

    companion object {
        fun create(block: () -> Unit): ICancelable = ActionCancelable(block)

        private class ActionCancelable(
            private val block: () -> Unit
        ) : ICancelable {
            override fun cancel() {
                block()
            }
        }
    }
}
