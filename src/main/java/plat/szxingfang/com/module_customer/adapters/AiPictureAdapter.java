/*
 * Lists AI generation tasks in two layouts chosen by item type. Type 1 rows show only a text
 * status for pending work. Type 0 rows show up to four result images with a description. In edit
 * mode, type 0 rows also show a check icon; tapping it flips that row's entry in a position-keyed
 * SparseBooleanArray and calls the registered listener. setEditMode redraws every row and clears
 * the selections when edit mode is turned off.
 */
package plat.szxingfang.com.module_customer.adapters;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import listener.ItemClickListener;

import java.util.List;

import plat.szxingfang.com.common_lib.beans.AIMetalBean;
import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.common_lib.util.ImageLoader;
import plat.szxingfang.com.module_customer.R;

public class AiPictureAdapter extends BaseMultiItemQuickAdapter<AIMetalBean, BaseViewHolder> {
    public ItemClickListener clickListener;
    /**
     * Keyed by adapter item position, not by bean, so inserting or removing items changes which
     * bean a stored flag refers to. Positions with no entry read as false.
     */
    public final SparseBooleanArray selectedItems;
    public boolean editMode;

    public AiPictureAdapter(List<AIMetalBean> data) {
        super(data);
        addItemType(1, R.layout.item_ai_picture_type1);
        addItemType(0, R.layout.item_ai_picture_type2);
        selectedItems = new SparseBooleanArray();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void convert(@NonNull BaseViewHolder holder, AIMetalBean item) {
        // Type 1 rows are pending tasks: "CREATED" in any case shows "排队中", and every other
        // status, including null or empty, shows "创作中".
        if (item.getItemType() == 1) {
            if (!TextUtils.isEmpty(item.getStatus()) && item.getStatus().equalsIgnoreCase("CREATED")) {
                holder.setText(R.id.tvStatus, "排队中");
            } else {
                holder.setText(R.id.tvStatus, "创作中");
            }
        } else {
            // Captured at bind time and used later by the click lambda on the check icon.
            final int pos = getItemPosition(item);
            // One options object serves all four covers: 100dp square, centre-crop, 6dp corners,
            // and the error drawable on failure.
            RequestOptions options = new RequestOptions()
                    .error(plat.szxingfang.com.common_lib.R.drawable.error_default)
                    .override(DeviceUtils.dpToPx(100.0F), DeviceUtils.dpToPx(100.0F))
                    .transform(new CenterCrop(), new RoundedCorners(DeviceUtils.dpToPx(6.0F)));
            List<AIMetalBean.ImageInfo> list = item.getImageList();
            // Each cover slot is shown only when the list has an entry for it. For example, a list
            // of 2 shows covers 1 and 2 and hides 3 and 4; entries past the fourth are never
            // shown.
            if (list != null && list.size() > 0) {
                int count = list.size();
                AIMetalBean.ImageInfo img1 = list.get(0);
                if (img1 != null) {
                    holder.getView(R.id.ivCover1).setVisibility(View.VISIBLE);
                    ImageLoader.loadImageWithOptions(getContext(), img1.getImage(), holder.getView(R.id.ivCover1), options);
                } else {
                    holder.getView(R.id.ivCover1).setVisibility(View.GONE);
                }
                if (count > 1) {
                    AIMetalBean.ImageInfo img2 = list.get(1);
                    holder.getView(R.id.ivCover2).setVisibility(View.VISIBLE);
                    ImageLoader.loadImageWithOptions(getContext(), img2.getImage(), holder.getView(R.id.ivCover2), options);
                } else {
                    holder.getView(R.id.ivCover2).setVisibility(View.GONE);
                }
                if (count > 2) {
                    AIMetalBean.ImageInfo img3 = list.get(2);
                    holder.getView(R.id.ivCover3).setVisibility(View.VISIBLE);
                    ImageLoader.loadImageWithOptions(getContext(), img3.getImage(), holder.getView(R.id.ivCover3), options);
                } else {
                    holder.getView(R.id.ivCover3).setVisibility(View.GONE);
                }
                if (count > 3) {
                    AIMetalBean.ImageInfo img4 = list.get(3);
                    holder.getView(R.id.ivCover4).setVisibility(View.VISIBLE);
                    ImageLoader.loadImageWithOptions(getContext(), img4.getImage(), holder.getView(R.id.ivCover4), options);
                } else {
                    holder.getView(R.id.ivCover4).setVisibility(View.GONE);
                }
            } else {
                // A null or empty list hides all four slots, so a recycled holder does not keep
                // another item's images.
                holder.getView(R.id.ivCover1).setVisibility(View.GONE);
                holder.getView(R.id.ivCover2).setVisibility(View.GONE);
                holder.getView(R.id.ivCover3).setVisibility(View.GONE);
                holder.getView(R.id.ivCover4).setVisibility(View.GONE);
            }
            holder.setText(R.id.tvStatus, item.getDescription());
            final ImageView ivSelect = holder.getView(R.id.ivSelect);
            // In edit mode the icon reflects the stored flag (check2 when selected, check1
            // otherwise) and gets a fresh click handler. Outside edit mode it is GONE.
            if (editMode) {
                if (selectedItems.get(pos)) {
                    ivSelect.setImageResource(plat.szxingfang.com.common_lib.R.drawable.check2);
                } else {
                    ivSelect.setImageResource(plat.szxingfang.com.common_lib.R.drawable.check1);
                }
                ivSelect.setVisibility(View.VISIBLE);
                ivSelect.setOnClickListener(view -> toggleSelect(pos, ivSelect, view));
            } else {
                ivSelect.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Leaving edit mode drops every selection, while entering it keeps any existing flags.
     * notifyDataSetChanged rebinds all rows, so the check icons appear or vanish together.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (!this.editMode) {
            selectedItems.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Clears the flags without notifying the adapter, so visible check icons keep their look until
     * their rows are rebound.
     */
    public void clearSelection() {
        selectedItems.clear();
    }

    /**
     * Returns the adapter's own array, so whatever the caller changes in it also changes what rows
     * show on their next bind.
     */
    public SparseBooleanArray getSelectedItems() {
        return selectedItems;
    }

    /**
     * Reads the current flag (false if absent), stores its inverse and sets this icon directly
     * without a notify. For example, an unset position becomes true and shows check2. The
     * listener's onClickItem takes no arguments, so the host reads getSelectedItems to learn the
     * new state.
     */
    private void toggleSelect(int pos, ImageView ivSelect, View view) {
        boolean selected = selectedItems.get(pos);
        selectedItems.put(pos, !selected);

        if (selected) {
            ivSelect.setImageResource(plat.szxingfang.com.common_lib.R.drawable.check1);
        } else {
            ivSelect.setImageResource(plat.szxingfang.com.common_lib.R.drawable.check2);
        }
        clickListener.onClickItem();
    }

    public void setOnClickViewListenerInterface(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
