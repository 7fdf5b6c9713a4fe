/*
 * Binds order line items for a load-more list: name, a spec text with quantity, the actual price,
 * a struck-through original price and an 80dp square cover with 12dp rounded corners.
 * OrderManagerAdapter creates one of these for each order card's nested list.
 */
package plat.szxingfang.com.module_customer.adapters;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import plat.szxingfang.com.common_lib.beans.Item;
import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.common_lib.util.ImageLoader;
import plat.szxingfang.com.module_customer.R;

public class OrderGoodsAdapter extends BaseQuickAdapter<Item, BaseViewHolder> implements LoadMoreModule {

    public OrderGoodsAdapter(@Nullable List<Item> data) {
        super(R.layout.item_refund_goods, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Item item) {

        helper.setText(R.id.tvGoodsName, item.getProductName());

        // With no specs the line is only the quantity. Specs [color:gold, size:12] with quantity 2
        // give "color:gold size:12   数量X2": the spec text's trailing space followed by two more.
        helper.setText(R.id.tvDescripe, getSpecText(item).isEmpty() ? "数量X" + item.getQuantity() : getSpecText(item) + "  数量X" + item.getQuantity());
        helper.setText(R.id.tvRealPrice, "￥" + item.getActualPrice());
        TextView textView = helper.getView(R.id.tvOriginalPrice);
        helper.setText(R.id.tvOriginalPrice, "原价￥" + item.getPrice());
        // The strike-through bit is ORed into the existing paint flags so the flags already set
        // stay set.
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        //图片加载
        ImageView imgGoods = helper.getView(R.id.imgGoods);
        ImageLoader.loadCroppedRoundedImage(getContext(),
                item.getPicUrl(),
                plat.szxingfang.com.common_lib.R.drawable.error_default,
                DeviceUtils.dpToPx(12.0F),
                imgGoods,
                DeviceUtils.dpToPx(80.0F),
                DeviceUtils.dpToPx(80.0F));
    }

    public final String getSpecText(Item item) {
        StringBuilder stringBuilder = new StringBuilder();
        // Null or empty specs give an empty string, which convert checks for. Otherwise each
        // name:value entry ends with a space.
        if (item.getSpecs() == null || item.getSpecs().size() == 0) {
            return stringBuilder.toString();
        }
        for (int i = 0; i < item.getSpecs().size(); i++) {
            stringBuilder.append(item.getSpecs().get(i).getName())
                    .append(":")
                    .append(item.getSpecs().get(i).getValue())
                    .append(" ");
        }
        return stringBuilder.toString();
    }
}
