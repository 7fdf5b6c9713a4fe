/*
 * Shows 3D model choices with a single selection. selectedPosition starts at 0, and the row at
 * that position shows check2 while every other row shows check1. Tapping a row stores its position
 * and redraws the list so the old mark clears. The host reads the choice through
 * getSelectedPosition. Each row's cover comes from the first model of its item.
 */
package plat.szxingfang.com.module_customer.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import plat.szxingfang.com.common_lib.beans.CreateWearBean;
import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.common_lib.util.ImageLoader;
import plat.szxingfang.com.module_customer.R;

public class MerchantSelect3DModelAdapter extends BaseQuickAdapter<CreateWearBean, BaseViewHolder> {

    //当前选中项
    public int selectedPosition = 0;

    public MerchantSelect3DModelAdapter(@Nullable List<CreateWearBean> data) {
        super(R.layout.item_select_3d_model, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CreateWearBean item) {
        ImageView ivModel = helper.getView(R.id.imgModel);
        ImageView ivSelect = helper.getView(R.id.selectStatus);
        ConstraintLayout llRoot = helper.getView(R.id.rootView);
        // Width is half the screen minus 20 dp and height is two thirds of that. For example, with
        // 1080 px and 20 dp = 60 px, the size is 480 by 320 px.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) ivModel.getLayoutParams();
        lp.width = DeviceUtils.getScreenWidth() / 2 - DeviceUtils.dpToPx(20);
        lp.height = 2 * lp.width / 3;
        ivModel.setLayoutParams(lp);
        // The position comes from looking the item up in the data, so it still matches after the
        // row's holder is recycled.
        if (selectedPosition == getItemPosition(item)) {
            ivSelect.setImageResource(plat.szxingfang.com.common_lib.R.drawable.check2);
        } else {
            ivSelect.setImageResource(plat.szxingfang.com.common_lib.R.drawable.check1);
        }
        String url;
        // Each item must have at least one model, because get(0) throws on an empty list.
        url = item.getModels().get(0).getMainCover();
        ImageLoader.loadImageDefault(getContext(), url, ivModel);
        llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // notifyDataSetChanged redraws every row, because the previously selected row has
                // to switch back to check1.
                selectedPosition = getItemPosition(item);
                notifyDataSetChanged();
            }
        });
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
