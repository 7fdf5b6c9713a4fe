/*
 * Lists stores as text chips with one highlighted choice held in selectedPosition, where -1 means
 * none. Each bind compares the row's position in the data list with selectedPosition to choose
 * white-on-blue or dark-on-gray styling. A tap goes through selectItem, which reports the change
 * and then stores the new index.
 */
package plat.szxingfang.com.module_customer.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import plat.szxingfang.com.common_base.interfaces.OnBaseSelectItemClickListener;

import java.util.List;

import plat.szxingfang.com.common_lib.beans.StoreBean;
import plat.szxingfang.com.module_customer.R;

public class StoreNameAdapter extends BaseQuickAdapter<StoreBean, BaseViewHolder> {
    public OnBaseSelectItemClickListener<StoreBean> itemClickListener;
    public int selectedPosition = -1;

    public StoreNameAdapter(@Nullable List<StoreBean> data) {
        super(R.layout.item_specs, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, StoreBean item) {
        TextView textView = holder.getView(R.id.tvName);
        textView.setText(item.getStoreName());
        // The position is looked up from the item in the data list rather than taken from the
        // holder.
        int position = getItemPosition(item);
        if (selectedPosition == position) {
            textView.setTextColor(ContextCompat.getColor(getContext(), plat.szxingfang.com.common_lib.R.color.white));
            textView.setBackgroundResource(plat.szxingfang.com.common_lib.R.drawable.shape_blue_radius);
        } else {
            textView.setTextColor(ContextCompat.getColor(getContext(), plat.szxingfang.com.common_lib.R.color.black_222));
            textView.setBackgroundResource(plat.szxingfang.com.common_lib.R.drawable.shape_gray_radius);
        }

        textView.setOnClickListener(v -> selectItem(item, v));
    }

    private void selectItem(StoreBean storeBean, View view) {
        if (itemClickListener != null) {
            // The listener gets the previous selection, which may be -1, before it is overwritten,
            // followed by the tapped position and its store.
            itemClickListener.onClick(selectedPosition, getItemPosition(storeBean), storeBean);
        }
        selectedPosition = getItemPosition(storeBean);
        // Only the newly selected row is refreshed here.
        notifyItemChanged(selectedPosition);
    }

    public void setOnBaseSelectItemClickListener(OnBaseSelectItemClickListener<StoreBean> listener) {
        this.itemClickListener = listener;
    }
}
