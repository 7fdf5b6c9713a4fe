/*
 * Bottom menu dialog. The Builder decides whether the edit row shows, onCreateView wires each row
 * to the listener, and onStart pins the window to the bottom at full width. The share, edit and
 * delete rows only forward the tap and leave dismissing to the listener; only Cancel closes the
 * dialog here.
 */
package plat.szxingfang.com.module_customer.views;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import plat.szxingfang.com.module_customer.R;

/**
 * Bottom menu of one design: share, edit (only when the design can be edited), delete, cancel.
 */
public class MoreDailog extends DialogFragment {
    /**
     * This is read once in onCreateView, so changing it after the view exists has no effect until
     * the view is rebuilt.
     */
    public boolean isEditVisible;
    public IOnItemClickListener listener;

    public interface IOnItemClickListener {
        void onShareClick();

        void onEditClick();

        void onDeleteClick();
    }

    public void setOnItemClickListener(IOnItemClickListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_more_layout, container, false);
        // GONE rather than INVISIBLE, so the hidden row takes no space and the rows below it move
        // up.
        view.findViewById(R.id.tvEdit).setVisibility(isEditVisible ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.tvShare).setOnClickListener(v -> { if (listener != null) listener.onShareClick(); });
        view.findViewById(R.id.tvEdit).setOnClickListener(v -> { if (listener != null) listener.onEditClick(); });
        view.findViewById(R.id.tvDelete).setOnClickListener(v -> { if (listener != null) listener.onDeleteClick(); });
        view.findViewById(R.id.tvCancel).setOnClickListener(v -> dismiss());
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is not shown as a dialog, so both the dialog and
        // its window are checked before use.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // MATCH_PARENT width spans the screen, and WRAP_CONTENT height keeps the sheet only as
            // tall as its rows. This is done in onStart because the dialog window exists by then.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Collects options before the dialog exists. Each call to build copies them onto a new
     * instance, so one builder can create several dialogs.
     */
    public static class Builder {
        private boolean isEditVisible;

        public Builder setIsEditVisible(boolean isEditVisible) {
            this.isEditVisible = isEditVisible;
            return this;
        }

        public MoreDailog build() {
            MoreDailog dialog = new MoreDailog();
            dialog.isEditVisible = isEditVisible;
            return dialog;
        }
    }
}
