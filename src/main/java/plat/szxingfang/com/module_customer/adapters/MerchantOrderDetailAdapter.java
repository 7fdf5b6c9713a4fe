/*
 * Binds one order line Item per row, showing the product name, a spec summary from getSpecString,
 * the paid price and the list price struck through. The cover image is center-cropped to 90 by 118
 * dp.
 */
package plat.szxingfang.com.module_customer.adapters;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import plat.szxingfang.com.common_lib.beans.Item;
import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.module_customer.R;

public class MerchantOrderDetailAdapter extends BaseQuickAdapter<Item, BaseViewHolder> {

    public MerchantOrderDetailAdapter(@Nullable List<Item> data) {
        super(R.layout.item_order_detail_merchant, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Item item) {
        ImageView ivCover = helper.getView(R.id.iv_cover);
        TextView tv_goods_name = helper.getView(R.id.tv_goods_name);
        TextView tvCode = helper.getView(R.id.tv_code);
        TextView tvPayPrice = helper.getView(R.id.tv_pay_price);
        TextView tvOriginalPrice = helper.getView(R.id.tvOriginalPrice);
        tv_goods_name.setText(item.getProductName());
        tvCode.setText(getSpecString(item));
        // Both prices are put after ¥ exactly as the getters return them, with no rounding or
        // formatting.
        tvPayPrice.setText("¥" + item.getActualPrice());
        tvOriginalPrice.setText("¥" + item.getPrice());
        // OR-ing the flag keeps the paint's other flags, and applying it on every bind is harmless
        // because setting it again changes nothing.
        tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        RequestOptions requestOptions = new RequestOptions().centerCrop().override(DeviceUtils.dpToPx(90), DeviceUtils.dpToPx(118)).dontAnimate();
        Glide.with(getContext()).load(item.getPicUrl()).apply(requestOptions).into(ivCover);
    }

    /**
     * Specs [color:red, size:M] give "color:red size:M " with a trailing space, and an empty spec
     * list gives "".
     */
    public final String getSpecString(Item item) {
        StringBuilder specString = new StringBuilder();
        for (int i = 0; i < item.getSpecs().size(); i++) {
            specString.append(item.getSpecs().get(i).getName()).append(":").append(item.getSpecs().get(i).getValue()).append(" ");
        }
        return specString.toString();
    }
}
