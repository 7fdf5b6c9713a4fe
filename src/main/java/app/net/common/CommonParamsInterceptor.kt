/*
 * Supplies the common query parameters and headers that NetworkHooks requests from a
 * ParamsProvider. URL params get an OS string, the device model and the engine version. Body
 * params and onRequest add nothing. getHeaders builds a fresh map on each call. It adds a bearer
 * token only when one is stored. It adds a Cookie header only when joinCookies yields text, but
 * addCookies leaves the map empty, so no cookie is sent.
 */
package app.net.common

import android.text.TextUtils
import network.NetworkHooks
import auth.TokenRepository
import com.kwai.magic.platform.android.resource.FMResourceManager
import com.kwai.magic.platform.android.utils.f_2
import com.kwai.magic.platform.android.utils.i_2
import okhttp3.Request

open class CommonParamsInterceptor : NetworkHooks.ParamsProvider {

    override fun addUrlParams(urlParams: MutableMap<String, String>) {
        // The value is the fixed prefix "ANDROID_" followed by whatever f_2.d() returns.
        urlParams["osVersion"] = "ANDROID_" + f_2.d()
        val deviceModel = i_2.f()
        urlParams["mod"] = deviceModel
        urlParams["sdkVersion"] = FMResourceManager.a().engineVersion
    }

    override fun addBodyParams(bodyParams: MutableMap<String, String>) {
    }

    override fun getHeaders(): Map<String, String> {
        val headers = HashMap<String, String>()
        headers["Accept-Language"] = "zh-cn"
        headers["Connection"] = "keep-alive"
        // When the stored token is null or empty, the Authorization header is left out rather than
        // sent blank.
        if (!TextUtils.isEmpty(TokenRepository.accessToken2)) {
            headers["Authorization"] = "Bearer " + TokenRepository.accessToken2
        }
        val cookies = HashMap<String, String>()
        addCookies(cookies)
        val joinedCookies = joinCookies(cookies)
        if (!TextUtils.isEmpty(joinedCookies)) {
            headers["Cookie"] = joinedCookies
        }
        return headers
    }


    override fun onRequest(
        request: Request,
        urlParams: MutableMap<String, String>,
        bodyParams: MutableMap<String, String>,
        extra: String?
    ) {
    }

    fun addCookies(cookieMap: MutableMap<String, String>) {
    }

    /**
     * Joins entries as key=value pairs separated by ';', so {a=1, b=2} gives "a=1;b=2". Pair order
     * follows the map's iteration order, and null or empty input gives "".
     */
    fun joinCookies(cookies: Map<String, String>?): String {
        if (cookies != null && !cookies.isEmpty()) {
            val stringBuilder = StringBuilder()
            for ((key, value) in cookies) {
                stringBuilder.append(key).append('=').append(value).append(';')
            }
            // Removes the ';' left after the last pair, which is valid only because the emptiness
            // check guarantees at least one pair.
            stringBuilder.deleteCharAt(stringBuilder.length - 1)
            return stringBuilder.toString()
        }
        return ""
    }

}
