/*
 * Retrofit interface that posts a MaterialParam to a caller-given url and returns the filter
 * groups as an RxJava Observable of a ResponseDTO.
 */
package filter

import com.kwai.magic.platform.android.resource.filter.FilterData
import com.kwai.magic.platform.android.resource.model.ResponseDTO
import com.kwai.magic.platform.android.resource.net.api.parameter.MaterialParam
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/** The resource server's filter groups. */
interface FilterService {
    @POST
    fun getFilterFeeds(@Url url: String, @Body param: MaterialParam): Observable<ResponseDTO<FilterData>>
}
