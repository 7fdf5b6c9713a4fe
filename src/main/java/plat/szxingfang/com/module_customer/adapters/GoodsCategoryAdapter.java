/*
 * Shows goods in a paged category grid. Each row has the name, a formatted price and a square
 * cover image. The cover size is computed once, when the adapter is built.
 */
package plat.szxingfang.com.module_customer.adapters;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import plat.szxingfang.com.common_lib.beans.GoodsBean;
import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.common_lib.util.ImageLoader;
import plat.szxingfang.com.common_lib.util.TextUtil;
import plat.szxingfang.com.module_customer.R;

public class GoodsCategoryAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder>
        implements LoadMoreModule {

    public final int itemSize;

    public GoodsCategoryAdapter(@Nullable List<GoodsBean> data) {
        super(R.layout.item_goods_category, data);
        // This is a quarter of 80 percent of the screen width, truncated to an int; on a
        // 1080-pixel screen it is 216 pixels. It is not recomputed later.
        this.itemSize = (int) ((DeviceUtils.getScreenWidth() * 0.8 * 0.25));
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, GoodsBean item) {
        helper.setText(R.id.tvName, item.getName() == null ? "" : item.getName())
                .setText(R.id.tvPrice, TextUtil.formatPriceText(item.getPrice()));

        // The corner value of 1 is passed raw, not through dpToPx like the other adapters' radii.
        ImageLoader.loadCroppedRoundedImage(getContext(), item.getPicUrl(), plat.szxingfang.com.common_lib.R.drawable.error_default,
                1, (ImageView) helper.getView(R.id.ivCover), itemSize, itemSize);
    }
}
