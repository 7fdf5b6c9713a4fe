/*
 * Stand-in for the Tencent IM UI kit (not served by Maven Central): only the members the app
 * calls, working on the in-process IM engine stand-in.
 */
package com.tencent.qcloud.tuicore;

import android.os.Bundle;
import android.util.Log;

/**
 * The UI kit routes screens by name to its own chat activities, which this build does not have:
 * a request is recorded (see getLastStartedActivity) and logged instead of shown.
 */
public class TUICore {
    private static String lastActivityName;
    private static Bundle lastParam;

    public static void startActivity(String activityName, Bundle param) {
        lastActivityName = activityName;
        lastParam = param;
        Log.i("TUICore", "startActivity " + activityName + " " + param);
    }

    public static String getLastStartedActivity() {
        return lastActivityName;
    }

    public static Bundle getLastStartedParam() {
        return lastParam;
    }
}
