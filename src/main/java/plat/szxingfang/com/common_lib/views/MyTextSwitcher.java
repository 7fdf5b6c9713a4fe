/*
 * Custom Android widgets shared across screens: a rotating notice line, a list divider, a bottom
 * pay-way dialog, a square frame, a title bar and a corner badge. MyTextSwitcher keeps a copy of
 * the notices and one self-reposting Runnable. setDataList shows the first item, startScroll posts
 * the Runnable, and each run shows the next item and posts itself again until stopScroll removes
 * it.
 */
package plat.szxingfang.com.common_lib.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import plat.szxingfang.com.common_lib.R;

/**
 * Scrolls through a list of one-line notices, one every 3 seconds, between startScroll and
 * stopScroll. Text colour, size and line count come from the MyTextSwitcherStyle attributes.
 */
public class MyTextSwitcher extends TextSwitcher {
    /**
     * Holds a copy of the caller's list, so later changes to that list do not reach the switcher.
     */
    private final List<String> dataList = new ArrayList<>();
    private int index;
    private final Runnable scroll = new Runnable() {
        @Override
        public void run() {
            // If setDataList emptied the list while the loop was running, this returns without
            // reposting, which ends the loop.
            if (dataList.isEmpty()) {
                return;
            }
            // Wraps around. With three items the index goes 0, 1, 2, 0, and so on.
            index = (index + 1) % dataList.size();
            setText(dataList.get(index));
            postDelayed(this, 3000);
        }
    };

    public MyTextSwitcher(Context context) {
        this(context, null);
    }

    public MyTextSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyTextSwitcherStyle);
        int textColor = a.getColor(R.styleable.MyTextSwitcherStyle_textColor, 0xff333333);
        float textSize = a.getDimension(R.styleable.MyTextSwitcherStyle_textSize, 0);
        int maxLines = a.getInt(R.styleable.MyTextSwitcherStyle_maxLines, 1);
        // The values are copied into locals before recycling, so the factory lambda can still use
        // them after the array is recycled.
        a.recycle();
        setFactory(() -> {
            TextView textView = new TextView(context);
            textView.setTextColor(textColor);
            // A textSize of 0 means the attribute was not set, so the TextView keeps its default
            // size. getDimension returns pixels, hence COMPLEX_UNIT_PX.
            if (textSize > 0) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
            textView.setMaxLines(maxLines);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            return textView;
        });
        setInAnimation(AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left));
        setOutAnimation(AnimationUtils.loadAnimation(context, android.R.anim.slide_out_right));
    }

    public void setDataList(List<String> list) {
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        index = 0;
        // setCurrentText skips the animation. A running loop is not stopped, so the next tick
        // shows index 1 of the new list.
        setCurrentText(dataList.isEmpty() ? "" : dataList.get(0));
    }

    public void startScroll() {
        // Cancelling first keeps repeated calls from stacking two loops that would each advance
        // the index.
        stopScroll();
        if (dataList.size() > 1) {
            postDelayed(scroll, 3000);
        }
    }

    public void stopScroll() {
        removeCallbacks(scroll);
    }
}
