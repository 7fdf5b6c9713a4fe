package com.kwai.magic.platform.android.resource;

import java.util.Map;

/**
 * Hears the outcome of FMResourceManager.init and each change of the model paths. Declared in Java
 * so that the app's listener (which takes a MutableMap) and the SDK's callers (which hold a Map)
 * meet on one platform type.
 */
public interface InitStatusListener {
    void onInitState(boolean isSuccess, String msg);

    void onModelStateChanged(Map<String, String> modelMap);
}
