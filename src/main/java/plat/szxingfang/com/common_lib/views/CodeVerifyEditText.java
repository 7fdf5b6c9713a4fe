/*
 * The view draws its own cells. The constructor reads the styled attributes, caps the text at
 * inputCount characters, asks for a numeric keyboard, and hides the normal cursor and background.
 * onDraw then paints one underline and at most one character per cell without calling the
 * EditText's own drawing. A TextWatcher reports every change to the listener set through
 * setInputCompleteListener, so deletions also arrive as onInput.
 */
package plat.szxingfang.com.common_lib.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import plat.szxingfang.com.common_lib.R;

/**
 * Verification-code input: inputCount cells (4 by default), each with an underline and one
 * character. The listener hears inputComplete once every cell is filled and onInput otherwise.
 */
public class CodeVerifyEditText extends AppCompatEditText {

    public interface inputCompleteListener {
        void inputComplete(CodeVerifyEditText codeVerifyEditText, String content);

        void onInput(CodeVerifyEditText codeVerifyEditText, String content);
    }

    private final int inputCount;
    private final int inputSpace;
    private final int underlineHeight;
    private final int defaultColor;
    private final int focusColor;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private inputCompleteListener inputCompleteListener;

    public CodeVerifyEditText(Context context) {
        this(context, null);
    }

    public CodeVerifyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VerifyEditText);
        inputCount = a.getInt(R.styleable.VerifyEditText_inputCount, 4);
        float density = getResources().getDisplayMetrics().density;
        // Spacing defaults to 12 dp and the underline to 2 dp, converted to pixels with the screen
        // density; at density 3 that is 36 px and 6 px.
        inputSpace = a.getDimensionPixelSize(R.styleable.VerifyEditText_inputSpace, (int) (12 * density));
        underlineHeight = a.getDimensionPixelSize(R.styleable.VerifyEditText_underlineHeight, (int) (2 * density));
        defaultColor = a.getColor(R.styleable.VerifyEditText_defaultColor, Color.LTGRAY);
        focusColor = a.getColor(R.styleable.VerifyEditText_focusColor, Color.DKGRAY);
        textPaint.setTextSize(a.getDimension(R.styleable.VerifyEditText_mTextSize, getTextSize()));
        a.recycle();
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The length filter keeps the text at inputCount characters or fewer, so it never outgrows
        // the cells onDraw paints.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(inputCount)});
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setCursorVisible(false);
        setBackground(null);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (inputCompleteListener == null) {
                    return;
                }
                // Exactly full text gives inputComplete. Any shorter text, including empty after
                // deleting everything, gives onInput.
                if (s.length() == inputCount) {
                    inputCompleteListener.inputComplete(CodeVerifyEditText.this, s.toString());
                } else {
                    inputCompleteListener.onInput(CodeVerifyEditText.this, s.toString());
                }
            }
        });
    }

    public String getContent() {
        return getText() == null ? "" : getText().toString();
    }

    public void setInputCompleteListener(inputCompleteListener listener) {
        this.inputCompleteListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Cells share the width left after the gaps. With 300 px inside the padding, 4 cells and
        // 12 px gaps, each cell is (300 - 36) / 4 = 66 px, and cell i starts at paddingLeft + i *
        // 78.
        float cell = (width - inputSpace * (inputCount - 1)) / (float) inputCount;
        CharSequence text = getText() == null ? "" : getText();
        // ascent is negative and descent positive, so subtracting their mean from the half height
        // centres the glyphs vertically.
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        for (int i = 0; i < inputCount; i++) {
            float left = getPaddingLeft() + i * (cell + inputSpace);
            // Only the next empty cell, at index text.length, gets focusColor. When all cells are
            // full no index matches, so every underline uses defaultColor.
            linePaint.setColor(i == text.length() && hasFocus() ? focusColor : defaultColor);
            canvas.drawRect(left, getHeight() - underlineHeight, left + cell, getHeight(), linePaint);
            if (i < text.length()) {
                canvas.drawText(String.valueOf(text.charAt(i)), left + cell / 2f, baseline, textPaint);
            }
        }
    }
}
