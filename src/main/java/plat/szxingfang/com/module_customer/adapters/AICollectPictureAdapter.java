/*
 * Binds each AIMetalBean into a collection card that shows a rounded 100dp thumbnail, a name, and
 * gemstone and material lines built from string-resource format patterns. The mode given at
 * construction decides the image source: the cover URL when it is 1, the image URL otherwise. It
 * also decides how the delete and download buttons are shown. Paging comes from the LoadMoreModule
 * the adapter implements.
 */
package plat.szxingfang.com.module_customer.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import plat.szxingfang.com.common_lib.beans.AIMetalBean;
import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.common_lib.util.ImageLoader;
import plat.szxingfang.com.module_customer.R;

public class AICollectPictureAdapter extends BaseQuickAdapter<AIMetalBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Fixed for the adapter's lifetime. With 0 both buttons always show; any other value makes
     * their visibility depend on each item's status.
     */
    public final int mode;

    public AICollectPictureAdapter(@Nullable List<AIMetalBean> data, int mode) {
        super(R.layout.item_collect_ai_picture, data);
        this.mode = mode;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, AIMetalBean item) {
        ImageView imageView = holder.getView(R.id.ivCover);
        // The image is decoded at 100dp square, centre-cropped and then rounded at 6dp; on failure
        // the shared error drawable is shown.
        RequestOptions options = new RequestOptions()
                .error(plat.szxingfang.com.common_lib.R.drawable.error_default)
                .override(DeviceUtils.dpToPx(100.0F), DeviceUtils.dpToPx(100.0F))
                .transform(new CenterCrop(), new RoundedCorners(DeviceUtils.dpToPx(6.0F)));
        String imgUrl = mode == 1 ? item.getCoverUrl() : item.getImgUrl();
        ImageLoader.loadImageWithOptions(getContext(), imgUrl ,imageView, options);
        // A null or empty gemstone becomes "无", so the format pattern is never filled with null or
        // a blank.
        String stoneName = item.getGemstone() != null && !item.getGemstone().isEmpty() ? item.getGemstone() : "无";
        stoneName = String.format(getContext().getString(R.string.stone_type_format), stoneName);
        String materialTypeStr = item.getJewelry() != null && !item.getJewelry().isEmpty() ? item.getJewelry() : "无";
        String materialType = String.format(getContext().getString(R.string.material_type_format), materialTypeStr);
        holder.setText(R.id.tvName, (item.getName() == null ? "" : item.getName()))
                .setText(R.id.tvStoneType, stoneName)
                .setText(R.id.tvMaterialType, materialType);
        TextView tvDelete = holder.getView(R.id.tvDelete);
        TextView tvDownload = holder.getView(R.id.tvDownload);
        // Every branch sets both buttons, so a recycled holder never keeps the previous item's
        // visibility.
        if (mode == 0) {
            tvDelete.setVisibility(View.VISIBLE);
            tvDownload.setVisibility(View.VISIBLE);
        } else {
            String status = item.getStatus();
            // For these four statuses, in any case, delete becomes INVISIBLE and keeps its space
            // while download becomes GONE. For example "generating" hides both. A null or empty
            // status falls to the else branch and shows both.
            if (!TextUtils.isEmpty(status) && (status.equalsIgnoreCase("GENERATING") || status.equalsIgnoreCase("CREATED") ||
                    status.equalsIgnoreCase("FAILURE") || status.equalsIgnoreCase("CANCEL"))) {
                tvDelete.setVisibility(View.INVISIBLE);
                tvDownload.setVisibility(View.GONE);
            } else {
                tvDelete.setVisibility(View.VISIBLE);
                tvDownload.setVisibility(View.VISIBLE);
            }
        }
    }
}
