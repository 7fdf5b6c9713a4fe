/*
 * Shows a confirm or cancel prompt for switching between the user and business sides. The caller
 * sets businessPlate and the listener before the dialog is shown, because onCreateView reads both
 * when it builds the view. The cancel button dismisses the dialog by itself, while the confirm
 * button only calls the listener.
 */
package plat.szxingfang.com.module_customer.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import plat.szxingfang.com.common_base.interfaces.OnBaseItemClickListener;
import plat.szxingfang.com.module_customer.R;

/**
 * Asks whether to switch to the other side: to the consumer side from the business plate, else to
 * the business side. Confirming calls the listener; the caller dismisses.
 */
public class ChangeRoleDialog extends DialogFragment {
    /**
     * Read only in onCreateView, so setting it after the view is built does not change the prompt.
     */
    private boolean businessPlate;
    private OnBaseItemClickListener listener;

    public void setBusinessPlate(boolean businessPlate) {
        this.businessPlate = businessPlate;
    }

    public void setOnBaseItemClickListener(OnBaseItemClickListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.custom_change_role, container, false);
        ((TextView) view.findViewById(R.id.tv_content)).setText(businessPlate ? "确定切换到用户端吗？" : "确定切换到商家端吗？");
        view.findViewById(R.id.tv_role).setOnClickListener(v -> {
            // Without a listener, a confirm tap does nothing and the dialog stays open.
            if (listener != null) {
                listener.onClickItem();
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        return view;
    }
}
