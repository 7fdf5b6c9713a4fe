/*
 * Draws a horizontal slider with a gradient-filled segment, a thumb drawable and the current value
 * written above the thumb, and turns touch drags into a value between min and max. A touch goes
 * through onTouchEvent, getTouchPosition and setProgressFromPosition, which clamps the fraction,
 * snaps it to the most suitable position and reports it to the listener. onDraw then reads the
 * stored thumbPosition and derives the drawn value from it. After a gesture ends, a delayed
 * runnable starts a 300 ms animator that lowers fadeAlpha, which fades the value text when
 * showText is off. The constructors call initAttributes before initPaints, because the paints take
 * the colors read from the attributes.
 */
package com.kwai.magic.engine.demo.common.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.Nullable;

import com.kwai.magic.engine.demo.R;

import com.kwai.magic.platform.android.utils.AppContextHolder;
import utils.DimensionUtils;
import utils.DpUtils;
import com.kwai.magic.engine.demo.common.utils.async.UIThreadUtils;

import java.io.Serializable;

/**
 * 带渐变进度和数值显示的拖动条
 */
public class RSeekBar extends AutoFadeView {
    public static final String TAG = RSeekBar.class.getSimpleName();
    /**
     * Value range; the 0..1 thumb fraction is mapped linearly into min..max, and
     * setProgressFromPosition, setMostSuitable and setProgress each divide by max - min.
     */
    public int min = 0;
    public int max = 100;

    public int progressWidth = 10;
    public int progressColor = Color.WHITE;

    //底线
    public int totalWidth = 4;
    public int totalColor = DimensionUtils.getColor(R.color.color_E1E1E1);

    //最合适位置圆点的颜色与线宽
    public int strokeWidth = 2;
    public int strokeColor = DimensionUtils.getColor(R.color.white);
    public Paint progressPaint;
    public Paint totalPaint;

    public int textSize = 13;
    public int progressTextColor = DimensionUtils.getColor(R.color.white);
    public int spacing = 2;

    public Paint strokePaint;
    public Paint textPaint;

    /**
     * Used as a diameter: onDraw passes half of it as the circle radius, so the default 2 dp gives
     * a 1 dp radius dot.
     */
    public int mostSuitableRadius = DpUtils.dpToPx(AppContextHolder.getContext(), 2);
    public boolean drawMostSuitable;
    //最合适的位置的百分比
    public float mostSuitablePosition;
    //最合适的位置的偏差间隔
    public float mostSuitableInterval = 0.02F;

    public Drawable thumb;
    /**
     * The track line sits trackOffset plus half the line width above the bottom edge of the view.
     */
    public int trackOffset = DpUtils.dpToPx(AppContextHolder.getContext(), 21);
    /**
     * Thumb location as a fraction of the content width, 0 at the left padding and 1 at the right;
     * written by setProgressFromPosition and possibly snapped again in onDraw.
     */
    public float thumbPosition;
    /**
     * Current value in min..max; setProgressFromPosition stores whole numbers, while onDraw
     * recomputes it from thumbPosition without truncation and only the text is cut to an int.
     */
    public float progress;
    //是否常驻显示数值（否则数值会淡出）
    public boolean showText;
    public boolean shadowProgressText;

    //数值文字与滑块的间距
    public int textOffset = DpUtils.dpToPx(AppContextHolder.getContext(), 3);

    public OnSeekArcChangeListener listener;

    //动画
    public ValueAnimator fadeAnimator;
    /**
     * Text opacity factor from 0 to 1; it starts at 0, so with showText off the value text is
     * invisible until showThumb sets it to 1.
     */
    public float fadeAlpha = 0f;

    public float startProgress;
    public boolean tracking;
    /**
     * When true the filled segment runs from the track center to the thumb, so it can extend to
     * either side.
     */
    public boolean middle;
    /**
     * Set by cancelFade and cleared by startFade; onFadeUpdate ignores animator frames while it is
     * set.
     */
    public boolean fadeStopped;

