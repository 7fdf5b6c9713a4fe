/*
 * Lists a user's collected products. Each row shows the product name, the price with a yen sign in
 * front, and the main picture as a cropped, rounded thumbnail.
 */
package plat.szxingfang.com.module_customer.adapters;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import plat.szxingfang.com.common_lib.beans.CollectionBean;
import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.common_lib.util.ImageLoader;
import plat.szxingfang.com.module_customer.R;

public class CollectionAdapter extends BaseQuickAdapter<CollectionBean, BaseViewHolder> {

    public CollectionAdapter(@Nullable List<CollectionBean> data) {
        super(R.layout.item_my_collection, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CollectionBean item) {
        // The price is joined to the sign as its plain text form, so a price of 99.5 shows as
        // ¥99.5 with no further formatting.
        helper.setText(R.id.productName, item.getName())
                .setText(R.id.productPrice, "\u00a5" + item.getPrice());

        // The picture is requested at 80dp square with 4dp corners, all converted to pixels first.
        // The shared error drawable is passed for when loading fails.
        ImageLoader.loadCroppedRoundedImage(getContext(), item.getMainPic(),
                plat.szxingfang.com.common_lib.R.drawable.error_default, DeviceUtils.dpToPx(4f),
                (ImageView) helper.getView(R.id.img), DeviceUtils.dpToPx(80f),
                DeviceUtils.dpToPx(80f));
    }
}
