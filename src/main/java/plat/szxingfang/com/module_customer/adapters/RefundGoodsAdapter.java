/*
 * Binds refunded order items: a rounded 80 dp picture, the product name, a spec-and-quantity line,
 * the actual price and a struck-through original price. formatSpecs builds the spec text for
 * convert, and prices are shortened when they end in a zero fraction.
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

/**
 * @describe：退款商品适配器
 */

public class RefundGoodsAdapter extends BaseQuickAdapter<Item, BaseViewHolder> implements LoadMoreModule {

    public RefundGoodsAdapter(@Nullable List<Item> data) {
        super(R.layout.item_refund_goods, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Item item) {
        ImageLoader.loadCornerImage(getContext(), 
            item.getPicUrl(), 
          plat.szxingfang.com.common_lib.R.drawable.error_default,
            (ImageView) helper.getView(R.id.imgGoods),16,true, true, true, true,
                DeviceUtils.dpToPx(80),DeviceUtils.dpToPx(80));
        helper.setText(R.id.tvGoodsName, item.getProductName())
                .setText(R.id.tvDescripe, (formatSpecs(item).isEmpty() ? "" : (formatSpecs(item) + "  ")) + "数量X" + item.getQuantity());

        String oldP = String.valueOf(item.getPrice());
        String realPrice = String.valueOf(item.getActualPrice());
        // Trimming works on the string form: '12.0' or '12.00' becomes '￥12', while '12.5' is
        // shown unchanged.
        if (realPrice.endsWith(".00") || realPrice.endsWith(".0")) {
            helper.setText(R.id.tvRealPrice, "￥" + realPrice.substring(0, realPrice.indexOf(".")));
        } else {
            helper.setText(R.id.tvRealPrice, "￥" + realPrice);
        }

        if (oldP.endsWith(".00") || oldP.endsWith(".0")) {
            helper.setText(R.id.tvOriginalPrice, "原价￥" + oldP.substring(0, oldP.indexOf(".")));
        } else {
            helper.setText(R.id.tvOriginalPrice, "原价￥" + oldP);
        }
        TextView tvOrdPrice = helper.getView(R.id.tvOriginalPrice);
        // The strike-through flag is OR-ed into the existing paint flags, so any flags already set
        // stay set.
        tvOrdPrice.getPaint().setFlags(tvOrdPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public final String formatSpecs(Item item){
        StringBuilder sb = new StringBuilder();

        // A null or empty spec list yields an empty string, which convert uses to drop the
        // separator spaces.
        if(item.getSpecs() == null || item.getSpecs().size() == 0){
            return "";
        }

        for(int i = 0; i < item.getSpecs().size(); i++){
            sb.append(item.getSpecs().get(i).getName());
            sb.append(":");
            sb.append(item.getSpecs().get(i).getValue());
            sb.append(" ");
        }

        return sb.toString();
    }
}
