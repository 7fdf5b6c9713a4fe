/*
 * Static helpers that show the app's CustomDialogFragment dialogs and hand share requests to
 * WeChatHelper. The share dialogs inflate custom_share_platform and wire its three buttons: the
 * two share buttons call a share method with scene 0 or 1 and then dismiss the dialog, and the
 * cancel button only dismisses it. When a share needs a bitmap, it is loaded asynchronously
 * through Glide, with R.drawable.logo as the fallback if loading fails, so the share call itself
 * can run after the dialog is gone. Methods that take a plain Activity cast it to
 * AppCompatActivity to reach its support FragmentManager, so callers must pass an
 * AppCompatActivity.
 */
package plat.szxingfang.com.common_lib.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import callback.ConfirmCallback;
import plat.szxingfang.com.common_lib.R;
import plat.szxingfang.com.common_lib.views.CustomDialogFragment;

public class DialogUtils {
    /**
     * Starts clz with an explicit Intent built on activity; showPaidRedrawDialog uses it as its
     * confirm action.
     */
    public static void startActivity(Activity activity, Class clz) {
        Intent intent = new Intent(activity, clz);
        activity.startActivity(intent);
    }

    /**
     * Handler for the first share button: passes scene 0 to shareContent and closes the dialog at
     * once, without waiting for any Glide load that shareContent starts.
     */
    public static void shareToWechatFriend(int type, Activity activity, String url, CustomDialogFragment customDialogFragment, View v) {
        shareContent(type,activity, 0, url);
        customDialogFragment.dismiss();
    }

    /**
     * Same as shareToWechatFriend but sends scene 1, the value used by the second share button.
     */
    public static void shareToWechatCircle(int type, Activity activity, String url, CustomDialogFragment customDialogFragment, View v) {
        shareContent(type,activity, 1, url);
        customDialogFragment.dismiss();
    }

    /**
     * Link-share handler for the first button: builds the webpage share through shareWebLink with
     * scene 0, then closes the dialog.
     */
    public static void shareLinkToFriend(Activity activity, String url, String thumbUrl, String title,String des,CustomDialogFragment customDialogFragment, View v) {
        shareWebLink(activity, 0,url,thumbUrl,title,des);
        customDialogFragment.dismiss();
    }

    public static void shareLinkToCircle(Activity activity, String url, String thumbUrl, String title,String des,CustomDialogFragment customDialogFragment, View v) {
        shareWebLink(activity, 1,url,thumbUrl,title,des);
        customDialogFragment.dismiss();
    }

    /**
     * Opens the system app-details settings page for this app, addressed by a package: URI built
     * from getPackageName; FLAG_ACTIVITY_NEW_TASK starts that screen in its own task.
     */
    public static void openAppSettings(AppCompatActivity activity) {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        localIntent.setData(uri);
        activity.startActivity(localIntent);
    }

