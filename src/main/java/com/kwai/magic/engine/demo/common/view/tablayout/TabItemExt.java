/*
 * Reads a tab's text, icon and layout resource from XML attributes once, in the constructor, and
 * exposes them as final fields; the class adds no drawing or layout behaviour to View.
 */
package com.kwai.magic.engine.demo.common.view.tablayout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.TintTypedArray;

import com.kwai.magic.engine.demo.R;

public class TabItemExt extends View {
    public final CharSequence text;
    public final Drawable icon;
    public final int layoutResId;

    public TabItemExt(Context context) {
        this(context, null);
    }

    public TabItemExt(Context context, AttributeSet attrs) {
        super(context, attrs);
        TintTypedArray a = TintTypedArray.obtainStyledAttributes(context, attrs,
                R.styleable.TabItemExt);
        text = a.getText(R.styleable.TabItemExt_android_text);
        icon = a.getDrawable(R.styleable.TabItemExt_android_icon);
        // Gives 0 when the attribute is absent, and 0 is never a valid resource id.
        layoutResId = a.getResourceId(R.styleable.TabItemExt_android_layout, 0);
        a.recycle();
    }
}
