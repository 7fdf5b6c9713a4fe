/*
 * Lays out the user's metal items in equal-width cells, five across the screen, each with a name
 * and a small cover image.
 */
package plat.szxingfang.com.module_customer.adapters;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import plat.szxingfang.com.common_lib.beans.MetalBean;
import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.common_lib.util.ImageLoader;
import plat.szxingfang.com.module_customer.R;

public class WearMineAdapter extends BaseQuickAdapter<MetalBean, BaseViewHolder> {

    /**
     * Subtracts 52dp from the screen width, divides the rest by five and truncates; on a 1080px
     * screen where 52dp is 156px, 924 / 5 = 184.8 gives 184px.
     */
    public final int itemWidth = (int) ((DeviceUtils.getScreenWidth() - DeviceUtils.dpToPx(52.0F)) / 5f);
    public WearMineAdapter(@Nullable List<MetalBean> data) {
        super(R.layout.item_wear_mine, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, MetalBean item) {
        LinearLayout llItem = holder.getView(R.id.ll_item);

        // Only the width is overridden; the height comes from the item layout.
        ViewGroup.LayoutParams layoutParams = llItem.getLayoutParams();
        layoutParams.width = itemWidth;
        llItem.setLayoutParams(layoutParams);

        holder.setText(R.id.tvName, item.getName());
        ImageView img = holder.getView(R.id.ivCover);
        // The image is requested at a 30dp square whatever the cell width is.
        ImageLoader.loadImageWithFallback(getContext(), item.getImg(), img, plat.szxingfang.com.common_lib.R.drawable.error_default, DeviceUtils.dpToPx(30.0F), DeviceUtils.dpToPx(30.0F));
    }


}
