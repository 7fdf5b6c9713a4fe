/*
 * Renders category titles with one highlighted row tracked by currentPosition: blue text on white
 * when selected, dark text on gray otherwise. Tapping a title first reports the old and new
 * positions to the optional listener, then moves currentPosition and notifies the newly selected
 * row.
 */
package plat.szxingfang.com.module_customer.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import plat.szxingfang.com.common_lib.beans.CategoryBean;
import plat.szxingfang.com.module_customer.R;

public class CategoryTitleAdapter extends BaseQuickAdapter<CategoryBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is highlighted before any tap or setCurrentPosition call.
     */
    public int currentPosition;

    @Override
    public void convert(@NotNull BaseViewHolder holder, CategoryBean bean) {
        FrameLayout container = holder.getView(R.id.con_item);
        TextView tvTitle = holder.getView(R.id.tv_title);
        tvTitle.setText(bean.getName());
        // Looked up from the bean with getItemPosition rather than taken from the holder.
        final int pos = getItemPosition(bean);
        if (currentPosition == pos) {
            tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.blue_service));
            container.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        } else {
            tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.black_222222));
            container.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.gray1));
        }
        // The click handler is set on every bind, so each recycled container always points at its
        // current bean.
        container.setOnClickListener(v -> onItemClick(bean, v));
    }

    /**
     * The listener sees the previous position before currentPosition changes. For example, moving
     * from 0 to 2 calls onItemSelected(0, 2, bean). Only the new position is then passed to
     * notifyItemChanged.
     */
    private void onItemClick(CategoryBean bean, View v) {
        if (listener != null) {
            listener.onItemSelected(currentPosition, getItemPosition(bean), bean);
        }
        currentPosition = getItemPosition(bean);
        notifyItemChanged(currentPosition);
    }

    public CategoryTitleAdapter(List<CategoryBean> data) {
        super(R.layout.item_category_title, data);
    }

    /**
     * Stores the index and notifies only that one row.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        notifyItemChanged(currentPosition);
    }

    public OnSelectItemClickListener<CategoryBean> listener;

    public void setOnSelectItemClickListener(OnSelectItemClickListener<CategoryBean> listener) {
        this.listener = listener;
    }

    /**
     * Receives the position selected before the tap, the tapped position and the tapped item.
     */
    public interface OnSelectItemClickListener<T> {
        void onItemSelected(int oldPosition, int position, T item);
    }
}
