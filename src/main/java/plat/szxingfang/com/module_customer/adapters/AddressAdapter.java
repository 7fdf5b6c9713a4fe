/*
 * Binds a list of image URL strings to square grid cells, each with a cover image, a checkbox and
 * a red outline on one current cell. Checked state is kept in a sparse array keyed by adapter
 * position. Each checkbox's change listener writes to it, and every bind reads it back, so the
 * state survives view recycling. Tapping a non-empty cell reports the old and new positions to the
 * select listener, flips the cell's checkbox and makes that cell current.
 */
package plat.szxingfang.com.module_customer.adapters;

import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import plat.szxingfang.com.common_base.interfaces.OnBaseSelectItemClickListener;
import plat.szxingfang.com.common_lib.util.GlideImageLoader;
import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.common_lib.views.SquareFrameLayout;
import plat.szxingfang.com.module_customer.R;

public class AddressAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Maps position to checked flag; positions never toggled read as false. It is exposed so
     * callers can collect the checked items.
     */
    private final SparseBooleanArray mCheckedArray = new SparseBooleanArray();
    /**
     * Position of the outlined cell; it starts at 0, so the first cell is outlined until a caller
     * sets another.
     */
    private int mCurrentPosition;

    public SparseBooleanArray getCheckedArray() {
        return mCheckedArray;
    }


    private OnBaseSelectItemClickListener<String> onSelectItemClickListener;

    public void setOnSelectItemClickListener(OnBaseSelectItemClickListener<String> onSelectItemClickListener) {
        this.onSelectItemClickListener = onSelectItemClickListener;
    }

    public void setCurrentPosition(int position) {
        this.mCurrentPosition = position;
    }

    public AddressAdapter(List<String> list) {
        super(R.layout.item_address, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, String s) {
        SquareFrameLayout flItem = holder.getView(R.id.flItem);
        CheckBox checkbox = holder.getView(R.id.checkbox);
        ImageView ivCover = holder.getView(R.id.ivCover);
        if (!TextUtils.isEmpty(s)) {
            // The image is requested as a square a quarter of the screen width wide, with 4 dp
            // rounded corners, falling back to the error drawable.
            GlideImageLoader.displayRadiusImageView(getContext(), s, plat.szxingfang.com.common_lib.R.drawable.error_default, DeviceUtils.dpToPx(4f), ivCover, DeviceUtils.getScreenWidth() / 4, DeviceUtils.getScreenWidth() / 4);
            checkbox.setVisibility(View.VISIBLE);
        } else {
            ivCover.setImageResource(R.drawable.ai_default);
            checkbox.setVisibility(View.GONE);
            // An empty entry hides its checkbox.
        }
        int itemPosition = getItemPosition(s);
        if (mCurrentPosition == itemPosition) {
            flItem.setBackgroundResource(plat.szxingfang.com.common_lib.R.drawable.shape_red_line);
        } else {
            flItem.setBackground(null);
        }


        // The listener is cleared first because the holder may be recycled; restoring the state
        // with the old listener attached would write it under the previous item's position.
        checkbox.setOnCheckedChangeListener(null);
        checkbox.setChecked(mCheckedArray.get(itemPosition));
        checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> mCheckedArray.put(itemPosition, isChecked));
        flItem.setOnClickListener(v -> {
            if (TextUtils.isEmpty(s)) return;
            if (onSelectItemClickListener != null) {
                // Called before mCurrentPosition is updated, so the first argument is the
                // previously current position.
                onSelectItemClickListener.onClick(mCurrentPosition, getItemPosition(s), s);
            }
            // Flipping the box fires the listener set above, which records the new state in
            // mCheckedArray.
            checkbox.setChecked(!checkbox.isChecked());
            notifyItemChanged(mCurrentPosition = getItemPosition(s));
        });
    }
}
