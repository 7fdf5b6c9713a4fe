/*
 * Builds its view in code: a white vertical LinearLayout holding a square QR image of codeUrl with
 * a tip line below it, whose text depends on flag. setCodeUrl and setFlag must be called before
 * the view is created, since both are read only in onCreateView.
 */
package plat.szxingfang.com.module_customer.views;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.common_lib.util.QrCodeUtils;

/**
 * Shows a QR code of a link: the payment page of a shopping code, or (flag 1) the download page of
 * an image. Tapping outside closes it.
 */
public class QRCodeGoodsDialog extends DialogFragment {
    private String codeUrl;
    /**
     * A value of 1 selects the first tip text, and any other value, including the default 0,
     * selects the second.
     */
    private int flag;

    public void setCodeUrl(String codeUrl) {
        this.codeUrl = codeUrl;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(Color.WHITE);
        // dpToPx converts the 16 dp to pixels for the current screen. The same value is reused as
        // the top gap above the tip.
        int padding = DeviceUtils.dpToPx(16);
        root.setPadding(padding, padding, padding, padding);

        // The same pixel size is passed to the QR generator and used as the image view's width and
        // height.
        int size = DeviceUtils.dpToPx(220);
        ImageView qrImage = new ImageView(requireContext());
        // A null or empty URL leaves the image blank but still reserves the full square, so the
        // layout keeps its size.
        if (!TextUtils.isEmpty(codeUrl)) {
            qrImage.setImageBitmap(QrCodeUtils.createQrCode(codeUrl, size));
        }
        root.addView(qrImage, new LinearLayout.LayoutParams(size, size));

        TextView tips = new TextView(requireContext());
        tips.setText(flag == 1 ? "微信扫码下载图片" : "微信扫码支付");
        tips.setGravity(Gravity.CENTER);
        tips.setPadding(0, padding, 0, 0);
        root.addView(tips);
        return root;
    }
}
