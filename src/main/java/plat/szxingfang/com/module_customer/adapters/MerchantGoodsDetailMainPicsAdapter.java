/*
 * Binds image URLs to square thumbnails laid out three across, with 4 dp rounded corners and
 * error_default as the fallback image. The protected constructor supplies only the layout, and
 * URLs are added to the list later.
 */
package plat.szxingfang.com.module_customer.adapters;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.common_lib.util.ImageLoader;
import plat.szxingfang.com.module_customer.R;

public class MerchantGoodsDetailMainPicsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        ImageView ivCover = helper.getView(R.id.ivCover);
        // On a 1080 px wide screen each side is (1080 - 60) / 3 = 340 px. The same size is passed
        // to the loader so the decoded bitmap matches the view.
        int width = (DeviceUtils.getScreenWidth() - 60) / 3;
        int height = (DeviceUtils.getScreenWidth() - 60) / 3;
        // LinearLayout.LayoutParams requires ivCover's parent in item_goods_detail_main_pic to be
        // a LinearLayout.
        ivCover.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        ImageLoader.loadRoundedImage(getContext(), item, plat.szxingfang.com.common_lib.R.drawable.error_default, ivCover, width, height, DeviceUtils.dpToPx(4));
    }

    protected MerchantGoodsDetailMainPicsAdapter() {
        super(R.layout.item_goods_detail_main_pic);
    }
}
