/*
 * Shows a load-more list of strings, one per row, with each string set as the text of the row's
 * tvName view.
 */
package plat.szxingfang.com.module_customer.adapters;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import plat.szxingfang.com.module_customer.R;

public class PersonalRecommendTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder>implements LoadMoreModule {

    protected PersonalRecommendTypeAdapter() {
        super(0);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tvName,item);
    }
}
