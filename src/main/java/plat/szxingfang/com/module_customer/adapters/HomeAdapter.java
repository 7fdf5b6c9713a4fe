/*
 * Grid adapter whose convert ignores the item string: every row loads the same bundled background
 * drawable into its top image. The image is center-cropped, resized to 90 by 118 dp and shown
 * without Glide's transition animation.
 */
package plat.szxingfang.com.module_customer.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.module_customer.R;

public class HomeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HomeAdapter(List<String> list) {
        super(R.layout.item_home_layout, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, String s) {
        ImageView imgTop = holder.getView(R.id.img_top);
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .override(DeviceUtils.dpToPx(90f), DeviceUtils.dpToPx(118f))
                .dontAnimate();
        // Glide is tied to the adapter's context, so the load follows that context's lifecycle.
        Glide.with(getContext())
                .load(Integer.valueOf(R.drawable.design_bg))
                .apply(options)
                .into(imgTop);
    }
}
