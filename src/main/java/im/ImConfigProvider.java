package im;

import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUILoginConfig;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * IM settings of the app: the login options, and the opening of the chat an offline push
 * notification points at (its "ext" JSON names the sender and the chat type).
 */
public class ImConfigProvider {

    public static TUILoginConfig getLoginConfig() {
        return new TUILoginConfig();
    }

    /**
     * ext: {"entity":{"sender":"id","nickname":"name","chatType":1 or 2}}; 2 is a group chat.
     */
    public static void handlePushExt(String ext, TUICallback callback) {
        if (TextUtils.isEmpty(ext)) {
            if (callback != null) {
                callback.onError(-1, "push ext is empty");
            }
            return;
        }
        try {
            JSONObject entity = new JSONObject(ext).getJSONObject("entity");
            int chatType = entity.optInt("chatType", 1);
            Bundle bundle = new Bundle();
            bundle.putInt("chatType", chatType);
            bundle.putString("chatId", entity.getString("sender"));
            bundle.putString("chatName", entity.optString("nickname"));
            TUICore.startActivity(chatType == 2 ? "TUIGroupChatActivity" : "TUIC2CChatActivity", bundle);
            if (callback != null) {
                callback.onSuccess();
            }
        } catch (JSONException e) {
            if (callback != null) {
                callback.onError(-1, "push ext is not valid: " + e.getMessage());
            }
        }
    }
}
