/*
 * Shows a paged two-column list of saved designs, each with a preview, an editable title and a
 * download button. Binding sizes the preview from displayMode and loads either the image or, when
 * isVideo is set, a snapshot frame of the video. It also wires up the rename and download
 * controls. Renaming switches a row between a text view and an edit field, with editingPosition
 * recording which row is open, and saving passes the trimmed title to OnImgClickListener. A
 * download checks the storage permissions and hands the URL to DownloadMediaService, or requests
 * those permissions instead.
 */
package plat.szxingfang.com.module_customer.adapters;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import plat.szxingfang.com.common_lib.beans.WireDesignBean;
import plat.szxingfang.com.common_lib.service.DownloadMediaService;
import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.common_lib.util.ImageLoader;
import plat.szxingfang.com.common_lib.util.ToastUtil2;
import plat.szxingfang.com.module_customer.R;

public class WiseDesignAdapter extends BaseQuickAdapter<WireDesignBean, BaseViewHolder> implements LoadMoreModule {
    public final  Activity activity;
    /**
     * Position of the row whose title field is open, or -1 when none is open.
     */
    public int editingPosition = -1;
    public final int screenWidth;
    public final boolean isVideo ;
    /**
     * A value of 1 gives the wider preview; any other value gives the tall one.
     */
    public final int displayMode ;
    public OnImgClickListener imgClickListener;

