/*
 * Lays out new-goods cards so that about 2.3 of them fit across the screen width. Card and cover
 * sizes are computed once in the constructor from the screen width and reused for every row. The
 * image loader is asked for exactly the cover size.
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

import plat.szxingfang.com.common_lib.beans.GoodsBean;
import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.common_lib.util.ImageLoader;
import plat.szxingfang.com.common_lib.util.TextUtil;
import plat.szxingfang.com.module_customer.R;

public class RankingNewGoodsAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {
    public final int itemWidth;
    public final int imageWidth;
    public final int imageHeight;

    public RankingNewGoodsAdapter(@Nullable List<GoodsBean> data) {
        super(R.layout.item_ranking_new_goods, data);

        // 计算item宽度，屏幕中约显示2.3个item
        int screenWidth = DeviceUtils.getScreenWidth();

        // Example at 1080 px wide and 3 px per dp: (1080 - 216) / 2.3 = 375.6, which is truncated
        // to 375. The cover is then 375 - 48 = 327 px wide and 327 * 0.883 = 288 px high. These
        // final fields are set only here, so a later change in screen size is not picked up.
        itemWidth = (int) ((screenWidth - DeviceUtils.dpToPx(72)) / 2.3f);

        // 图片尺寸
        imageWidth = itemWidth - DeviceUtils.dpToPx(16);
        // 宽高比约1.133:1的图片
        imageHeight = (int) (imageWidth * 0.883);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, GoodsBean item) {
        // 设置item宽度，高度为wrap_content
        LinearLayout llItem = helper.getView(R.id.ll_item);
        // The sizes are set on every bind rather than in the layout because they depend on the
        // runtime screen width. Recycled views get the same values again.
        ViewGroup.LayoutParams params = llItem.getLayoutParams();
        params.width = itemWidth;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        llItem.setLayoutParams(params);

        // 设置图片尺寸
        ImageView ivCover = helper.getView(R.id.ivCover);
        // This cast needs ivCover's direct parent in item_ranking_new_goods to be a LinearLayout.
        LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) ivCover.getLayoutParams();
        imageParams.width = imageWidth;
        imageParams.height = imageHeight;
        ivCover.setLayoutParams(imageParams);

        // 加载图片
        ImageLoader.loadCroppedRoundedImage(getContext(), 
                item.getPicUrl(), 
                plat.szxingfang.com.common_lib.R.drawable.error_default,
                DeviceUtils.dpToPx(4),
                ivCover,                                    // 目标ImageView
                imageWidth,                                // 目标宽度
                imageHeight);

        // 设置文本

        helper.setText(R.id.tvName, item.getName() == null ? "" :item.getName())
              .setText(R.id.tvPrice, TextUtil.formatPriceText(item.getPrice()));
    }
}
