/*
 * Shows toasts through the application context from AppContextHolder. Two methods inflate custom
 * layouts, set their message and centre them on screen. The other two use the platform's standard
 * text toast with a short or long duration.
 */
package plat.szxingfang.com.common_lib.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.kwai.magic.platform.android.utils.AppContextHolder;
import plat.szxingfang.com.common_lib.R;

public class ToastUtil2 {
    /**
     * The layout is inflated without a parent, so its root's own layout parameters are ignored; it
     * must contain a TextView with id tv_message, or setText throws.
     */
    public static void showCustomToast(String str) {
        Toast toast = new Toast(AppContextHolder.getContext());
        LayoutInflater inflater = (LayoutInflater) AppContextHolder.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_common_toast, null);
        TextView tv = view.findViewById(R.id.tv_message);
        tv.setText(str);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Same steps with the success layout, its tv_content text view and a short duration.
     */
    public static void showSuccessToast(String str) {
        Toast toast = new Toast(AppContextHolder.getContext());
        LayoutInflater inflater = (LayoutInflater) AppContextHolder.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.custom_success_tip, null);
        TextView tv = view.findViewById(R.id.tv_content);
        tv.setText(str);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showShortToast(String content) {
        Toast.makeText(AppContextHolder.getContext(), content, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(String content) {
        Toast.makeText(AppContextHolder.getContext(), content, Toast.LENGTH_LONG).show();
    }

}
