/*
 * Shows a single-choice list of metal names. The selected index is kept in selectedPosition.
 * convert reads it to choose each row's text color, and the row click handler changes it, tells
 * the listener, then rebinds the old and new rows so only one stays highlighted. Because it starts
 * at 0, the first row is highlighted before any tap.
 */
package plat.szxingfang.com.module_customer.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

import plat.szxingfang.com.common_lib.beans.MetalBean;
import plat.szxingfang.com.module_customer.R;

//金属名称选择
public class MetalNameAdapter extends BaseQuickAdapter<MetalBean, BaseViewHolder> {

    // 选中项对应的position
    public int selectedPosition = 0;
    public ItemSelectListener<MetalBean> selectListener;

    protected MetalNameAdapter() {
        super(R.layout.item_metal_name);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, MetalBean item) {
        ConstraintLayout con_item = helper.getView(R.id.con_item);
        final TextView tv_name = helper.getView(R.id.tv_name);

        tv_name.setText(item.getName() == null ? "" : item.getName());

        // The position is looked up from the item, then compared with selectedPosition: the chosen
        // row gets dark text and every other row gets gray.
        int position = getItemPosition(item);
        if (selectedPosition == position) {
            tv_name.setTextColor(ContextCompat.getColor(getContext(), plat.szxingfang.com.common_lib.R.color.black_222));
        }else {
            tv_name.setTextColor(ContextCompat.getColor(getContext(), R.color.gray2));
        }

        con_item.setOnClickListener(v -> onItemClick(item, v));
    }

    private void onItemClick(MetalBean item, View v) {
        int prevPosition = selectedPosition;
        if (selectListener != null) {
            // The listener runs before the field changes, so it receives the old and new index.
            // Tapping row 3 while row 0 is selected calls it with (0, 3, item), then rebinds rows
            // 3 and 0.
            selectListener.onItemSelect(selectedPosition, getItemPosition(item), item);
        }
        notifyItemChanged(selectedPosition = getItemPosition(item));///通知刷新
        notifyItemChanged(prevPosition);
    }


    public void setOnSelectItemClickListener(ItemSelectListener<MetalBean> listener) {
        this.selectListener = listener;
    }

    public interface ItemSelectListener<T> {
        void onItemSelect(int prevPosition, int selectedPosition, T t);
    }

}
