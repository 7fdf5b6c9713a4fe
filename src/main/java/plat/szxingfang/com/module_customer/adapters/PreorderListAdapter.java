/*
 * Binds each pre-order to a list row showing the description, payment-status text, order number,
 * unit price, count and three formatted money lines with part of each coloured. A pay button
 * appears only when the state is 0. Every value comes from the PreorderBean, and the adapter keeps
 * no state of its own.
 */
package plat.szxingfang.com.module_customer.adapters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import plat.szxingfang.com.common_lib.beans.PreorderBean;
import plat.szxingfang.com.common_lib.util.SpanUtil;
import plat.szxingfang.com.common_lib.util.TextUtil;
import plat.szxingfang.com.module_customer.R;

/**
 * 预订单列表adapter
 */

public class PreorderListAdapter extends BaseQuickAdapter<PreorderBean, BaseViewHolder> {

    public PreorderListAdapter(@Nullable List<PreorderBean> data) {
        super(R.layout.item_preorder_list,data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PreorderBean item) {
        int payState = item.getState();
        // States 1 and 2 put the character for an actual amount into the paid line, and any other
        // state puts the one for a required amount. For example, state 0 shows the amount still
        // due.
        String needOrActual = payState == 1 || payState == 2 ? "实" : "需";
        String realPriceStr = String.format(getContext().getString(R.string.real_price_format), needOrActual, item.getPayMoney());
        String totalPriceStr = String.format(getContext().getString(R.string.total_price_format), item.getTotalMoney());
        String discountPriceStr = String.format(getContext().getString(R.string.discount_price_format), item.getDiscountPrice());

        // The colour spans start at offset 3 for the paid and discount lines and at offset 2 for
        // the total line. They therefore depend on the label length of the format strings in the
        // resources, so editing those strings means rechecking these offsets.
        helper.setText(R.id.tv_system_name,item.getDescription())
                .setText(R.id.tv_status, TextUtil.getPayStatusText(payState))
                .setText(R.id.tv_order_code,"订单编号：" + item.getOrderNo())
                .setText(R.id.tv_pay_price,"￥" + item.getUnitPrice())
                .setText(R.id.tv_num,"X " + item.getCount())
                .setText(R.id.tv_real_price,SpanUtil.colorText(realPriceStr,3,realPriceStr.length(),ContextCompat.getColor(getContext(), R.color.colorAccent)))
                .setText(R.id.tv_discount_price,SpanUtil.colorText(discountPriceStr,3,discountPriceStr.length(),ContextCompat.getColor(getContext(), R.color.colorAccent)))
                .setText(R.id.tv_total_price,SpanUtil.colorText(totalPriceStr,2,totalPriceStr.length(),ContextCompat.getColor(getContext(), plat.szxingfang.com.common_lib.R.color.black_222)))
                .setGone(R.id.tv_goto_pay, payState != 0);
    }
}
