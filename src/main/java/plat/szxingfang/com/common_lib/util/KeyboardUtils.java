/*
 * Shows or toggles the soft keyboard through the system InputMethodManager.
 */
package plat.szxingfang.com.common_lib.util;

import android.widget.EditText;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    public static void toggleKeyboard(Context context) {
        InputMethodManager imsm =
                (InputMethodManager) context.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imsm == null) {
            return;
        }
        imsm.toggleSoftInput(0, 0);
    }

    public static void showSoftInput(Context context, EditText editText) {
        // Focus comes first because showSoftInput acts on the focused view; SHOW_IMPLICIT marks
        // the request as not made explicitly by the user.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
