/*
 * Shares a locally recorded video from a bottom-anchored dialog. onCreateView shows the thumbnail,
 * wires up the buttons and immediately starts uploadVideo(-1). That runs upload on a disk
 * executor, reads the share URL from "msg" when "code" is "200", stores it in mShareVideoUrl and
 * renders it as a QR code. Share taps use that URL through shareVideo. If the URL is still empty,
 * a share tap starts another upload that shares once it completes. Download copies the local file
 * into the gallery without uploading anything.
 */
package org.wysaid.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.kwai.magic.engine.demo.R;

import plat.szxingfang.com.common_base.interfaces.OnDismissListenerInterface;

import java.io.File;
import java.io.IOException;

import com.alibaba.android.arouter.launcher.ARouter;

import org.json.JSONException;
import org.json.JSONObject;

import plat.szxingfang.com.common_lib.service.ShareCallbackService;
import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.common_lib.util.ExecutorSelector;
import plat.szxingfang.com.common_lib.util.FileMediaUtils;
import plat.szxingfang.com.common_lib.util.ImageLoader;
import plat.szxingfang.com.common_lib.util.QrCodeUtils;
import plat.szxingfang.com.common_lib.util.SpUtils;
import plat.szxingfang.com.common_lib.util.ToastUtil2;
import plat.szxingfang.com.common_lib.util.WeChatHelper;
import plat.szxingfang.com.common_lib.views.LoadingDialog;

import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 视频分享
 */
