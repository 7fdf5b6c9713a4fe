/*
 * Shows one row per product Spec, giving the spec's name and a nested list of the values that spec
 * takes across the SKUs given through setSkus. Each bind builds a new GoodsSpecityStyleAdapter
 * from collectStyleValues. setSkus must run before rows are bound, because while skus is null
 * every nested list comes out empty.
 */
package plat.szxingfang.com.module_customer.adapters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import plat.szxingfang.com.common_lib.beans.Skus;
import plat.szxingfang.com.common_lib.beans.Spec;
import plat.szxingfang.com.module_customer.R;

public class GoodsSpecityAdapter extends BaseQuickAdapter<Spec, BaseViewHolder> {

    public GoodsSpecityStyleAdapter styleAdapter;

    public List<Skus> skus = null;

    public GoodsSpecityAdapter(@Nullable List<Spec> data) {
        super(R.layout.item_goods_specify, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Spec item) {
        helper.setText(R.id.tvType, item.getName());
        RecyclerView rvStyle = helper.getView(R.id.rvStyle);
        // A new style adapter is made on every bind, so the public styleAdapter field ends up
        // holding the one for whichever row was bound last.
        styleAdapter = new GoodsSpecityStyleAdapter(collectStyleValues(item));
        rvStyle.setAdapter(styleAdapter);
    }

    // Distinct values of the given spec across all SKUs
    public final List<String> collectStyleValues(Spec spec) {
        List<String> styleValues = new ArrayList<>();
        if (skus != null) {
            for (int i = 0; i < skus.size(); i++) {
                for (int j = 0; j < skus.get(i).getSpecs().size(); j++) {
                    String specName = skus.get(i).getSpecs().get(j).getName();
                    String specValue = skus.get(i).getSpecs().get(j).getValue();
                    // Matching is by exact name. For example, SKUs {color:red, size:S} and
                    // {color:red, size:M} give [red] for spec color and [S, M] for spec size.
                    if (specName.equals(spec.getName())) {
                        // List.contains keeps the values in first-seen order and drops repeats, at
                        // a cost that grows with the square of the number of values.
                        if (!styleValues.contains(specValue))
                            styleValues.add(specValue);
                    }
                }
            }
        }
        return styleValues;
    }

    public void setSkus(List<Skus> skus) {
        this.skus = skus;
    }
}
