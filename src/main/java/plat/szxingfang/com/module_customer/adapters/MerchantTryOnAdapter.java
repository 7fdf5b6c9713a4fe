/*
 * Lists try-on models with the model name, the platform code after the 款码： label, a style line
 * from buidStyleText and an 80 dp square thumbnail. The thumbnail is loaded with corner options
 * and error_default as the fallback.
 */
package plat.szxingfang.com.module_customer.adapters;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import plat.szxingfang.com.common_lib.beans.WearBean;
import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.common_lib.util.ImageLoader;
import plat.szxingfang.com.module_customer.R;

public class MerchantTryOnAdapter extends BaseQuickAdapter<WearBean, BaseViewHolder> {
    public MerchantTryOnAdapter(@Nullable List<WearBean> data) {
        super(R.layout.item_merchant_try_on, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, WearBean item) {
        ImageView ivModel = helper.getView(R.id.imgModel);
        helper.setText(R.id.tvName, item.getModelName());
        helper.setText(R.id.tvDescripe, "款码：" + item.getPlatCode());
        helper.setText(R.id.tvStyleInfo, buidStyleText(item));
        ImageLoader.loadCornerImage(getContext(), item.getCoverThumbUrl(), plat.szxingfang.com.common_lib.R.drawable.error_default, ivModel, 16, true, true, true, true, DeviceUtils.dpToPx(80), DeviceUtils.dpToPx(80));
    }

    /**
     * Joins classify, material, jewelry type and stone, each trimmed, and skips any that are null.
     * For example, "Ring ", "Gold", null, null gives "Ring-Gold-" with a trailing dash, while all
     * four present gives "Ring-Gold-Band-Stone". Empty strings are kept, so an empty material
     * gives a double dash.
     */
    public final String buidStyleText(WearBean item) {
        StringBuilder stringBuilder = new StringBuilder();
        if (item.getClassify() != null) {
            stringBuilder.append(item.getClassify().trim()).append("-");
        }
        if (item.getMaterial() != null) {
            stringBuilder.append(item.getMaterial().trim()).append("-");
        }
        if (item.getJewelryType() != null) {
            stringBuilder.append(item.getJewelryType().trim()).append("-");
        }
        if (item.getStone() != null) {
            stringBuilder.append(item.getStone().trim());
        }
        return stringBuilder.toString();
    }
}
