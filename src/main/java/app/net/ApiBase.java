/*
 * Subclasses supply the HTTP client, and buildRetrofit asks for it on every call, so each Retrofit
 * it returns uses whichever client that call produced.
 */
package app.net;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds Retrofit services over the client that createHttpClient() gives, with Gson and RxJava2.
 */
public abstract class ApiBase {

    public abstract OkHttpClient createHttpClient();

    public Retrofit buildRetrofit(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(createHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
