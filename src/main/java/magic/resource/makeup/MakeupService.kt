/*
 * Retrofit interface that posts a MaterialParam to a caller-given url and returns the makeup parts
 * as an Observable of a ResponseDTO of MakeupData.
 */
package magic.resource.makeup

import com.kwai.magic.platform.android.resource.makeup.MakeupData
import com.kwai.magic.platform.android.resource.model.ResponseDTO
import com.kwai.magic.platform.android.resource.net.api.parameter.MaterialParam
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/** The resource server's makeup parts. */
interface MakeupService {
    @POST
    fun getMakeupFeeds(@Url url: String, @Body param: MaterialParam): Observable<ResponseDTO<MakeupData>>
}
