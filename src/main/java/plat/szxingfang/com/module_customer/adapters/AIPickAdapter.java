package plat.szxingfang.com.module_customer.adapters;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.i_2;
import com.bumptech.glide.load.resource.bitmap.w_2;
import com.bumptech.glide.request.g_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import plat.szxingfang.com.common_lib.beans.AIMetalBean;
import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.common_lib.util.ImageLoader;
import plat.szxingfang.com.module_customer.R;

/**
 * Grid of AI picks. Unlike the collect list, mode can change after construction through setMode.
 */
public class AIPickAdapter extends BaseQuickAdapter<AIMetalBean, BaseViewHolder> implements LoadMoreModule {
    public final int itemWidth;
    public int mode;

    public AIPickAdapter(@Nullable List<AIMetalBean> data, int mode) {
        super(R.layout.item_ai_pick, data);
        this.mode = mode;
        // Half the screen width in pixels, e.g. 1080 gives 540. It is computed once in the
        // constructor.
        itemWidth = DeviceUtils.getScreenWidth() / 2;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, AIMetalBean item) {
        g_2 options = new g_2()
                .l(plat.szxingfang.com.common_lib.R.drawable.error_default)
                .X(itemWidth, itemWidth)
                .m0(new i_2(), new w_2(DeviceUtils.dpToPx(6.0F)));
        // Mode 1 uses the cover URL, otherwise the image URL.
        String url = mode == 1 ? item.getCoverUrl() : item.getImgUrl();
        Log.i("dbg", "url = " + url + ", mFlag = " + mode);
        ImageLoader.loadImageWithOptions(getContext(), url, holder.getView(R.id.ivCover), options);
        holder.setText(R.id.tvStatus, item.getDescription());
    }

    /**
     * Only rows bound after this call see the new mode. Rows already on screen keep their URL
     * until rebound.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }
}
