/*
 * Describes one swipe menu button: its background, title, title color, size and layout weight. The
 * setters return this, so calls can be chained. Within this class, the stored Context is used only
 * by the two Res setters, to turn color resource ids into color values.
 */
package swipemenu;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

public class SwipeMenuItem  {
    public Drawable background;
    public Drawable icon;
    public String title;
    public int textSize;
    public int iconRes;
    public int width;
    public int height;
    public int weight;
    public Typeface typeface;
    public ColorStateList titleColor;
    public Context context;

    public SwipeMenuItem(Context context) {
        // Width and height start as WRAP_CONTENT and weight starts as 0 until a setter or a direct
        // field assignment changes them.
        this.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.weight = 0;
        this.context = context;
    }

    public Drawable getBackground() {
        return background;
    }

    public int getHeight() {
        return height;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getIconRes() {
        return iconRes;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public ColorStateList getTitleColor() {
        return titleColor;
    }

    public int getWeight() {
        return weight;
    }

    public int getWidth() {
        return width;
    }

    /**
     * Each call replaces background with a new ColorDrawable of the given ARGB color.
     */
    public SwipeMenuItem setBackground(@ColorInt int color) {
        this.background = new ColorDrawable(color);
        return this;
    }

    /**
     * Resolves the resource through the stored Context, so that Context must not be null; an
     * unknown id makes ContextCompat.getColor throw Resources.NotFoundException.
     */
    public SwipeMenuItem setBackgroundRes(@ColorRes int resId) {
        return setBackground(ContextCompat.getColor(context, resId));
    }

    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }

    public SwipeMenuItem setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * ColorStateList.valueOf uses one color for every view state, so the title has the same color
     * when pressed or disabled.
     */
    public SwipeMenuItem setTitleColor(@ColorInt int color) {
        this.titleColor = ColorStateList.valueOf(color);
        return this;
    }

    public SwipeMenuItem setTitleColorRes(@ColorRes int resId) {
        return this.setTitleColor(ContextCompat.getColor(context, resId));
    }

    /**
     * Overwrites the WRAP_CONTENT default from the constructor; getWidth returns whatever value
     * was passed.
     */
    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }

}