    /**
     * Chooses the payload from type as computed in showShareDialog: 1 loads url as an image, 4
     * shares it as a video, 2 shares nothing, and any other value falls to default. For example, a
     * url ending in .json gets type 3, goes to default and calls shareText with fixed text, so the
     * url itself is not sent.
     */
    public static void shareContent(int type,Activity activity, int scene, String url) {
        WeChatHelper helper = new WeChatHelper(activity);
        switch (type) {
            case 1:
                // Glide.with(activity) binds the request to the activity, so if the activity is
                // destroyed first the load is cleared and onResourceReady does not run.
                RequestOptions requestOptions2 = new RequestOptions().dontAnimate();
                Glide.with(activity).asBitmap().load(url).apply(requestOptions2).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) { }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                        // The image is shrunk by ImageUtil.compressBitmap with 400 before sharing;
                        // the link thumbnail path uses 30.
                        Bitmap compressBitmap = ImageUtil.compressBitmap(resource, 400);
                        helper.shareImage(scene, compressBitmap, true);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // A failed load shares the app logo instead, so the share still goes out.
                        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.logo);
                        helper.shareImage(scene, bitmap, true);
                    }
                });
                break;
            case 2:
                // 类型2不做分享
                break;
            case 4:
                helper.shareVideo(scene,activity,R.drawable.logo,url,null,null);
                break;
            default:
                helper.shareText(scene, "文本分享");
                break;
        }
    }

    /**
     * Shares url as a webpage with title and des. When thumbUrl is null or empty, the share call
     * runs synchronously with the logo. Otherwise it runs only after Glide finishes or fails
     * loading the thumbnail.
     */
    public static void shareWebLink(Activity activity, int scene, String url,String thumbUrl, String title, String des){
        WeChatHelper helper = new WeChatHelper(activity);
        //缩略图地址为空时使用默认logo，否则加载压缩后的缩略图
        if (TextUtils.isEmpty(thumbUrl)) {
            Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.logo);
            helper.shareWebpage(scene, activity, bitmap, url, title, des);
        } else {
            // The x-oss-process query asks OSS image processing for a copy resized to 200 pixels
            // wide, so only a small image is fetched for the thumbnail.
            String w_url = thumbUrl + "?x-oss-process=image/resize,w_200,m_lfit";
            RequestOptions requestOptions2 = new RequestOptions().dontAnimate();
            Glide.with(activity).asBitmap().load(w_url).apply(requestOptions2).into(new CustomTarget<Bitmap>() {
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) { }

                @Override
                public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                    // Thumbnails are compressed with 30, far below the 400 used for image shares,
                    // before being attached to the webpage share.
                    Bitmap compressBitmap = ImageUtil.compressBitmap(resource, 30);
                    helper.shareWebpage(scene, activity,compressBitmap,url,title, des);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    // The logo stands in as the thumbnail when loading fails, so the link is still
                    // shared.
                    Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.logo);
                    helper.shareWebpage(scene, activity, bitmap,url, title, des);
                }
            });
        }
    }

    /**
     * Non-cancelable two-button dialog: confirm runs callback only when it is non-null, cancel
     * does nothing here, and a null or empty title becomes a default one.
     */
    public static void showTwoButtonDialog(Activity activity, String title, String content,ConfirmCallback callback) {
        if (TextUtils.isEmpty(title)) {
            title = "提示";
        }
        CustomDialogFragment customDialogFragment = new CustomDialogFragment.Builder(1)
                .isCancelable(false)
                .setTitle(title)
                .setContent(content)
                .setBlankWidth(DeviceUtils.dpToPx(80.0F))
                .isOutside(true)
                .build();
        // The cast throws ClassCastException unless activity is an AppCompatActivity. The listener
        // is set right after show, which only schedules the fragment transaction, so it is in
        // place before any button can be pressed.
        customDialogFragment.show(((AppCompatActivity) activity).getSupportFragmentManager(), "showBaseTwoBtnDialog");
        customDialogFragment.setClickListenerInterface(new CustomDialogFragment.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                if (null != callback) {
                    callback.onConfirm();
                }
            }

            @Override
            public void doCancel() {
            }
        });
    }

    /**
     * Cancelable message dialog from Builder(3) with a fixed title and a 60 dp blank width; both
     * click actions are empty.
     */
    public static void showTipDialog(AppCompatActivity context, String content) {
        CustomDialogFragment customDialogFragment = new CustomDialogFragment.Builder(3)
                .isCancelable(true)
                .setTitle("提示")
                .setContent(content)
                .setBlankWidth(DeviceUtils.dpToPx(60.0F))
                .isOutside(true)
                .build();
        customDialogFragment.show(context.getSupportFragmentManager(), "showCustomDialog");
        customDialogFragment.setClickListenerInterface(new CustomDialogFragment.ClickListenerInterface() {
            @Override
            public void doConfirm() { }

            @Override
            public void doCancel() { }
        });
    }

    /**
     * Confirming goes through jumpToAppSettings to openAppSettings; cancelling does nothing.
     */
    public static void showJumpSettingsDialog(AppCompatActivity activity) {
        CustomDialogFragment customDialogFragment = new CustomDialogFragment.Builder(1)
                .isCancelable(true)
                .setTitle("温馨提示")
                .setContent("是否要跳转到应用信息面去开启相关权限吗？")
                .setBlankWidth(DeviceUtils.dpToPx(60.0F))
                .isOutside(true)
                .build();
        customDialogFragment.show(activity.getSupportFragmentManager(), "showJumpAppInfoDialog");
        customDialogFragment.setClickListenerInterface(new CustomDialogFragment.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                DialogUtils.jumpToAppSettings(activity);
            }

            @Override
            public void doCancel() { }
        });
    }

    /**
     * type is computed once from url and captured by both share lambdas, so both buttons send the
     * same kind of payload; for example, a .png url that ImageUtil.isVideoUrl rejects gets type 1
     * and is shared as an image.
     */
    public static void showShareDialog(String url, Activity activity) {
        View curView = LayoutInflater.from(activity).inflate(R.layout.custom_share_platform, null);
        // 4: ImageUtil判定的链接，3: html/json页面，1: 图片
        int type = !ImageUtil.isVideoUrl(url) ? (url.endsWith(".html") || url.endsWith(".json") ? 3 : 1) : 4;
        CustomDialogFragment customDialogFragment = new CustomDialogFragment.Builder(0)
                .setCurView(curView)
                .isCancelable(true)
                .setDialogGravity(Gravity.BOTTOM)
                .isFullScreen(true)
                .isOutside(true)
                .build();
        customDialogFragment.show(((AppCompatActivity) activity).getSupportFragmentManager(), "showOneImageDialog");
        // Each lambda captures type, url and this dialog, so a tap shares that content and then
        // dismisses this dialog.
        curView.findViewById(R.id.tv_wx_friend).setOnClickListener(view -> shareToWechatFriend(type,activity, url, customDialogFragment, view));
        curView.findViewById(R.id.tv_wx_circle).setOnClickListener(view -> shareToWechatCircle(type,activity, url, customDialogFragment, view));
        curView.findViewById(R.id.tv_cancel).setOnClickListener(view -> dismissDialog(customDialogFragment, view));
    }

    /**
     * Same sheet and layout as showShareDialog, but the buttons share a webpage built from url,
     * thumbUrl, title and des through shareWebLink; url is not classified.
     */
    public static void showShareLinkDialog(String url, Activity activity, String thumbUrl, String title,String des) {
        View curView = LayoutInflater.from(activity).inflate(R.layout.custom_share_platform, null);
        CustomDialogFragment customDialogFragment = new CustomDialogFragment.Builder(0)
                .setCurView(curView)
                .isCancelable(true)
                .isFullScreen(true)
                .setDialogGravity(Gravity.BOTTOM)
                .isOutside(true)
                .build();
        customDialogFragment.show(((AppCompatActivity) activity).getSupportFragmentManager(), "showOneImageDialog");
        curView.findViewById(R.id.tv_wx_friend).setOnClickListener(view -> shareLinkToFriend(activity, url, thumbUrl, title,des,customDialogFragment, view));
        curView.findViewById(R.id.tv_wx_circle).setOnClickListener(view -> shareLinkToCircle(activity, url, thumbUrl, title,des,customDialogFragment, view));
        curView.findViewById(R.id.tv_cancel).setOnClickListener(view -> dismissShareDialog(customDialogFragment, view));
    }

    /**
     * Configured the same way as showTipDialog, including the showCustomDialog fragment tag.
     */
    public static void showInfoDialog(AppCompatActivity context, String content) {
        CustomDialogFragment customDialogFragment = new CustomDialogFragment.Builder(3)
                .isCancelable(true)
                .setTitle("提示")
                .setContent(content)
                .setBlankWidth(DeviceUtils.dpToPx(60.0F))
                .isOutside(true)
                .build();
        customDialogFragment.show(context.getSupportFragmentManager(), "showCustomDialog");
        customDialogFragment.setClickListenerInterface(new CustomDialogFragment.ClickListenerInterface() {
            @Override
            public void doConfirm() { }

            @Override
            public void doCancel() { }
        });
    }

    /**
     * Indirection over openAppSettings, used by the confirm action of showJumpSettingsDialog.
     */
    public static void jumpToAppSettings(AppCompatActivity activity) { openAppSettings(activity); }

    /**
     * The clicked view is ignored; only the dialog is dismissed.
     */
    public static void dismissDialog(CustomDialogFragment customDialogFragment, View v) { customDialogFragment.dismiss(); }

    public static void dismissShareDialog(CustomDialogFragment customDialogFragment, View v) { customDialogFragment.dismiss(); }

    /**
     * Two-button dialog whose confirm opens orderActivity through startActivity; context must be
     * an AppCompatActivity because showTwoButtonDialog casts it.
     */
    public static void showPaidRedrawDialog(Activity context, Class orderActivity) {
        showTwoButtonDialog(context, "提示", "文生图剩余个数不足，再次绘图请付费。", () ->  DialogUtils.startActivity(context, orderActivity));
    }
}
