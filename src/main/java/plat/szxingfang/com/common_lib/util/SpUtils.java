/*
 * Wraps one private SharedPreferences file for typed reads and writes. getInstance lazily builds
 * the single instance, whose constructor fills the static preferences field from the application
 * context. putItems writes a list of SpItem entries through one editor, and each typed put method
 * applies a single key.
 */
package plat.szxingfang.com.common_lib.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

import com.kwai.magic.platform.android.utils.AppContextHolder;
import plat.szxingfang.com.common_lib.beans.SpItem;

public class SpUtils {
    public static SharedPreferences preferences;
    public static SpUtils instance;

    /**
     * Every construction reassigns the shared static preferences, so the instance methods rely on
     * at least one instance having been made.
     */
    public SpUtils() {
        preferences = AppContextHolder.getContext()
                .getSharedPreferences("tsb_camera_config_sharepreferences", Context.MODE_PRIVATE);
    }

    /**
     * Not synchronized: two threads racing here can each build an instance, though both point at
     * the same named file.
     */
    public static SpUtils getInstance() {
        if (instance == null) {
            instance = new SpUtils();
        }
        return instance;
    }

    public void putItems(List<SpItem> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        for (SpItem item : items) {
            putItem(editor, item);
        }
        // One apply covers the whole batch: the changes are visible to readers at once and are
        // written to disk in the background.
        editor.apply();
    }

    public static void putItem(SharedPreferences.Editor editor, SpItem item) {
        if (item == null || editor == null) {
            return;
        }
        int _valueType = item.getValueType();
        // 0:String 1:int 2:long 3:float 4:boolean
        switch (_valueType) {
            case 0:
                editor.putString(item.getKey(), (String) item.getValue());
                break;
            case 1:
                editor.putInt(item.getKey(), (Integer) item.getValue());
                break;
            case 3:
                editor.putFloat(item.getKey(), (Float) item.getValue());
                break;
            case 2:
                editor.putLong(item.getKey(), (Long) item.getValue());
                break;
            case 4:
                editor.putBoolean(item.getKey(), (Boolean) item.getValue());
                break;
        }
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public String getString(String key) {
        return getString(key, "");
    }

    /**
     * When the key is missing the default is returned; if the key holds another type,
     * SharedPreferences throws ClassCastException.
     */
    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }
}
