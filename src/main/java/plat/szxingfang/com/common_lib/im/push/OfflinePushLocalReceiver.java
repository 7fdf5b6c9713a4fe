/*
 * Forwards the "ext" string extra of each received broadcast to ImConfigProvider.handlePushExt
 * after logging the intent; a null intent is only logged.
 */
package plat.szxingfang.com.common_lib.im.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import im.ImConfigProvider;
import plat.szxingfang.com.common_lib.im.utils.DemoLog;

public class OfflinePushLocalReceiver extends BroadcastReceiver {

    public static final String TAG = OfflinePushLocalReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        DemoLog.d(TAG, "BROADCAST_PUSH_RECEIVER intent = " + intent);
        if (intent != null) {
            // The second argument is always null here, and a missing "ext" extra reaches the
            // handler as null.
            ImConfigProvider.handlePushExt(intent.getStringExtra("ext"), null);
        } else {
            DemoLog.e(TAG, "onReceive ext is null");
        }
    }
}
