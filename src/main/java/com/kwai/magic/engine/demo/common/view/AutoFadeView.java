/*
 * Makes a View dim itself to half alpha when idle and return to full alpha when touched, but only
 * while autoFadeEnable is true. dispatchTouchEvent drives it: on ACTION_DOWN it cancels running
 * animations and fades in from 0.5. On ACTION_UP or ACTION_CANCEL, restoreAlpha fades in if needed
 * and then schedules a fade back to 0.5. The two animator fields hold the current fade-in and
 * fade-out. cancelAnimations stops and clears both, and it also runs on detach. With the flag off,
 * every method returns early and touches pass through unchanged.
 */
package com.kwai.magic.engine.demo.common.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

public class AutoFadeView extends View {

    /**
     * touchAnimator raises alpha toward 1 and idleAnimator lowers it toward 0.5; either may be
     * null when nothing is running.
     */
    public ObjectAnimator touchAnimator, idleAnimator;

    public boolean autoFadeEnable = false;

    public AutoFadeView(Context context) {
        this(context, null, 0);
    }

    public AutoFadeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoFadeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAutoFadeEnable(boolean autoFadeEnable) {
        this.autoFadeEnable = autoFadeEnable;
    }

    public void cancelAnimations() {
        if (!autoFadeEnable) {
            return;
        }
        if (touchAnimator != null && touchAnimator.isStarted()) {
            touchAnimator.cancel();
        }
        touchAnimator = null;
        if (idleAnimator != null && idleAnimator.isStarted()) {
            idleAnimator.cancel();
        }
        idleAnimator = null;
    }

    public final void fadeIn() {
        if (!autoFadeEnable) {
            return;
        }
        if (touchAnimator != null && touchAnimator.isStarted()) {
            touchAnimator.cancel();
        }
        // The fade-in always starts from 0.5, whatever the current alpha, and lasts 300 ms.
        touchAnimator = ObjectAnimator.ofFloat(AutoFadeView.this, "alpha", 0.5f, 1f);
        touchAnimator.setDuration(300);
        touchAnimator.start();
    }

    public final void fadeOutDelayed() {
        if (!autoFadeEnable) {
            return;
        }
        if (idleAnimator != null && idleAnimator.isStarted()) {
            idleAnimator.cancel();
        }
        idleAnimator = ObjectAnimator.ofFloat(AutoFadeView.this, "alpha", 1f, 0.5f);
        idleAnimator.setDuration(300);
        // The 2000 ms delay comes before the 300 ms fade, so the view reaches 0.5 about 2.3 s
        // after the finger lifts.
        idleAnimator.setStartDelay(2000);
        idleAnimator.start();
    }

    public void restoreAlpha() {
        if (!autoFadeEnable) {
            return;
        }
        // This is an exact float comparison, so any alpha other than exactly 1 takes the fade-in
        // path first.
        if (getAlpha() == 1f) {
            fadeOutDelayed();
        } else {
            fadeIn();
            fadeOutDelayed();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (!autoFadeEnable) {
            return super.dispatchTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancelAnimations();
                // The exact-equality checks mean an alpha caught mid-animation, such as 0.7,
                // matches neither branch and stays where the cancel left it until ACTION_UP.
                if (getAlpha() == 0.5f) {

                    fadeIn();
                } else if (getAlpha() == 1f) {
                    setAlpha(1f);
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                restoreAlpha();
                break;
        }
        // Every event still reaches the normal View dispatch; fading never consumes touches.
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling on detach keeps a delayed idle fade from starting after the view leaves the
        // window.
        cancelAnimations();
    }
}
