/*
 * Shows category entries as a name and a square picture. Each picture is requested at a third of
 * 80% of the screen width, without the memory cache, with the shared error drawable on failure.
 */
package plat.szxingfang.com.module_customer.adapters;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import plat.szxingfang.com.common_lib.beans.CategoryBean;
import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.common_lib.util.ImageLoader;
import plat.szxingfang.com.module_customer.R;

public class CategoryContentAdapter extends BaseQuickAdapter<CategoryBean, BaseViewHolder> {
    public final int itemSize;

    public CategoryContentAdapter(List<CategoryBean> data) {
        super(R.layout.item_category_content, data);
        // For example, a 1080 px screen gives 864 px, so every picture is requested at 288 px
        // square.
        int width = (int) (DeviceUtils.getScreenWidth() * 0.8);
        itemSize = width / 3;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, CategoryBean item) {
        holder.setText(R.id.tv_content, item.getName());
        ImageView cover = holder.getView(R.id.iv_cover);
        ImageLoader.loadImageSizedNoMemory(getContext(), item.getPicUrl(), plat.szxingfang.com.common_lib.R.drawable.error_default, itemSize, itemSize, cover);
    }
}
