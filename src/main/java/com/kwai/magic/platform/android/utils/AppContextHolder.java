package com.kwai.magic.platform.android.utils;

import android.app.Application;
import android.content.Context;

/**
 * Holds the Application, filled once at the app's start (init from the Application class).
 */
public class AppContextHolder {

    private static Application sApplication;

    public static void init(Application application) {
        sApplication = application;
    }

    public static Application getApp() {
        return sApplication;
    }

    public static Context getAppContext() {
        return sApplication;
    }

    public static Context getContext() {
        return sApplication;
    }
}
