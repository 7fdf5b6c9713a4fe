/*
 * Callback for a token request: onSuccess receives the token and onFailed an optional message;
 * @Keep preserves the names.
 */
package com.kwai.magic.platform.android.resource.token

import androidx.annotation.Keep

/**
 * 获取token状态监听器
 */
@Keep
interface GetTokenStatusListener {

    @Keep
    fun onSuccess(token: String)

    @Keep
    fun onFailed(msg: String?)
}
