/*
 * Generic wrapper whose result holds a nullable T, plus an isCache flag that defaults to false.
 */
package com.kwai.magic.platform.android.resource.model

open class ResponseDTO<T> : BaseDTO() {
    open var result: T? = null
    open var isCache = false
}
