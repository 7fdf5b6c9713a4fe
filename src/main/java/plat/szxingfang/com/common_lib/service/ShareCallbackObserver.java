/*
 * Reports a share to the server once the owning lifecycle starts. It posts a JSON body holding the
 * stored "intent_id" and the share type to the updateShareCount endpoint under the app.h5.base
 * host, with the stored "x-session" header. The request runs asynchronously through OkHttp. Both
 * its failure and its response stop ShareCallbackService through the held context, so one report
 * ends the service.
 */
package plat.szxingfang.com.common_lib.service;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.mm.opensdk.utils.Log;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import plat.szxingfang.com.common_lib.util.SpUtils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.Response;

public class ShareCallbackObserver implements LifecycleEventObserver {
    public final Context context;
    public final String shareType;

    public ShareCallbackObserver(Context context, String shareType) {
        this.context = context;
        this.shareType = shareType;
    }

    /**
     * Returns "" when building the JSON fails. If the stored id is null, org.json leaves the "id"
     * key out rather than writing null.
     */
    public final String buildJsonBody() {
        String result = "";
        String id = SpUtils.getInstance().getString("intent_id");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("shareType", shareType);
            result = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d("xzj", "json = " + result);
        return result;
    }

    public final void updateShareCount() {
        String session = SpUtils.getInstance().getString("x-session");
        final String url = System.getProperty("app.h5.base", "https://h5.demo.example/") + "prodapi/jewelrycode/mobile/trialModel/updateShareCount";
        OkHttpClient imageUtil = new OkHttpClient();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), buildJsonBody());
        Request request = new Request.Builder().url(url).header("x-session", session).post(requestBody).build();
        Call call = imageUtil.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call failedCall, @NonNull IOException e) {
                Log.e("xzj", "arg1 = " + e);
                context.stopService(new Intent(context, ShareCallbackService.class));
            }

            @Override
            public void onResponse(@NonNull Call finishedCall, @NonNull Response response) throws IOException {
                // Reading the body string also consumes and closes it. The service is stopped for
                // any HTTP status, not only a successful one.
                Log.e("xzj", "response = " + response.body().string());
                context.stopService(new Intent(context, ShareCallbackService.class));
            }
        });
    }

    @Override
    public void onStateChanged(final @NonNull LifecycleOwner lifecycleOwner, @NonNull Lifecycle.Event event) {
        // Other events are ignored, so the request goes out once each time the lifecycle enters
        // the started state.
        if (event == Lifecycle.Event.ON_START) {
            updateShareCount();
        }
    }
}
