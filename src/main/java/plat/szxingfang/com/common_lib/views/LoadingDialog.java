/*
 * A loading dialog with its own layout and a message that can be changed; the back key can cancel
 * it, but touching outside cannot.
 */
package plat.szxingfang.com.common_lib.views;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import plat.szxingfang.com.common_lib.R;

public class LoadingDialog extends ProgressDialog {
    private TextView tvMsg;

    public LoadingDialog(Context context) {
        super(context, R.style.Dialog);
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        tvMsg = findViewById(R.id.tv_msg);
    }

    /**
     * Null or empty text is ignored. Calls made before onCreate has run, on the first show, also
     * do nothing, because tvMsg is looked up there.
     */
    public void setLoadingMsg(String msg) {
        if (TextUtils.isEmpty(msg))return;
        if (tvMsg != null) tvMsg.setText(msg);
    }
}