    public interface OnImgClickListener{
        /**
         * 保存设计标题
         * @param title item标题
         * @param id 当前设计id
         * @param position item下标
         */
        void onTitleSave(String title, String id, int position);
    }
    public WiseDesignAdapter(Activity activity, @Nullable List<WireDesignBean> data, boolean isVideo, int displayModel) {
        super(R.layout.item_wise_design_layout, data);
        this.activity = activity;
        this.isVideo = isVideo;
        this.displayMode = displayModel;
        this.screenWidth = DeviceUtils.getScreenWidth();
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, WireDesignBean item) {
        ImageView img = holder.getView(R.id.img);
        // Example: on a 1080px screen where 48dp is 144px, imgWidth is 468; mode 1 gives a height
        // of 374 and other modes give 832.
        int imgWidth = (screenWidth - DeviceUtils.dpToPx(48.0F)) / 2 ;
        int imgHeight = (int) (displayMode == 1 ?  imgWidth * 0.8f : imgWidth * 1.77778f );
        img.setLayoutParams(new LinearLayout.LayoutParams(imgWidth, imgHeight));

        ImageView imgDownload = holder.getView(R.id.img_download);
        EditText editTitle = holder.getView(R.id.edit_title);
        TextView tvTitle = holder.getView(R.id.tv_title);
        ImageView imgResetTitle = holder.getView(R.id.img_reset_title);
        // Every bind starts the row in display mode, with the text title and the modify icon,
        // because holders are reused between items.
        editTitle.setVisibility(View.GONE);
        if(editTitle.getVisibility() == View.GONE) {
            tvTitle.setVisibility(View.VISIBLE);
            imgResetTitle.setImageResource(R.drawable.icon_modify_pressed);
        }else {
            imgResetTitle.setImageResource(R.drawable.icon_save_pressed);
            tvTitle.setVisibility(View.GONE);
        }
        ImageView imgPlayBg =  holder.getView(R.id.img_play_bg);
        // A null or empty describe shows the default label "未命名设计" in both the field and the text
        // view.
        editTitle.setText(TextUtils.isEmpty(item.getDescribe()) ? "未命名设计" : item.getDescribe());
        tvTitle.setText(!TextUtils.isEmpty(item.getDescribe()) ? item.getDescribe() : "未命名设计");

        String imgUrl = item.getImageUrl();
        if(!TextUtils.isEmpty(imgUrl)) {
            if(isVideo) {
                imgPlayBg.setVisibility(View.VISIBLE);
                /**
                 * 在视频URL后拼接截帧参数，取快照作为缩略图
                 */
                imgUrl += "?x-oss-process=video/snapshot,t_1000,m_fast";
            }else {
                imgPlayBg.setVisibility(View.GONE);
            }
            RequestOptions options = new RequestOptions()
                    .error(plat.szxingfang.com.common_lib.R.drawable.error_default)
                    .override(imgWidth, imgHeight)
                    .centerCrop()
                    .dontAnimate();
            ImageLoader.loadImageWithOptions(activity,
                    imgUrl,
                    img,
                    options);
        }else {
            // With no image URL the error drawable is set directly, and the play overlay keeps
            // whatever visibility the holder already had.
            img.setImageResource(plat.szxingfang.com.common_lib.R.drawable.error_default);
        }
        imgResetTitle.setOnClickListener(v -> {
            // Opening the editor on a different row first rebinds the row that was open, which
            // puts it back in display mode, and then records this row.
            if(editTitle.getVisibility() == View.GONE) {
                editTitle.setVisibility(View.VISIBLE);
                editTitle.requestFocus();
                tvTitle.setVisibility(View.GONE);
                imgResetTitle.setImageResource(R.drawable.icon_save_pressed);
                if(getItemPosition(item) != editingPosition) {
                    notifyItemChanged(editingPosition);
                    editingPosition = getItemPosition(item);
                }
            }else {
                // Saving shows the trimmed text at once; hiding the keyboard, resetting the icon
                // and clearing editingPosition happen only when a listener is set.
                editTitle.setVisibility(View.GONE);
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(editTitle.getText().toString().trim());
                if(null != imgClickListener) {
                    imgClickListener.onTitleSave(editTitle.getText().toString().trim(),
                            item.getId(),
                            getItemPosition(item));

                    editTitle.setVisibility(View.GONE);
                    hideKeyboard(editTitle);
                    imgResetTitle.setImageResource(R.drawable.icon_modify_pressed);
                    editingPosition = -1;
                }

            }

        });
        imgDownload.setOnClickListener(v -> downloadMedia(item));
        editTitle.setOnFocusChangeListener((v, hasFocus) -> {
            if(hasFocus) {
                // When the field gains focus, the cursor moves to the end of the text and the soft
                // keyboard is toggled.
                editTitle.setSelection(editTitle.getText().length());
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });

    }

    /**
     * Both the read and write storage permissions must already be granted. Otherwise a request for
     * both is sent with request code 1000, and nothing is downloaded on this call.
     */
    public final void downloadMedia(WireDesignBean item) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            // 权限已经授予，可以执行下载操作
            String url = item.getSourceUrl() == null ? item.getImageUrl() : item.getSourceUrl();
            // The source URL is used unless it is null, in which case the preview URL is used; if
            // the chosen URL is empty, nothing happens.
            if (TextUtils.isEmpty(url)) {
                return;
            }
            // Only a URL ending in .mp4 counts as a video here, whatever the adapter's isVideo
            // flag says.
            boolean isVideo = url.endsWith(".mp4");
            Intent serviceIntent = new Intent(activity, DownloadMediaService.class);
            serviceIntent.putExtra("download_url", url);
            if(!isVideo) {
                ToastUtil2.showLongToast("开始下载图片");
                serviceIntent.putExtra("download_type", "image");
            }else {
                serviceIntent.putExtra("download_type", "video");
                ToastUtil2.showLongToast("开始下载视频");
            }
            // The service gets the URL and the type through the download_url and download_type
            // extras.
            activity.startService(serviceIntent);
        } else {
            // 请求权限
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
        }
    }
    public final void hideKeyboard( EditText editTitle){
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden from the field's window only when the input method manager
        // reports that it is active.
        if (imm.isActive()){
            imm.hideSoftInputFromWindow(editTitle.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void setmOnImgClickListener(OnImgClickListener listener){
        this.imgClickListener = listener;
    }
}
