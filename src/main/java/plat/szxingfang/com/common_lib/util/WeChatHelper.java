/*
 * Wraps the WeChat Open SDK. A constructor creates the IWXAPI for the given activity and records
 * whether WeChat is installed. The other methods build SDK request objects for login
 * authorisation, customer-service chat, image, text, video and webpage shares, and payment, then
 * send them through that api. Each share passes the caller's type through as the request scene and
 * tags the request with buildTransaction. Thumbnails are scaled to 150×150 and encoded with
 * ImageUtil.bitmapToPngBytes.
 */
package plat.szxingfang.com.common_lib.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;

import plat.szxingfang.com.common_lib.R;
import plat.szxingfang.com.common_lib.beans.WechatPayBean;

public class WeChatHelper {
    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    public IWXAPI api;


    /**
     * Set once in the constructor. sendPayRequest checks this cached value, while
     * openCustomerService asks the SDK again.
     */
    public boolean wxInstalled;


    /**
     * If the activity is null, the constructor returns early and leaves api null, so each later
     * method that uses api throws NullPointerException. When WeChat is missing, a short toast
     * tells the user it could not be opened.
     */
    public WeChatHelper(Activity activity) {
        WeakReference<Activity> activityWeakReference =
                new WeakReference<>(activity);
        Context context = activityWeakReference.get();
        if (context == null) return;
        api = WXAPIFactory.createWXAPI(context, WECHAT_APP_ID, false);

        if (api.isWXAppInstalled()) {
            wxInstalled = true;
        } else {
            wxInstalled = false;


            ToastUtil2.showShortToast("打开微信失败，请检查是否安装微信！");
        }
    }
    /**
     * Same as the one-argument constructor, but the missing-WeChat toast appears only when
     * showToast is true.
     */
    public WeChatHelper(Activity activity, boolean showToast) {
        WeakReference<Activity> activityWeakReference =
                new WeakReference<>(activity);
        Context context = activityWeakReference.get();
        if (context == null) return;
        api = WXAPIFactory.createWXAPI(context, WECHAT_APP_ID, false);

        if (api.isWXAppInstalled()) {
            wxInstalled = true;
        } else {
            wxInstalled = false;

            if(showToast){
                ToastUtil2.showShortToast("打开微信失败，请检查是否安装微信！");
            }
        }
    }

    public void registerApp() {
        api.registerApp(WECHAT_APP_ID);
    }

    /**
     * Appends the current millisecond count to the type, so "img" at 123456 ms gives "img123456".
     * Two calls in the same millisecond get equal ids.
     */
    public static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : (type + System.currentTimeMillis());
    }

    public boolean isWxInstalled() {
        return wxInstalled;
    }

    /**
     * Returns without sending when WeChat is not installed or its supported API level is below the
     * local threshold. Otherwise it sends a chat request with fixed corpId and url values.
     */
    public void openCustomerService(Boolean siteServer) {
        if (!api.isWXAppInstalled()) {
            return;
        }

        final int WXCustomerService = 671090490;
        if (api.getWXAppSupportAPI() >= WXCustomerService) {
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = "YOUR_CORP_ID";  // 企业 ID
            siteServer.booleanValue();
            req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";  // 客服

            api.sendReq(req);
        }
    }

    /**
     * Asks for authorisation with a fixed scope list and the fixed state "none". sendReq only
     * dispatches the request, and nothing comes back from this method.
     */
    public void sendAuthRequest() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo,snsapi_friend,snsapi_message,snsapi_contact";
        req.state = "none";
        api.sendReq(req);
    }

    /**
     * The scaled thumbnail is taken before image may be recycled, since a recycled bitmap can no
     * longer be read. Passing needRecycle as true means the caller must not use image afterwards.
     */
    public void shareImage(final int type, final Bitmap image, final boolean needRecycle) {

        WXImageObject imgObj = new WXImageObject(image);


        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        Bitmap thumb = Bitmap.createScaledBitmap(image, 150, 150, true);
        if (needRecycle) {
            image.recycle();
        }
        msg.thumbData = ImageUtil.bitmapToPngBytes(thumb, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = type;
        api.sendReq(req);
    }

    public void shareText(final int type, final String text) {
        WXTextObject textObj = new WXTextObject();
        textObj.text = text;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        msg.description = text;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("text");
        req.message = msg;
        req.scene = type;
        api.sendReq(req);
    }

    /**
     * The thumbnail comes from the appIconResId resource. The decoded original is recycled once
     * its 150×150 copy exists, and nothing is sent if the context has already been collected.
     */
    public void shareVideo(final int type, Context sendContext, int appIconResId, String url, String title, String desc) {

        WeakReference<Context> contextWeakReference = new WeakReference<>(sendContext);

        final WXVideoObject video = new WXVideoObject();
        video.videoUrl = url;
        final WXMediaMessage msg = new WXMediaMessage(video);

        msg.mediaTagName = "";
        msg.messageAction = "";
        msg.title = TextUtils.isEmpty(title) ? "微信分享视频" : title;
        msg.description = TextUtils.isEmpty(desc) ? "" : desc;
        Context context = contextWeakReference.get();
        if (context == null) return;
        Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), appIconResId);
        Bitmap newBtm = Bitmap.createScaledBitmap(thumb, 150, 150, true);
        thumb.recycle();
        msg.thumbData = ImageUtil.bitmapToPngBytes(newBtm, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("video");
        req.message = msg;
        req.scene = type;
        api.sendReq(req);
    }

    /**
     * With no icon, the drawable logo is used. A caller-supplied icon is recycled after scaling,
     * so the caller must not reuse it.
     */
    public void shareWebpage(final int type, Context sendContext, Bitmap icon, String url, String title, String desc) {
        WeakReference<Context> contextWeakReference = new WeakReference<>(sendContext);

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = TextUtils.isEmpty(title) ? "微信分享链接" : title;
        msg.description = TextUtils.isEmpty(desc) ? "" : desc;
        Context context = contextWeakReference.get();
        if (context == null) return;

        Bitmap newBitmap;
        if (icon == null) {
            Bitmap appIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo);
            newBitmap = Bitmap.createScaledBitmap(appIcon, 150, 150, true);
            appIcon.recycle();
        } else {
            newBitmap = Bitmap.createScaledBitmap(icon, 150, 150, true);
            icon.recycle();
        }

        msg.thumbData = ImageUtil.bitmapToPngBytes(newBitmap, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = type;
        api.sendReq(req);
    }

    /**
     * Does nothing when the constructor found WeChat missing. Otherwise it copies the prepay
     * fields from dataBean into a PayReq, with packageValue fixed rather than taken from dataBean.
     */
    public void sendPayRequest(WechatPayBean dataBean) {
        if(!wxInstalled){
            return;
        }
        PayReq payRequest = new PayReq();
        payRequest.appId = dataBean.getAppid();
        payRequest.partnerId = dataBean.getPartnerid();
        payRequest.prepayId = dataBean.getPrepayid();
        payRequest.packageValue = "Sign=WXPay";
        payRequest.nonceStr = dataBean.getNoncestr();

        payRequest.timeStamp = dataBean.getTimestamp();
        payRequest.sign = dataBean.getSign();

        api.sendReq(payRequest);
    }
}
