/*
 * Shows each MetalBean's name in a label row. The layout and view id come from the common
 * library's R, not from this module's, so item_label and tv_name must exist there.
 */
package plat.szxingfang.com.module_customer.adapters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import plat.szxingfang.com.common_lib.R;
import plat.szxingfang.com.common_lib.beans.MetalBean;

/**
 * 标签适配器
 */
public class ReasonAdapter extends BaseQuickAdapter<MetalBean, BaseViewHolder> {

    public ReasonAdapter(@Nullable List<MetalBean> data) {
        super(R.layout.item_label,data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MetalBean item) {
        helper.setText(R.id.tv_name,item.getName());
    }
}
