/*
 * Renders each workbench entry string as one item_workbench row. convert picks an icon by exact
 * match on the label, sizes it to a square of the shared 40dp dimension, and draws it above the
 * label in tvName. Each row depends only on its own string from the adapter's list.
 */
package plat.szxingfang.com.module_customer.adapters;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import plat.szxingfang.com.module_customer.R;

public class WorkBenchAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public WorkBenchAdapter(@Nullable List<String> data) {
        super(R.layout.item_workbench, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        TextView tvName = helper.findView(R.id.tvName);
        // Labels are compared with equals, so the text must match exactly. A label with no match
        // falls back to icon_workbench_1, and a null item throws before any branch is tried.
        int imgid;
        if (item.equals("商品管理")){
            imgid=R.drawable.icon_workbench_1;
        }
        else if (item.equals("退款管理")){
            imgid=R.drawable.icon_workbench_2;
        }
        else if (item.equals("订单管理")){
            imgid=R.drawable.icon_workbench_3;
        }
        else if (item.equals("智巧创作")){
            imgid=R.drawable.icon_workbench_4;
        }
        else if (item.equals("云上图库")){
            imgid=R.drawable.icon_workbench_6;
        }
        else if (item.equals("智能试戴")){
            imgid=R.drawable.icon_workbench_5;
        }
        else if (item.equals("实用教程")){
            imgid=R.drawable.icon_course;
        }
        else if (item.equals("扫码核销")){
            imgid=R.drawable.icon_scanner;
        }
        //实用教程
        else if (item.equals("实用教程")){
            imgid=R.drawable.icon_course;
        }
        else {
            imgid=R.drawable.icon_workbench_1;
        }
        Drawable drawable = getContext().getResources().getDrawable(imgid);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set here first.
        // Width and height both use dimen_size_dp_40, giving a square icon.
        drawable.setBounds(0,0,getContext().getResources().getDimensionPixelSize(plat.szxingfang.com.common_lib.R.dimen.dimen_size_dp_40), getContext().getResources().getDimensionPixelSize(plat.szxingfang.com.common_lib.R.dimen.dimen_size_dp_40));
        tvName.setCompoundDrawables(null,drawable,null,null);
        // This padding is in raw pixels, so the gap between icon and text changes with screen
        // density.
        tvName.setCompoundDrawablePadding(14);
        tvName.setText(item);
    }
}
