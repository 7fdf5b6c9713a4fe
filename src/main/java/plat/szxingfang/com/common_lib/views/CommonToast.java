/*
 * Shows a short toast centered on screen; its view is a layout inflated from the application
 * context, with the message placed in its text view.
 */
package plat.szxingfang.com.common_lib.views;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.kwai.magic.platform.android.utils.AppContextHolder;

import plat.szxingfang.com.common_lib.R;

public class CommonToast {

    public static void showShort(String message) {
        // The context comes from AppContextHolder rather than an Activity, so callers need no
        // Activity to show the toast.
        Toast toast = new Toast(AppContextHolder.getContext());

        LayoutInflater inflater = (LayoutInflater) AppContextHolder.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View myLayout = inflater.inflate(R.layout.layout_common_toast, null);
        TextView messageTextView = myLayout.findViewById(R.id.tv_message);
        messageTextView.setText(message);
        toast.setView(myLayout);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);//可根据需要自定义位置
        toast.show();
    }

}
