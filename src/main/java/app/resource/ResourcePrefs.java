/*
 * Stores four float settings per resource id in a private shared-preferences file: beauty,
 * slimming, filter and makeup. Each getter and setter builds its key from a fixed prefix plus the
 * id, so getBeauty("42", 0.5f) reads "resource_beauty_42" and returns 0.5 until setBeauty("42", x)
 * has saved x. The single instance lives in InstanceHolder and opens the file when it is created,
 * so the application context must already be available.
 */
package app.resource;

import android.content.Context;
import android.content.SharedPreferences;

import com.kwai.magic.platform.android.utils.AppContextHolder;

public class ResourcePrefs {
    public SharedPreferences prefs = AppContextHolder.getContext().getSharedPreferences("resource_sp", Context.MODE_PRIVATE);

    public static ResourcePrefs getInstance() {
        return ResourcePrefs.InstanceHolder.getInstance();
    }

    public float getBeauty(String resourceId, float defaultValue) {
        String key = "resource_beauty_" + resourceId;
        return prefs.getFloat(key, defaultValue);
    }

    public float getSlimming(String resourceId, float defaultValue) {
        String key = "resource_slimming_" + resourceId;
        return prefs.getFloat(key, defaultValue);
    }

    public float getFilter(String resourceId, float defaultValue) {
        String key = "resource_filter_" + resourceId;
        return prefs.getFloat(key, defaultValue);
    }

    public float getMakeUp(String resourceId, float defaultValue) {
        String key = "resource_make_up_" + resourceId;
        return prefs.getFloat(key, defaultValue);
    }

    /**
     * The second argument is the value stored, despite its name; apply updates the in-memory value
     * at once and writes to disk asynchronously.
     */
    public void setBeauty(String resourceId, float defaultValue) {
        String key = "resource_beauty_" + resourceId;
        prefs.edit().putFloat(key, defaultValue).apply();
    }

    public void setFilter(String resourceId, float defaultValue) {
        String key = "resource_filter_" + resourceId;
        prefs.edit().putFloat(key, defaultValue).apply();
    }

    public void setMakeUp(String resourceId, float defaultValue) {
        String key = "resource_make_up_" + resourceId;
        prefs.edit().putFloat(key, defaultValue).apply();
    }

    public void setSlimming(String resourceId, float defaultValue) {
        String key = "resource_slimming_" + resourceId;
        prefs.edit().putFloat(key, defaultValue).apply();
    }

    public static class InstanceHolder {
        public static final ResourcePrefs INSTANCE = new ResourcePrefs();

        public static ResourcePrefs getInstance() {
            return INSTANCE;
        }
    }

}
