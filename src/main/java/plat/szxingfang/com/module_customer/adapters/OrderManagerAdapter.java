/*
 * Binds merchant order cards in a load-more list. Each card maps the order status string to an
 * action button and a colored status label, shows the total, discount and paid amounts, and fills
 * a nested goods list with a new OrderGoodsAdapter. A touch listener on the nested list forwards
 * finger-up to the card's root view, so tapping on goods still counts as tapping the order.
 */
package plat.szxingfang.com.module_customer.adapters;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import plat.szxingfang.com.common_lib.beans.Item;
import plat.szxingfang.com.common_lib.beans.MerchantOrderBean;
import plat.szxingfang.com.common_lib.beans.OrderData;
import plat.szxingfang.com.common_lib.util.TextUtil;
import plat.szxingfang.com.module_customer.R;

public class OrderManagerAdapter extends BaseQuickAdapter<MerchantOrderBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Holds the goods adapter from the latest convert call. Each bind replaces it, so it refers
     * only to the most recently bound card.
     */
    public OrderGoodsAdapter goodsAdapter;

    /**
     * Like goodsAdapter, this points at the nested list of the most recently bound card.
     */
    public RecyclerView recyclerView;

    public OrderManagerAdapter(@Nullable List<MerchantOrderBean> data) {
        super(R.layout.item_order_manager, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MerchantOrderBean item) {

        TextView btnSend = helper.getView(R.id.btnSend);
        TextView tvStatus = helper.getView(R.id.tvStatus);

        // Button rules: awaiting shipment shows "发货"; awaiting receipt or completed shows "查看物流"
        // unless the delivery type is SELF_PICKUP; every other status hides the button.
        if (item.getStatus().equals(OrderData.TO_BE_SENT.name())) {
            btnSend.setVisibility(View.VISIBLE);
            btnSend.setText("发货");
        } else if (item.getStatus().equals(OrderData.TO_BE_CONFIRMED_RECEIVE.name()) || item.getStatus().equals(OrderData.COMPLETED.name())) {
            if (item.getDeliveryType().equals("SELF_PICKUP")) {
                btnSend.setVisibility(View.GONE);
            } else {
                btnSend.setVisibility(View.VISIBLE);
                btnSend.setText("查看物流");
            }
        } else {
            btnSend.setVisibility(View.GONE);
        }
        helper.setText(R.id.tvOrderIdTips, "订单编号");
        helper.setText(R.id.tvOrderId, item.getId() + "");

        // Any status not matched below is shown as "已取消"; every branch sets the text color.
        if (item.getStatus().equals(OrderData.UNPAID.name())) {
            helper.setText(R.id.tvStatus, "待付款");
            tvStatus.setTextColor(getContext().getResources().getColor(R.color.color_orange));
        } else if (item.getStatus().equals(OrderData.TO_BE_PICKED_UP.name())) {
            helper.setText(R.id.tvStatus, "待提货");
            tvStatus.setTextColor(getContext().getResources().getColor(R.color.color_orange));
        } else if (item.getStatus().equals(OrderData.TO_BE_SENT.name())) {
            helper.setText(R.id.tvStatus, "待发货");
            tvStatus.setTextColor(getContext().getResources().getColor(R.color.color_orange));
        } else if (item.getStatus().equals(OrderData.TO_BE_CONFIRMED_RECEIVE.name())) {
            helper.setText(R.id.tvStatus, "待收货");
            tvStatus.setTextColor(getContext().getResources().getColor(R.color.color_orange));
        } else if (item.getStatus().equals(OrderData.REFUNDING.name())) {
            helper.setText(R.id.tvStatus, "退款中");
            tvStatus.setTextColor(getContext().getResources().getColor(R.color.color_orange));
        } else if (item.getStatus().equals(OrderData.COMPLETED.name())) {
            helper.setText(R.id.tvStatus, "已完成");
            tvStatus.setTextColor(getContext().getResources().getColor(R.color.black_222222));
        } else if (item.getStatus().equals(OrderData.REFUNDED.name())) {
            helper.setText(R.id.tvStatus, "已退款");
            tvStatus.setTextColor(getContext().getResources().getColor(R.color.black_222222));
        } else {
            helper.setText(R.id.tvStatus, "已取消");
            tvStatus.setTextColor(getContext().getResources().getColor(R.color.black_222222));
        }
        // The total and actual total are shown as given, after the currency sign; only the
        // discount passes through formatDecimal.
        helper.setText(R.id.tvTotalMoney, "￥" + item.getTotalPrice());
        // The discount is total minus actual total, computed in BigDecimal. A total of 100 and an
        // actual total of 85.5 give 14.5, which formatDecimal then formats for display.
        BigDecimal subtract = new BigDecimal(item.getTotalPrice()).subtract(new BigDecimal(item.getActualTotalPrice()));
        String s = TextUtil.formatDecimal(subtract.toString());
        helper.setText(R.id.tvFavorable, "￥" + s);
        helper.setText(R.id.tvRealAmount, "￥" + item.getActualTotalPrice());
        recyclerView = helper.getView(R.id.rv);
        List<Item> list = new ArrayList<>();
        // The order's items are copied into a new list before that list goes to the nested
        // adapter.
        for (int i = 0; i < item.getItems().size(); i++) {
            list.add(item.getItems().get(i));
        }
        goodsAdapter = new OrderGoodsAdapter(list);
        recyclerView.setAdapter(goodsAdapter);
        // Returning false leaves the event to the nested RecyclerView so it can still scroll. Only
        // ACTION_UP triggers the root view's click.
        helper.getView(R.id.rv).setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                helper.getView(R.id.rootView).performClick();
            }
            return false;
        });
    }
}
