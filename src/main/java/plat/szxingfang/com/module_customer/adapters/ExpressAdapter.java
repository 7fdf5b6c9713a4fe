/*
 * Lists shipment tracking entries from the given list, one row per ExpressBean. Each row puts the
 * bean's name into the status view, with its time and description in the other two text views, all
 * copied as given with no formatting.
 */
package plat.szxingfang.com.module_customer.adapters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import plat.szxingfang.com.common_lib.beans.ExpressBean;
import plat.szxingfang.com.module_customer.R;

public class ExpressAdapter extends BaseQuickAdapter<ExpressBean, BaseViewHolder> {

    public ExpressAdapter(@Nullable List<ExpressBean> data) {
        super(R.layout.item_express, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ExpressBean item) {
        helper.setText(R.id.tvExpressStatus, item.getName())
                .setText(R.id.tvTime, item.getTime())
                .setText(R.id.tvDesc, item.getDesc());
    }
}
