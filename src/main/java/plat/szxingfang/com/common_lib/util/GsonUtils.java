/*
 * Converts JSON to a given class and objects to JSON with Gson; toJson throws RuntimeException on
 * null and makes a new Gson each call.
 */
package plat.szxingfang.com.common_lib.util;

import com.google.gson.Gson;

public class GsonUtils {

    public static Gson gson= new Gson();

    public static <T> T fromJson(String json, Class<T> classType) {
        if (gson != null) {
            return gson.fromJson(json, classType);
        } else {
            return null;
        }
    }

    public static String toJson(Object object) {
        if (object==null){
            throw new RuntimeException("对象不能为空");
        }
        Gson gson = new Gson();
        return gson.toJson(object);
    }
}
