/*
 * Shows refund records with a collapsible "更多" row. Items of type 0 are refund details and type 1
 * is the "more" row. getItemCount limits the list to the first visibleCount items, which starts at
 * two and switches to the full count when "更多" is tapped. The first detail row shows the "退款信息"
 * heading and its dividers; later rows hide them.
 */
package plat.szxingfang.com.module_customer.adapters;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import plat.szxingfang.com.common_base.interfaces.OnClickViewListenerInterface;

import java.util.List;

import plat.szxingfang.com.common_lib.beans.OrderBean;
import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.common_lib.util.TextUtil;
import plat.szxingfang.com.module_customer.R;
import plat.szxingfang.com.module_customer.views.MultiImageView;

//退款详情
public class OrderRefundAdapter extends BaseMultiItemQuickAdapter<OrderBean, BaseViewHolder> {

    /**
     * visibleCount is either 2 or totalCount, and totalCount is the data size captured by
     * getItemCount.
     */
    public int visibleCount;
    public int totalCount;
    public OnClickViewListenerInterface clickListener;

    public OrderRefundAdapter(List<OrderBean> list) {
        super(list);
        // 1: "more" row, 0: refund info row
        addItemType(1, R.layout.item_text_view);
        addItemType(0, R.layout.item_order_refund_info);
    }

    @Override
    public int getItemCount() {
        // The data size is read only while totalCount is zero. Once it is set, later changes to
        // the data do not change either count. With five items the list shows two until expanded;
        // with one item it shows one.
        if (totalCount == 0) {
            totalCount = super.getItemCount();
            visibleCount = Math.min(totalCount, 2);
        }
        return visibleCount;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void convert(@NonNull BaseViewHolder helper, OrderBean item) {
        int itemType = item.getItemType();
        if (itemType == 1) {
            int arrow;
            // A down arrow marks the collapsed state of two rows; any other count shows the up
            // arrow.
            if (visibleCount == 2) {
                arrow = plat.szxingfang.com.common_lib.R.drawable.icon_down_black;//down
            } else {
                arrow = plat.szxingfang.com.common_lib.R.drawable.icon_up_black;//up
            }
            TextView textView = helper.getView(R.id.tvText);
            helper.getView(R.id.tvText).setPadding(DeviceUtils.dpToPx(20.0F),
                    DeviceUtils.dpToPx(12.0F),
                    DeviceUtils.dpToPx(20.0F),
                    DeviceUtils.dpToPx(12.0F));
            textView.setText("更多");
            textView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, arrow, 0);
            textView.setOnClickListener(this::onMoreClick);
        } else {
            int pos = getItemPosition(item);
            //amount
            String totalPrice = String.format(getContext().getString(R.string.appoint_b_total_price), item.getAmount());
            // Row 0 shows the "退款信息" heading along with view2 and the line. Other rows hide all
            // three, so the history text is set but not shown. An empty description shows "无".
            helper.setText(R.id.tv_status, TextUtil.getRefundProcessText(item.getStatus()))
                    .setText(R.id.tv_money, totalPrice)
                    .setText(R.id.tv_reason, item.getReason())
                    .setText(R.id.tv_desc, pos == 0 ? "退款信息" : "历史退款信息")
                    .setGone(R.id.tv_desc, pos != 0)
                    .setGone(R.id.view2, pos != 0)
                    .setGone(R.id.line, !(pos == 0))
                    .setText(R.id.tv_time, item.getCreateAt())
                    .setText(R.id.tv_refund_code, item.getId())
                    .setText(R.id.tv_refund_desc, item.getDes().isEmpty() ? "无" : item.getDes());
            //refund evidence
            MultiImageView imageView = helper.getView(R.id.iv_pictures);
            TextView tvProof = helper.getView(R.id.tvProof);

            List<String> imgUrls = item.getCredPicUrls();
            // When there are no evidence pictures, the image grid is hidden and tvProof is shown
            // in its place.
            if (imgUrls == null || imgUrls.size() == 0) {
                imageView.setVisibility(View.GONE);
                tvProof.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.VISIBLE);
                tvProof.setVisibility(View.GONE);
                imageView.setList(imgUrls);
            }
        }
    }

    private void onMoreClick(View view) {
        if (visibleCount == 2) {
            visibleCount = totalCount;
        } else {
            visibleCount = 2;
        }
        // The row count changes, so the whole list is refreshed before the listener is called,
        // with an empty string as its second argument.
        notifyDataSetChanged();
        if (clickListener != null) {
            clickListener.onClick(view, "");
        }
    }

    public void setOnMoreClickListener(OnClickViewListenerInterface listener) {
        this.clickListener = listener;
    }
}
