/*
 * Draws three balls on a circle round the view's centre and, while loading, spins them by
 * redrawing at the angle a repeating one-second animator supplies. The three sizes set through
 * setDimensions drive both onMeasure and onDraw, and stopLoading, also run on detach, leaves the
 * balls at their last angle.
 */
package com.kwai.magic.engine.demo.common.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Three balls turning round the view's centre while loading.
 */
public class RotateBallLoadingView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * With the defaults of 6, 6 and 6 the measured size is 2 * (12 + 6 + 6) = 48 pixels and the
     * orbit is 15, so each ball reaches 21 pixels from the centre, inside the 24-pixel half-size.
     */
    private int ballRadius = 6;
    private int ballGap = 6;
    private int orbitOffset = 6;
    private float angle;
    private ValueAnimator animator;

    public RotateBallLoadingView(Context context) {
        this(context, null);
    }

    public RotateBallLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    /** Ball radius, gap between the balls and how far the orbit reaches past them, in pixels. */
    public void setDimensions(int radius, int gap, int offset) {
        ballRadius = radius;
        ballGap = gap;
        orbitOffset = offset;
        // Layout is requested because onMeasure derives the wanted size from these three values.
        requestLayout();
        invalidate();
    }

    public void setBallColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void startLoading() {
        // A running animator is kept, so repeated calls never stack a second animator on the same
        // view.
        if (animator != null && animator.isRunning()) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            angle = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopLoading() {
        if (animator != null) {
            animator.cancel();
            // Clearing the field lets the next startLoading build a fresh animator.
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The animator repeats without end, so without this it would keep invalidating a view that
        // is no longer shown.
        stopLoading();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = 2 * (2 * ballRadius + ballGap + orbitOffset);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float orbit = ballRadius + ballGap + orbitOffset / 2f;
        // Offsets of 0, 120 and 240 degrees keep the balls evenly spaced as angle sweeps from 0 to
        // 360.
        for (int i = 0; i < 3; i++) {
            double a = Math.toRadians(angle + i * 120);
            canvas.drawCircle(cx + (float) (orbit * Math.cos(a)), cy + (float) (orbit * Math.sin(a)), ballRadius, paint);
        }
    }
}
