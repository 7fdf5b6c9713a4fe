/*
 * Builds one feed row per GalleryInfo, with an avatar, the operator name, the relative post time
 * and a MultiImageView that opens a viewer when tapped. The modelMode flag picks the image source:
 * the item's cover URL in model mode, otherwise the first entry of its picture list. A source URL
 * ending in .html or .json marks a 3D model. For a 3D model the model cover and its thumbnail are
 * shown, and a tap opens the URL in BaseWebViewActivity. Every tap first notifies
 * picClickListener, then chooses between the web page, the video player and ImagePagerActivity.
 */
package plat.szxingfang.com.module_customer.adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import plat.szxingfang.com.common_base.activity.BaseWebViewActivity;
import plat.szxingfang.com.common_lib.beans.GalleryBean;
import plat.szxingfang.com.common_lib.beans.PictureInfoBean;
import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.common_lib.util.ImageLoader;
import plat.szxingfang.com.common_lib.util.SpanUtil;
import plat.szxingfang.com.common_lib.util.TimeUtils;
import plat.szxingfang.com.common_lib.util.ImageUtil;
import plat.szxingfang.com.module_customer.R;
import plat.szxingfang.com.module_customer.activities.ImagePagerActivity;
import plat.szxingfang.com.module_customer.activities.JzvdMediaActivity;
import plat.szxingfang.com.module_customer.views.MultiImageView;

public class HomePictureAdapter extends BaseQuickAdapter<GalleryBean.GalleryInfo, BaseViewHolder> implements LoadMoreModule {

    /**
     * Set once in the constructor. Both convert and getModelUrl read it, so the image shown and
     * the URL opened on a tap come from the same source.
     */
    public final boolean modelMode;

    public HomePictureAdapter(List<GalleryBean.GalleryInfo> data, boolean modelMode) {
        super(R.layout.item_cloud_image_picture, data);
        this.modelMode = modelMode;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, GalleryBean.GalleryInfo item) {
        ImageView ivHead = helper.getView(R.id.iv_head);
        // The avatar is loaded at 45 dp square, with icon_head as the fallback when there is no
        // avatar URL.
        ImageLoader.loadImageOrResource(getContext(), item.getAvatar(), plat.szxingfang.com.common_lib.R.drawable.icon_head, ivHead, DeviceUtils.dpToPx(45), DeviceUtils.dpToPx(45));
        MultiImageView multiImageView = helper.getView(R.id.iv_pictures);
        if (modelMode) {
            String imageUrl = item.getCoverUrl();
            String originalImageUrl;
            String thumbUrl;
            boolean is3D;
            // A cover such as a.html or a.json switches to modelCover and modelCoverThumb with
            // is3D true. A cover such as a.jpg keeps coverUrl and coverThumbUrl.
            if (!TextUtils.isEmpty(imageUrl) && (imageUrl.endsWith(".html") || imageUrl.endsWith(".json"))) {
                originalImageUrl = item.getModelCover();
                thumbUrl = item.getModelCoverThumb();
                is3D = true;
            } else {
                originalImageUrl = item.getCoverUrl();
                thumbUrl = item.getCoverThumbUrl();
                is3D = false;
            }
            multiImageView.setVisibility(View.VISIBLE);
            multiImageView.setIs3DImage(is3D);
            multiImageView.setMaxWidth(true);
            // An empty original becomes "" and an empty thumbnail falls back to the original, so
            // both single-item lists always hold a non-null string.
            originalImageUrl = TextUtils.isEmpty(originalImageUrl) ? "" : originalImageUrl;
            thumbUrl = TextUtils.isEmpty(thumbUrl) ? originalImageUrl : thumbUrl;
            multiImageView.setList(Collections.singletonList(thumbUrl));
            multiImageView.setImagesDefaultList(Collections.singletonList(originalImageUrl));
        } else {
            List<PictureInfoBean> pictureList = item.getPictureList();
            // With a null or empty picture list the image view is hidden, so no picture area shows
            // for that row.
            if (pictureList != null && pictureList.size() > 0) {
                PictureInfoBean pictureInfoBean = pictureList.get(0);
                String imageUrl = pictureInfoBean.getUrl();
                String originalImageUrl = null;
                String thumbUrl = null;
                boolean is3D = false;
                // Only the first picture decides the 3D case. The other entries are shown as
                // ordinary images in the non-3D branch.
                if (!TextUtils.isEmpty(imageUrl)) {
                    if (imageUrl.endsWith(".html") || imageUrl.endsWith(".json")) {
                        originalImageUrl = pictureInfoBean.getModelCover();
                        thumbUrl = pictureInfoBean.getModelCoverThumb();
                        is3D = true;
                    }
                }
                if (is3D) {
                    originalImageUrl = TextUtils.isEmpty(originalImageUrl) ? "" : originalImageUrl;
                    thumbUrl = TextUtils.isEmpty(thumbUrl) ? originalImageUrl : thumbUrl;
                    multiImageView.setVisibility(View.VISIBLE);
                    multiImageView.setIs3DImage(is3D);
                    multiImageView.setMaxWidth(true);
                    multiImageView.setList(Collections.singletonList(thumbUrl));
                    multiImageView.setImagesDefaultList(Collections.singletonList(originalImageUrl));
                } else {
                    multiImageView.setVisibility(View.VISIBLE);
                    multiImageView.setIs3DImage(is3D);
                    multiImageView.setMaxWidth(true);
                    // In the non-3D branch the view gets every picture, with the path list as
                    // displayed images and the default path list as the images for the full view.
                    multiImageView.setList(item.getPicturePathList());
                    multiImageView.setImagesDefaultList(item.getPictureDefaultPathList());
                }

            } else {
                multiImageView.setVisibility(View.GONE);
            }
        }
        String time = TimeUtils.formatRelativeTime(item.getCreatedAt());
        if (modelMode) {
            helper.setText(R.id.tv_nickname, item.getOperator()).setText(R.id.tv_time_and_name, time);
        } else {
            String shopName;
            // An empty or null shop name becomes "", which gives a zero-length colored span at the
            // end of the text.
            if (TextUtils.isEmpty(item.getShopName())) {
                shopName = "";
            } else {
                shopName = item.getShopName();
            }
            int length = shopName.length();
            // With a 5-character time and a 3-character shop name, the text is 5 + 3 + 3 = 11
            // characters long, and span 8 to 11 colors only the shop name black.
            String timeAndShopName = time + "来自 " + shopName;
            helper.setText(R.id.tv_nickname, item.getOperator())
                    .setText(R.id.tv_time_and_name, SpanUtil.colorText(timeAndShopName, timeAndShopName.length() - length, timeAndShopName.length(), ContextCompat.getColor(getContext(), R.color.black)));
        }
        // The listener is set again on every bind so that it captures this row's item rather than
        // one left on a recycled view.
        multiImageView.setOnItemClickListener((view, position) -> {
            onPictureClick(item, multiImageView, view, position);
        });
    }

