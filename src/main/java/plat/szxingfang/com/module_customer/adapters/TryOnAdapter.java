/*
 * Shows a paged grid of try-on models, each card a cover image above the model name;
 * LoadMoreModule enables the base adapter's load-more support. Card sizes are computed once per
 * adapter from the screen width and applied to every bound image.
 */
package plat.szxingfang.com.module_customer.adapters;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import plat.szxingfang.com.common_lib.beans.WearBean;
import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.common_lib.util.ImageLoader;
import plat.szxingfang.com.module_customer.R;

public class TryOnAdapter extends BaseQuickAdapter<WearBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Two columns after subtracting 60dp; for example, a 1080px screen where 60dp is 180px gives
     * (1080 - 180) / 2 = 450px.
     */
    public final int itemWidth = (DeviceUtils.getScreenWidth() - DeviceUtils.dpToPx(60.0F)) / 2;
    /**
     * The height is three quarters of the width, truncated, so 450 gives 337.
     */
    public final int itemHeight = (int) (itemWidth * 0.75);

    public TryOnAdapter(@Nullable List<WearBean> data) {
        super(R.layout.item_try_on_layout, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, WearBean item) {
        ImageView img = holder.getView(R.id.img_top);
        ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
        layoutParams.height = itemHeight;
        img.setLayoutParams(layoutParams);

        TextView tv_title = holder.getView(R.id.tv_title);
        // Prefers the thumbnail URL and falls back to the full cover when the thumbnail is null or
        // empty.
        String imgUrl = TextUtils.isEmpty(item.getCoverThumbUrl()) ? item.getCoverUrl() : item.getCoverThumbUrl();
        ImageLoader.loadCroppedRoundedImage(getContext(), imgUrl, plat.szxingfang.com.common_lib.R.drawable.error_default, DeviceUtils.dpToPx(10.0F), img, itemWidth, itemHeight);
        // A null model name is shown as empty text.
        String modelName = item.getModelName() == null ? "" : item.getModelName();
        tv_title.setText(modelName);
    }


}
