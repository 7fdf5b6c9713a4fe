/*
 * Binds goods for a shelf-management list: picture, name, price, and one action button whose label
 * follows the goods' status. Tapping the button opens a confirmation dialog. The dialog's cancel
 * and confirm callbacks turn the status into an integer type and pass it, with the bean, to the
 * ShelfActionListener given to setListener. The status is read again when each callback fires, and
 * with a null listener neither dialog button reports anything.
 */
package plat.szxingfang.com.module_customer.adapters;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import plat.szxingfang.com.common_lib.beans.GoodsManagerBean;
import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.common_lib.util.ImageLoader;
import plat.szxingfang.com.common_lib.views.CustomDialogFragment;
import plat.szxingfang.com.module_customer.R;

public class GoodsManagerAdapter extends BaseQuickAdapter<GoodsManagerBean, BaseViewHolder>
        implements LoadMoreModule {
    /**
     * Receives the type code chosen in showActionDialog: onCancelClick gets 1 or 2, and
     * onConfirmClick gets 0 to 3.
     */
    public interface ShelfActionListener {
        void onCancelClick(int type, GoodsManagerBean bean);
        void onConfirmClick(int type, GoodsManagerBean bean);
    }

    public GoodsManagerAdapter(@Nullable List<GoodsManagerBean> data) {
        super(R.layout.item_goods_manager, data);
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, GoodsManagerBean item) {
        ImageView imgGoods = helper.getView(R.id.imgGoods);
        // The image is 30 percent of the screen width, for example 324 pixels on a 1080-pixel
        // screen. The new layout params carry only this size, replacing those from the layout
        // file.
        int width = DeviceUtils.getScreenWidth() * 3 / 10;
        imgGoods.setLayoutParams(
                new ConstraintLayout.LayoutParams(width, width));
        // Loaded with a corner value of 16 on all four corners and requested at 80dp square,
        // whatever the view's size.
        ImageLoader.loadCornerImage(getContext(), item.getPicUrl(),
                plat.szxingfang.com.common_lib.R.drawable.error_default, imgGoods, 16, true, true, true, true,
                DeviceUtils.dpToPx(80f), DeviceUtils.dpToPx(80f));

        helper.setText(R.id.goodsName, item.getName());

        // A price whose text ends in ".0" or ".00" is cut at the dot, so 12.0 shows as ￥12 while
        // 12.5 stays ￥12.5.
        String priceText = String.valueOf(item.getPrice());
        if (priceText.endsWith(".00") || priceText.endsWith(".0")) {
            helper.setText(R.id.tvRealPrice, "￥" + priceText.substring(0, priceText.indexOf(".")));
        } else
            helper.setText(R.id.tvRealPrice, "￥" + priceText);

        TextView tvOldPrice = helper.getView(R.id.tvOriginalPrice);

        if (String.valueOf(item.getPrice()).endsWith(".00") ||
                String.valueOf(item.getPrice()).endsWith(".0")) {
            helper.setText(R.id.tvOriginalPrice,
                    "￥原价" + priceText.substring(0, priceText.indexOf(".")));
        } else
            helper.setText(R.id.tvOriginalPrice, "￥原价" + priceText);

        // The strike-through flag is added to the paint's other flags.
        tvOldPrice.getPaint().setFlags(tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // ON_SHELVES labels the button 下架, OFF_SHELVES or UNPUBLISHED label it 上架, and any other
        // status labels it 审核. The status must be non-null, since equals is called on it.
        if (item.getStatus().equals("ON_SHELVES"))
            helper.setText(R.id.btnHandle, "下架");
        else if (item.getStatus().equals("OFF_SHELVES") ||
                item.getStatus().equals("UNPUBLISHED"))
            helper.setText(R.id.btnHandle, "上架");
        else
            helper.setText(R.id.btnHandle, "审核");

        // The click listener is replaced on every bind and captures this row's item, so a recycled
        // button acts on the goods it currently shows.
        helper.getView(R.id.btnHandle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getStatus().equals("ON_SHELVES"))
                    showActionDialog("确认下架？", item);
                else if (item.getStatus().equals("OFF_SHELVES") ||
                        item.getStatus().equals("UNPUBLISHED"))
                    showActionDialog("确认上架？", item);
                else
                    showActionDialog("是否通过审核？", item);
            }
        });
    }

    public final void showActionDialog(String content, GoodsManagerBean item) {
        String commitText, cancelText;

        // The three shelf statuses get 取消 and 确定 buttons; any other status is treated as an audit
        // and gets 不通过 and 通过.
        if (item.getStatus().equals("ON_SHELVES") || item.getStatus().equals("OFF_SHELVES") ||
                item.getStatus().equals("UNPUBLISHED")) {
            cancelText = "取消";
            commitText = "确定";
        } else {
            cancelText = "不通过";
            commitText = "通过";
        }

        final CustomDialogFragment dia = new CustomDialogFragment.Builder(1)
                .isCancelable(true)
                .setTitle("温馨提示")
                .setContent(content)
                .setCancelText(cancelText)
                .setCommitText(commitText)
                .setCommitTextColor(R.color.blue_shallow)
                .setBlankWidth(DeviceUtils.dpToPx(60))
                .isOutside(true)
                .build();
        // The context must be an AppCompatActivity, because the dialog is shown through its
        // support fragment manager.
        dia.show(((AppCompatActivity) getContext()).getSupportFragmentManager(),
                "showRackDialog");
        dia.setClickListenerInterface(new CustomDialogFragment.ClickListenerInterface() {
            @Override
            public void doCancel() {
                // Cancel reports only audit rejections: WAITING_AUDIT_TO_PUT_ON_SHELVES gives 1,
                // WAITING_AUDIT_TO_PULL_OFF_SHELVES gives 2, and other statuses send nothing.
                if (listener != null) {
                    if (item.getStatus().equals("WAITING_AUDIT_TO_PUT_ON_SHELVES"))
                        listener.onCancelClick(1, item);
                    else if (item.getStatus().equals("WAITING_AUDIT_TO_PULL_OFF_SHELVES"))
                        listener.onCancelClick(2, item);
                }
            }

            @Override
            public void doConfirm() {
                // ON_SHELVES gives 1, OFF_SHELVES or UNPUBLISHED give 0,
                // WAITING_AUDIT_TO_PUT_ON_SHELVES gives 2, and any other status falls through to
                // 3.
                if (listener != null) {
                    if (item.getStatus().equals("ON_SHELVES"))
                        listener.onConfirmClick(1, item);
                    else if (item.getStatus().equals("OFF_SHELVES") ||
                            item.getStatus().equals("UNPUBLISHED"))
                        listener.onConfirmClick(0, item);
                    else if (item.getStatus().equals("WAITING_AUDIT_TO_PUT_ON_SHELVES"))
                        listener.onConfirmClick(2, item);
                    else
                        listener.onConfirmClick(3, item);
                }
            }
        });
    }

    /**
     * May be null. It is read only when a dialog button is pressed, so it can be set after rows
     * are bound.
     */
    public ShelfActionListener listener;

    public void setListener(ShelfActionListener listener) {
        this.listener = listener;
    }
}
