/*
 * A ViewPager whose swiping can be switched off entirely and whose one-argument page changes can
 * skip animation. It can also claim horizontal drags from its children once they pass the touch
 * slop. Interception first asks the pager's own logic, then falls back to a gesture detector whose
 * onScroll answer decides.
 */
package com.kwai.magic.engine.demo.common.view.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.viewpager.widget.ViewPager;

import com.kwai.magic.platform.android.utils.AppContextHolder;

/**
 * 支持禁用滑动、禁用平滑滑动、拦截横向滑动
 */
public class RViewPager extends ViewPager {

    /**
     * 关闭滑动
     */
    public boolean pagingEnabled = true;

    /**
     * 关闭平滑滑动，慎用
     */
    public boolean smoothScrollDisabled = false;

    /**
     * 为true时拦截超过阈值的横向滑动
     */
    public boolean needHorizontalIntercept = false;

    public RViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RViewPager(Context context) {
        this(context, null);
    }

    public GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // distanceX is the change since the previous scroll event, not since touch-down; with
            // a touch slop of 8, a move of 12 across and 3 down intercepts, while 12 across and 15
            // down does not.
            boolean should = Math.abs(distanceX) > Math.abs(distanceY) && Math.abs(distanceX) > touchSlop;
            should = should && needHorizontalIntercept;
            return should;
        }
    });

    public int touchSlop = ViewConfiguration.get(AppContextHolder.getContext()).getScaledTouchSlop();

    public void disableSmoothScroll() {
        smoothScrollDisabled = true;
    }

    public void setNeedHorizantalIntercept(boolean value) {
        needHorizontalIntercept = value;
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, !smoothScrollDisabled);
    }

    /** Sets the pager up for use: paging by swipe on, from the first page. */
    public void initPager() {
        setPagingEnabled(true);
        // Uses the two-argument overload, so this first jump never animates, whatever
        // smoothScrollDisabled holds.
        setCurrentItem(0, false);
    }

    /** Pages are built when the pager asks for them; no page is loaded ahead in the background. */
    public void cancelAsyncLoading() {
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (pagingEnabled) {
            boolean ret;
            try {
                // An IllegalArgumentException from the pager's own handling is printed and treated
                // as no interception.
                ret = super.onInterceptTouchEvent(event);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                ret = false;
            }
            // If the pager already intercepts, the short-circuit means the detector is not fed
            // this event.
            return ret || gestureDetector.onTouchEvent(event);
        }

        // With paging off, neither touch method claims any event, so children and parents receive
        // the touches.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pagingEnabled) {
            try {
                return super.onTouchEvent(event);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        return false;
    }
}
