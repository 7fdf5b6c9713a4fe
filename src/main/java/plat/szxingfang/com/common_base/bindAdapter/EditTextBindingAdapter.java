package plat.szxingfang.com.common_base.bindAdapter;

import android.widget.EditText;

import plat.szxingfang.com.common_lib.util.KeyboardUtils;
import plat.szxingfang.com.common_lib.views.SimpleTextWatcher;

public class EditTextBindingAdapter {
	/**
	 * 是否有焦点
	 */
	public static void requestFocusCommand(EditText editText, boolean isRequestFocus) {
		// With false, the field also cannot gain focus by touch. Set first, so that a field
		// turned off before can take the focus asked for below.
		editText.setFocusableInTouchMode(isRequestFocus);
		// The cursor moves to the end first, so typing continues after the existing text.
		if (isRequestFocus) {
			editText.setSelection(editText.getText().length());
			editText.requestFocus();
			KeyboardUtils.showSoftInput(editText.getContext(), editText);
		}
	}

	/**
	 * 输入监听
	 */
	public static void onEditTextCommand(EditText editText, SimpleTextWatcher simpleTextWatcher) {
		editText.addTextChangedListener(simpleTextWatcher);
	}
}
