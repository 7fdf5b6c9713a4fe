/*
 * Fills one item_specify_detail row per SpecityDetailBean with its description, original and
 * actual price, and real, locked and total stock. Each getter result goes straight into its
 * TextView with no formatting.
 */
package plat.szxingfang.com.module_customer.adapters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import plat.szxingfang.com.module_customer.R;
import plat.szxingfang.com.module_customer.beans.SpecityDetailBean;

public class GoodsSpecityDetailAdapter extends BaseQuickAdapter<SpecityDetailBean, BaseViewHolder> {

    public GoodsSpecityDetailAdapter(@Nullable List<SpecityDetailBean> data) {
        super(R.layout.item_specify_detail, data);
    }

    /**
     * Every field is set on every bind, so a recycled row never shows values left over from a
     * previous bean.
     */
    @Override
    public void convert(@NonNull BaseViewHolder helper, SpecityDetailBean item) {
        helper.setText(R.id.tvStore, item.getDescription());
        helper.setText(R.id.tvOriginalPrice, item.getOriginalPrice());
        helper.setText(R.id.tvRealPrice, item.getActualPrice());
        helper.setText(R.id.tvRealStock, item.getRealStock());
        helper.setText(R.id.tvLockStock, item.getLockStock());
        helper.setText(R.id.tvTotalStock, item.getTotalStock());
    }
}
