/*
 * Shows each spec value string in the tvStyle text of an item_goods_specify_style row.
 * GoodsSpecityAdapter builds one of these for each spec row, using the distinct values it
 * collects.
 */
package plat.szxingfang.com.module_customer.adapters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import plat.szxingfang.com.module_customer.R;

public class GoodsSpecityStyleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public GoodsSpecityStyleAdapter(@Nullable List<String> data) {
        super(R.layout.item_goods_specify_style, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tvStyle, item);
    }
}
