/*
 * Static helpers for Android views, made of null-tolerant setters for visibility, alpha, enabled
 * state, size, text, scale and colour, plus layout inflation, touch-area expansion, ancestor-chain
 * coordinates, RecyclerView scrolling to a position at a pixel offset, and a repeated-click check.
 * Several setters compare with the current value first and only write on change. All single-view
 * visibility helpers route through setVisibility(View, int). The scroll helpers look for the
 * target among the attached children and scroll by its measured distance; otherwise they fall back
 * to a layout-manager jump. The click check keeps static state (last time, last view) shared by
 * every caller and cleared by a delayed UI-thread task after the window.
 */
package com.kwai.magic.engine.demo.common.view;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kwai.magic.engine.demo.common.utils.async.UIThreadUtils;

import java.lang.ref.WeakReference;

public class ViewUtils {
    /**
     * Default click window in milliseconds for the no-argument isFastDoubleClick().
     */
    private static final long MIN_CLICK_SCOPE = 500L;

    /**
     * Uses the parent only to build the layout params and does not attach, so the caller must add
     * the view. The cast to T is unchecked, so a wrong T throws ClassCastException at the call
     * site.
     */
    public static <T extends View> T inflate(ViewGroup parent, int layoutID) {
        return (T) ViewUtils.getInflater(parent.getContext()).inflate(layoutID, parent, false);
    }

    public static <T extends View> T inflate(ViewGroup parent, int layoutID, boolean attachToRoot) {
        return (T) ViewUtils.getInflater(parent.getContext()).inflate(layoutID, parent, attachToRoot);
    }

    public static <T extends View> T inflate(Context context, int layoutID) {
        // With a null root, the layout_* attributes on the layout's root element get no
        // LayoutParams from a parent.
        return (T) ViewUtils.getInflater(context).inflate(layoutID, null);
    }

    private static LayoutInflater getInflater(Context context) {
        return LayoutInflater.from(context);
    }

    /**
     * Arguments are pixels that push each side outward. For example, a hit rect (10,10,50,50) with
     * all four set to 8 becomes (2,2,58,58). The work is posted so it runs after layout, when
     * getHitRect reports real bounds. A parent holds one TouchDelegate, so a later call for a
     * sibling replaces this one.
     */
    public static void expandViewTouchDelegate(final View view, final int top, final int bottom, final int left, final int right) {
        ((View) view.getParent()).post(new Runnable() {
            @Override
            public void run() {
                Rect bounds = new Rect();
                view.getHitRect(bounds);
                bounds.top -= top;
                bounds.bottom += bottom;
                bounds.left -= left;
                bounds.right += right;
                TouchDelegate touchDelegate = new TouchDelegate(bounds, view);
                if (View.class.isInstance(view.getParent())) {
                    ((View) view.getParent()).setTouchDelegate(touchDelegate);
                }
            }
        });
    }

    /**
     * Adds getX/getY of the anchor and of every ancestor, root included, so translations count.
     * For example, an anchor at x 20 inside a parent at x 100 under a root at x 0 gives 120.
     */
    public static int[] getLocationOnDecorView(View anchor) {
        int[] locations = new int[2];
        locations[0] += anchor.getX();
        locations[1] += anchor.getY();
        View rootView = anchor.getRootView();
        // A root view gets only its own X/Y.
        if (anchor == rootView) {
            return locations;
        }
        View view = anchor;
        while (view != rootView) {
            view = (View) view.getParent();
            if (view == null) {
                break;
            }
            locations[0] += view.getX();
            locations[1] += view.getY();
        }
        return locations;
    }

    /**
     * Makes the view VISIBLE before setting alpha, so even alpha 0 leaves it visible and able to
     * take touches.
     */
    public static void setViewAlpha(View view, float alpha) {
        setVisible(view);
        if (view != null && view.getAlpha() != alpha) {
            view.setAlpha(alpha);
        }
    }

    public static void setTranslationX(View view, int x) {
        if (view != null) {
            view.setTranslationX(x);
        }
    }

    public static void setTranslationY(View view, int y) {
        if (view != null) {
            view.setTranslationY(y);
        }
    }

    public static void resetAlpha(View view) {
        setAlpha(view, 1f);
    }

    public static void setAlpha(View view, float alpha) {
        if (view != null && view.getAlpha() != alpha) {
            view.setAlpha(alpha);
        }
    }

    public static void setGone(View... views) {
        final int count = views.length;
        for (int i = 0; i < count; i++) {
            setGone(views[i]);
        }
    }

    public static void setVisible(View... views) {
        final int count = views.length;
        for (int i = 0; i < count; i++) {
            setVisible(views[i]);
        }
    }

    /**
     * false maps to GONE rather than INVISIBLE, so the view gives up its space in the layout.
     */
    public static void setVisibility(final View v, boolean visible) {
        if (visible) {
            setVisible(v);
        } else {
            setGone(v);
        }
    }

