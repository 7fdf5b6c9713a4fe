/*
 * Renders refund records, one order per row, each with its shop name, total refund amount,
 * refund-progress text and a nested list of the order's items. A click on any nested item is
 * forwarded through positionClickListener with the nested position and the outer order. The caller
 * therefore learns both which order and which item was tapped.
 */
package plat.szxingfang.com.module_customer.adapters;

import android.text.SpannableStringBuilder;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import plat.szxingfang.com.common_base.interfaces.OnBasePositionItemClickListener;

import java.util.List;

import plat.szxingfang.com.common_lib.beans.OrderBean;
import plat.szxingfang.com.common_lib.beans.OrderSkuBean;
import plat.szxingfang.com.common_lib.beans.ShopBean;
import plat.szxingfang.com.common_lib.util.SpanUtil;
import plat.szxingfang.com.common_lib.util.TextUtil;
import plat.szxingfang.com.module_customer.R;

/**
 * 退款记录列表adapter
 */

public class RefundListAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {
    /**
     * This listener is optional; while it is null, nested item clicks are ignored.
     */
    public OnBasePositionItemClickListener<OrderBean> positionClickListener;
    public void setOnBasePositionItemClickListener(OnBasePositionItemClickListener<OrderBean> positionClickListener) {
        this.positionClickListener = positionClickListener;
    }
    public RefundListAdapter(@Nullable List<OrderBean> data) {
        super(R.layout.item_refund,data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, OrderBean item) {
        String tvRefundStatus = item.getStatus();
        List<OrderSkuBean> itemCarList = item.getItems();
        // An order with no items, or with a null first item, gets an empty shop name.
        OrderSkuBean itemCar = null;
        if (null != itemCarList && !itemCarList.isEmpty()){
            itemCar = itemCarList.get(0);
        }
        ShopBean goods = null == itemCar ? null : itemCar.getShop();
        String shopName = "";
        if (null != goods) {
            shopName = goods.getName();
        }
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // A new layout manager and OrderItemAdapter are created on every bind, so the nested list
        // always reflects the order now bound to this recycled row.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        OrderItemAdapter orderItemAdapter = new OrderItemAdapter(item.getItems(),false);
        recyclerView.setAdapter(orderItemAdapter);
        orderItemAdapter.setOnItemClickListener((adapter, view, position) -> onChildItemClick(item,adapter, view, position));
        //总退款
        String tvPrice = "退款：￥" + item.getAmount();
        // The span starts at index 3, the currency sign. For an amount of 25, the text '退款：￥25'
        // colours '￥25' red and leaves the label plain.
        SpannableStringBuilder priceSbu = SpanUtil.colorText(tvPrice,3,tvPrice.length(),getContext().getResources().getColor(R.color.red));
        helper.setText(R.id.tvStoreName,shopName)
                .setText(R.id.tvRefundMoney,priceSbu)
                .setText(R.id.tvStatus, TextUtil.getRefundProcessText(tvRefundStatus));

    }
    /**
     * position is the index within the nested item list, not the order's index in this adapter.
     */
    private void onChildItemClick(OrderBean item, BaseQuickAdapter adapter, View view, int position) {
        if (positionClickListener != null){
            positionClickListener.onClick(position, item);
        }
    }
}
