// Stand-in for AndroidPicker's OptionPicker (the library is not served by Maven Central): a dialog
// with cancel, title and OK over one wheel; OK hands the wheel's position and item to the listener.
// Only the members the app calls.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.List;

public class OptionPicker extends Dialog {

    private final TextView cancelView;
    private final TextView titleView;
    private final TextView okView;
    private final WheelView wheelView;
    private OnOptionPickedListener onOptionPickedListener;

    /**
     * Cancel, title and OK sit above the wheel as plain unstyled views in the platform's default
     * dialog window, not in the library's themed bottom-anchored layout.
     */
    public OptionPicker(Activity activity) {
        super(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout header = new LinearLayout(activity);
        header.setGravity(Gravity.CENTER_VERTICAL);
        cancelView = new TextView(activity);
        cancelView.setText("取消");
        titleView = new TextView(activity);
        titleView.setGravity(Gravity.CENTER);
        okView = new TextView(activity);
        okView.setText("确定");
        header.addView(cancelView);
        header.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        header.addView(okView);
        wheelView = new WheelView(activity);
        root.addView(header);
        root.addView(wheelView);
        setContentView(root);
        cancelView.setOnClickListener(v -> dismiss());
        okView.setOnClickListener(v -> {
            if (onOptionPickedListener != null) {
                onOptionPickedListener.onOptionPicked(wheelView.getCurrentPosition(), wheelView.getCurrentItem());
            }
            dismiss();
        });
    }

    public void setData(List<?> data) {
        wheelView.setData(data);
    }

    public void setDefaultPosition(int position) {
        wheelView.setDefaultPosition(position);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public WheelView getWheelView() {
        return wheelView;
    }

    public TextView getOkView() {
        return okView;
    }

    public void setOnOptionPickedListener(OnOptionPickedListener onOptionPickedListener) {
        this.onOptionPickedListener = onOptionPickedListener;
    }
}
