/*
 * Builds and shows a configurable dialog: a Builder collects texts, sizes, gravity and flags, and
 * build() copies them into the fragment for its lifecycle to apply. onCreateDialog picks the dim
 * style, cancel behaviour, gravity and animation; onCreateView picks a layout by flag or uses the
 * custom view; onStart sizes and offsets the window. Button taps call the click listener, then
 * dismiss, and dismissal notifies the dismiss listener and an Activity that implements
 * OnDismissListener.
 */
package plat.szxingfang.com.common_lib.views;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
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

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import plat.szxingfang.com.common_lib.R;

@SuppressLint("ValidFragment")
public class CustomDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Selects the layout in onCreateView: 1 is title with two buttons, 2 is the success tip and 3
     * is title with one button. Any other value with no custom view yields a null view.
     */
    private int mFlag;
    /**
     * 标题、内容及按钮文字
     */
    private String mTitle, mContent, mCommitText, mCancelText;
    /**
     * 自定义View
     */
    private View mCustomView;
    /**
     * 是否能取消
     */
    private boolean mIsCancelable;
    /**
     * 是否点击外部取消
     */
    private boolean mIsOutside;
    /**
     * 高、宽
     */
    private int mHeight, mWidth;
    /**
     * 文字大小(标题以及内容)
     */
    private int mTitleTextSize, mContentTextSize;
    /**
     * Dialog gravity
     */
    private int mDialogGravity;
    /**
     * 宽是否为全屏
     */
    private boolean mIsFullscreen, mIsNotDim = true, mCancelVisible = false;
    /**
     * 空白宽度
     */
    private int mBlankWidth;
    /**
     * 窗口 y 偏移
     */
    private int mY;
    /**
     * 监听器
     */
    private ClickListenerInterface clickListenerInterface;
    private OnDismissListenerInterface onDismissListenerInterface;
    /**
     * 颜色
     */
    private int mCommitTextColor;

    /**
     * Leaves every field at its declared default, so mFlag is 0 and onCreateView returns a null
     * view, while mIsNotDim stays true and picks the undimmed style.
     */
    public CustomDialogFragment() {

    }

    /**
     * 初始化dialog的ui
     *
     * @param view view
     */
    @SuppressLint("SetTextI18n")
    private void initView(View view) {
        // Shared by flags 1 and 3. An empty title or content keeps the layout's own text, a size
        // of 0 or less keeps the layout's size, and other sizes go to setTextSize in sp.
        TextView tvContent = view.findViewById(R.id.tv_content);
        if (!TextUtils.isEmpty(mContent)) {
            tvContent.setText(mContent);
        }
        if (mContentTextSize > 0) {
            tvContent.setTextSize(mContentTextSize);
        }
        TextView tvTitle = view.findViewById(R.id.tv_title);
        if (!TextUtils.isEmpty(mTitle)) {
            tvTitle.setText(mTitle);
        }
        if (mTitleTextSize > 0) {
            tvTitle.setTextSize(mTitleTextSize);
        }
        TextView tvCommit = view.findViewById(R.id.tv_commit);
        if (!TextUtils.isEmpty(mCommitText)) {
            tvCommit.setText(mCommitText);
        }
        // 0 means no colour was set, so a fully transparent colour cannot be applied this way.
        if (mCommitTextColor != 0) {
            tvCommit.setTextColor(mCommitTextColor);
        }
        View line2 = view.findViewById(R.id.line2);
        // Flag 3 is the one-button layout, so there the cancel view is neither looked up nor given
        // a listener, and line2 is read but left unchanged.
        if (mFlag !=3) {
            TextView tvCancel = view.findViewById(R.id.tv_cancel);
            if (!TextUtils.isEmpty(mCancelText)) {
                tvCancel.setText(mCancelText);
            }
            tvCancel.setOnClickListener(this);
            // Cancel and its divider are shown when mCancelVisible is true (the builder's default)
            // and hidden when it is false.
            if (mCancelVisible) {
                tvCancel.setVisibility(View.VISIBLE);
                line2.setVisibility(View.VISIBLE);
            }else {
                tvCancel.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
            }
        }
        tvCommit.setOnClickListener(this);
    }

    @SuppressLint({"InflateParams", "SetTextI18n"})
    private void initSuccessViews(View view) {
        // Only the content is filled and no click listener is attached, so the success tip closes
        // only by cancel or outside touch when enabled, or by a dismiss call.
        TextView tvContent = view.findViewById(R.id.tv_content);
        if (!TextUtils.isEmpty(mContent)) {
            tvContent.setText(mContent);
        }
        if (mContentTextSize > 0) {
            tvContent.setTextSize(mContentTextSize);
        }
    }

    /**
     * 隐藏 dialog(兼容版本)
     * @param b 是否发生状态是否丢失
     */
    public void dismiss(boolean b) {
        // true commits the dismissal normally; false allows it even after the host's state was
        // saved.
        if (b) {
            dismiss();
        } else {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void dismiss() {
        // Skipped when the dialog is not showing or its Activity is null or finishing. An
        // IllegalStateException from super.dismiss, as thrown after the state was saved, is
        // printed and the dialog stays.
        if (getDialog() != null && getDialog().isShowing() && getActivity() != null && !getActivity().isFinishing()) {
            try {
                super.dismiss();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        if (getActivity() != null && !getActivity().isFinishing() && getDialog() != null && getDialog().isShowing()) {
            super.dismissAllowingStateLoss();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The listener is called first and the dialog is dismissed either way; without a listener
        // a tap only closes the dialog.
        if (id == R.id.tv_commit) {
            if (clickListenerInterface != null) {
                clickListenerInterface.doConfirm();
            }
            dismiss();
        } else if (id == R.id.tv_cancel) {
            if (clickListenerInterface != null) {
                clickListenerInterface.doCancel();
            }
            dismiss();
        }
    }

    @SuppressLint("InflateParams")
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog;
        // mIsNotDim comes from Builder.isNotDim, whose default is false, so built dialogs use the
        // dimming style unless isNotDim(true) is called.
        if (mIsNotDim) {
            dialog = new Dialog(getActivity(), R.style.customDialog_not_dim);
        } else {
            dialog = new Dialog(getActivity(), R.style.customDialog_dim);
        }
        // Back-key cancel goes through DialogFragment.setCancelable, while outside touches are set
        // on the Dialog itself; both default to false from the Builder.
        setCancelable(mIsCancelable);
        Window window = dialog.getWindow();
        dialog.setCanceledOnTouchOutside(mIsOutside);
        if (window != null) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; onStart later overwrites both from the
            // Builder values.
            window.setLayout(-1, -2);
            // NO_GRAVITY is 0, the Builder's default, so a dialog without setDialogGravity is
            // centered.
            if (mDialogGravity == Gravity.NO_GRAVITY) {
                window.setGravity(Gravity.CENTER);
            } else {
                window.setGravity(mDialogGravity);
            }
            // Only an exact BOTTOM gets the bottom animation; a combined value such as BOTTOM |
            // CENTER_HORIZONTAL differs from BOTTOM and gets the center animation.
            if (mDialogGravity == Gravity.BOTTOM) {
                window.getAttributes().windowAnimations = R.style.dialogAnim_bottom;
            } else {
                window.getAttributes().windowAnimations = R.style.dialogAnim_center;
            }
        }
        return dialog;
    }

    @SuppressLint("InflateParams")
    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView;
        // A custom view takes precedence over mFlag, which is then ignored along with the title,
        // content and button settings.
        if (mCustomView == null) {
            if (mFlag == 1) {
                mView = LayoutInflater.from(getActivity()).inflate(R.layout.custom_dialog_title_two_button, container);
                initView(mView);
            } else if (mFlag == 2) {
                mView = LayoutInflater.from(getActivity()).inflate(R.layout.custom_success_tip, container);
                initSuccessViews(mView);
            } else if (mFlag == 3) {
                mView = LayoutInflater.from(getActivity()).inflate(R.layout.custom_dialog_title_one_button, container);
                initView(mView);
            } else {
                mView = null;
            }
        } else {
            mView = mCustomView;
        }
        // The no-title feature must be requested before content is set, and DialogFragment sets
        // the returned view as content only after onCreateView; requireNonNull throws if no dialog
        // was created.
        Dialog dialog = Objects.requireNonNull(getDialog());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return mView;
    }

    @Override
    public void onDismiss(@NotNull DialogInterface dialog) {
        // 如果dialog设置了监听器，回调其 onDismiss
        if (onDismissListenerInterface != null) {
            onDismissListenerInterface.onDismissDialog();
        }
        super.onDismiss(dialog);
        // After the fragment's own handling, the hosting Activity also receives the dismissal if
        // it implements DialogInterface.OnDismissListener.
        if (getActivity() instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) getActivity()).onDismiss(dialog);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the size and offset are re-applied whenever the dialog becomes
        // visible again.
        if (getActivity() != null && !getActivity().isFinishing() && getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                WindowManager.LayoutParams lp = window.getAttributes();
                // Width priority: an explicit pixel width, else screen width minus mBlankWidth (a
                // 1080 px screen with 160 blank gives 920), else MATCH_PARENT when fullscreen or
                // WRAP_CONTENT otherwise.
                if (mWidth > 0) {
                    lp.width = mWidth;
                } else if (mBlankWidth > 0) {
                    DisplayMetrics dm = new DisplayMetrics();
                    getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                    lp.width = dm.widthPixels - mBlankWidth;
                } else {
                    lp.width = mIsFullscreen ? -1 : -2;
                }
                // A height of 0 wraps content; any other value, including -1 for MATCH_PARENT, is
                // passed through. y shifts the window from its gravity position.
                lp.height = mHeight == 0 ? -2 : mHeight;
                lp.y = mY;
                getDialog().getWindow().setAttributes(lp);
            }
        }
    }

    /**
     * Copies every Builder value but the listeners, which are set afterwards through the setters;
     * mIsNotDim takes isDimEnabled, replacing the field's default of true.
     */
    private CustomDialogFragment(Builder builder) {
        mFlag = builder.flag;
        mIsCancelable = builder.isCancelable;
        mIsOutside = builder.isOutside;
        mContent = builder.content;
        mTitle = builder.title;
        mCommitText = builder.commitText;
        mTitleTextSize = builder.mTitleTextSize;
        mContentTextSize = builder.mContentTextSize;
        mDialogGravity = builder.dialogGravity;
        mIsFullscreen = builder.isFullScreen;
        mCustomView = builder.curView;
        mHeight = builder.height;
        mWidth = builder.width;
        mIsNotDim = builder.isDimEnabled;
        mBlankWidth = builder.blankWidth;
        mY = builder.y;
        mCancelText = builder.cancelText;
        mCommitTextColor = builder.commitTextColor;
        mCancelVisible = builder.cancelVisible;
    }

    public void setClickListenerInterface(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    public void setOnDismissListenerInterface(OnDismissListenerInterface onDismissListenerInterface) {
        this.onDismissListenerInterface = onDismissListenerInterface;
    }

    /**
     * Collects settings for one dialog; every value starts at 0, false or null except
     * cancelVisible, which starts true.
     */
    public static class Builder {
        private int width, height, y, dialogGravity;
        /**
         * title
         */
        private String title;
        /**
         * button
         */
        private String commitText, cancelText;
        private int commitTextColor;
        /**
         * 内容
         */
        private String content;
        /**
         * Dialog Type
         */
        private boolean isFullScreen, isCancelable, isOutside, isDimEnabled, cancelVisible = true;

        /**
         * custom
         */
        private View curView;
        /**
         * Dialog的type 什么提示类型
         */
        private int flag;

        private int mTitleTextSize, mContentTextSize, blankWidth;

        /**
         * flag is required and decides the layout unless setCurView is also called.
         */
        public Builder(int flag) {
            this.flag = flag;
        }

        public Builder setCommitTextColor(int commitTextColor) {
            this.commitTextColor = commitTextColor;
            return this;
        }

        public Builder setCommitText(String commitText) {
            this.commitText = commitText;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setY(int y) {
            this.y = y;
            return this;
        }

        public Builder setContentTextSize(int contentSize) {
            this.mContentTextSize = contentSize;
            return this;
        }

        public Builder setTitleTextSize(int titleSize) {
            this.mTitleTextSize = titleSize;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setDialogGravity(int gravity) {
            this.dialogGravity = gravity;
            return this;
        }

        public Builder setCurView(View mView) {
            curView = mView;
            return this;
        }

        public Builder isCancelable(boolean cancelable) {
            isCancelable = cancelable;
            return this;
        }

        public Builder isFullScreen(boolean fullScreen) {
            isFullScreen = fullScreen;
            return this;
        }

        /**
         * Stores into isDimEnabled, which the fragment reads as not dim: true selects the undimmed
         * dialog style.
         */
        public Builder isNotDim(boolean notDim) {
            isDimEnabled = notDim;
            return this;
        }

        public Builder isOutside(boolean outside) {
            isOutside = outside;
            return this;
        }

        public Builder setBlankWidth(int blankWidth) {
            this.blankWidth = blankWidth;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }
        public Builder setCancelVisible(boolean cancelVisible){
            this.cancelVisible = cancelVisible;
            return this;
        }



        /**
         * Each call makes a new fragment from the current values, so one Builder can produce
         * several dialogs.
         */
        public CustomDialogFragment build() {
            return new CustomDialogFragment(this);
        }
    }

    public interface OnDismissListenerInterface {
        void onDismissDialog();
    }

    /**
     * doConfirm and doCancel are called from the commit and cancel taps, each just before the
     * dialog is dismissed.
     */
    public interface ClickListenerInterface {
        void doCancel();

        void doConfirm();
    }
}
