/*
 * Parses JSON by building an instance reflectively, then calling its fromJson; null when
 * construction fails.
 */
package app.util;

import androidx.annotation.Nullable;

import json.JsonModel;

public final class JsonUtils {

    @Nullable
    public static <T extends JsonModel> T fromJson2(String str, Class<T> cls)  {
        T t = ReflectUtils.<T>newInstanceOrNull(cls);
        if (t == null) {
            return null;
        }
        return (T)t.fromJson(str);
    }

}
