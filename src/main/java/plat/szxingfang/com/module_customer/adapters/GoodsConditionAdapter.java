/*
 * Shows each search-condition string as the text of one item_goods_search_condition row, in list
 * order.
 */
package plat.szxingfang.com.module_customer.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import plat.szxingfang.com.module_customer.R;

public class GoodsConditionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public GoodsConditionAdapter(List<String> data) {
        super(R.layout.item_goods_search_condition, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tvName, item);
    }
}
