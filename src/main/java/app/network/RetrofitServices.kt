/*
 * Hands out Retrofit service proxies built from one shared Retrofit instance, caching each proxy
 * by its interface class.
 */
package app.network

import http.RetrofitFactory
import app.net.common.RetrofitConfig
import retrofit2.Retrofit
import com.kwai.magic.engine.demo.common.utils.RxUtil

internal object RetrofitServices {
    private val retrofit: Retrofit = RetrofitFactory.buildRetrofit(RetrofitConfig(RxUtil.networkScheduler()))

    private val serviceCache = mutableMapOf<Class<*>, Any>()

    operator fun <T> get(service: Class<T>): T = getService(service)

    /**
     * Synchronized so that concurrent first requests for a class cannot both create and store a
     * proxy.
     */
    @Synchronized
    fun <T> getService(service: Class<T>): T {
        return (serviceCache[service]
            ?: retrofit.create(service)!!.also {
                serviceCache[service] = it
            }) as T
    }
}
