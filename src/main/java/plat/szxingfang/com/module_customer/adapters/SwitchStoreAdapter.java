/*
 * Binds merchants into rows with a shop image and a name, and shows a tag on the row whose id
 * equals currentStoreId. The id comes from setCurrentStoreId and is compared during each bind.
 * Changing the id therefore affects only rows drawn afterwards, unless the caller refreshes the
 * adapter.
 */
package plat.szxingfang.com.module_customer.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import plat.szxingfang.com.common_lib.beans.MerchantBean;
import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.common_lib.util.ImageLoader;
import plat.szxingfang.com.module_customer.R;

public class SwitchStoreAdapter extends BaseQuickAdapter<MerchantBean, BaseViewHolder> {

    public String currentStoreId;

    public SwitchStoreAdapter(@Nullable List<MerchantBean> data) {
        super(R.layout.item_switch_store, data);
    }

    /**
     * Does not notify the adapter, so rows already bound keep their tag until they are bound
     * again.
     */
    public void setCurrentStoreId(String currentStoreId) {
        this.currentStoreId = currentStoreId;
    }
    @Override
    public void convert(@NonNull BaseViewHolder holder, MerchantBean item) {
        ImageView imgStore = holder.getView(R.id.imgStore);
        TextView tvCurrentStore = holder.getView(R.id.tvCurrentStore);
        TextView tvStoreName = holder.getView(R.id.tvStoreName);
        // A null currentStoreId hides the tag on every row.
        tvCurrentStore.setVisibility(currentStoreId != null && currentStoreId.equals(item.getId()) ? View.VISIBLE : View.GONE);
        tvStoreName.setText(item.getShopName());
        // Loads the shop image into a 60dp square target with a corner radius argument of 16,
        // falling back to the default error drawable.
        ImageLoader.loadCornerImage(getContext(),
                item.getShopImg(),
                plat.szxingfang.com.common_lib.R.drawable.error_default,
                imgStore,
                16,
                true,
                true,
                true,
                true,
                DeviceUtils.dpToPx(60.0F),
                DeviceUtils.dpToPx(60.0F));
    }
}
