/*
 * Feeds an endlessly looping banner. With two or more items it reports Integer.MAX_VALUE positions
 * and maps each one back into the data by modulo. Type 0 items load an image, and type 1 items
 * load a still frame of the video as their cover.
 */
package plat.szxingfang.com.module_customer.adapters;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import plat.szxingfang.com.common_lib.beans.BannerBean;
import plat.szxingfang.com.common_lib.util.ImageLoader;
import plat.szxingfang.com.module_customer.R;

public class BannerAdapter extends BaseMultiItemQuickAdapter<BannerBean, BaseViewHolder> {

    public BannerAdapter(List<BannerBean> data) {
        super(data);
        addItemType(0, R.layout.item_image_view);
        addItemType(1, R.layout.item_jzvd_media);
    }

    /**
     * 实现循环相关的
     */
    @Override
    public BannerBean getItem(int position) {
        // Wraps any position into the data range; for example, with 3 items position 7 maps to
        // index 1.
        int i = position % getData().size();
        return getData().get(i);
    }

    @Override
    public int getItemCount() {
        // With zero or one item the normal count is used, so a single banner does not scroll
        // endlessly.
        if (getData().size() <= 1) {
            return super.getItemCount();
        }
        return Integer.MAX_VALUE;
    }

    @Override
    public int getItemViewType(int position) {
        // Folds the position by modulo over headers plus data, so the view type comes from a real
        // slot. Raising 0 to 1 keeps the modulo from dividing by zero.
        int length = getHeaderLayoutCount() + getData().size();
        if (length <= 0) {
            length = 1;
        }
        return super.getItemViewType(position % length);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, BannerBean item) {
        switch (item.getItemType()) {
            case 0:
                ImageView iv_cover = holder.getView(R.id.iv_cover);
                ImageLoader.loadImageDefault(getContext(), item.getImgUrl(), iv_cover);
                break;
            case 1:
                // Appends an OSS video-snapshot processing query, so the loader receives a JPEG
                // frame instead of the video itself.
                String videoUrl = item.getImgUrl() + "?x-oss-process=video/snapshot,t_1,f_jpg,w_0,h_0,m_fast";
                ImageView iv = holder.getView(R.id.ivVideoCover);
                ImageLoader.loadImageDefault(getContext(), videoUrl, iv);
                break;
        }
    }
}
