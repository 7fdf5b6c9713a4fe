/*
 * A FrameLayout that inflates its title-bar layout into itself. The constructor reads the TitleBar
 * attributes once and applies them to the middle text, right text, left icon, divider line and
 * background. The left icon finishes the hosting activity, and the getters hand out the live text
 * views for callers to change.
 */
package plat.szxingfang.com.common_lib.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import plat.szxingfang.com.common_lib.R;
import plat.szxingfang.com.common_lib.databinding.LayoutTitleBarBinding;

/**
 * Screen title bar: a back icon on the left (finishes the hosting activity), a middle title and
 * an optional right text action, configured from the TitleBar attributes of the layout.
 */
public class TitleBar extends FrameLayout {
    /**
     * Inflated attached to this view, so the binding's views are children of the title bar itself.
     */
    private final LayoutTitleBarBinding binding;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutTitleBarBinding.inflate(LayoutInflater.from(context), this, true);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        // getString returns null when the attribute is absent, which leaves the title empty.
        binding.middleText.setText(a.getString(R.styleable.TitleBar_middleText));
        // hasValue guards keep the colour from the layout when the attribute is missing, instead
        // of applying the fallback 0.
        if (a.hasValue(R.styleable.TitleBar_middleTextColor)) {
            binding.middleText.setTextColor(a.getColor(R.styleable.TitleBar_middleTextColor, 0));
        }
        if (a.getBoolean(R.styleable.TitleBar_middleTextBold, false)) {
            binding.middleText.setTypeface(Typeface.DEFAULT_BOLD);
        }
        String rightText = a.getString(R.styleable.TitleBar_rightText);
        binding.rightText.setText(rightText);
        if (a.hasValue(R.styleable.TitleBar_rightTextColor)) {
            binding.rightText.setTextColor(a.getColor(R.styleable.TitleBar_rightTextColor, 0));
        }
        if (a.hasValue(R.styleable.TitleBar_rightTextSize)) {
            binding.rightText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    a.getDimension(R.styleable.TitleBar_rightTextSize, binding.rightText.getTextSize()));
        }
        if (a.getBoolean(R.styleable.TitleBar_rightTextBold, false)) {
            binding.rightText.setTypeface(Typeface.DEFAULT_BOLD);
        }
        // Visibility defaults to whether rightText was given. For example, rightText="Save" with
        // no rightVisible shows the view, and no text hides it with GONE.
        boolean rightVisible = a.getBoolean(R.styleable.TitleBar_rightVisible, rightText != null);
        binding.rightText.setVisibility(rightVisible ? View.VISIBLE : View.GONE);
        Drawable leftIcon = a.getDrawable(R.styleable.TitleBar_leftIcon);
        if (leftIcon != null) {
            binding.leftIcon.setImageDrawable(leftIcon);
        }
        // The left icon is shown unless leftVisible is set to false.
        binding.leftIcon.setVisibility(a.getBoolean(R.styleable.TitleBar_leftVisible, true) ? View.VISIBLE : View.GONE);
        // showDividerLine wins when present. Otherwise bottomLineVisible decides, and if both are
        // absent the line is shown.
        boolean divider = a.getBoolean(R.styleable.TitleBar_showDividerLine,
                a.getBoolean(R.styleable.TitleBar_bottomLineVisible, true));
        binding.dividerLine.setVisibility(divider ? View.VISIBLE : View.GONE);
        if (a.hasValue(R.styleable.TitleBar_background)) {
            binding.getRoot().setBackground(a.getDrawable(R.styleable.TitleBar_background));
        }
        // Recycling must come after the last read, because the TypedArray cannot be used once it
        // is recycled.
        a.recycle();
        binding.leftIcon.setOnClickListener(v -> {
            // If the view was inflated with a Context wrapper rather than the Activity itself,
            // this check fails and the click does nothing.
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
    }

    /**
     * Returns the live view, so changes made by callers show at once.
     */
    public TextView getMiddleTextView() {
        return binding.middleText;
    }

    public TextView getRightTextView() {
        return binding.rightText;
    }

    public void setMiddleText(String text) {
        binding.middleText.setText(text);
    }
}
