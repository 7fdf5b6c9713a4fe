/*
 * Shows metal items as cards, each with a name and a cover image, and sizes every card from
 * itemWidth and itemHeight as set by the caller.
 */
package plat.szxingfang.com.module_customer.adapters;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import plat.szxingfang.com.common_lib.beans.MetalBean;
import plat.szxingfang.com.common_lib.util.ImageLoader;
import plat.szxingfang.com.module_customer.R;

public class WearAdapter extends BaseQuickAdapter<MetalBean, BaseViewHolder> {
    /**
     * Pixel size of each card; both start at 0 and are applied as they are, so they must be set
     * before any row binds.
     */
    public int itemWidth, itemHeight;
    @Override
    public void convert(@NonNull BaseViewHolder holder, MetalBean item) {
        FrameLayout llItem = holder.getView(R.id.ll_item);
        ImageView img = holder.getView(R.id.ivCover);
        holder.setText(R.id.tvName, item.getName());

        ViewGroup.LayoutParams layoutParams = llItem.getLayoutParams();
        layoutParams.width = itemWidth;
        layoutParams.height = itemHeight;
        llItem.setLayoutParams(layoutParams);

        // The image is requested at the same size as the card, with the default error drawable as
        // fallback.
        ImageLoader.loadImageWithFallback(getContext(), item.getImg(), img, plat.szxingfang.com.common_lib.R.drawable.error_default, itemWidth, itemHeight);
    }

    protected WearAdapter() {
        super(0);
    }
}
