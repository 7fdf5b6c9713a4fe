/*
 * Retrofit interface for sticker resources: a POST with a MaterialParam body that lists sticker
 * groups, and a GET that fetches sticker pages as StickerFeeds.
 */
package magic.resource.sticker

import com.kwai.magic.platform.android.resource.model.ResponseDTO
import com.kwai.magic.platform.android.resource.net.api.parameter.MaterialParam
import com.kwai.magic.platform.android.resource.sticker.StickerData
import com.kwai.magic.platform.android.resource.sticker.StickerFeeds
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/** The resource server's sticker groups and sticker pages. */
interface StickerService {
    @POST
    fun getStickerGroup(@Url url: String, @Body param: MaterialParam): Observable<ResponseDTO<StickerData>>

    /**
     * The caller gives the url, and sdkVersion, groupId, offset and count are appended as query
     * parameters under those names.
     */
    @GET
    fun getStickerFeed(
        @Url url: String,
        @Query("sdkVersion") sdkVersion: String,
        @Query("groupId") groupId: String,
        @Query("offset") offset: Int,
        @Query("count") count: Int
    ): Observable<ResponseDTO<StickerFeeds>>
}
