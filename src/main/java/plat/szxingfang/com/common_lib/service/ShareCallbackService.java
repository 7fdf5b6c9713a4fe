/*
 * Starts a share report by attaching a ShareCallbackObserver to its own lifecycle, and the
 * observer stops the service when the report finishes.
 */
package plat.szxingfang.com.common_lib.service;

import android.content.Intent;

import androidx.lifecycle.LifecycleService;

import com.tencent.mm.opensdk.utils.Log;

public class ShareCallbackService extends LifecycleService {
    public ShareCallbackObserver observer;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String shareType = intent.getStringExtra("share_type");
            Log.e("xzj", "type = " + shareType);
            // Only the first start that carries an intent creates the observer, so later starts
            // keep its share type. Adding it before super.onStartCommand lets it receive the start
            // event.
            if (observer == null) {
                observer = new ShareCallbackObserver(this, shareType);
                getLifecycle().addObserver(observer);
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
