/*
 * Declares one Retrofit call whose single response wraps a TokenInfo that may be null.
 */
package auth

import com.kwai.magic.platform.android.resource.model.ResponseDTO
import com.kwai.magic.platform.android.resource.token.TokenInfo
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/** The resource server's token endpoint (client-credentials grant). */
interface AccessTokenService {
    @GET
    fun getAccessToken(
        @Url url: String,
        @Query("accessKeyId") accessKeyId: String,
        @Query("accessKeySecret") accessKeySecret: String,
        @Query("grant_type") grantType: String
    ): Observable<ResponseDTO<TokenInfo?>>
}