    public Rect textBounds = new Rect();
    public String progressText;
    /**
     * Posted by scheduleHide; the same instance is needed for posting and removal, so it is kept
     * in a field.
     */
    public Runnable hideRunnable = this::restartFade;
    /**
     * Null means the shader is rebuilt on the next draw.
     */
    public LinearGradient gradient;

    //渐变颜色
    public int colorStart;
    public int colorMid;
    public int colorEnd;

    public int progressTextShadowColor = DimensionUtils.getColor(R.color.color_4C000000);

    /**
     * Runs from hideRunnable: discards any running fade and starts a fresh one from full opacity.
     */
    private void restartFade() {
        cancelFade();
        startFade();
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating; e.g. 13 dp at density 1.5 gives
     * 19.5 + 0.5 = 20.
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Receives each frame of the 1 to 0 animation; the shadow is dropped as soon as the text is
     * partly transparent, and onDraw puts it back only at full opacity.
     */
    private void onFadeUpdate(ValueAnimator valueAnimator) {
        if (fadeStopped) {
            return;
        }
        fadeAlpha = (float) valueAnimator.getAnimatedValue();
        if (fadeAlpha < 1.0f) {
            textPaint.clearShadowLayer();
        }
        invalidate();
    }

    /**
     * Centers the thumb on the canvas origin, from -size to +size dp on both axes, so onDraw only
     * has to translate to the thumb point before drawing it.
     */
    private void setThumbBoundsSize(int size) {
        if (thumb != null) {
            thumb.setBounds(dp2px(getContext(), -size),
                    dp2px(getContext(), -size),
                    dp2px(getContext(), size),
                    dp2px(getContext(), size));
        }
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        if (thumb != null && thumb.isStateful()) {
            int[] state = getDrawableState();
            thumb.setState(state);
        }
        invalidate();
    }

    /**
     * Works with no animator running; it then only sets fadeStopped.
     */
    public final void cancelFade() {
        if (fadeAnimator != null) {
            fadeAnimator.cancel();
            fadeAnimator = null;
        }
        fadeStopped = true;
    }

    /**
     * With null attrs every value falls back to its default. A missing thumb attribute falls back
     * to a bundled drawable.
     */
    public final void initAttributes(Context context, @Nullable AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RSeekBar);
        showText = array.getBoolean(R.styleable.RSeekBar_show_text, true);
        shadowProgressText = array.getBoolean(R.styleable.RSeekBar_shadow_progress_text, false);
        colorStart = array.getColor(R.styleable.RSeekBar_colorStart, context.getResources().getColor(R.color.color_ACFFFF));
        colorMid = array.getColor(R.styleable.RSeekBar_colorMid, context.getResources().getColor(R.color.color_E3D2FB));
        colorEnd = array.getColor(R.styleable.RSeekBar_colorEnd, context.getResources().getColor(R.color.color_FF79B5));
        strokeColor = array.getColor(R.styleable.RSeekBar_colorStroke, context.getResources().getColor(R.color.white));
        totalColor = array.getColor(R.styleable.RSeekBar_colorTotal, context.getResources().getColor(R.color.color_E1E1E1));
        progressTextColor = array.getColor(R.styleable.RSeekBar_progressTextColor, context.getResources().getColor(R.color.white));
        this.thumb = array.getDrawable(R.styleable.RSeekBar_m2u_thumb);
        if (this.thumb == null) {
            this.thumb = DimensionUtils.getDrawable(R.drawable.seek_arc_control_selector);
        }

        setAutoFadeEnable(array.getBoolean(R.styleable.RSeekBar_auto_fade, false));
        array.recycle();
    }

