/*
 * Requests an access token from the "token/get" endpoint through the AccessTokenService taken from
 * the service holder, running the call on a network scheduler and delivering results on the main
 * thread. The last non-empty token from any successful response is cached in the shared
 * accessToken field. fetchToken hands back the Observable for the caller to subscribe to and
 * caches the token on the way through. getToken and refreshToken subscribe themselves and report
 * the outcome to a listener through their own success and error handlers.
 */
package auth

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.Log
import com.kwai.magic.platform.android.resource.model.ResponseDTO
import com.kwai.magic.platform.android.resource.token.GetTokenStatusListener
import com.kwai.magic.platform.android.resource.token.TokenInfo
import app.network.RetrofitServices as ApiServiceHolder
import io.reactivex.Observable
import com.kwai.magic.engine.demo.common.utils.RxUtil

object TokenRepository {
    /**
     * Stays null until the first usable response arrives and is written only on the main thread. A
     * failed call or an empty token leaves the previous value in place.
     */
    var accessToken: String? = null

    /**
     * Nothing is sent until the caller subscribes. Because the map runs after observeOn, the token
     * is cached on the main thread before the subscriber sees the response, and the response is
     * passed on unchanged even when it holds no token.
     */
    @SuppressLint("CheckResult")
    fun fetchToken(accessKeyId: String, secretKey: String): Observable<ResponseDTO<TokenInfo?>> {
        return ApiServiceHolder[AccessTokenService::class.java]
            .getAccessToken("token/get", accessKeyId, secretKey, "client_credentials")
            .subscribeOn(RxUtil.networkScheduler())
            .observeOn(RxUtil.mainThread())
            .map { it.also { cacheTokenFromResponse(it) } }
    }

    /**
     * The subscription is not kept, so the caller learns the result only through the listener's
     * onSuccess or onFailed.
     */
    @SuppressLint("CheckResult")
    fun getToken(
        accessKeyId: String,
        secretKey: String,
        getTokenStatusListener: GetTokenStatusListener,
    ) {
        ApiServiceHolder[AccessTokenService::class.java]
            .getAccessToken("token/get", accessKeyId, secretKey, "client_credentials")
            .subscribeOn(RxUtil.networkScheduler())
            .observeOn(RxUtil.mainThread())
            .subscribe({ response: ResponseDTO<TokenInfo?> ->
                handleGetTokenResponse(getTokenStatusListener, response)
            }) { throwable: Throwable ->
                handleGetTokenError(getTokenStatusListener, throwable)
            }
    }

    /**
     * Sends the same request with the same arguments as getToken and differs only in the log text
     * written by its handlers.
     */
    @SuppressLint("CheckResult")
    fun refreshToken(
        accessKeyId: String,
        secretKey: String,
        getTokenStatusListener: GetTokenStatusListener,
    ) {
        ApiServiceHolder[AccessTokenService::class.java]
            .getAccessToken("token/get", accessKeyId, secretKey, "client_credentials")
            .subscribeOn(RxUtil.networkScheduler())
            .observeOn(RxUtil.mainThread())
            .subscribe({ response: ResponseDTO<TokenInfo?> ->
                handleRefreshTokenResponse(getTokenStatusListener, response)
            }) { throwable: Throwable ->
                handleRefreshTokenError(getTokenStatusListener, throwable)
            }
    }

    private fun cacheTokenFromResponse(
        response: ResponseDTO<TokenInfo?>,
    ): ResponseDTO<TokenInfo?> {
        // A token counts only when result is non-null and accessToken is neither null nor "",
        // since TextUtils.isEmpty rejects both.
        if (response.result != null && !TextUtils.isEmpty(response.result!!.accessToken)) {
            accessToken = response.result!!.accessToken
        }
        return response
    }

    private fun handleGetTokenResponse(
        getTokenStatusListener: GetTokenStatusListener,
        response: ResponseDTO<TokenInfo?>,
    ) {
        if (response.result != null && !TextUtils.isEmpty(response.result!!.accessToken)) {
            Log.i("TokenRepository", " getToken success")
            accessToken = response.result!!.accessToken
            // The value was just assigned from a checked non-empty token, so the !! cannot throw
            // here.
            getTokenStatusListener.onSuccess(accessToken!!)
            return
        }
        // Covers both a null result and an empty token, for example reporting "code:401
        // message:..." with whatever the server sent.
        Log.i("TokenRepository", " getToken failed: code:" + response.code + " message:" + response.message)
        getTokenStatusListener.onFailed("code:" + response.code + " message:" + response.message)
    }

    private fun handleGetTokenError(
        getTokenStatusListener: GetTokenStatusListener,
        throwable: Throwable,
    ) {
        Log.i("TokenRepository", " getToken failed:" + throwable.message)
        // throwable.message can be null and is passed to onFailed as is.
        getTokenStatusListener.onFailed(throwable.message)
    }

    private fun handleRefreshTokenResponse(
        getTokenStatusListener: GetTokenStatusListener,
        response: ResponseDTO<TokenInfo?>,
    ) {
        if (response.result != null && !TextUtils.isEmpty(response.result!!.accessToken)) {
            Log.i("TokenRepository", " refreshToken success")
            accessToken = response.result!!.accessToken
            getTokenStatusListener.onSuccess(accessToken!!)
            return
        }
        Log.i("TokenRepository", " refreshToken failed: code:" + response.code + " message:" + response.message)
        getTokenStatusListener.onFailed("code:" + response.code + " message:" + response.message)
    }

    private fun handleRefreshTokenError(
        getTokenStatusListener: GetTokenStatusListener,
        throwable: Throwable,
    ) {
        Log.i("TokenRepository", " refreshToken failed:" + throwable.message)
        getTokenStatusListener.onFailed(throwable.message)
    }
}
