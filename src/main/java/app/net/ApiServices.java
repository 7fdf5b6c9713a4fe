package app.net;

import java.util.concurrent.TimeUnit;

import http.HttpClient;

public class ApiServices extends ApiBase {

    @Override
    public HttpClient createHttpClient() {
        // All calls made through this client use 10-second connect, read and write timeouts.
        HttpClient.Builder builder = new HttpClient.Builder();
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
     * Both services are built together when this holder is first initialized, on the first call to
     * either getter.
     */
    public static class ServiceHolder {
        public static final ApiServices INSTANCE = new ApiServices();
        public static final ShoppingApi apiService = INSTANCE.buildRetrofit("https://api.example/prodapi/").create(ShoppingApi.class);
        public static final ShoppingApi wxApiService = INSTANCE.buildRetrofit("https://api.weixin.qq.com/").create(ShoppingApi.class);

        public static ShoppingApi getApiService() {
            return apiService;
        }

        public static ShoppingApi getWxApiService() {
            return wxApiService;
        }
    }
}