    /**
     * Replaces the pixel defaults of the line widths with dp-based sizes and builds the four
     * paints from the colors initAttributes read. The text paint is centered, so drawText at x 0
     * puts the value straight above the thumb.
     */
    public final void initPaints() {
        totalWidth = DpUtils.dpToPx(AppContextHolder.getContext(), 2);
        strokeWidth = DpUtils.dpToPx(AppContextHolder.getContext(), 1);
        progressWidth = DpUtils.dpToPx(AppContextHolder.getContext(), 2);
        setThumbBoundsSize(16);
        totalPaint = new Paint();
        totalPaint.setColor(totalColor);
        totalPaint.setAntiAlias(true);
        totalPaint.setStyle(Paint.Style.FILL);
        totalPaint.setStrokeWidth(totalWidth);
        totalPaint.setStrokeCap(Paint.Cap.ROUND);

        strokePaint = new Paint();
        strokePaint.setColor(strokeColor);
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStrokeCap(Paint.Cap.SQUARE);

        progressPaint = new Paint();
        progressPaint.setColor(progressColor);
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setStrokeWidth(progressWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setShadowLayer(4f, 0.0f, 0.0f, DimensionUtils.getColor(R.color.black20));

        textPaint = new TextPaint();
        textPaint.setColor(progressTextColor);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(dp2px(getContext(), textSize));
        textPaint.setTypeface(Typeface.SANS_SERIF);
        applyTextShadow();
    }

    /**
     * Only adds the shadow; it never removes one already applied when shadowProgressText is false.
     */
    public final void applyTextShadow() {
        if (this.shadowProgressText) {
            textPaint.setShadowLayer(4f, 0f, 3f, progressTextShadowColor);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the animator and the posted hide so neither runs after detach. The thumb is kept
        // so it is drawn again after the view is attached once more.
        cancelFade();
        UIThreadUtils.removeUiThreadCallbacks(hideRunnable);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    @Override
    public void onDraw(Canvas canvas) {
        // The gradient is built on the first draw and again after the colors change, from the view
        // size at that moment.
        if (gradient == null) {
            // Spans the whole view diagonally from the top-left to the bottom-right corner, so the
            // colors are spread over the view rather than over the padded track alone.
            gradient = new LinearGradient(0f, 0f, getWidth(), getHeight(),
                    new int[]{colorStart, colorMid, colorEnd},
                    new float[]{0f, 0.5f, 1f}, Shader.TileMode.CLAMP);
            progressPaint.setShader(gradient);
        }

        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int width = getMeasuredWidth() - paddingRight - paddingLeft;

        // Vertical center of the track line, measured up from the bottom edge.
        float yLine = getHeight() - trackOffset - totalWidth / 2F;
        // Middle of the content measured from the left padding, not from the view edge;
        // paddingLeft is added wherever it becomes an x coordinate.
        float center2 = (getWidth() - paddingLeft - paddingRight) / 2F;
        float trackEndX = getMeasuredWidth() - paddingRight;
        canvas.drawLine(paddingLeft, yLine, trackEndX, yLine, totalPaint);


        if (drawMostSuitable) {
            strokePaint.setColor(this.strokeColor);
            canvas.drawCircle(paddingLeft + mostSuitablePosition * width, yLine, mostSuitableRadius / 2F, strokePaint);
        }

        // Snaps the stored fraction while drawing, e.g. a most suitable position of 0.5 with
        // interval 0.02 turns 0.49 into 0.5; this changes thumbPosition itself, so the value
        // computed below follows it.
        if (Math.abs(mostSuitablePosition - thumbPosition) <= mostSuitableInterval) {
            thumbPosition = mostSuitablePosition;
        }

        // 靠近中心时吸附到中心
        float thumbPositionX = width * thumbPosition;
        // Only the drawn x snaps: with a content width of 400 and interval 0.02 the tolerance is 8
        // px, so a fraction of 0.51 (204 px) is drawn at the center (200 px) while thumbPosition
        // and the value stay at 0.51.
        if (Math.abs(thumbPositionX - center2) < width * mostSuitableInterval) {
            thumbPositionX = paddingLeft + center2;
        } else {
            thumbPositionX += paddingLeft;
        }

        if (!middle) {
            //普通模式
            canvas.drawLine(paddingLeft, yLine, thumbPositionX, yLine, progressPaint);
        } else {
            // The segment starts at the track center and ends at the thumb, on whichever side it
            // is.
            canvas.drawLine(paddingLeft + center2, yLine, thumbPositionX, yLine, progressPaint);
        }

        // With range 0 to 100 a fraction of 0.517 gives 51.7 and the text 51.
        progress = min + (max - min) * thumbPosition;
        progressText = String.valueOf((int) progress);
        textPaint.getTextBounds(progressText, 0, progressText.length(), textBounds);


        // setColor restores the full alpha of progressTextColor on each draw, so the fade alpha
        // below is applied afresh rather than compounding.
        textPaint.setColor(progressTextColor);
        // With showText on the text stays opaque; otherwise it follows fadeAlpha, e.g. 0.4 gives
        // alpha 102, and the shadow returns only at full opacity.
        if (this.showText) {
            applyTextShadow();
        } else if (fadeAlpha < 1.0f) {
            textPaint.setAlpha((int) (fadeAlpha * 255f));
        } else {
            applyTextShadow();
        }

        // draw the text and thumbPositionX
        canvas.translate(thumbPositionX, yLine);

        // After the translation the origin is the thumb point on the track, so the thumb bounds
        // centered on zero and the text at x 0 land on it.
        if (thumb != null) {
            thumb.draw(canvas);
        }
        Rect textBounds = new Rect();
        String progressText = String.valueOf((int) progress);
        textPaint.getTextBounds(progressText, 0, progressText.length(), textBounds);
        // The baseline sits the text height plus textOffset above the track line.
        canvas.drawText(progressText,
                0,
                -textBounds.height() - textOffset,
                textPaint);
    }

    /**
     * Keeps the parent from intercepting the drag from the first event on, and allows it again
     * when the gesture ends or is refused. Returning false on a refused ACTION_DOWN stops further
     * events of that gesture from reaching this view; every other event is consumed. On release
     * the final position is reported before tracking stops.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        getParent().requestDisallowInterceptTouchEvent(true);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null && !listener.isCanTouch()) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return false;
                }
                showThumb();
                startTracking();
                handleTouch(event);
                break;
            case MotionEvent.ACTION_MOVE:
                handleTouch(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handleTouch(event);
                stopTracking();
                setPressed(false);
                scheduleHide();
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }

        return true;
    }

    /**
     * Maps x to a fraction of the content width and ignores y; e.g. padding 20 on each side of a
     * 440 px view and x 120 give 100 / 400 = 0.25. The result can fall outside 0..1 and is clamped
     * later.
     */
    public final float getTouchPosition(float x, float y) {
        float touch;
        touch = x - getPaddingLeft();
        return touch / (getMeasuredWidth() - getPaddingRight() - getPaddingLeft());
    }

    /**
     * Sets the pressed state on every event and reports the change as made by the user.
     */
    public final void handleTouch(MotionEvent event) {
        tracking = true;
        setPressed(true);
        updatePosition(getTouchPosition(event.getX(), event.getY()), true);
    }

    /**
     * Runs before the first handleTouch of a gesture, so startProgress holds the value from before
     * the drag.
     */
    public final void startTracking() {
        if (listener != null) {
            listener.onStartTrackingTouch(this);
        }
        startProgress = getProgressValue();
    }

    /**
     * Always passes false as the second listener argument.
     */
    public final void stopTracking() {
        tracking = false;
        if (listener != null) {
            listener.onStopTrackingTouch(this, false);
        }
    }

    /**
     * Removing before posting leaves at most one pending hide, so the 2-second delay restarts from
     * the latest release.
     */
    public final void scheduleHide() {
        cancelFade();
        UIThreadUtils.removeUiThreadCallbacks(hideRunnable);
        UIThreadUtils.postDelay(hideRunnable, 2000L);
    }

    /**
     * Cancels any pending or running fade and shows the text at full opacity for the touch.
     */
    public final void showThumb() {
        cancelFade();
        UIThreadUtils.removeUiThreadCallbacks(hideRunnable);
        fadeAlpha = 1.0f;
        postInvalidate();
    }

    public final void updatePosition(float position, boolean tracking) {
        setProgressFromPosition(position, tracking);
    }

    public float getProgressValue() {
        return progress;
    }

    /**
     * Clamps the position, snaps it to the most suitable position and notifies the listener.
     */
    public final void setProgressFromPosition(float newPosition, boolean tracking) {
        if (newPosition > 1.0f) {
            newPosition = 1.0f;
        }

        if (newPosition < 0) {
            newPosition = 0f;
        }

        // Truncates to a whole value and converts back to a fraction, so the thumb lands on an
        // integer step; e.g. range 0 to 100 and 0.493 give 49 and 0.49, which a most suitable
        // position of 0.5 with interval 0.02 snaps to 0.5 and 50.
        progress = (int) (min + (max - min) * newPosition);
        float progressRatio = (progress - min) / (max - min) * 1f;
        if (Math.abs(mostSuitablePosition - progressRatio) <= mostSuitableInterval) {
            progressRatio = mostSuitablePosition;
        }
        progress = (int) (min + (max - min) * progressRatio);
        // While tracking, the listener hears only moves that change the fraction; a call with
        // tracking false always notifies, even at the same position.
        if (listener != null && (thumbPosition != progressRatio || !tracking)) {
            listener.onProgressChanged(this, progress, tracking);
        }

        thumbPosition = progressRatio;
        invalidate();
    }

    /**
     * Clears fadeStopped first, otherwise onFadeUpdate would ignore every frame.
     */
    public final void startFade() {
        fadeStopped = false;

        this.fadeAnimator = ValueAnimator.ofFloat(1f, 0f);
        this.fadeAnimator.addUpdateListener(this::onFadeUpdate);
        this.fadeAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        this.fadeAnimator.setDuration(300L);
        this.fadeAnimator.start();
    }

    /**
     * This view calls onStartTrackingTouch on ACTION_DOWN, onProgressChanged from
     * setProgressFromPosition and onStopTrackingTouch on ACTION_UP or ACTION_CANCEL.
     */
    public interface OnSeekArcChangeListener {
        /**
         * Notification that the progress level has changed. Clients can use the
         * fromUser parameter to distinguish user-initiated changes from those
         * that occurred programmatically.
         *
         * @param seekArc  The SeekArc whose progress has changed
         * @param progress The current progress level. This will be in the range
         *                 min..max set by {@link RSeekBar#setMin(int)} and
         *                 {@link RSeekBar#setMax(int)}. (The defaults are 0 and 100.)
         * @param fromUser True if the progress change was initiated by the user.
         */
        void onProgressChanged(RSeekBar seekArc, float progress, boolean fromUser);

        /**
         * Notification that the user has started a touch gesture. Clients may
         * want to use this to disable advancing the seekbar.
         *
         * @param seekArc The SeekArc in which the touch gesture began
         */
        void onStartTrackingTouch(RSeekBar seekArc);

        /**
         * Notification that the user has finished a touch gesture. Clients may
         * want to use this to re-enable advancing the seekbar.
         *
         * @param seekArc The SeekArc in which the touch gesture began
         */
        void onStopTrackingTouch(RSeekBar seekArc, boolean progressOrDirectionVar);

        /**
         * Queried on each ACTION_DOWN; false makes the view decline the whole gesture and lets the
         * parent intercept again.
         */
        boolean isCanTouch();
    }

    /**
     * Needs the paints from initPaints, which every constructor creates.
     */
    public void setProgressWidth(int progressWidth) {
        this.progressWidth = progressWidth;
        progressPaint.setStrokeWidth(this.progressWidth);
    }

    /**
     * Fraction of the track used by all three snaps: to the most suitable position in drawing and
     * in setProgressFromPosition, and to the center in drawing.
     */
    public void setMostSuitableInterval(float mostSuitableInterval) {
        this.mostSuitableInterval = mostSuitableInterval;
    }

    /**
     * Takes a color resource id, resolved through DimensionUtils.getColor like the field defaults.
     */
    public void setStokerColor(int color) {
        this.strokeColor = DimensionUtils.getColor(color);
        strokePaint.setColor(this.strokeColor);
    }

    public void setMiddle(boolean middle) {
        this.middle = middle;
        postInvalidate();
    }

    /**
     * Setting all three stops to one color gives a solid fill; clearing the gradient makes onDraw
     * rebuild it.
     */
    public void setTrackGradientColor(int colorStart) {
        this.colorStart = this.colorMid = this.colorEnd = colorStart;
        gradient = null;
        postInvalidate();
    }

    public void setProgressTextColor(int progressTextColor) {
        this.progressTextColor = progressTextColor;
        textPaint.setColor(progressColor);
        postInvalidate();
    }

    /**
     * Takes effect on the next draw, which calls applyTextShadow; no redraw is requested here.
     */
    public void setProgressTextShadowColor(int progressTextShadowColor) {
        this.shadowProgressText = true;
        this.progressTextShadowColor = progressTextShadowColor;
    }

    public void setDrawMostSuitable(boolean drawMostSuitable) {
        this.drawMostSuitable = drawMostSuitable;
        postInvalidate();
    }

    public int getProgressWidth() {
        return progressWidth;
    }

    public int getMax() {
        return max;
    }

    /**
     * Leaves thumbPosition alone, so the thumb stays put and the shown value is rescaled on the
     * next draw; with min 0 a fraction of 0.5 shows 50 at max 100 and 100 at max 200.
     */
    public void setMax(int max) {
        this.max = max;
        postInvalidate();
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
        postInvalidate();
    }

    /**
     * Converts a value into a fraction with the current range, so min and max are set first; e.g.
     * 30 in 0 to 100 gives 0.3.
     */
    public void setMostSuitable(float mostSuitable) {
        this.mostSuitablePosition = (mostSuitable - min) / (max - min);
        postInvalidate();
    }

    /**
     * Converts the value to a fraction, e.g. 75 in 0 to 100 gives 0.75, and reports it with
     * fromUser false, which always reaches the listener.
     */
    public void setProgress(float progress) {
        this.startProgress = getProgressValue();
        this.thumbPosition = ((progress - min) / (max - min)) * 1.0f;
        setProgressFromPosition(thumbPosition, false);
        restoreAlpha();
    }

    public void setOnSeekArcChangeListener(OnSeekArcChangeListener l) {
        listener = l;
    }

    /**
     * A null thumb is accepted; onDraw and setThumbBoundsSize skip it.
     */
    public void setThumb(Drawable bitmap) {
        this.thumb = bitmap;
        setThumbBoundsSize(16);
        invalidate();
    }

    public void setTotalColor(int totalColor) {
        this.totalColor = totalColor;
        totalPaint.setColor(this.totalColor);
        postInvalidate();
    }

    /**
     * Serializable snapshot of a slider's value, most suitable value, middle mode and range.
     */
    public static class UIBean implements Serializable {
        public final int progress;
        public final int mostProgress;
        public final boolean middle;
        public final int min;
        public final int max;

        private UIBean(int progress, int mostProgress, boolean middle, int min, int max) {
            this.progress = progress;
            this.mostProgress = mostProgress;
            this.middle = middle;
            this.min = min;
            this.max = max;
        }

        public static UIBean create(int progress, int mostProgress, boolean middle, int min, int max) {
            return new UIBean(progress, mostProgress, middle, min, max);
        }

        /**
         * Uses the range 0 to 100, matching the default min and max fields.
         */
        public static UIBean create(int progress, int mostProgress, boolean middle) {
            return new UIBean(progress, mostProgress, middle, 0, 100);
        }
    }

    /**
     * Each constructor reads attributes before building paints, since initPaints uses the colors
     * initAttributes sets.
     */
    public RSeekBar(Context context) {
        super(context);
        initAttributes(context, null);
        initPaints();
    }

    public RSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
        initPaints();
    }

    public RSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
        initPaints();
    }


}
