/*
 * Shows a grid of placeholder tiles in which every row, whatever its string item, displays the
 * same bundled icon loaded through Glide.
 */
package plat.szxingfang.com.module_customer.adapters;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.module_customer.R;

public class WaitToDoThingAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    @Override
    public void convert(@NonNull BaseViewHolder holder, String item) {
        ImageView imgView = holder.getView(R.id.img);
        // Center-crops the icon into a 60dp square with transition animation turned off.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .override(DeviceUtils.dpToPx(60.0F), DeviceUtils.dpToPx(60.0F))
                .dontAnimate();
        Glide.with(getContext())
                .load(R.mipmap.icon_wait_to_do)
                .apply(options)
                .into(imgView);
    }

    protected WaitToDoThingAdapter() {
        // Passes 0 as the layout resource id; the constructor is protected, so only this package
        // or subclasses can create the adapter.
        super(0);
    }
}
