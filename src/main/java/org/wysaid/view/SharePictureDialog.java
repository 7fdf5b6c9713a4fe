/*
 * A full-screen dialog shows a saved picture and offers sharing through WeChatHelper or saving to
 * the gallery. Meanwhile a background task uploads the same file to get an image id and shows a QR
 * code built from it. Callers set the title, size and file name before show(), because
 * onCreateView reads them once. The isLoadingQR flag is shared between the upload task and the
 * click handlers, and it blocks sharing while the upload runs.
 */
package org.wysaid.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.kwai.magic.engine.demo.R;

import plat.szxingfang.com.common_base.interfaces.OnDismissListenerInterface;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.UUID;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

import plat.szxingfang.com.common_lib.service.ShareCallbackService;
import plat.szxingfang.com.common_lib.util.QrCodeUtils;
import plat.szxingfang.com.common_lib.util.ExecutorSelector;
import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.common_lib.util.SpUtils;
import plat.szxingfang.com.common_lib.util.ToastUtil2;
import plat.szxingfang.com.common_lib.util.WeChatHelper;
import plat.szxingfang.com.common_lib.util.FileMediaUtils;
import plat.szxingfang.com.common_lib.util.ImageLoader;
import plat.szxingfang.com.common_lib.util.ImageUtil;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class SharePictureDialog extends DialogFragment implements View.OnClickListener {
    private String mTitle;
    /**
     * Written by the upload task on an executor thread and read by sharePic on the main thread;
     * volatile keeps those writes visible across threads.
     */
    private volatile boolean isLoadingQR;

    public void setTitle(String title) {
        mTitle = title;
    }

    /**
     * mWith and mHeight only form the image's aspect ratio in onCreateView, so only their
     * proportion matters.
     */
    private int mWith;

    public void setWith(int with) {
        mWith = with;
    }

    private int mHeight;

    public void setHeight(int height) {
        mHeight = height;
    }

    /**
     * Resolved under the external root's DCIM/starshine folder; that one file is both displayed
     * and uploaded.
     */
    private String mMagicPictureFileName;

    public void setMagicPictureFileName(String magicPictureFileName) {
        mMagicPictureFileName = magicPictureFileName;
    }

    /**
     * Assigned in onCreateView, so it stays null until the view exists, and downloadPic then
     * returns at once.
     */
    private FragmentActivity activity;

    /**
     * Saving and sharing capture this rendered container, not the source file, so the output holds
     * whatever the layout shows at that moment, QR code included if loaded.
     */
    private ConstraintLayout conSharePicture;

    /**
     * Captures the container into a bitmap, writes it under a timestamped name, then registers
     * that file with the gallery. A null capture returns silently, while a failed write shows a
     * toast instead of touching the gallery.
     */
    private void downloadPic() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        WeakReference<Context> contextWeakReference = new WeakReference<>(activity);
        Context context = contextWeakReference.get();
        Bitmap bitmap = ImageUtil.captureView(conSharePicture);
        if (bitmap == null) {
            return;
        }
        WeakReference<Bitmap> bitmapWeakReference = new WeakReference<>(bitmap);
        Bitmap bitmapTmp = bitmapWeakReference.get();
        File path = FileMediaUtils.saveBitmapWithTimestamp(context, bitmapTmp);
        if (path == null) {
            ToastUtil2.showLongToast("保存失败");
            return;
        }
        FileMediaUtils.insertImageToGallery(context, path);
        ToastUtil2.showLongToast("已保存到系统相册");
    }

    /**
     * isFriend picks the share target. While the upload runs, this only shows a toast and keeps
     * the dialog open.
     */
    private void sharePic(boolean isFriend) {
        if (isLoadingQR) {
            ToastUtil2.showLongToast("正在加载二维码，请稍等...");
            return;
        }
        Bitmap bitmap = ImageUtil.captureView(conSharePicture);
        if (bitmap == null) {
            return;
        }
        WeChatHelper weChatHelper = new WeChatHelper(activity);
        if (weChatHelper.isWxInstalled()) {
            // 0: share to a friend, 1: share to moments
            weChatHelper.shareImage(isFriend ? 0 : 1, bitmap, false);
            // The share callback service starts only when the app is installed, tagged with share
            // type PICTURE.
            Intent intent = new Intent(activity, ShareCallbackService.class);
            intent.putExtra("share_type", "PICTURE");
            activity.startService(intent);
        }
        // Dismissal happens even when the app is missing, so the user sees no share and no message
        // in that case.
        dismiss();
    }

    @Override
    public void onClick(View v) {
        // Each action has an icon and a text view that route to the same handler.
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_wx_friend || id == R.id.iv_wx_friend) {
            sharePic(true);
        } else if (id == R.id.tv_wx_circle || id == R.id.iv_wx_circle) {
            //分享到朋友圈
            sharePic(false);
        } else if (id == R.id.iv_download || id == R.id.tv_download) {
            //保存到本地
            downloadPic();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.customerDialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        View view = inflater.inflate(R.layout.layout_customer_camera, container);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(mTitle);
        conSharePicture = view.findViewById(R.id.con_share_picture);
        ImageView iv_share_picture = view.findViewById(R.id.iv_share_picture);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(conSharePicture);
        // "w," makes ConstraintLayout derive the width from the height; with mWith 1080 and
        // mHeight 1920, a height of 960 px gives a width of 540 px.
        constraintSet.setDimensionRatio(R.id.iv_share_picture, "w," + mWith + ":" + mHeight);
        constraintSet.applyTo(conSharePicture);
        File file = new File(FileMediaUtils.getExternalRootPath(view.getContext()) + File.separator
                + Environment.DIRECTORY_DCIM + File.separator + "starshine", mMagicPictureFileName);
        ImageLoader.loadImageDefault(view.getContext(), file.getAbsolutePath(), iv_share_picture);
        ImageView iv_qr = view.findViewById(R.id.iv_qr);
        ProgressBar progress_bar = view.findViewById(R.id.progress_bar);
        TextView tv_loading = view.findViewById(R.id.tv_loading);
        activity = getActivity();
        // On these devices the four share views are hidden, and the download icon is pinned to
        // both sides of con_bottom, which centres it horizontally.
        if(DeviceUtils.isFpdDevice()){
            ConstraintLayout con_bottom = view.findViewById(R.id.con_bottom);
            ConstraintSet set = new ConstraintSet();
            set.clone(con_bottom);
            set.connect(R.id.iv_download, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            set.connect(R.id.iv_download, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            set.applyTo(con_bottom);
            view.findViewById(R.id.iv_wx_friend).setVisibility(View.GONE);
            view.findViewById(R.id.tv_wx_friend).setVisibility(View.GONE);
            view.findViewById(R.id.tv_wx_circle).setVisibility(View.GONE);
            view.findViewById(R.id.iv_wx_circle).setVisibility(View.GONE);
        }
        // Listeners are attached even to views hidden above; hidden views receive no clicks.
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.iv_wx_friend).setOnClickListener(this);
        view.findViewById(R.id.tv_wx_friend).setOnClickListener(this);
        view.findViewById(R.id.tv_wx_circle).setOnClickListener(this);
        view.findViewById(R.id.iv_wx_circle).setOnClickListener(this);
        view.findViewById(R.id.iv_download).setOnClickListener(this);
        view.findViewById(R.id.tv_download).setOnClickListener(this);
        // The upload and QR work run on the disk executor, and every view change is posted back
        // through the main executor.
        ExecutorSelector executorSelector = new ExecutorSelector("ALL_THREAD");
        Executor executor = executorSelector.getDiskExecutor();
        // Upload the picture in the background, then show a QR code linking to it
        executor.execute(() -> {
            if (activity == null || activity.isFinishing()) {
                return;
            }
            try {
                executorSelector.getMainExecutor().execute(() -> {
                    progress_bar.setVisibility(View.VISIBLE);
                    tv_loading.setVisibility(View.VISIBLE);
                });
                isLoadingQR = true;
                String imgId;
                // Without a stored "intent_id" there is nothing to upload against, so the flag is
                // cleared, the spinner hidden, a toast shown and the task ends.
                String fastId = SpUtils.getInstance().getString("intent_id");
                if (TextUtils.isEmpty(fastId)) {
                    isLoadingQR = false;
                    executorSelector.getMainExecutor().execute(() -> {
                        progress_bar.setVisibility(View.GONE);
                        tv_loading.setVisibility(View.GONE);
                        ToastUtil2.showLongToast("获取模型ID失败");
                    });
                    return;
                }
                // Blocks this worker thread until the server answers; a network failure or
                // non-success status arrives as IOException.
                String imageJson = upload(file, fastId);
                Log.i("applog", "imageJson = " + imageJson);
                if (!TextUtils.isEmpty(imageJson)) {
                    imgId = "";
                    try {
                        // getString("data") also returns a nested JSON object as its text, so both
                        // a string-encoded and a plain object "data" parse here. A missing key
                        // throws JSONException, which leaves imgId empty.
                        JSONObject jsonObject = new JSONObject(imageJson);
                        String data = jsonObject.getString("data");
                        if (!TextUtils.isEmpty(data)) {
                            JSONObject dataJson = new JSONObject(data);
                            imgId = dataJson.getString("id");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    executorSelector.getMainExecutor().execute(() -> {
                        progress_bar.setVisibility(View.GONE);
                        tv_loading.setVisibility(View.GONE);
                    });
                    // The flag clears once the response is handled, even if no id was found, so
                    // sharing works without a QR code.
                    isLoadingQR = false;
                } else {
                    executorSelector.getMainExecutor().execute(() -> {
                        progress_bar.setVisibility(View.GONE);
                        tv_loading.setVisibility(View.GONE);
                    });
                    isLoadingQR = false;
                    imgId = "";
                }
                // Both an empty response and a parse failure end here with a toast, and no QR code
                // is made.
                if (TextUtils.isEmpty(imgId)) {
                    executorSelector.getMainExecutor().execute(() -> {
                        ToastUtil2.showLongToast("获取试戴图片ID失败");
                    });
                    return;
                }
                // The stored "is_plat_b" flag only switches the URL's type parameter from 0 to 1.
                boolean isPlatB = SpUtils.getInstance().getBoolean("is_plat_b");
                String au_url = "https://h5.demo.example/wxcloudpicprod/#/h5toapp?id=" + fastId + "&type=0&imageId=" + imgId;
                if (isPlatB) {
                    au_url = "https://h5.demo.example/wxcloudpicprod/#/h5toapp?id=" + fastId + "&type=1&imageId=" + imgId;
                }
                Log.i("applog", "imageUrl = " + au_url);
                // The QR code is 100 dp on a side, converted to pixels for this screen; a null
                // result ends the task silently.
                Bitmap bitmapQR = QrCodeUtils.createQrCode(au_url, DeviceUtils.dpToPx(100.0F));
                if (bitmapQR == null) {
                    return;
                }
                executorSelector.getMainExecutor().execute(() -> {
                    // This check runs on the main thread, just before the bitmap reaches the view.
                    if (activity.isFinishing()) {
                        return;
                    }
                    iv_qr.setImageBitmap(bitmapQR);
                });
            } catch (IOException e) {
                e.printStackTrace();
                isLoadingQR = false;
                executorSelector.getMainExecutor().execute(() -> {
                    progress_bar.setVisibility(View.GONE);
                    tv_loading.setVisibility(View.GONE);
                });
            }
        });
        return view;
    }

    private OnDismissListenerInterface onDismissListenerInterface;

    public void setOnDismissListenerInterface(OnDismissListenerInterface onDismissListenerInterface) {
        this.onDismissListenerInterface = onDismissListenerInterface;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The external listener is told before the fragment's own dismiss handling runs.
        if (onDismissListenerInterface != null) {
            onDismissListenerInterface.onDismissDialog();
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart, which shows the dialog; the window then fills the screen with
        // bottom gravity.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (getDialog() != null) {
            final Window window = getDialog().getWindow();
            if (window == null) {
                return;
            }
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            getDialog().getWindow().setAttributes(layoutParams);
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        try {
            // Any pending instance of this fragment is removed first, and committing with state
            // loss allowed avoids a failure after state is saved. Exceptions are swallowed, so
            // show can end without a dialog appearing.
            manager.beginTransaction().remove(this).commitAllowingStateLoss();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the file and model id as a multipart form, with a random "ClientID" authorization
     * value and the stored session header. The base URL can be overridden through the
     * "app.h5.base" system property. A non-success status closes the response and throws;
     * otherwise the whole body is returned as a string.
     */
    public String upload(File file, String modelId) throws IOException {
        String session = SpUtils.getInstance().getString("x-session");
        OkHttpClient client = new OkHttpClient();
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file))
                .addFormDataPart("modelId", modelId)
                .build();
        Response response = client.newCall(new Request.Builder()
                .header("Authorization", "ClientID" + UUID.randomUUID())
                .header("x-session", session)
                .url(System.getProperty("app.h5.base", "https://h5.demo.example/") + "prodapi/jewelrycode/mobile/trialModel/uploadSharePic")
                .post(body).build())
                .execute();
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("Unexpected code " + response);
        }
        return response.body().string();
    }
}
