/*
 * Builds a Retrofit client whose OkHttp interceptor adds a bearer Authorization header, with Gson
 * converting bodies and RxJava2 calls subscribed on the config's scheduler.
 */
package http

import app.net.common.RetrofitConfig
import auth.TokenRepository
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** Builds the resource server's Retrofit; the token, once fetched, goes with every request. */
object RetrofitFactory {
    fun buildRetrofit(config: RetrofitConfig): Retrofit {
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val token = TokenRepository.accessToken
                val request = chain.request().newBuilder()
                if (!token.isNullOrEmpty()) {
                    request.header("Authorization", "Bearer $token")
                }
                chain.proceed(request.build())
            }
            .build()
        return Retrofit.Builder()
            .baseUrl(config.baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(config.scheduler))
            .build()
    }
}
