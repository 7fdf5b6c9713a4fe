/*
 * Extends ICancelable with a result that stays readable next to cancellation; create pairs a fixed
 * result with a block that cancel runs on every call, and cancelling leaves the result unchanged.
 */
package com.kwai.magic.platform.android.utils

import androidx.annotation.Keep

@Keep
interface ICancelableWithResult<T> : ICancelable {
    val result: T

    companion object {
        fun <T> create(result: T, block: () -> Unit): ICancelableWithResult<T> =
            ResultCancelable(result, block)

        private class ResultCancelable<T>(
            override val result: T,
            private val block: () -> Unit
        ) : ICancelableWithResult<T> {
            override fun cancel() {
                block()
            }
        }
    }
}