public class ShareVideoDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Local file path, despite the setter's parameter name. It is used for the thumbnail,
     * playback, upload and the gallery copy.
     */
    private String mVideoPath;
    /**
     * Host activity; uploadVideo and shareVideo both skip their work while it is null or
     * finishing.
     */
    private FragmentActivity mContext;
    /**
     * Share URL taken from the upload response. It stays empty until an upload succeeds, and while
     * it is empty onClick triggers a new upload.
     */
    private String mShareVideoUrl;
    private String mVideoTitle;
    private String mVideoDesc;
    private OnDismissListenerInterface onDismissListenerInterface;
    /**
     * Progress dialog shown during upload. showDialog recreates it when it is missing or hidden,
     * and dismissDialog sets it back to null.
     */
    private LoadingDialog loadingDialog;
    /**
     * Receives the QR code once the upload returns a URL.
     */
    private ImageView ivCode;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置弹框样式
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.customerDialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        View view = inflater.inflate(R.layout.layout_share_video, container);
        ImageView iconPlay = view.findViewById(R.id.iv_play);
        ImageView iconThumb = view.findViewById(R.id.iv_thumb);
        ivCode = view.findViewById(R.id.ivCode);
        // Thumbnail is loaded from the local video path with 16dp rounded corners.
        ImageLoader.loadImageWithCorners(getContext(), mVideoPath, DeviceUtils.dpToPx(16), iconThumb);
        // Opens the player route, passing the local path as "url".
        iconPlay.setOnClickListener(v -> {//去播放
            ARouter.getInstance().build("/customer/jzvdMediaActivity")
                    .withString("url", mVideoPath)
                    .navigation(iconPlay.getContext(), new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {

                        }
                    });
        });
        // Assigned before uploadVideo is started below, because the background task returns
        // without doing anything while mContext is null.
        mContext = getActivity();

        // Same FPD layout as the product dialog: download is centred and the four share views are
        // hidden.
        if (DeviceUtils.isFpdDevice()) {
            //隐藏微信分享按钮，下载按钮居中
            ConstraintLayout conBottom = view.findViewById(R.id.con_bottom);
            ConstraintSet set = new ConstraintSet();
            set.clone(conBottom);
            set.connect(R.id.iv_download, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            set.connect(R.id.iv_download, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            set.applyTo(conBottom);
            view.findViewById(R.id.iv_wx_friend).setVisibility(View.GONE);
            view.findViewById(R.id.tv_wx_friend).setVisibility(View.GONE);
            view.findViewById(R.id.tv_wx_circle).setVisibility(View.GONE);
            view.findViewById(R.id.iv_wx_circle).setVisibility(View.GONE);
        }

        // Cancel dismisses directly instead of going through onClick.
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_wx_friend).setOnClickListener(this);
        view.findViewById(R.id.iv_wx_friend).setOnClickListener(this);
        view.findViewById(R.id.tv_wx_circle).setOnClickListener(this);
        view.findViewById(R.id.iv_wx_circle).setOnClickListener(this);
        view.findViewById(R.id.iv_download).setOnClickListener(this);
        view.findViewById(R.id.tv_download).setOnClickListener(this);

        // 主动触发视频的上传
        uploadVideo(-1);
        
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The listener is notified before the base class finishes dismissing, on every dismissal.
        if (onDismissListenerInterface != null) {
            onDismissListenerInterface.onDismissDialog();
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (getDialog() != null) {
                Window window = getDialog().getWindow();
                if (window != null) {
                    //设置在底部
                    window.setGravity(Gravity.BOTTOM);
                    WindowManager.LayoutParams lp = window.getAttributes();
                    // -1 is MATCH_PARENT in both dimensions.
                    lp.width = -1;
                    lp.height = -1;
                    getDialog().getWindow().setAttributes(lp);
                }
            }
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        try {
            // Removing first allows this instance to be shown again. Any exception is swallowed,
            // and the dialog is then not shown.
            manager.beginTransaction().remove(this).commitAllowingStateLoss();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // With no URL yet, a share tap starts an upload with shareType 0 (friend) or 1 (circle),
        // so the share happens once the URL arrives. Otherwise it shares at once.
        if (v.getId() == R.id.tv_wx_friend || v.getId() == R.id.iv_wx_friend) {
            if (TextUtils.isEmpty(mShareVideoUrl)) {
                // 需要先触发视频上传
                uploadVideo(0);
                return;
            }
            shareVideo(true);
        } else if (v.getId() == R.id.tv_wx_circle || v.getId() == R.id.iv_wx_circle) {
            if (TextUtils.isEmpty(mShareVideoUrl)) {
                // 需要先触发视频上传
                uploadVideo(1);
                return;
            }
            shareVideo(false);
        } else if (v.getId() == R.id.iv_download || v.getId() == R.id.tv_download) {
            // Download returns silently when the path is empty or the file is missing. Otherwise
            // it copies the file to the gallery and shows a success toast.
            if (TextUtils.isEmpty(mVideoPath)) {
                return;
            }
            File mediaVideo = new File(mVideoPath);
            if (!mediaVideo.exists()) {
                return;
            }
            FileMediaUtils.insertVideoToGallery(mContext, mediaVideo);
            ToastUtil2.showLongToast("视频下载成功");
        }
    }

    /**
     * shareType -1 only uploads; 0 or 1 also shares to friend or circle after success. File and
     * network work runs on the disk executor, and every UI step (toasts, the loading dialog, the
     * QR code, sharing) is posted to the main executor.
     */
    private void uploadVideo(int shareType) {
        ExecutorSelector disk = new ExecutorSelector("ALL_THREAD");
        disk.getDiskExecutor().execute(() -> {
            if (mContext != null && !mContext.isFinishing()) {
                // A missing file ends the task with a toast asking the user to record again.
                File file = new File(mVideoPath);
                if (!file.exists()) {
                    disk.getMainExecutor().execute(() -> ToastUtil2.showLongToast("视频地址不存在，请重新录制视频"));
                    return;
                }
                try {
                    // The loading dialog is posted before the blocking upload call starts.
                    disk.getMainExecutor().execute(() -> showDialog("正在上传视频..."));
                    String upload = upload(file);
                    // An empty response closes the loading dialog and shows no message.
                    if (TextUtils.isEmpty(upload)) {
                        disk.getMainExecutor().execute(this::dismissDialog);
                        return;
                    }
                    Log.i("ShareVideoDialog", "json = " + upload);
                    disk.getMainExecutor().execute(this::dismissDialog);
                    // getString throws JSONException if "code" or "msg" is missing, and that is
                    // caught below. Any code other than "200" leaves mShareVideoUrl empty with no
                    // message.
                    JSONObject jsonObject = new JSONObject(upload);
                    String code = jsonObject.getString("code");
                    if (!TextUtils.isEmpty(code) && code.equals("200")) {
                        String msg = jsonObject.getString("msg");
                        if (!TextUtils.isEmpty(msg)) {
                            // Written on the disk thread and read later by the tasks posted to the
                            // main thread.
                            mShareVideoUrl = msg;
                            //生成二维码
                            disk.getMainExecutor().execute(() -> {
                                // The QR code is generated from the share URL at 100dp.
                                Bitmap bitmap = QrCodeUtils.createQrCode(mShareVideoUrl, DeviceUtils.dpToPx(100));
                                ivCode.setImageBitmap(bitmap);
                            });
                            // 0 maps to isWxFriend true and 1 to false; -1 skips sharing.
                            if (shareType >= 0) {
                                boolean shareWx = shareType == 0;
                                disk.getMainExecutor().execute(() -> shareVideo(shareWx));
                            }
                        }
                    }
                } catch (IOException | JSONException e) {
                    // Upload failures, including a non-success HTTP status, and JSON errors only
                    // close the loading dialog.
                    e.printStackTrace();
                    disk.getMainExecutor().execute(this::dismissDialog);
                }
            }
        });
    }

    /**
     * Returns if the activity is gone. Otherwise it shares the URL, title and description through
     * WeChatHelper, passing the error_default drawable, and starts ShareCallbackService with
     * share_type "VIDEO". The dialog is dismissed whether or not the app is installed.
     */
    private void shareVideo(boolean isWxFriend) {
        if (mContext == null || mContext.isFinishing()) {
            return;
        }
        WeChatHelper mWXHelper = new WeChatHelper(mContext);
        if (mWXHelper.isWxInstalled()) {
            mWXHelper.shareVideo(isWxFriend ? 0 : 1, mContext, plat.szxingfang.com.common_lib.R.drawable.error_default,
                    mShareVideoUrl, mVideoTitle, mVideoDesc);
            //启动分享回调服务
            Intent intent = new Intent(mContext, ShareCallbackService.class);
            intent.putExtra("share_type", "VIDEO");
            mContext.startService(intent);
        }
        dismiss();
    }

    public void showDialog(String title) {
        // A dialog that is already showing is reused and only its message changes.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = new LoadingDialog(mContext);
            loadingDialog.show();
        }
        loadingDialog.setLoadingMsg(title);
    }

    public void dismissDialog() {
        // Setting the field to null makes the next showDialog create a fresh dialog.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * 上传文件
     */
    public String upload(File file) throws IOException {
        // The stored "x-session" value is sent as the request header of the same name.
        String sessionId = SpUtils.getInstance().getString("x-session");
        OkHttpClient httpClient = new OkHttpClient();

        // The multipart form has a single part named "file", sent as video/mp4.
        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("video/mp4"), file))
                .build();
        // The base URL comes from the "app.api.base" system property, or the built-in default,
        // with the upload path appended. execute blocks, so this must not run on the main thread.
        Response response = httpClient.newCall(new Request.Builder()
                        .url(System.getProperty("app.api.base", "https://api.example/prodapi/") + "jewelrycode/mobile/shooting/uploadFile")
                        .header("x-session", sessionId)
                        .post(multipartBody)
                        .build())
                .execute();
        // A non-success status closes the response and throws IOException. On success the whole
        // body is returned as a string.
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("Unexpected code " + response);
        }
        return response.body().string();
    }


    /**
     * Despite the parameter name, this is the local video path, and it must be set before the view
     * is created.
     */
    public void setVideoPath(String shareVideoUrl) {
        this.mVideoPath = shareVideoUrl;
    }

    public void setVideoTitle(String videoTitle) {
        this.mVideoTitle = videoTitle;
    }

    public void setVideoDesc(String videoDesc) {
        this.mVideoDesc = videoDesc;
    }

    /**
     * Called from onDismiss on every dismissal.
     */
    public void setOnDismissListenerInterface(OnDismissListenerInterface onDismissListenerInterface) {
        this.onDismissListenerInterface = onDismissListenerInterface;
    }
}
