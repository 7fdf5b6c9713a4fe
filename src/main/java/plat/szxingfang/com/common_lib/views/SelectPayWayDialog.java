/*
 * A DialogFragment that inflates the pay-way layout and wires three views to it. Two of them
 * dismiss the dialog and then call the listener, and the cancel view only dismisses. onStart pins
 * the dialog window to the bottom of the screen at full width.
 */
package plat.szxingfang.com.common_lib.views;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import plat.szxingfang.com.common_lib.R;

/**
 * Bottom dialog offering the two payment ways; the pick goes to IOnItemClickListener (Alipay to
 * onOpenAlbumClick, WeChat Pay to onOpenCameraClick) and closes the dialog.
 */
public class SelectPayWayDialog extends DialogFragment {
    /**
     * Optional; every call to it is null-checked. It lives only in a field, so it must be set
     * again if the fragment is recreated.
     */
    private IOnItemClickListener onItemClickListener;

    public interface IOnItemClickListener {
        void onOpenAlbumClick();

        void onOpenCameraClick();
    }

    public void setOnItemClickListener(IOnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_pay_way_layout, container, false);
        view.findViewById(R.id.tvOpenAlbum).setOnClickListener(v -> {
            // Dismiss runs before the callback, so the callback can open another screen or dialog
            // without this one still showing.
            dismiss();
            if (onItemClickListener != null) {
                onItemClickListener.onOpenAlbumClick();
            }
        });
        // Same order as above: dismiss first, then notify through the second callback.
        view.findViewById(R.id.tvOpenCamera).setOnClickListener(v -> {
            dismiss();
            if (onItemClickListener != null) {
                onItemClickListener.onOpenCameraClick();
            }
        });
        view.findViewById(R.id.tvCancel).setOnClickListener(v -> dismiss());
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is not shown as a dialog, so no window setup is done
        // then.
        if (getDialog() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // The window attributes are set after super.onStart, so they override the layout's
            // default size: full screen width, and height wrapped to the content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
