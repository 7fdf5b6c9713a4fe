/*
 * Shows each refund-proof string as a picture loaded by Glide. The string is passed to load() as
 * it is, so it can be any source Glide accepts, such as a URL or a file path.
 */
package plat.szxingfang.com.module_customer.adapters;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.module_customer.R;

/**
 * @describe：退款凭证适配器
 */

public class RefundProofAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public RefundProofAdapter(@Nullable List<String> data) {
        super(R.layout.item_proof, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        ImageView img = helper.getView(R.id.img);
        // Decoding is capped at 90 by 118 dp and centre-cropped, with Glide's animation turned
        // off.
        RequestOptions options = new RequestOptions().centerCrop()
                .override(DeviceUtils.dpToPx(90),DeviceUtils.dpToPx(118))
                .dontAnimate();

        Glide.with(getContext())
                .load(item)
                .apply(options)
                .into(img);
    }
}
