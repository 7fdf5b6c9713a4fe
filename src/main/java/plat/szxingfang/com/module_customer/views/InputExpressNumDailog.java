/*
 * Dialog with a text field and two buttons. Cancel dismisses it, and Confirm passes the trimmed
 * field text to the listener registered with setOnItemClickListener. Confirm does not dismiss the
 * dialog, so closing it after a valid number is left to the listener.
 */
package plat.szxingfang.com.module_customer.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import plat.szxingfang.com.module_customer.R;

/**
 * Asks for the waybill number of a returned parcel and hands it to the listener.
 */
public class InputExpressNumDailog extends DialogFragment {

    public interface OnItemClickListener {
        void onItemClick(String expressNum);
    }

    /**
     * This stays null until it is set, and while it is null Confirm does nothing.
     */
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_input_express_num, container, false);
        EditText editExpressNum = view.findViewById(R.id.editExpressNum);
        view.findViewById(R.id.tvCancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tvConfirm).setOnClickListener(v -> {
            if (listener != null) {
                // trim strips surrounding spaces, so "  SF123 " becomes "SF123". An empty or blank
                // field yields "", which is passed on without any check.
                listener.onItemClick(editExpressNum.getText().toString().trim());
            }
        });
        return view;
    }
}
