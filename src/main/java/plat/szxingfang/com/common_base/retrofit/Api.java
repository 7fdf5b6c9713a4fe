package plat.szxingfang.com.common_base.retrofit;

import app.net.ApiServices;

/**
 * The ApiService interface built on the app's API base URL and client (see ApiServices).
 */
public class Api {

    private static ApiService instance;

    public static synchronized ApiService getInstance() {
        if (instance == null) {
            instance = ApiServices.ServiceHolder.INSTANCE.buildRetrofit(ApiServices.ServiceHolder.BASE_URL).create(ApiService.class);
        }
        return instance;
    }
}
