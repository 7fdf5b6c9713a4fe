/*
 * Draws a filled right triangle whose right angle sits at the view's top-right corner, then the
 * "3D" label over it. Both shapes scale with the current size.
 */
package plat.szxingfang.com.common_lib.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Corner badge of a 3D picture: a triangle filling the top-right corner with "3D" on it.
 */
public class TriangleLeftView extends View {
    private final Paint trianglePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The Path is reused across draws and reset each time, so no path is allocated during onDraw.
     */
    private final Path path = new Path();

    public TriangleLeftView(Context context) {
        this(context, null);
    }

    public TriangleLeftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trianglePaint.setColor(Color.parseColor("#CC3A7BF6"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        path.reset();
        // The corners run (0,0), then (w,0), then (w,h), so the hypotenuse goes from the top-left
        // to the bottom-right.
        path.moveTo(0, 0);
        path.lineTo(w, 0);
        path.lineTo(w, h);
        path.close();
        canvas.drawPath(path, trianglePaint);
        textPaint.setTextSize(h / 3f);
        // The text is centre-aligned with its baseline at these fractions. For a 60x60 view the
        // size is 20 and the text centres at x 40.8, with the baseline at y 25.2.
        canvas.drawText("3D", w * 0.68f, h * 0.42f, textPaint);
    }
}
