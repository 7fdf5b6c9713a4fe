/*
 * Shows AIMetalBean items as a cover image sized to half the screen width, with a description text
 * below it and load-more paging. The mode field chooses between cover and image URLs, and setMode
 * can change it after construction.
 */
package plat.szxingfang.com.module_customer.adapters;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import plat.szxingfang.com.common_lib.beans.AIMetalBean;
import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.common_lib.util.ImageLoader;
import plat.szxingfang.com.module_customer.R;

public class AIPickAdapter extends BaseQuickAdapter<AIMetalBean, BaseViewHolder> implements LoadMoreModule {
    public final int itemWidth;
    public int mode;

    public AIPickAdapter(@Nullable List<AIMetalBean> data, int mode) {
        super(R.layout.item_ai_pick, data);
        this.mode = mode;
        // Half the screen width in pixels, computed once in the constructor and used as the square
        // decode size for every image.
        itemWidth = DeviceUtils.getScreenWidth() / 2;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, AIMetalBean item) {
        RequestOptions options = new RequestOptions()
                .error(plat.szxingfang.com.common_lib.R.drawable.error_default)
                .override(itemWidth, itemWidth)
                .transform(new CenterCrop(), new RoundedCorners(DeviceUtils.dpToPx(6.0F)));
        // Mode 1 uses the cover URL; any other value uses the image URL.
        String url = mode == 1 ? item.getCoverUrl() : item.getImgUrl();
        Log.i("dbg", "url = " + url + ", mFlag = " + mode);
        ImageLoader.loadImageWithOptions(getContext(), url, holder.getView(R.id.ivCover), options);
        holder.setText(R.id.tvStatus, item.getDescription());
    }

    /**
     * Only stores the value. Rows already bound keep their old image until they are rebound, so
     * the caller has to notify the adapter to see the change.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }
}
