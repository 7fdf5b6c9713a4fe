/*
 * Binds reservation records into rows showing the store, status text, product name, style code, a
 * time line and a rounded product image, with load-more paging. The time line is filled only for
 * cancelled or finished reservations.
 */
package plat.szxingfang.com.module_customer.adapters;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import plat.szxingfang.com.common_lib.beans.AppointBean;
import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.common_lib.util.ImageLoader;
import plat.szxingfang.com.common_lib.util.TextUtil;
import plat.szxingfang.com.module_customer.R;

public class AppointListAdapter extends BaseQuickAdapter<AppointBean, BaseViewHolder> implements LoadMoreModule {

    public AppointListAdapter(@Nullable List<AppointBean> data) {
        super(R.layout.item_my_appoint, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, AppointBean item) {
        // Holds the reservation state, not an adapter mode; it decides the time line below.
        String mode = item.getState();
        holder.setText(R.id.tvStoreName, item.getStoreName())
                .setText(R.id.tvStatus, TextUtil.getReservationStatusText(item.getState()))
                .setText(R.id.tvProductName, item.getJewelryName())
                .setText(R.id.tvCode, "款码：" + item.getPlatCode());
        // "CANCEL" and "FINISH", in any case, both show the actual arrival time, labelled "取消时间："
        // or "核销时间：" respectively. Every other state, including null or empty, sets an empty
        // string so a recycled row shows no stale time.
        if (!TextUtils.isEmpty(mode) && (mode.equalsIgnoreCase("CANCEL") || mode.equalsIgnoreCase("FINISH"))) {
            String time = mode.equalsIgnoreCase("CANCEL") ? "取消时间：" + item.getActualArriveTime() : "核销时间：" + item.getActualArriveTime();
            holder.setText(R.id.tvTime, time);
        } else {
            holder.setText(R.id.tvTime, "");
        }
        ImageView imageView = holder.getView(R.id.imgProduct);
        // Passes the shared error drawable, a 12dp corner radius and a 100dp by 80dp size to the
        // image loader.
        ImageLoader.loadCroppedRoundedImage(getContext(), item.getImage(), plat.szxingfang.com.common_lib.R.drawable.error_default, DeviceUtils.dpToPx(12.0F),
                imageView, DeviceUtils.dpToPx(100.0F), DeviceUtils.dpToPx(80.0F));
    }
}