    /**
     * picClickListener is told about every tap, including 3D ones, before any screen is opened.
     */
    private void onPictureClick(GalleryBean.GalleryInfo item, MultiImageView multiImageView, View view, int position) {
        if (picClickListener != null) {
            picClickListener.onPicClick(item, position);
        }
        String modelUrl = getModelUrl(item);
        if (modelUrl != null) {
            BaseWebViewActivity.start(getContext(), modelUrl);
            return;
        }
        // The single-image case covers a video, which opens JzvdMediaActivity, and a page URL that
        // getModelUrl did not catch, which opens the web view. All other cases open the image
        // pager.
        if (multiImageView.getImagesList().size() == 1) {
            String url = multiImageView.getImagesList().get(0);
            if (!TextUtils.isEmpty(url)) {
                if (ImageUtil.isVideoUrl(url)) {
                    JzvdMediaActivity.start(getContext(), url);
                    return;
                } else if (url.endsWith(".html") || url.endsWith(".json")) {
                    BaseWebViewActivity.start(getContext(), url);
                    return;
                }
            }
        }
        // The cast requires the adapter's context to be an Activity, or this line throws
        // ClassCastException.
        ImagePagerActivity.start((Activity) getContext(), multiImageView.getImagesList(), position);
    }

    /**
     * Returns the same source URL that convert used, but only when it ends in .html or .json. For
     * example, x.json is returned and x.png gives null.
     */
    private String getModelUrl(GalleryBean.GalleryInfo item) {
        String url;
        if (modelMode) {
            url = item.getCoverUrl();
        } else {
            List<PictureInfoBean> pictureList = item.getPictureList();
            url = pictureList != null && pictureList.size() > 0 ? pictureList.get(0).getUrl() : null;
        }
        return !TextUtils.isEmpty(url) && (url.endsWith(".html") || url.endsWith(".json")) ? url : null;
    }

    public interface OnPicClickListener {
        void onPicClick(GalleryBean.GalleryInfo item, int position);
    }

    /**
     * Optional. While it is null, taps go straight to navigation.
     */
    public OnPicClickListener picClickListener;

    public void setmOnItemPicClickListener(OnPicClickListener onPicClickListener) {
        this.picClickListener = onPicClickListener;
    }
}
