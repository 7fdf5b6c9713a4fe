/*
 * Shows goods in a paged two-column style list. Each row has a cover sized from the screen width,
 * the name, a formatted price, an AR marker when the goods has a model id, and a send view
 * controlled by showSend.
 */
package plat.szxingfang.com.module_customer.adapters;

import android.text.TextUtils;
import android.view.ViewGroup;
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

public class GoodsListAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder>
        implements LoadMoreModule {

    public final int imageSize;
    public final int imageHeight;
    /**
     * Read on every bind, so a change shows only on rows bound after it.
     */
    public boolean showSend;

    public GoodsListAdapter(@Nullable List<GoodsBean> data) {
        super(R.layout.item_goods_list, data);
        // This is half the screen width after 60dp of margins. On a 1080-pixel screen at 3x
        // density, (1080 - 180) / 2 gives 450 pixels wide, and 450 * 0.75 truncates to 337 high.
        this.imageSize = (DeviceUtils.getScreenWidth() - DeviceUtils.dpToPx(60)) / 2;
        this.imageHeight = (int) (imageSize * 0.75);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, GoodsBean item) {
        ImageView img = helper.getView(R.id.ivCover);
        ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
        // Only the height is forced, on every bind, so recycled rows match it; the width stays as
        // the layout defines it.
        layoutParams.height = imageHeight;
        img.setLayoutParams(layoutParams);
        ImageLoader.loadCroppedRoundedImage(getContext(), item.getPicUrl(),
                plat.szxingfang.com.common_lib.R.drawable.error_default, DeviceUtils.dpToPx(4f),
                img, imageSize, imageHeight);

        // The AR marker becomes invisible but keeps its space when there is no model id, while the
        // send view is removed entirely when showSend is false.
        helper.setText(R.id.tvName, item.getName() == null ? "" : item.getName())
                .setText(R.id.tvPrice, TextUtil.formatPriceText(item.getPrice()))
                .setVisible(R.id.ivAr, !TextUtils.isEmpty(item.getModelId()))
                .setGone(R.id.tvSend, !showSend);
    }
}
