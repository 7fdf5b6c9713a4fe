/*
 * Shows a product image in a bottom-anchored dialog and lets the user share it or save it to the
 * gallery. onCreateView loads the image at mUrl through Glide as a bitmap. The Glide callbacks
 * record the outcome in mShareBitmap and isLoadedFail. onClick sends button taps to sharePic or
 * downloadPic, and both check those two fields first, so a tap before the load finishes or after
 * it fails only shows a toast. setUrl has to be called before the view is created, because the URL
 * is read only there.
 */
package org.wysaid.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.kwai.magic.engine.demo.R;

import java.io.File;
import java.lang.ref.WeakReference;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import plat.szxingfang.com.common_lib.util.ImageUtil;
import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.common_lib.util.FileMediaUtils;
import plat.szxingfang.com.common_lib.util.ToastUtil2;
import plat.szxingfang.com.common_lib.util.WeChatHelper;

/**
 * 定制产品分享
 */
public class ShareProductDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Shows the loaded bitmap, or the decoded error drawable when the load fails.
     */
    private ImageView ivSharePicture;
    private String mUrl;
    /**
     * Host activity captured in onCreateView. It is used for Glide, for resources, for
     * WeChatHelper and for saving.
     */
    private FragmentActivity activity;
    /**
     * Bitmap delivered by Glide. It stays null until the load succeeds, and sharePic and
     * downloadPic treat null as "still loading".
     */
    private Bitmap mShareBitmap;
    /**
     * Set to true in onLoadFailed and to false on success. It is checked before mShareBitmap so
     * that a failure gets its own message instead of the waiting message.
     */
    private boolean isLoadedFail;
    private String mTitle;

    public void setTitle(String title) {
        mTitle = title;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setStyle is called here because DialogFragment reads the style when it builds its
        // Dialog, which happens after onCreate.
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
        // Must run before any content is set on the dialog, which DialogFragment does only after
        // onCreateView returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        View view = inflater.inflate(R.layout.layout_customer_product, container);
        activity = getActivity();
        ivSharePicture = view.findViewById(R.id.iv_share_picture);
        ProgressBar progressBar = view.findViewById(R.id.progress_bar);
        // The spinner stays visible until one of the Glide callbacks hides it.
        progressBar.setVisibility(View.VISIBLE);

        //调整图片大小
        int screenWidth = DeviceUtils.getScreenWidth() - DeviceUtils.dpToPx(60);
        // Requested target size is the screen width minus 60dp by the screen height minus 200dp.
        // For example, if dpToPx(60) is 180 px on a 1080 px wide screen, the width is 900 px.
        // Glide uses this box as the size to load at.
        int screenHeight = DeviceUtils.getScreenHeight(activity) - DeviceUtils.dpToPx(200);
        RequestOptions requestOptions = new RequestOptions()
                .dontAnimate();
        Glide.with(activity)
                .asBitmap()
                .load(mUrl)
                .apply(requestOptions)
                .into(new CustomTarget<Bitmap>(screenWidth, screenHeight) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Keeping the bitmap lets sharePic and downloadPic reuse it later without
                        // loading it again.
                        mShareBitmap = resource;
                        isLoadedFail = false;
                        progressBar.setVisibility(View.GONE);
                        ivSharePicture.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // Records the failure so later taps show the failure toast. The bundled
                        // error drawable is then shown in place of the image.
                        isLoadedFail = true;
                        progressBar.setVisibility(View.GONE);
                        Bitmap placeHolder = BitmapFactory.decodeResource(activity.getResources(),
                                plat.szxingfang.com.common_lib.R.drawable.error_default);
                        ivSharePicture.setImageBitmap(placeHolder);
                    }
                });

        // When DeviceUtils.isFpdDevice() is true, iv_download is pinned to both parent edges so it
        // centres, and the four share views are hidden. Hidden views receive no taps, even though
        // listeners are attached below.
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

        // The icon and the label of each action share this one handler, and onClick tells them
        // apart by view id.
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.iv_wx_friend).setOnClickListener(this);
        view.findViewById(R.id.tv_wx_friend).setOnClickListener(this);
        view.findViewById(R.id.tv_wx_circle).setOnClickListener(this);
        view.findViewById(R.id.iv_wx_circle).setOnClickListener(this);
        view.findViewById(R.id.iv_download).setOnClickListener(this);
        view.findViewById(R.id.tv_download).setOnClickListener(this);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is adjusted in onStart, once the dialog window exists, and is skipped while
        // the activity is finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (getDialog() != null) {
                Window window = getDialog().getWindow();
                if (window != null) {
                    //设置在底部
                    window.setGravity(Gravity.BOTTOM);
                    WindowManager.LayoutParams lp = window.getAttributes();
                    // -1 is MATCH_PARENT, so the window fills the screen and the inflated layout
                    // positions its own content.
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
            // Removing this fragment first lets show be called again on an instance that is
            // already added. The catch swallows any exception, such as a commit after the state is
            // saved, and in that case the dialog is simply not shown.
            manager.beginTransaction().remove(this).commitAllowingStateLoss();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Cancel dismisses. Either friend view shares with isWxFriend true, either circle view
        // shares with false, and either download view saves the image.
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.iv_wx_friend || id == R.id.tv_wx_friend) {
            sharePic(true);
        } else if (id == R.id.tv_wx_circle || id == R.id.iv_wx_circle) {
            sharePic(false);
        } else if (id == R.id.iv_download || id == R.id.tv_download) {
            downloadPic();
        }
    }

    /**
     * Checks run in order: load failure, then still loading, then compression; each one stops with
     * a toast. The compressed copy goes to WeChatHelper with scene 0 for friend and 1 for circle.
     * If the app is not installed, nothing happens and no message is shown.
     */
    private void sharePic(boolean isWxFriend) {
        if (isLoadedFail) {
            ToastUtil2.showLongToast("图片加载失败，请重新再试");
            return;
        }
        if (mShareBitmap == null) {
            ToastUtil2.showLongToast("正在下载图片，请稍等");
            return;
        }
        //压缩图片
        Bitmap bitmap = ImageUtil.compressBitmap(mShareBitmap, 400);
        if (bitmap == null) {
            ToastUtil2.showLongToast("获取图片资源失败");
            return;
        }
        WeChatHelper mWXHelper = new WeChatHelper(this.activity);
        if (mWXHelper.isWxInstalled()) {
            mWXHelper.shareImage(isWxFriend ? 0 : 1, bitmap, false);
        }
    }

    private void downloadPic() {
        // Returns silently when there is no live activity, before any toast, because saving needs
        // its context.
        if (this.activity == null || activity.isFinishing()) {
            return;
        }
        if (isLoadedFail) {
            ToastUtil2.showLongToast("图片加载失败，请重新再试");
            return;
        }
        WeakReference<Context> contextWeakReference = new WeakReference<>(activity);
        Context context = contextWeakReference.get();
        if (mShareBitmap == null) {
            ToastUtil2.showLongToast("正在下载图片，请稍等");
            return;
        }
        // A null file is treated as a failed save. Otherwise the file is registered with the
        // gallery so that it appears in the system album.
        File filePath = FileMediaUtils.saveBitmapWithTimestamp(context, new WeakReference<>(mShareBitmap).get());
        if (filePath == null) {
            ToastUtil2.showLongToast("保存失败");
            return;
        }
        FileMediaUtils.insertImageToGallery(context, filePath);
        ToastUtil2.showLongToast("已保存到系统相册");
    }

    /**
     * Must be set before the dialog's view is created, because the URL is read only once in
     * onCreateView.
     */
    public void setUrl(String mUrl) {
        this.mUrl = mUrl;
    }
}