    /**
     * INVISIBLE counts as not visible here, so an INVISIBLE view is made VISIBLE, while a VISIBLE
     * one becomes GONE.
     */
    public static void toggleVisibility(View v) {
        if (v != null) {
            if (isVisible(v)) {
                setGone(v);
            } else {
                setVisible(v);
            }
        }
    }

    public static void show(View v) {
        setVisible(v);
    }

    public static void gone(View v) {
        setGone(v);
    }

    /** Hides a view but keeps its place in the layout. */
    public static void hide(View v) {
        setInvisible(v);
    }

    public static void hideBoth(View first, View second) {
        setInvisible(first);
        setInvisible(second);
    }

    public static void hideAll(View... views) {
        setInvisible(views);
    }

    public static void setGone(final View v) {
        if (v != null) {
            setVisibility(v, View.GONE);
        }
    }

    public static void setVisible(final View v) {
        if (v != null) {
            setVisibility(v, View.VISIBLE);
        }
    }

    public static void setInvisible(final View v) {
        if (v != null) {
            setVisibility(v, View.INVISIBLE);
        }
    }

    public static void setInvisible(View... views) {
        final int count = views.length;
        for (int i = 0; i < count; i++) {
            setInvisible(views[i]);
        }
    }

    /**
     * Writes only when the value differs.
     */
    public static void setVisibility(View v, int visibility) {
        if (v != null && v.getVisibility() != visibility) {
            v.setVisibility(visibility);
        }
    }

    public static boolean isVisible(final View v) {
        // A null view reports false here and in isGone.
        return v != null && v.getVisibility() == View.VISIBLE;
    }

    public static boolean isGone(final View v) {
        return v != null && v.getVisibility() == View.GONE;
    }

    public static void setEnabled(final View v, final boolean enabled) {
        if (v != null && v.isEnabled() != enabled) {
            v.setEnabled(enabled);
        }
    }

    public static void setTextSize(final TextView v, final int size) {
        if (v != null) {
            v.setTextSize(size);
        }
    }

    /**
     * Null or empty text clears the view to "".
     */
    public static void setText(TextView v, String text) {
        if (v != null) {
            if (!TextUtils.isEmpty(text)) {
                v.setText(text);
            } else {
                v.setText("");
            }
        }
    }

    /**
     * Negative values are rejected, so MATCH_PARENT (-1) and WRAP_CONTENT (-2) cannot be set
     * through this. A view without layout params is left unchanged.
     */
    public static void setViewWidth(final View v, final int width) {
        if (v == null || width < 0) {
            return;
        }
        final ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        if (layoutParams != null && layoutParams.width != width) {
            layoutParams.width = width;
            v.setLayoutParams(layoutParams);
        }
    }

    public static void setViewHeight(final View v, final int height) {
        if (v == null || height < 0) {
            return;
        }
        final ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        if (layoutParams != null && layoutParams.height != height) {
            layoutParams.height = height;
            v.setLayoutParams(layoutParams);
        }
    }

    /**
     * A null listener is ignored, so this cannot clear an existing listener.
     */
    public static void setViewClickListener(final View v, final View.OnClickListener clickListener) {
        if (v == null || clickListener == null) {
            return;
        }

        v.setOnClickListener(clickListener);
    }

    public static void resetScale(View view) {
        setScale(view, 1f);
    }

    public static void setScale(View view, float scale) {
        if (view != null) {
            view.setScaleX(scale);
            view.setScaleY(scale);
        }
    }

    public static void setScaleX(View view, float scaleX) {
        if (view != null)
            view.setScaleX(scaleX);
    }

    public static void setBackgroundResource(View view, int resid) {
        if (view != null)
            view.setBackgroundResource(resid);
    }

    public static void setTextViewColor(TextView view, int color) {
        if (view != null)
            view.setTextColor(color);
    }

    /**
     * Measures the decorated left edge, so it suits horizontal lists. If the target is attached,
     * it animates so that edge lands offset pixels from the list's left. For example, left 300
     * with offset 40 gives smoothScrollBy(260, 0). If the target is not attached,
     * scrollToPositionWithOffset jumps there without animation.
     */
    public static void smoothScrollRecyclerViewToPosition(RecyclerView recyclerView, int position, int offset) {
        if (recyclerView == null || position < 0 || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        boolean foundPos = false;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View view = recyclerView.getChildAt(i);
            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
            if (viewHolder.getAdapterPosition() == position) {
                foundPos = true;
                int distance = layoutManager.getDecoratedLeft(view) - offset;
                recyclerView.smoothScrollBy(distance, 0);
                break;
            }
        }
        if (!foundPos) {
            layoutManager.scrollToPositionWithOffset(position, offset);
        }
    }

