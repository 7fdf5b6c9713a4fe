/*
 * Fragment base that keeps the attached Context and manages at most one loading dialog. showDialog
 * either updates the message of the dialog already showing or creates and shows a new one.
 * dismissDialog closes the dialog and drops it. The context is set in onAttach and cleared in
 * onDetach, and any dialog is dismissed when the view is destroyed.
 */
package plat.szxingfang.com.common_base.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;

import plat.szxingfang.com.common_lib.views.LoadingDialog;

/**
 * Fragment基类
 *
 */
public abstract class BaseFragment extends Fragment {

    private LoadingDialog loadingDialog;
    public Context mContext;

    @Override
    public void onAttach(@NotNull Context mContext) {
        super.onAttach(mContext);
        this.mContext = mContext;
    }

    public void showDialog(String msg) {
        // The context is cast to Activity, so the fragment must be hosted by an Activity. Nothing
        // is shown after detach or while that Activity is finishing.
        if (mContext != null && !((Activity)mContext).isFinishing()) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.setLoadingMsg(msg);
            } else {
                loadingDialog = new LoadingDialog(this.mContext);
                loadingDialog.setLoadingMsg(msg);
                loadingDialog.show();
            }
        }
    }

    /**
     * 隐藏加载对话框
     */
    public void dismissDialog() {
        if (mContext != null) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                // Dropping the reference makes the next showDialog build a fresh dialog.
                loadingDialog = null;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dismissDialog();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }

    /**
     * Subclasses receive the inflated root here; BaseDBFragment and BaseVmFragment call it from
     * onCreateView.
     */
    public abstract void initView(Bundle savedInstanceState,View view);

}
