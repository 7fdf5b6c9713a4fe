/*
 * Shows a try-on picture with one or two overlay images on top of it, and on a share or download
 * tap turns the composed picture into a share card with a QR code. The first tap runs prepareShare
 * on the main thread, which captures flCover, saves it and hands off to a disk executor where
 * loadQrCode uploads the file, reads back an image id and builds the QR bitmap. Back on the main
 * executor, showPreview fills the card and routes to shareWhenReady or saveWhenReady, which wait
 * for one global layout of conSharePicture before capturing it. The busy flag blocks overlapping
 * uploads, and layoutReady lets later taps reuse the finished card.
 */
package com.kwai.magic.engine.demo.module;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.kwai.magic.engine.demo.R;
import com.kwai.magic.engine.demo.databinding.ActivityEditPreviewBinding;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import plat.szxingfang.com.common_base.activity.BaseActivity;
import plat.szxingfang.com.common_lib.service.ShareCallbackService;
import plat.szxingfang.com.common_lib.util.ImageUtil;
import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.common_lib.util.ExecutorSelector;
import plat.szxingfang.com.common_lib.util.FileMediaUtils;
import plat.szxingfang.com.common_lib.util.ImageLoader;
import plat.szxingfang.com.common_lib.util.QrCodeUtils;
import plat.szxingfang.com.common_lib.util.SpUtils;
import plat.szxingfang.com.common_lib.util.ToastUtil2;
import plat.szxingfang.com.common_lib.util.WeChatHelper;

