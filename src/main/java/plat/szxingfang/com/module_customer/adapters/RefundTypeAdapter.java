/*
 * Binds each refund type string to the label text of the shared item_label row; the row layout and
 * its tv_name id come from the common library's resources, not this module's.
 */
package plat.szxingfang.com.module_customer.adapters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import plat.szxingfang.com.common_lib.R;

/**
 * Refund types (仅退款, 退货退款) in the same label rows as the refund reasons.
 */
public class RefundTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public RefundTypeAdapter(@Nullable List<String> data) {
        super(R.layout.item_label, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
    }
}
