/*
 * Configures the HTTP stack and exposes two ShoppingApi clients built through buildRetrofit, each
 * pointed at its own base URL. createHttpClient sets 10-second connect, read and write timeouts
 * and adds HeaderInterceptor to every request.
 */
package app.net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class ApiServices extends ApiBase {

    @Override
    public OkHttpClient createHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS);
        builder.writeTimeout(10, TimeUnit.SECONDS);
        builder.addInterceptor(new HeaderInterceptor());
        return builder.build();
    }

    public static ShoppingApi getApiService() {
        return ServiceHolder.getApiService();
    }

    public static ShoppingApi getWxApiService() {
        return ServiceHolder.getWxApiService();
    }

    /**
     * Static fields initialize in order on first use of this holder: INSTANCE must exist before
     * both services are built, and the system properties are read only at that moment, so later
     * changes have no effect.
     */
    public static class ServiceHolder {
        public static final ApiServices INSTANCE = new ApiServices();
        // The system properties point the app at another server (the backend stand-in in tests).
        public static final String BASE_URL = System.getProperty("app.api.base", "https://api.example/prodapi/");
        public static final ShoppingApi apiService = INSTANCE.buildRetrofit(BASE_URL).create(ShoppingApi.class);
        public static final ShoppingApi wxApiService = INSTANCE.buildRetrofit(System.getProperty("app.wx.base", "https://api.weixin.qq.com/")).create(ShoppingApi.class);

        public static ShoppingApi getApiService() {
            return apiService;
        }

        public static ShoppingApi getWxApiService() {
            return wxApiService;
        }
    }
}
