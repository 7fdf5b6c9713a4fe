/*
 * Shows review picture URLs in a grid. Each picture is loaded resized to a square whose edge is
 * the screen width divided by spanCount, minus 20 pixels.
 */
package plat.szxingfang.com.module_customer.adapters;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.common_lib.util.ImageLoader;
import plat.szxingfang.com.module_customer.R;

public class EvaluatePicsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * This is the column count used only for sizing. It defaults to 1 and affects only binds that
     * happen after it is set.
     */
    public int spanCount = 1;

    public EvaluatePicsAdapter(@Nullable List<String> data) {
        super(R.layout.item_evaluate_pics, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        // A null URL leaves the image view untouched. The edge uses integer division: 1080 / 3 =
        // 360, minus 20 gives 340.
        if (item != null)
            ImageLoader.loadImageResized(getContext(), item, plat.szxingfang.com.common_lib.R.drawable.error_default,
                    (ImageView) helper.getView(R.id.evaluatePic), DeviceUtils.getScreenWidth() / spanCount  - 20,
                    DeviceUtils.getScreenWidth() / spanCount  - 20);
    }

    public void setSpanCount(int count) {
        this.spanCount = count;
    }
}
