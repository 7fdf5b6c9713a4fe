/*
 * Binds each OrderBean to an order card showing the store name, status text, real, discount and
 * total prices, and two action buttons. The order's items appear in a nested RecyclerView backed
 * by OrderItemAdapter. The status string, compared ignoring case, decides the price label prefix,
 * the main button's text and visibility, and the express button. Taps on any nested item are
 * forwarded to the listener from setOnBasePositionItemClickListener, together with the card's
 * position and order.
 */
package plat.szxingfang.com.module_customer.adapters

import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import plat.szxingfang.com.common_base.interfaces.OnBasePositionItemClickListener

import java.math.BigDecimal

import plat.szxingfang.com.common_lib.beans.OrderBean
import plat.szxingfang.com.common_lib.beans.ShopBean
import plat.szxingfang.com.common_lib.ext.gone
import plat.szxingfang.com.common_lib.ext.visible
import plat.szxingfang.com.common_lib.util.SpanUtil
import plat.szxingfang.com.common_lib.util.TextUtil
import plat.szxingfang.com.module_customer.R

class OrderListAdapter(data: ArrayList<OrderBean>?) :
    BaseQuickAdapter<OrderBean, BaseViewHolder>(R.layout.item_order_list, data), LoadMoreModule {

    /**
     * While this is null, taps on nested items do nothing.
     */
    private var onBasePositionItemClickListener: OnBasePositionItemClickListener<OrderBean>? = null

    override fun convert(holder: BaseViewHolder, item: OrderBean) {
        val status = item.status
        val orderItems = item.items
        val llOrderStatus = holder.getView<TextView>(R.id.tvStatus)
        // An order with no items clears the row's views and returns.
        if (orderItems.isNullOrEmpty()) {
            // Views are recycled, so without this reset the previous order's goods, prices and
            // buttons would remain on the card.
            holder.getView<RecyclerView>(R.id.recyclerView).adapter = null
            llOrderStatus.visible()
            holder.setText(R.id.tvStoreName, "")
                .setText(R.id.tvStatus, TextUtil.getPaymentStatusText(status))
                .setText(R.id.tvTotalRealPrice, "")
                .setText(R.id.tvTotalDiscountPrice, "")
                .setText(R.id.tvTotalPrice, "")
                .setGone(R.id.tvGotoPay, true)
                .setGone(R.id.tvGotoExpress, true)
            return
        }

        // The store is taken from the first item only. If that item is null the bind stops and
        // leaves the views untouched.
        val orderGoods = orderItems[0] ?: return

        val shopBean: ShopBean? = orderGoods.shop
        val storeName: String? = if (shopBean != null) shopBean.name else ""
        // Unpaid and canceled orders get a different prefix on the real-price label from all other
        // statuses.
        val realHint = if (
            !TextUtils.isEmpty(status) && (status.equals(
                "UNPAID",
                ignoreCase = true
            ) || status.equals("CANCELED", ignoreCase = true))
        ) {
            "需"
        } else {
            "实"
        }
        // The main button is shown for UNPAID or TO_BE_CONFIRMED_RECEIVE; the receipt case is
        // revised below.
        var bottomVisible =
            !TextUtils.isEmpty(status) && (status.equals(
                "UNPAID",
                ignoreCase = true
            ) || status.equals(
                "TO_BE_CONFIRMED_RECEIVE",
                ignoreCase = true
            ))

        val tips = if (
            !TextUtils.isEmpty(status) && status.equals(
                "TO_BE_CONFIRMED_RECEIVE",
                ignoreCase = true
            )
        ) {
            "确认收货"
        } else {
            "付款"
        }
        // When awaiting receipt, both the status text and the button show only once the express is
        // marked received; otherwise both are hidden.
        if (status.equals("TO_BE_CONFIRMED_RECEIVE", ignoreCase = true)) {
            bottomVisible = if (item.deliveryInfo.express.isReceived) {
                llOrderStatus.visible()
                true
            } else {
                llOrderStatus.gone()
                false
            }
        } else {
            llOrderStatus.visible()
        }
        // Since && binds tighter than ||, the express button shows for any order awaiting receipt,
        // or for a completed order whose delivery type is SF_EXPRESS.
        val receiveVisible = !TextUtils.isEmpty(status) && (status.equals(
            "TO_BE_CONFIRMED_RECEIVE",
            ignoreCase = true
        ) || status.equals("COMPLETED", ignoreCase = true) && item.deliveryInfo.deliveryType.equals(
            "SF_EXPRESS",
            ignoreCase = true
        ))
        val orderSumPrice = item.totalPrice
        val realSumPrice = item.actualTotalPrice
        val totalRealPrice =
            String.format(context.getString(R.string.real_price_format), realHint, TextUtil.formatDecimal(realSumPrice))
        val total = String.format(context.getString(R.string.total_price_format), orderSumPrice)
        // BigDecimal keeps the subtraction exact. For example, "100.00" minus "85.50" gives
        // "14.50". If either value is empty or not numeric, the discount becomes "0".
        val disCountPrice: String = if (
            !TextUtils.isEmpty(orderSumPrice)
            && TextUtil.isNumeric(orderSumPrice) && !TextUtils.isEmpty(
                realSumPrice
            ) && TextUtil.isNumeric(realSumPrice)
        ) {
            BigDecimal(orderSumPrice).subtract(BigDecimal(realSumPrice)).toString()
        } else {
            "0"
        }
        val discountPrice = String.format(
            context.getString(R.string.discount_price_format),
            TextUtil.formatDecimal(disCountPrice)
        )

        // The position is captured at bind time and passed to the listener when a nested item is
        // tapped.
        val position = holder.layoutPosition
        val price = TextUtil.formatDecimal(orderGoods.price)

        val spannableOldRedPrice = SpannableString("原价：$price")
        spannableOldRedPrice.setSpan(
            StrikethroughSpan(),
            0,
            price.length + 3,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val orderListRecycleView = holder.getView<RecyclerView>(R.id.recyclerView)
        // Each bind creates a fresh layout manager and nested adapter for this order's items.
        orderListRecycleView.layoutManager = LinearLayoutManager(context)

        val orderListAdapter = OrderItemAdapter(item.items, false)
        orderListRecycleView.adapter = orderListAdapter

        orderListAdapter.setOnItemClickListener { _, _, _ ->
            onBasePositionItemClickListener?.onClick(position, item)
        }

        holder.setText(R.id.tvStoreName, storeName)
            .setText(R.id.tvStatus, TextUtil.getPaymentStatusText(status))
            .setText(
                R.id.tvTotalRealPrice,
                SpanUtil.sizeText(totalRealPrice, 4, totalRealPrice.length, 16)
            )
            .setText(
                R.id.tvTotalDiscountPrice,
                SpanUtil.sizeText(discountPrice, 4, discountPrice.length, 16)
            )
            .setText(R.id.tvTotalPrice, SpanUtil.sizeText(total, 3, total.length, 16))
            .setText(R.id.tvGotoPay, tips)
            .setGone(R.id.tvGotoPay, !bottomVisible)
            .setGone(R.id.tvGotoExpress, !receiveVisible)
    }


    /**
     * Passing null removes the listener.
     */
    fun setOnBasePositionItemClickListener(onBasePositionItemClickListener: OnBasePositionItemClickListener<OrderBean>?) {
        this.onBasePositionItemClickListener = onBasePositionItemClickListener
    }
}
