/*
 * Binds the SKU rows of an order: cover image, product name, a spec-and-quantity line, the
 * formatted actual price and a struck-through original price. showEvaluate is fixed at
 * construction and decides whether the evaluate view can appear at all; each item's isCanComment
 * then decides row by row.
 */
package plat.szxingfang.com.module_customer.adapters;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import plat.szxingfang.com.common_lib.beans.OrderSkuBean;
import plat.szxingfang.com.common_lib.beans.SpecsBean;
import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.common_lib.util.ImageLoader;
import plat.szxingfang.com.common_lib.util.SpanUtil;
import plat.szxingfang.com.common_lib.util.TextUtil;
import plat.szxingfang.com.module_customer.R;

public class OrderItemAdapter extends BaseQuickAdapter<OrderSkuBean, BaseViewHolder> {

    public final boolean showEvaluate;

    public OrderItemAdapter(@Nullable List<OrderSkuBean> data, boolean showEvaluate) {
        super(R.layout.item_order_item, data);
        this.showEvaluate = showEvaluate;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, OrderSkuBean item) {

        // The evaluate view is visible only when both showEvaluate and the item's isCanComment are
        // true; every other case hides it.
        if (showEvaluate) {
            if (item.isCanComment()) {
                helper.getView(R.id.tvEvaluate).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tvEvaluate).setVisibility(View.GONE);
            }
        } else {
            helper.getView(R.id.tvEvaluate).setVisibility(View.GONE);
        }

        List<SpecsBean> specsBeans = item.getSpecs();
        StringBuilder stringBuilder = new StringBuilder();
        if (specsBeans != null && specsBeans.size() > 0) {
            for (SpecsBean specsBean : specsBeans) {
                // Name and value are joined with no separator, and each spec ends with two spaces.
                // The quantity is appended even with no specs, so name "size", value "M" and
                // quantity 1 give "sizeM  数量x1".
                stringBuilder.append(specsBean.getName()).append(specsBean.getValue()).append("  ");
            }
        }
        stringBuilder.append("数量x").append(item.getQuantity());
        String realPrice = TextUtil.formatPriceText(item.getActualPrice());
        String oriPrice = TextUtil.formatPriceText(item.getPrice());
        // The span ends at the price length plus 2, which covers the two characters of "原价", so
        // the whole label is struck through. A 6-character price gives an 8-character span.
        SpannableStringBuilder priceBuilder = SpanUtil.strikethroughText("原价" + oriPrice, 0, oriPrice.length() + 2);
        int imageWidth = DeviceUtils.dpToPx(80.0F);
        ImageView imageView = helper.getView(R.id.ivCover);
        ImageLoader.loadCroppedRoundedImage(getContext(), item.getPicUrl(), plat.szxingfang.com.common_lib.R.drawable.error_default, DeviceUtils.dpToPx(8.0F), imageView, imageWidth, imageWidth);
        helper.setText(R.id.tvProductName, item.getProductName())
                .setText(R.id.tvSpecs, stringBuilder.toString())
                .setText(R.id.tvDiscountPrice, realPrice)
                .setText(R.id.tvOriginalPrice, priceBuilder);
    }
}
