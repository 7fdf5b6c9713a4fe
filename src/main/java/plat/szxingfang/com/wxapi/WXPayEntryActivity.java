/*
 * Receives WeChat payment results. Like the login entry activity, it hands its intent to the SDK
 * and finishes at once. A pay response becomes a WxPayEvent carrying the success flag and the
 * current level from AppSession. The event is posted on the event bus and the outcome is shown as
 * a toast. Other response types are ignored.
 */
package plat.szxingfang.com.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import event.EventBusHelper;
import event.WxPayEvent;

import plat.szxingfang.com.common_lib.util.AppSession;
import plat.szxingfang.com.common_lib.util.ToastUtil2;
import plat.szxingfang.com.common_lib.util.WeChatHelper;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    /**
     * Set in onCreate before onNewIntent can use it.
     */
    public IWXAPI wxApi;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, WeChatHelper.WECHAT_APP_ID, true);
        wxApi.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        wxApi.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            String result;
            // The level is read once and attached unchanged to the event in both branches.
            int level = AppSession.getInstance().getLevel();
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                result = "支付成功";
                WxPayEvent event = new WxPayEvent(true, level);
                EventBusHelper.post(event);
            } else {
                result = "取消支付";
                WxPayEvent event = new WxPayEvent(false, level);
                EventBusHelper.post(event);
            }
            if (!TextUtils.isEmpty(result)) {
                ToastUtil2.showLongToast(result);
            }
        }

    }
}
