/*
 * Base for the app's activities: on creation it pushes itself onto ActivityStack, sets its content
 * from getLayoutView() or else from getLayoutId(), and then calls initView() followed by
 * initData(). On destruction it closes any loading dialog and removes itself from the stack. It
 * keeps one LoadingDialog at a time, and updates that dialog's message in place while it is
 * showing.
 */
package plat.szxingfang.com.common_base.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import plat.szxingfang.com.common_lib.util.ActivityStack;
import plat.szxingfang.com.common_lib.views.LoadingDialog;

/**
 * Activity基类
 */
public abstract class BaseActivity extends AppCompatActivity {

    private LoadingDialog loadingDialog;
    public Context mContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        ActivityStack.getInstance().pushActivity(this);
        View view = getLayoutView();
        if (view != null) {
            setContentView(view);
        } else {
            setContentView(getLayoutId());
        }
        initView();
        initData();
    }

    public void showDialog(String msg) {
        showDialog(msg, true);
    }

    public void showDialog(String msg, boolean cancelable) {
        if (mContext != null && !((Activity) mContext).isFinishing()) {
            // While a dialog is showing, only its text changes, and the cancelable argument of
            // this call is ignored.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.setLoadingMsg(msg);
            } else {
                loadingDialog = new LoadingDialog(this.mContext);
                loadingDialog.setLoadingMsg(msg);
                loadingDialog.setCancelable(cancelable);
                loadingDialog.show();
            }
        }
    }

    /**
     * 隐藏加载对话框
     */
    public void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // The reference is dropped even when the dialog was already hidden, so the next
        // showDialog() builds a fresh one.
        loadingDialog = null;
    }

    @Override
    protected void onDestroy() {
        dismissDialog();
        ActivityStack.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * 页面布局文件, null when getLayoutId() gives the layout
     */
    public abstract View getLayoutView();

    /**
     * 获取layout文件
     */
    public abstract int getLayoutId();

    /**
     * 初始化view控件, runs before initData()
     */
    public abstract void initView();

    /**
     * 初始化页面数据
     */
    public abstract void initData();
}