import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class EditPreviewActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Created in getLayoutView; every view access in this class goes through it, so it must
     * already be set when initView runs.
     */
    public ActivityEditPreviewBinding binding;
    /**
     * True from the start of an upload in prepareShare until loadQrCode or an early failure clears
     * it. While it is true, prepareShare and shareWhenReady only show a wait toast. loadQrCode
     * clears it on the worker thread.
     */
    public boolean busy;
    /**
     * Becomes true after conSharePicture reports a global layout in shareWhenReady or
     * saveWhenReady. It goes back to false only when loadQrCode hits an IOException or
     * JSONException. While it is true, onClick skips the upload and captures the card that already
     * shows the QR code.
     */
    public boolean layoutReady;
    @Override
    public View getLayoutView() {
        binding = ActivityEditPreviewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {
        // Reads four extras; dragPath is loaded into ivDrag and, in the two-overlay case, also
        // into ivDrag2, both scaled to 100dp square.
        String title = getIntent().getStringExtra("title");
        String filePath = getIntent().getStringExtra("file_path");
        String dragPath = getIntent().getStringExtra("drag_path");
        String stone_type = getIntent().getStringExtra("stone_type");
        Log.e("EditPreview","dragPath = " + dragPath);
        // When stone_type contains the marker string, ivDrag moves to the start edge, centred
        // vertically with a 30dp left margin, and ivDrag2 is shown with the same image. An empty
        // or null stone_type takes the single-overlay branch.
        if (!TextUtils.isEmpty(stone_type) && stone_type.contains("耳坠")){
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.ivDrag.getLayoutParams();
            layoutParams.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
            layoutParams.leftMargin = DeviceUtils.dpToPx(30.0F);
            binding.ivDrag.setLayoutParams(layoutParams);
            binding.ivDrag2.setVisibility(View.VISIBLE);
            ImageLoader.loadImageResized(this,dragPath,plat.szxingfang.com.common_lib.R.drawable.error_default,binding.ivDrag2,DeviceUtils.dpToPx(100.0F),DeviceUtils.dpToPx(100.0F));
        }else{
            binding.ivDrag2.setVisibility(View.GONE);
        }
        binding.tvWearTitle.setText(title);
        ImageLoader.loadImageDefault(this,filePath,binding.ivSharePicture);
        ImageLoader.loadImageResized(this,dragPath,plat.szxingfang.com.common_lib.R.drawable.error_default,binding.ivDrag,DeviceUtils.dpToPx(100.0F),DeviceUtils.dpToPx(100.0F));
        // All four click targets share onClick, which tells them apart by view id.
        binding.tvWxFriend.setOnClickListener(this);
        binding.tvWxCircle.setOnClickListener(this);
        binding.tvDownload.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    /**
     * Share type codes are 0 for the friend button, 1 for the circle button and 2 for download.
     * Until layoutReady is set, every tap goes through prepareShare to build the QR card first.
     * After that, the card is captured again directly, with no new upload.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_wx_friend) {
            if (layoutReady) {
                shareWhenReady(0);
            } else {
                prepareShare(0);
            }
        } else if (view.getId() == R.id.tv_wx_circle) {
            if (layoutReady) {
                shareWhenReady(1);
            } else {
                prepareShare(1);
            }
        } else if (view.getId() == R.id.tv_download) {
            if (layoutReady) {
                saveWhenReady();
            } else {
                prepareShare(2);
            }
        }else if (view.getId() == R.id.iv_back){
            finish();
        }
    }
    /**
     * Runs on the disk executor, so the blocking upload stays off the main thread. Every exit
     * clears busy and posts dismissDialog to the main executor, and only the success path goes on
     * to showPreview.
     */
    private void loadQrCode(File imageFile, String intentId, ExecutorSelector executorSelector, int shareType) {
        try {
            String response = uploadPicture(imageFile,intentId);
            if (TextUtils.isEmpty(response)){
                busy = false;
                executorSelector.getMainExecutor().execute(this::dismissDialog);
                return;
            }
            JSONObject jsonObject = new JSONObject(response);
            // getString throws JSONException when "data" or "id" is absent, and that case lands in
            // the catch below. An empty "data" string leaves imageId null, and the empty-id check
            // then handles it.
            String dataJson = jsonObject.getString("data");
            String imageId = null;
            if (!TextUtils.isEmpty(dataJson)){
                JSONObject jsonObject2 = new JSONObject(dataJson);
                imageId = jsonObject2.getString("id");
            }
            Log.i("EditPreview","dataJson = " + dataJson);
            if (TextUtils.isEmpty(imageId)){
                busy = false;
                executorSelector.getMainExecutor().execute(() -> {
                    dismissDialog();
                    ToastUtil2.showLongToast("获取试戴图片ID失败");
                });
                return;
            }
            boolean isPlaB = SpUtils.getInstance().getBoolean("is_plat_b");
            // The type parameter is 1 when the stored is_plat_b flag is true and 0 otherwise. For
            // example, intentId 42 with the flag set and image id 7 ends the link in
            // id=42&type=1&imageId=7.
            String imageUrl = "https://h5.app.example/wxcloudpicprod/#/h5toxfapp?id="+intentId + "&type=" + (isPlaB?1:0) + "&imageId=" + imageId;
            Log.i("EditPreview","imageUrl = " + imageUrl);
            // The QR bitmap is 100dp converted to pixels on a side. A null result ends quietly
            // after the dialog is closed.
            Bitmap qrCode = QrCodeUtils.createQrCode(imageUrl, DeviceUtils.dpToPx(100.0F));
            if (qrCode == null){
                busy = false;
                executorSelector.getMainExecutor().execute(this::dismissDialog);
                return;
            }
            // busy is cleared before showPreview is posted, so the busy check in shareWhenReady
            // passes when showPreview calls it.
            busy = false;
            executorSelector.getMainExecutor().execute(() -> {
                dismissDialog();
                showPreview(qrCode,shareType);
            });
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            busy = false;
            // Resetting layoutReady here makes the next tap run prepareShare and upload again.
            layoutReady = false;
            executorSelector.getMainExecutor().execute(this::dismissDialog);
        }
    }

    /**
     * Does nothing if the activity context is gone or finishing. Otherwise it sets the QR image
     * and makes the title and QR container visible. Those visibility changes request a layout
     * pass, and its global layout callback, registered in shareWhenReady or saveWhenReady, then
     * captures the updated card.
     */
    private void showPreview(Bitmap qrCode,int shareType) {
        if (!(mContext == null || ((Activity) mContext).isFinishing())){
            binding.ivQr.setImageBitmap(qrCode);
            binding.tvWearTitle.setVisibility(View.VISIBLE);
            binding.conQr.setVisibility(View.VISIBLE);
            if (shareType == 2){
                saveWhenReady();
            }else{
                shareWhenReady(shareType);
            }
        }
    }

    /**
     * When layoutReady is false, it registers a one-shot listener that removes itself on the first
     * global layout, marks the layout ready and shares. Removing the listener first keeps later
     * layout passes from sharing again.
     */
    public final void shareWhenReady(int sharePlat) {
        if (busy) {
            ToastUtil2.showLongToast("正在加载二维码，请稍等...");
            return;
        }
        if (layoutReady) {
            shareImage(sharePlat);
        } else {
            ViewTreeObserver observer = binding.conSharePicture.getViewTreeObserver();
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    binding.conSharePicture.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    layoutReady = true;
                    shareImage(sharePlat);
                }
            });
        }
    }
    /**
     * Captures conSharePicture, which by now holds the composed picture and the QR code. plat 0
     * maps to share target 0, and any other value maps to 1. Nothing happens, and no message is
     * shown, if the capture fails or WeChat is not installed. After a share it starts
     * ShareCallbackService with share_type PICTURE.
     */
    public final void shareImage(int plat) {
        Bitmap screenshot = ImageUtil.captureView(binding.conSharePicture);
        if (screenshot == null){
            return;
        }
        WeChatHelper weChatHelper = new WeChatHelper((Activity) mContext);
        if (weChatHelper.isWxInstalled()) {
            weChatHelper.shareImage(plat == 0 ? 0 : 1, screenshot, false);
            Intent intent = new Intent(mContext, ShareCallbackService.class);
            intent.putExtra("share_type", "PICTURE");
            startService(intent);
        }
    }

    /**
     * Shows the wait toast and returns while busy; otherwise sets busy before anything else.
     */
    public final void prepareShare(int shareType) {
        if (busy) {
            ToastUtil2.showLongToast("正在加载二维码，请稍等...");
            return;
        }
        // busy is set before the dialog and the capture, so a second tap during this work only
        // gets the wait toast.
        busy = true;
        showDialog("加载中...");
        // The overlay backgrounds are cleaned before flCover is captured, and ivDrag2 only when it
        // is shown.
        binding.ivDrag.cleanBackground();
        if (binding.ivDrag2.getVisibility() == View.VISIBLE) {
            binding.ivDrag2.cleanBackground();
        }
        Bitmap screenshot = ImageUtil.captureView(binding.flCover);
        // Every early exit from here on clears busy and dismisses the dialog; this null-capture
        // exit shows no toast.
        if (screenshot == null){
            busy = false;
            dismissDialog();
            return;
        }
        // The captured composite replaces the base picture and both overlays are hidden, so from
        // here on the picture shown is the flattened capture.
        binding.ivSharePicture.setImageBitmap(screenshot);
        binding.ivDrag.setVisibility(View.GONE);
        binding.ivDrag2.setVisibility(View.GONE);
        File imageFile = FileMediaUtils.saveBitmapWithTimestamp(this, screenshot);
        if (imageFile == null) {
            ToastUtil2.showLongToast("保存失败");
            busy = false;
            dismissDialog();
            return;
        }
        // The stored intent_id serves both as the upload's modelId and as the id in the QR link.
        String intentId = SpUtils.getInstance().getString("intent_id");
        if (TextUtils.isEmpty(intentId)){
            ToastUtil2.showLongToast("获取模型ID失败");
            busy = false;
            dismissDialog();
            return;
        }
        // The same selector is passed to loadQrCode so that its results come back through this
        // selector's main executor.
        ExecutorSelector executorSelector = new ExecutorSelector("ALL_THREAD");
        executorSelector.getDiskExecutor().execute(() -> {
            loadQrCode(imageFile,intentId,executorSelector,shareType);
        });
    }
    /**
     * Uses the same one-shot layout wait as shareWhenReady, but without the busy check.
     */
    public final void saveWhenReady() {
        if (layoutReady) {
            saveToAlbum();
        } else {
            ViewTreeObserver observer = binding.conSharePicture.getViewTreeObserver();
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    binding.conSharePicture.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    layoutReady = true;
                    saveToAlbum();
                }
            });
        }

    }
    /**
     * Saves a timestamped copy of the card capture and adds it to the system gallery. A failed
     * capture returns without a message, and a failed save shows the failure toast.
     */
    public final void saveToAlbum() {
        Bitmap screenshot = ImageUtil.captureView(binding.conSharePicture);
        if (screenshot == null){
            return;
        }
        // 保存截图并插入到系统相册
        File imageFile = FileMediaUtils.saveBitmapWithTimestamp(mContext, screenshot);
        if (imageFile == null) {
            ToastUtil2.showLongToast("保存失败");
            return;
        }
        FileMediaUtils.insertImageToGallery(mContext, imageFile);
        ToastUtil2.showLongToast("已保存到系统相册");
    }

    /**
     * Sends a blocking multipart POST of the image file plus modelId, so it must not run on the
     * main thread; here its only caller is loadQrCode on the disk executor. A non-success status
     * closes the response and throws IOException, which loadQrCode catches. Each call builds its
     * own OkHttpClient.
     */
    public String uploadPicture(File imageFile,String intentId) throws IOException {
        String token = SpUtils.getInstance().getString("x-session");
        OkHttpClient client = new OkHttpClient();
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", imageFile.getName(),
                        RequestBody.create(MediaType.parse("multipart/form-data"), imageFile))
                .addFormDataPart("modelId",intentId)
                .build();
        // Authorization carries a fresh random UUID on every call and x-session carries the stored
        // session token. The base address comes from the app.h5.base system property, with a
        // built-in default.
        Request request = new Request.Builder()
                .header("Authorization", "ClientID"+UUID.randomUUID())
                .header("x-session",token)
                .url(System.getProperty("app.h5.base", "https://h5.app.example/") + "prodapi/jewelrycode/mobile/trialModel/uploadSharePic")
                .post(requestBody)
                .build();
        Response response = client.newCall(request).execute();
        if (!response.isSuccessful()){
            response.close();
            throw new IOException("Unexpected code " + response);
        }
        // Returns the whole body as a string for loadQrCode to parse.
        return response.body().string();

    }
}
