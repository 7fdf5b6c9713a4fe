/*
 * Shows one cover image per gallery item in a grid cell, center-cropped to just under half the
 * screen width. The URL is picked so that 3D model items show a still cover rather than their page
 * or data URL.
 */
package plat.szxingfang.com.module_customer.adapters;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import plat.szxingfang.com.common_lib.beans.GalleryBean;
import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.module_customer.R;

public class MerchantCloudGalleryAdapter extends BaseQuickAdapter<GalleryBean.GalleryInfo, BaseViewHolder> {

    public MerchantCloudGalleryAdapter(@Nullable List<GalleryBean.GalleryInfo> data) {
        super(R.layout.item_cloud_gallery, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, GalleryBean.GalleryInfo item) {
        ImageView ivImage = helper.getView(R.id.img);
        // On a 1080 px wide screen the override is (1080 / 2) - 20 = 520 px square. dontAnimate
        // stops recycled cells from fading in.
        RequestOptions requestOptions = new RequestOptions().centerCrop().override((DeviceUtils.getScreenWidth() / 2) - 20, (DeviceUtils.getScreenWidth() / 2) - 20).dontAnimate();
        String coverUrl;
        // An empty cover URL, or one ending in .html or .json, uses modelCover. When modelCover is
        // empty it falls back to modelCoverThumb.
        if (TextUtils.isEmpty(item.getCoverUrl()) || item.getCoverUrl().endsWith(".html") || item.getCoverUrl().endsWith(".json")) {
            coverUrl = TextUtils.isEmpty(item.getModelCover()) ? item.getModelCoverThumb() : item.getModelCover();
        } else {
            coverUrl = item.getCoverUrl();
        }
        Glide.with(getContext()).load(coverUrl).apply(requestOptions).into(ivImage);
    }
}
