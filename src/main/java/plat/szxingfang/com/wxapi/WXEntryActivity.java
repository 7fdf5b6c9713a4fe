/*
 * Receives WeChat SDK callbacks for login authorization, sharing and payment. On launch or on a
 * new intent it passes the intent to the SDK's handleIntent, which reports the response to onResp,
 * and then finishes at once, so the activity shows no screen of its own. A successful
 * authorization posts the returned code on the event bus as a WxLoginEvent. Other auth and share
 * outcomes become long toasts, and payment results are only logged.
 */
package plat.szxingfang.com.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import event.EventBusHelper;
import event.WxLoginEvent;

import plat.szxingfang.com.common_lib.util.ToastUtil2;
import plat.szxingfang.com.common_lib.util.WeChatHelper;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    /**
     * Created in onCreate; onNewIntent depends on that having already run.
     */
    public IWXAPI wxApi;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The final true asks the SDK to check the app signature.
        wxApi = WXAPIFactory.createWXAPI(this, WeChatHelper.WECHAT_APP_ID, true);
        wxApi.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest delivery before it is handled.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
        finish();
    }

    /**
     * Requests coming from WeChat are ignored.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            // An empty result means no toast. Only ERR_OK leaves it empty, because success is
            // reported through the event instead.
            String result = "";
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    result = "用户拒绝授权";
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    result = "用户取消";
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    result = "";
                    // The cast holds because the type check above confirmed a SendAuth response.
                    String code = ((SendAuth.Resp) baseResp).code;
                    WxLoginEvent event = new WxLoginEvent();
                    event.setCode(code);
                    EventBusHelper.post(event);
                    break;
                case BaseResp.ErrCode.ERR_UNSUPPORT:
                default:
                    result = "失败";
                    break;
            }
            if (!TextUtils.isEmpty(result)) {
                ToastUtil2.showLongToast(result);
            }
        }
        // Share results always end in a toast, success included.
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            String result = "";
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    result = "分享被拒绝";
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    result = "分享取消";
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    result = "分享返回";
                    break;
                case BaseResp.ErrCode.ERR_UNSUPPORT:
                default:
                    result = "分享失败";
                    break;
            }
            ToastUtil2.showLongToast(result);
        }
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Payment results arriving here are only logged; no event or toast is produced.
            Log.d("WXEntryActivity", "onPayFinish,errCode=" + baseResp.errCode);
        }
    }
}