    /**
     * Same lookup as the smooth variant, but an attached target is reached with an immediate
     * scrollBy.
     */
    public static void scrollRecyclerViewToPosition(RecyclerView recyclerView, int position, int offset) {
        if (recyclerView == null || position < 0 || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        boolean foundPos = false;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View view = recyclerView.getChildAt(i);
            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
            if (viewHolder.getAdapterPosition() == position) {
                foundPos = true;
                int distance = layoutManager.getDecoratedLeft(view) - offset;
                recyclerView.scrollBy(distance, 0);
                break;
            }
        }
        if (!foundPos) {
            layoutManager.scrollToPositionWithOffset(position, offset);
        }
    }

    /**
     * Vertical counterpart: measures the decorated top and scrolls on the y axis. For example, top
     * 500 with offset 100 gives smoothScrollBy(0, 400).
     */
    public static void smoothVerticalScrollToPosition(RecyclerView recyclerView, int position, int offset) {
        if (recyclerView == null || position < 0 || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        boolean foundPos = false;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View view = recyclerView.getChildAt(i);
            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
            if (viewHolder.getAdapterPosition() == position) {
                foundPos = true;
                int distance = layoutManager.getDecoratedTop(view) - offset;
                recyclerView.smoothScrollBy(0, distance);
                break;
            }
        }
        if (!foundPos) {
            layoutManager.scrollToPositionWithOffset(position, offset);
        }
    }

    public static void smoothScrollRecyclerViewToPositionForNormal(RecyclerView recyclerView, int position, int offset) {
        scrollRecyclerViewToPositionForNormal(recyclerView, position, offset, true);
    }

    public static void scrollRecyclerViewToPositionForNormal(RecyclerView recyclerView, int position, int offset) {
        scrollRecyclerViewToPositionForNormal(recyclerView, position, offset, false);
    }

    /**
     * Accepts any layout manager, not only LinearLayoutManager. When the target is not attached,
     * it falls back to smoothScrollToPosition, which ignores offset and animates even when
     * isSmooth is false.
     */
    public static void scrollRecyclerViewToPositionForNormal(RecyclerView recyclerView, int position, int offset, boolean isSmooth) {
        if (recyclerView == null || position < 0 || recyclerView.getLayoutManager() == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        boolean foundPos = false;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View view = recyclerView.getChildAt(i);
            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
            if (viewHolder.getAdapterPosition() == position) {
                foundPos = true;
                int distance = layoutManager.getDecoratedLeft(view);
                if (isSmooth) {
                    recyclerView.smoothScrollBy(distance - offset, 0);
                } else {
                    recyclerView.scrollBy(distance - offset, 0);
                }
                break;
            }
        }
        if (!foundPos) {
            recyclerView.smoothScrollToPosition(position);
        }
    }

    /**
     * Static, so clicks from all callers share one window.
     */
    private static long lastClickTime;
    /**
     * Held weakly so remembering the last view does not keep it alive.
     */
    private static WeakReference<View> mLastClickView;
    /**
     * Posted after each click so lastClickTime returns to 0 once the window passes; the next click
     * then measures against 0 and is not flagged.
     */
    private static final Runnable RESET_CLICK_TIME = () -> lastClickTime = 0;

    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(MIN_CLICK_SCOPE);
    }

    public static boolean isFastDoubleClick(long timeScope) {
        return isFastDoubleClick(null, timeScope);
    }

    /**
     * Returns true when this call comes within timeScope ms of the previous call. For example,
     * with a 500 ms scope, calls at 0 ms and 300 ms give false, then true. Each call records
     * itself whatever the result, so a rapid burst gives false, true, true. A null view compares
     * against any previous call, including calls made for a view.
     */
    public static boolean isFastDoubleClick(final View view, long timeScope) {
        boolean flag = false;
        // With a view given, only repeated clicks on the same view count
        if (view == null || (mLastClickView != null && view == mLastClickView.get())) {
            long time = System.currentTimeMillis();
            long temp = time - lastClickTime;
            if (temp < timeScope) {
                flag = true;
            }
        }
        if (view != null) {
            // A null-view call forgets the remembered view, so the next view-specific call is not
            // flagged however soon it comes.
            mLastClickView = new WeakReference<>(view);
        } else {
            mLastClickView = null;
        }
        // 防止短期内连续快速点击
        lastClickTime = System.currentTimeMillis();
        // Removing before posting moves the reset so it fires timeScope after the latest click,
        // not an earlier one.
        UIThreadUtils.removeUiThreadCallbacks(RESET_CLICK_TIME);
        UIThreadUtils.postDelay(RESET_CLICK_TIME, timeScope);
        return flag;
    }

    /**
     * 设置 ImageView 的图片（Resource）
     */
    public static void setImageResource(ImageView iv, int resId) {
        if (iv != null) {
            iv.setImageResource(resId);
        }
    }
}
