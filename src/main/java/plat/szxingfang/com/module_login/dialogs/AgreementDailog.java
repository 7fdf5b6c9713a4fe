/*
 * Shows an agreement and privacy prompt in a centered, wrap-content dialog with a transparent
 * background. onCreateView inflates the layout and initView wires it, reading confirmText and
 * endVisible once, so both setters take effect only if called before the view is created. Clicks
 * on agreement, privacy and confirm go to the listener, which is read at click time and may be set
 * at any point. Cancel dismisses without telling the listener, and confirm does not dismiss by
 * itself.
 */
package plat.szxingfang.com.module_login.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import plat.szxingfang.com.module_login.R;

public class AgreementDailog extends DialogFragment {
    
    /**
     * Used as the confirm label unless replaced before the view is built.
     */
    public String confirmText = "确认"; // 默认文本
    /**
     * False hides tvEnd with GONE, so it takes no space in the layout.
     */
    public boolean endVisible = true;

    public interface OnAgreementActionListener {
        void onAgreementClick();
        void onPrivacyClick();
        void onConfirmClick();
    }

    public OnAgreementActionListener listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AgreementDialogStyle);
    }


    /**
     * Requires the inflated layout to contain all five ids; each click lambda checks listener for
     * null, so clicks before a listener is set do nothing.
     */
    public final void initView(View view) {
        TextView tvAgreement = view.findViewById(R.id.tvAgreement);
        TextView tvPrivacy = view.findViewById(R.id.tvPrivacy);
        TextView tvCancel = view.findViewById(R.id.tvCancel);
        TextView tvConfirm = view.findViewById(R.id.tvConfirm);
        TextView tvEnd = view.findViewById(R.id.tvEnd);

        tvConfirm.setText(confirmText);
        tvEnd.setVisibility(endVisible? View.VISIBLE : View.GONE);

        tvAgreement.setOnClickListener(v -> {
            if (listener != null) listener.onAgreementClick();
        });

        tvPrivacy.setOnClickListener(v -> {
            if (listener != null) listener.onPrivacyClick();
        });

        tvConfirm.setOnClickListener(v -> {
            if (listener != null) listener.onConfirmClick();
        });

        tvCancel.setOnClickListener(v -> {
            dismiss();
        });
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent); // 设置透明背景
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // No container is passed, so the root's own layout params are not applied; the window size
        // is set in onViewCreated instead.
        View view = inflater.inflate(R.layout.dialog_agreement, null, false);
        initView(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, once the dialog exists, so the window is sized to its content
        // and centered there.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.WRAP_CONTENT; // 宽度设置为 wrap_content
            params.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度也根据内容自适应
            window.setAttributes(params);

            window.setGravity(Gravity.CENTER);
        }
    }

    /**
     * Changes only the field; a dialog already showing keeps its old label.
     */
    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }
    public void setEndVisible(boolean endVisible) {
        this.endVisible = endVisible;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Same effect as assigning the public listener field directly.
     */
    public void setOnItemClickListener(OnAgreementActionListener listener) {
        this.listener = listener;
    }
}
