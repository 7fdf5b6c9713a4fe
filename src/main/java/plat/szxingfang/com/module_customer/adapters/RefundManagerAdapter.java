/*
 * Binds refund requests to rows with an id, status text and colour, the refund amount, a nested
 * list of refunded goods and a pair of action buttons. The buttons' visibility and labels follow
 * the request's return state. Touches on the nested list are turned into clicks on the whole row.
 * The public fields are overwritten on every bind, so they describe only the row bound most
 * recently.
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

import java.util.ArrayList;
import java.util.List;

import plat.szxingfang.com.common_lib.beans.Item;
import plat.szxingfang.com.common_lib.beans.RefundBean;
import plat.szxingfang.com.common_lib.beans.RefundData;
import plat.szxingfang.com.module_customer.R;

public class RefundManagerAdapter extends BaseQuickAdapter<RefundBean, BaseViewHolder> implements LoadMoreModule {

    public RefundGoodsAdapter goodsAdapter;
    public List<Item> goodsList = new ArrayList<>();
    public RecyclerView rvList;

    public RefundManagerAdapter(@Nullable List<RefundBean> data) {
        super(R.layout.item_refund_manager, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, RefundBean item) {
        TextView btnReject = helper.getView(R.id.btn_refuse);
        int tvStatusId = R.id.tvStatus;
        TextView tvStatus = helper.getView(tvStatusId);
        TextView btnAgree = helper.getView(R.id.btn_agree);
        helper.setText(R.id.tvOrderId, "" + item.getId());
        //退款确认
        if (item.getStatus().equals(RefundData.PENDING.name()) && item.isReturn()) {
            if (item.isAgreeToReturn()) {//同意退货
                if (item.isReceivedReturn()) {
                    btnReject.setVisibility(View.GONE);
                    btnAgree.setVisibility(View.GONE);
                } else {
                    btnReject.setVisibility(View.VISIBLE);
                    btnAgree.setVisibility(View.VISIBLE);
                    btnReject.setText("拒绝收货");
                    btnAgree.setText("确认收货");
                }
            } else {
                btnReject.setVisibility(View.VISIBLE);
                btnAgree.setVisibility(View.VISIBLE);
                btnReject.setText("拒绝退货");
                btnAgree.setText("同意退货");
            }
        } else {
            btnReject.setVisibility(View.GONE);
            btnAgree.setVisibility(View.GONE);
        }

        // Pending and refunding use color_orange, and the four final states use black_222222. A
        // status outside these six changes neither the text nor the colour.
        if (item.getStatus().equals(RefundData.PENDING.name())){
            helper.setText(tvStatusId, "退款待处理");
            tvStatus.setTextColor(getContext().getResources().getColor(R.color.color_orange));
        }else
            if (item.getStatus().equals(RefundData.REFUNDING.name())){
            helper.setText(tvStatusId, "退款处理中");
            tvStatus.setTextColor(getContext().getResources().getColor(R.color.color_orange));
        }else if (item.getStatus().equals(RefundData.SUCCEED.name())){
            helper.setText(tvStatusId, "退款成功");
            tvStatus.setTextColor(getContext().getResources().getColor(R.color.black_222222));
        }else if (item.getStatus().equals(RefundData.FAILED.name())){
            helper.setText(tvStatusId, "退款失败");
            tvStatus.setTextColor(getContext().getResources().getColor(R.color.black_222222));
        }else if (item.getStatus().equals(RefundData.REFUSED.name())){
            helper.setText(tvStatusId, "退款拒绝");
            tvStatus.setTextColor(getContext().getResources().getColor(R.color.black_222222));
        }else if (item.getStatus().equals(RefundData.CANCELED.name())){
            helper.setText(tvStatusId, "退款取消");
            tvStatus.setTextColor(getContext().getResources().getColor(R.color.black_222222));
        }

        helper.setText(R.id.tvRefundAmount, "退款金额：￥" + item.getAmount());

        //商品列表
        rvList = helper.getView(R.id.rv);

        // A fresh list copies the items on each bind. When getItems() is null, no adapter is set
        // here, so the RecyclerView keeps any adapter it already had.
        goodsList = new ArrayList<>();
        if (item.getItems() != null) {
            goodsList.addAll(item.getItems());
            // RefundGoodsAdapter is given the copy, not the bean's own list.
            goodsAdapter = new RefundGoodsAdapter(goodsList);
            rvList.setAdapter(goodsAdapter);
        }

        // 抬起时把点击转给整个条目，事件本身不消费
        helper.getView(R.id.rv).setOnTouchListener((v, event) ->{
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // performClick runs whatever click listener rootView has, so lifting a finger on
                // the goods list acts like tapping the row.
                helper.getView(R.id.rootView).performClick();
            }
            return false;
        });
    }

}
