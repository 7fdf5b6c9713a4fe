/*
 * Shows each description image URL at full screen width, with its height wrapping the content and
 * error_default as the fallback. A null item skips the load, so the row keeps whatever image its
 * recycled view already held.
 */
package plat.szxingfang.com.module_customer.adapters;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.common_lib.util.ImageLoader;
import plat.szxingfang.com.module_customer.R;

public class ImageDecripeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImageDecripeAdapter(@Nullable List<String> data) {
        super(R.layout.item_goods_description, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        if (item != null) {
            ImageLoader.loadImageOrResource(getContext(), item, plat.szxingfang.com.common_lib.R.drawable.error_default, helper.getView(R.id.img), DeviceUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
