/*
 * Builds a compound widget from an inflated data-binding layout that holds an icon, a title, a red
 * dot and a select flag. The constructor reads resource ids from XML attributes into the fields.
 * initView then inflates the binding and passes each field to its setter. Every setter skips an id
 * of 0 (or, for the icon, one that is not positive), so the inflated layout's own values stay in
 * place for unset attributes. The fields hold resource ids rather than pixels or colours. The
 * setters resolve them through Resources, and size values are converted with
 * getDimensionPixelSize.
 */
package com.kwai.magic.engine.demo.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.kwai.magic.engine.demo.R;
import com.kwai.magic.engine.demo.databinding.WidgetFixImageTxtViewLayoutBinding;

public class FixImageTextView extends RelativeLayout {
    public WidgetFixImageTxtViewLayoutBinding binding;
    /**
     * Controls whether initView applies reddotSize; when false, the red dot keeps the inflated
     * layout's visibility.
     */
    public boolean needRedPoint;
    @ColorRes
    public int titleColor;
    /**
     * No attribute is read into this field, so initView passes 0 and setIconSize leaves the
     * layout's icon size unchanged.
     */
    @DimenRes
    public int iconSize;
    @DimenRes
    public int titleSize;
    @DimenRes
    public int reddotSize;
    @DimenRes
    public int gapSize;
    @DrawableRes
    public int iconDrawable;

    @StringRes
    public int textStr;

    public FixImageTextView(Context context) {
        this(context, null, 0);
    }

    public FixImageTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FixImageTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without attrs, all fields keep their defaults of 0 or false. titleSize then stays 0
        // rather than text_size_10sp, and every setter in initView does nothing.
        if (context != null && attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs,
                    R.styleable.FixImageTextView, defStyleAttr, 0);
            needRedPoint = ta.getBoolean(R.styleable.FixImageTextView_needRedPoint, false);
            gapSize = ta.getResourceId(R.styleable.FixImageTextView_gap, 0);
            // The 10sp dimen is used only when the attribute is absent from the XML.
            titleSize = ta.getResourceId(R.styleable.FixImageTextView_titleSize, R.dimen.text_size_10sp);
            reddotSize = ta.getResourceId(R.styleable.FixImageTextView_reddotSize, 0);
            titleColor = ta.getResourceId(R.styleable.FixImageTextView_titleColor, 0);
            iconDrawable = ta.getResourceId(R.styleable.FixImageTextView_iconDrawable, 0);
            textStr = ta.getResourceId(R.styleable.FixImageTextView_textStr, 0);
            // The TypedArray is recycled once all values have been copied into fields.
            ta.recycle();
        }
        // initView must run after the attributes are read, because it applies those fields to the
        // views.
        initView(context);
    }

    public final void initView(Context context) {
        // attachToParent is true, so the layout's views become children of this RelativeLayout.
        // binding must be set before any setter runs, because every setter reads from it.
        binding = WidgetFixImageTxtViewLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        setIconSize(iconSize);
        setTextSize(titleSize);
        setGapSize(gapSize);
        setTitleColor(titleColor);
        setIconDrawable(iconDrawable);
        setTextStr(textStr);
        if (needRedPoint) {
            setReddotSize(reddotSize);
        }
        setClickable(true);
    }

    public void setIconSize(@DimenRes int iconSize) {
        // The test here is a positive id, while the other setters test only for non-zero.
        if (iconSize > 0) {
            int pxIconSize  = getResources().getDimensionPixelSize(iconSize);
            if (binding.icon.getLayoutParams() != null) {
                // The cast assumes the icon's layout params are RelativeLayout params. Width and
                // height are edited in place on the existing object.
                RelativeLayout.LayoutParams blp = (RelativeLayout.LayoutParams) binding.icon.getLayoutParams();
                blp.width = pxIconSize;
                blp.height = pxIconSize;
            } else {
                RelativeLayout.LayoutParams blp = new RelativeLayout.LayoutParams(pxIconSize, pxIconSize);
                binding.icon.setLayoutParams(blp);
            }
        }
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Passing the selected state to both children lets state-based drawables or text colours
        // on them change with this view.
        binding.icon.setSelected(selected);
        binding.title.setSelected(selected);
    }

    public void setTextSize(@DimenRes int textSize) {
        if (textSize != 0) {
            int pxTxtSize = getResources().getDimensionPixelSize(textSize);
            // COMPLEX_UNIT_PX is needed because the dimension is already in pixels; the
            // one-argument setTextSize would read it as sp and scale it again.
            binding.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, pxTxtSize);
            // Applying a text size also forces the title to be visible.
            binding.title.setVisibility(VISIBLE);
        }
    }

    private void setGapSize(@DimenRes int gapSize) {
        if (gapSize != 0) {
            int pxGap = getResources().getDimensionPixelSize(gapSize);
            if (binding.title.getLayoutParams() != null) {
                RelativeLayout.LayoutParams blp = (RelativeLayout.LayoutParams) binding.title.getLayoutParams();
                // The gap is applied as the title's top margin, in pixels.
                blp.topMargin = pxGap;
            } else {
                RelativeLayout.LayoutParams blp = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                blp.topMargin = pxGap;
                binding.title.setLayoutParams(blp);
            }
        }
    }

    private void setReddotSize(@DimenRes int reddotSize) {
        if (reddotSize != 0) {
            // The red dot is made visible only when a non-zero size is given.
            binding.reddot.setVisibility(View.VISIBLE);

            int pxReddot = getResources().getDimensionPixelSize(reddotSize);
            if (binding.reddot.getLayoutParams() != null) {
                RelativeLayout.LayoutParams blp = (RelativeLayout.LayoutParams) binding.reddot.getLayoutParams();
                blp.width = pxReddot;
                blp.height = pxReddot;
            } else {
                RelativeLayout.LayoutParams blp = new RelativeLayout.LayoutParams(pxReddot, pxReddot);
                binding.reddot.setLayoutParams(blp);
            }
        }
    }

    public void setTitleColor(@ColorRes int titleColor) {
        if (titleColor != 0) {
            // The colour resource is resolved through Resources.getColor, and setting it also
            // forces the title to be visible.
            binding.title.setTextColor(getResources().getColor(titleColor));
            binding.title.setVisibility(VISIBLE);
        }
    }

    private void setIconDrawable(@DrawableRes int iconDrawable) {
        if (iconDrawable != 0) {
            binding.icon.setImageResource(iconDrawable);
        }
    }

    private void setTextStr(@StringRes int textStr) {
        if (textStr != 0) {
            binding.title.setText(getResources().getString(textStr));
        }
    }

    public ImageView getIcon() {
        return binding.icon;
    }

    public TextView getTitleView() {
        return binding.title;
    }

    public void setSelectFlagViewVisible(boolean visible) {
        // GONE removes the flag from layout completely rather than leaving blank space.
        binding.selectFlagText.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setShowRedDotView(boolean showRedDotView) {
        binding.reddot.setVisibility(showRedDotView ? VISIBLE : View.GONE);
    }
}
