package app.feature;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide map from names to weakly held objects. Once a stored object is collected, get
 * returns null for it.
 */
public class WeakCache {
    public Map<String, WeakReference<Object>> entries = new HashMap<String, WeakReference<Object>>();

    public static final WeakCache instance = new WeakCache();

    public static WeakCache getInstance() {
        return instance;
    }

    public Object get(String name) {
        WeakReference<Object> ref = entries.get(name);
        return ref == null ? null : ref.get();
    }

    public void put(String name, Object object) {
        entries.put(name, new WeakReference<Object>(object));
    }

}
