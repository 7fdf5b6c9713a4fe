/*
 * A touch-driven image frame that can be moved, resized from its edges and rotated from its
 * corners, drawing an inset border with handle icons. It registers itself as its own touch
 * listener. A press records the view's layout bounds, the raw touch point, its rotation and which
 * zone (corner, edge or center) was hit. Each later move then either shifts the whole view, moves
 * one stored edge and re-lays out the view, or adds the swept angle around the center to the
 * rotation. Drags are clamped to a region derived from the display size, and edge resizes keep a
 * minimum size.
 */
package plat.szxingfang.com.common_lib.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import plat.szxingfang.com.common_lib.R;
import plat.szxingfang.com.common_lib.util.DeviceUtils;

public class DragScaleView extends AppCompatImageView implements View.OnTouchListener {
    /**
     * True once view is set, which happens on the first draw or the first touch; until then the
     * location getters return null.
     */
    public boolean isNotNullView() {
        return view != null;
    }

    /**
     * Top-left corner of the drawn border in the parent's coordinates: layout left/top plus the
     * 25px inset. It is computed from layout bounds only, so a rotation applied by touch is not
     * reflected.
     */
    public int[] getLeftTopLocation() {
        if (view != null) {
            int x = view.getLeft() + offset;
            int y = view.getTop() + offset;
            Log.e("DragScaleView", "getLeftTopLocation: " + x + "\n" + y);
            return new int[]{x, y};
        }
        return null;
    }

    /**
     * x adds this view's own width to the layout left; e.g. left 100 and width 300 give x = 100 +
     * 300 - 25 = 375.
     */
    public int[] getRightTopLocation() {
        if (view != null) {
            int x = view.getLeft() + getWidth() - offset;
            int y = view.getTop() + offset;
            Log.e("DragScaleView", "getLeftTopLocation: " + x + "\n" + y);
            return new int[]{x, y};
        }
        return null;
    }

    /**
     * Bottom-left border corner: inset from the layout left and from the bottom edge given by top
     * plus height.
     */
    public int[] getLeftBottomLocation() {
        if (view != null) {
            int x = view.getLeft() + offset;
            int y = view.getTop() + getHeight() - offset;
            return new int[]{x, y};
        }
        return null;
    }

    public int[] getRightBottomLocation() {
        if (view != null) {
            int x = view.getLeft() + getWidth() - offset;
            int y = view.getTop() + getHeight() - offset;
            return new int[]{x, y};
        }
        return null;
    }

    /**
     * Each constructor creates the paints before initScreenW_H, because that method configures
     * borderPaint and would fail on a null paint.
     */
    public DragScaleView(Context context) {
        super(context);
        borderPaint = new Paint();
        fillPaint = new Paint();
        setOnTouchListener(this);
        initScreenW_H();
    }


    public DragScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint = new Paint();
        fillPaint = new Paint();
        setOnTouchListener(this);
        initScreenW_H();
    }

    public DragScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        borderPaint = new Paint();
        fillPaint = new Paint();
        setOnTouchListener(this);
        initScreenW_H();
    }

    /**
     * Zone codes returned by getDirection and stored in dragDirection; 0, set on release, matches
     * none of them.
     */
    private static final int LEFT_TOP = 17;     //左上
    private static final int RIGHT_TOP = 18;    //右上
    private static final int LEFT_BOTTOM = 19;  //左下
    private static final int RIGHT_BOTTOM = 20; //右下
    private static final int TOP = 21;
    private static final int LEFT = 22;
    private static final int BOTTOM = 23;
    private static final int RIGHT = 24;
    private static final int CENTER = 25;

    /**
     * Width in px of the touch zone along each edge; a touch within this distance of two edges
     * counts as a corner.
     */
    private static final int DIRECTION_VALUE = 70;
    /**
     * Raw screen position of the previous touch event, so each move is handled as a delta from the
     * last event, not from the press.
     */
    public int lastX;
    public int lastY;
    private int dragDirection;//点击位置
    /**
     * Layout bounds captured on press; edge drags edit these and apply them with layout(), and
     * rotation uses their center as the pivot.
     */
    private int oriLeft;//原始左边的位置
    private int oriRight;//原始右边的位置
    private int oriTop;//原始上边的位置
    private int oriBottom;//原始下边的位置
    /**
     * Accumulated rotation in degrees, seeded from the view on each press.
     */
    private float oriRotation = 0;//原始选中状态旋转角度
    /**
     * The view being manipulated; set by the touch callback, or to this on the first draw.
     */
    private View view;
    /**
     * Inset in px between the view bounds and the drawn border; also how far a drag may push the
     * view past the clamp region.
     */
    private final int offset = 25;//边间距小图标的偏移最大值

    /**
     * Classifies a touch given in the view's local coordinates. Corners are tested first, then
     * left, top, right and bottom, so where zones overlap the earlier check wins. E.g. for a
     * 300x200 view, (10, 100) is near only the left edge and gives LEFT, while (250, 180) is 50
     * from the right and 20 from the bottom and gives RIGHT_BOTTOM. On a view narrower than 140px
     * a touch can be near both sides, and LEFT then beats RIGHT.
     */
    public int getDirection(View v, int x, int y) {
        int left = v.getLeft();
        int right = v.getRight();
        int bottom = v.getBottom();
        int top = v.getTop();


        if (x < DIRECTION_VALUE && y < DIRECTION_VALUE) {
            //左上角
            return DragScaleView.LEFT_TOP;
        }

        if (y < DIRECTION_VALUE && (right - left - x) < DIRECTION_VALUE) {
//              拖动右上角的图标
            return DragScaleView.RIGHT_TOP;
        }

        if (x < DIRECTION_VALUE && (bottom - top - y) < DIRECTION_VALUE) {
//                拖动左下角图标
            return DragScaleView.LEFT_BOTTOM;
        }

        if ((right - left - x) < DIRECTION_VALUE
                && (bottom - top - y) < DIRECTION_VALUE) {
//                拖动右下角的图标
            return DragScaleView.RIGHT_BOTTOM;
        }

        if (x < DIRECTION_VALUE) {
            return DragScaleView.LEFT;
        }

        if (y < DIRECTION_VALUE) {
            //点击上边缘
            return DragScaleView.TOP;
        }

        if ((right - left - x) < DIRECTION_VALUE) {
            return DragScaleView.RIGHT;
        }

        if ((bottom - top - y) < DIRECTION_VALUE) {
            return DragScaleView.BOTTOM;
        }
        return CENTER;
    }

    public Paint borderPaint;
    public Paint fillPaint;
    /**
     * Clamp bounds, compared directly with layout coordinates: full display width, and display
     * height minus 100dp, in px.
     */
    public int screenWidth;
    public int screenHeight;
    /**
     * Handle areas, rebuilt on every size change; onDraw assumes they already exist.
     */
    private Rect leftEdgeRect;//左边缘区域
    private Rect rightEdgeRect;//右边缘区域
    private Rect topEdgeRect;//上边缘区域
    private Rect bottomEdgeRect;//下边缘区域
    private Rect leftTopRect;
    private Rect rightTopRect;
    private Rect leftBottomRect;
    private Rect rightBottomRect;
    private Drawable leftEdgeIcon;
    private Drawable rightEdgeIcon;
    private Drawable topEdgeIcon;
    private Drawable bottomEdgeIcon;
    private Drawable icLeftTop;
    private Drawable icRightTop;

    /**
     * Computes the clamp bounds and loads the handle icons. It tints the rotation icon, the left
     * edge icon and the top edge icon with the blue_service color, and gives the border that color
     * as a 4px stroke.
     */
    public void initScreenW_H() {
        screenHeight = getResources().getDisplayMetrics().heightPixels - DeviceUtils.dpToPx(100.0F);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        icLeftTop = ContextCompat.getDrawable(getContext(), R.drawable.rotate_icon);
        icRightTop = ContextCompat.getDrawable(getContext(), R.drawable.rotate_icon);
        leftEdgeIcon = ContextCompat.getDrawable(getContext(), R.drawable.left_right_icon);
        rightEdgeIcon = ContextCompat.getDrawable(getContext(), R.drawable.left_right_icon);
        topEdgeIcon = ContextCompat.getDrawable(getContext(), R.drawable.up_down_icon);
        bottomEdgeIcon = ContextCompat.getDrawable(getContext(), R.drawable.up_down_icon);
        int color = ContextCompat.getColor(getContext(), R.color.blue_service);
        Drawable wrappedDrawable1 = DrawableCompat.wrap(icLeftTop);
        DrawableCompat.setTint(wrappedDrawable1, color);
        Drawable wrappedDrawable3 = DrawableCompat.wrap(leftEdgeIcon);
        DrawableCompat.setTint(wrappedDrawable3, color);
        DrawableCompat.setTint(DrawableCompat.wrap(topEdgeIcon), color);
        borderPaint.setColor(color);
        borderPaint.setStrokeWidth(4);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Hides the frame by loading every icon from the transparent color resource and making the
     * border transparent; invalidate() makes the change show at once.
     */
    public void cleanBackground() {
        int transparent = R.color.transparent;
        icLeftTop = ContextCompat.getDrawable(getContext(), transparent);
        icRightTop = ContextCompat.getDrawable(getContext(), transparent);
        leftEdgeIcon = ContextCompat.getDrawable(getContext(), transparent);
        rightEdgeIcon = ContextCompat.getDrawable(getContext(), transparent);
        topEdgeIcon = ContextCompat.getDrawable(getContext(), transparent);
        bottomEdgeIcon = ContextCompat.getDrawable(getContext(), transparent);
        borderPaint.setColor(ContextCompat.getColor(getContext(), transparent));
        invalidate();
    }

    /**
     * Reloads only the two corner drawables and sets a red border; the edge icons are not
     * reloaded, so after cleanBackground they stay transparent.
     */
    public void resetBackground() {
        icLeftTop = ContextCompat.getDrawable(getContext(), R.drawable.check1);
        icRightTop = ContextCompat.getDrawable(getContext(), R.drawable.check2);
        borderPaint.setColor(Color.RED);
        invalidate();
    }

    /**
     * Draws the border inset by offset, then each handle at its rect. Each corner drawable is
     * drawn twice by moving its bounds before each draw.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制边框
        canvas.drawRect(offset, offset, getWidth() - offset, getHeight() - offset, borderPaint);
        //绘制对边缘缩放的小图标
        icLeftTop.setBounds(leftTopRect);
        icLeftTop.draw(canvas);
        icRightTop.setBounds(rightTopRect);
        icRightTop.draw(canvas);
        icRightTop.setBounds(leftBottomRect);
        icRightTop.draw(canvas);
        icLeftTop.setBounds(rightBottomRect);
        icLeftTop.draw(canvas);
        leftEdgeIcon.setBounds(leftEdgeRect);
        leftEdgeIcon.draw(canvas);
        rightEdgeIcon.setBounds(rightEdgeRect);
        rightEdgeIcon.draw(canvas);
        topEdgeIcon.setBounds(topEdgeRect);
        topEdgeIcon.draw(canvas);
        bottomEdgeIcon.setBounds(bottomEdgeRect);
        bottomEdgeIcon.draw(canvas);
        // Defaulting to this view lets the location getters work before any touch.
        if (view == null)
            view = this;
    }

    /**
     * Places 50px handle squares centered on the inset border: the top-left square (0,0)-(50,50)
     * has its center at (25,25), the border's corner. The edge squares sit at the middle of each
     * side.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        leftTopRect = new Rect(0, 0, 50, 50);
        rightTopRect = new Rect(getWidth() - 50, 0, getWidth(), 50);
        leftBottomRect = new Rect(0, getHeight() - 50, 50, getHeight());
        rightBottomRect = new Rect(getWidth() - 50, getHeight() - 50, getWidth(), getHeight());
        /*
        * 上下左右图标边距50
        * */
        leftEdgeRect = new Rect(0, getHeight() / 2 - 25, 50, getHeight() / 2 + 25);
        rightEdgeRect = new Rect(getWidth() - 50, getHeight() / 2 - 25, getWidth(), getHeight() / 2 + 25);
        topEdgeRect = new Rect(getWidth() / 2 - 25, 0, getWidth() / 2 + 25, 50);
        bottomEdgeRect = new Rect(getWidth() / 2 - 25, getHeight() - 50, getWidth() / 2 + 25, getHeight());
    }

    /**
     * 50 is twice the offset, so this is the width enclosed by the drawn border.
     */
    public int getCutWidth() {
        return getWidth() - 50;
    }  //实际截取图片宽度 为了适应边缘缩放按钮的对齐边距为50
    public int getCutHeight() {
        return getHeight() - 50;
    }



    /**
     * Records the start state on press, then passes every action to delDrag and redraws. Returning
     * true consumes the press, so the following move and up events reach this listener.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {//点击选择作为一个下标记录
        this.view = v;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                oriRight = v.getRight();
                oriLeft = v.getLeft();
                oriTop = v.getTop();
                oriBottom = v.getBottom();
                lastX = (int) event.getRawX();//获取触摸事件触摸位置的原始X坐标
                lastY = (int) event.getRawY();
                // getX/getY are local to the view, which getDirection expects; raw coordinates are
                // kept for the deltas.
                dragDirection = getDirection(v, (int) event.getX(), (int) event.getY());
                oriRotation = v.getRotation();
                break;
        }
        delDrag(v, event, event.getAction());//逻辑处理
        invalidate();
        return true;
    }

    /**
     * On move, takes the raw-pixel delta since the last event and routes it by the zone chosen at
     * press.
     */
    public void delDrag(View v, MotionEvent event, int action) {
        int rawX;
        int rawY;
        switch (action) {
            case MotionEvent.ACTION_DOWN:

                break;
            case MotionEvent.ACTION_MOVE:
                //触摸后移动
                rawX = (int) event.getRawX();
                rawY = (int) event.getRawY();
                //偏移量
                int dx2 = rawX - lastX;
                int dy2 = rawY - lastY;

                switch (dragDirection) {
                    case RIGHT:
                        right(dx2);
                        Log.i("DragScaleView", "右边缘");
                        break;
                    case LEFT:
                        left(dx2);
                        Log.i("DragScaleView", "左边缘");
                        break;
                    case TOP:
                        top(dy2);
                        Log.i("DragScaleView", "下边缘");
                        break;
                    case BOTTOM:
                        bottom(dy2);
                        Log.i("DragScaleView", "下边缘");
                        break;
                    case CENTER:
                        Log.i("DragScaleView", "点击中心-->>移动");
                        center(v, dx2, dy2);
                        break;
                    case LEFT_TOP:
                        Log.i("DragScaleView", "左上");
                        rotation(event, v);
                        break;
                    case RIGHT_TOP:
                        Log.i("DragScaleView", "右上");
                        rotation(event, v);
                        break;
                    case LEFT_BOTTOM:
                        Log.i("DragScaleView", "左下");
                        rotation(event, v);
                        break;
                    case RIGHT_BOTTOM:
                        Log.i("DragScaleView", "右下");
                        rotation(event, v);
                        break;
                }
                // Edge handlers only change the stored bounds, so this applies them; for corners
                // the bounds are unchanged and are simply re-applied.
                if (dragDirection != CENTER) {//中心不进行缩放
                    v.layout(oriLeft, oriTop, oriRight, oriBottom);
                }

                // Updated after the handlers, because rotation() reads lastX/lastY as the previous
                // touch point.
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                // 0 matches no zone case, so a move arriving before the next press runs no handler
                // and only re-applies the stored bounds.
                dragDirection = 0;
                break;

        }
    }

    /**
     * Moves the view by the delta while keeping its size. Each side may pass the clamp region by
     * at most offset, and clamping one side shifts the other to keep the width. E.g. width 200
     * with left at -40 becomes left -25, right 175; the two axes are clamped independently.
     */
    private void center(View v, int dx, int dy) {
        int left = v.getLeft() + dx;
        int top = v.getTop() + dy;
        int right = v.getRight() + dx;
        int bottom = v.getBottom() + dy;
        if (left < -offset) {
            left = -offset;
            right = left + v.getWidth();
        }
        if (right > screenWidth + offset) {
            right = screenWidth + offset;
            left = right - v.getWidth();
        }
        if (top < -offset) {
            top = -offset;
            bottom = top + v.getHeight();
        }
        if (bottom > screenHeight + offset) {
            bottom = screenHeight + offset;
            top = bottom - v.getHeight();
        }
        v.layout(left, top, right, bottom);
    }

    /**
     * Clamps the stored right edge to screenWidth + offset, then keeps at least 100px between the
     * border lines (150px in total). The minimum runs last, so it wins over the clamp. E.g. left
     * 100 with right dragged to 220 gives 220 - 100 - 50 = 70 < 100, so right becomes 250.
     */
    private void right(int dx) {
        oriRight += dx;
        if (oriRight > screenWidth + offset) {
            oriRight = screenWidth + offset;
        }
        if (oriRight - oriLeft - offset * 2 < 100) {
            oriRight = oriLeft + 100 + offset * 2;
        }
    }

    /**
     * Mirror of right(): clamps at -offset, and meets the 150px minimum by moving this edge back.
     */
    private void left(int dx) {
        oriLeft += dx;
        if (oriLeft < -offset) {
            oriLeft = -offset;
        }
        if (oriRight - oriLeft - offset * 2 < 100) {
            oriLeft = oriRight - 100 - offset * 2;
        }
    }

    /**
     * Same rules as left(), applied vertically to the top edge.
     */
    private void top(int dy) {
        oriTop += dy;
        if (oriTop < -offset) {
            oriTop = -offset;
        }
        if (oriBottom - oriTop - offset * 2 < 100) {
            oriTop = oriBottom - 100 - offset * 2;
        }
    }

    /**
     * Same rules as right(), clamped to screenHeight + offset.
     */
    private void bottom(int dy) {
        oriBottom += dy;
        if (oriBottom > screenHeight + offset) {
            oriBottom = screenHeight + offset;
        }
        if (oriBottom - oriTop - offset * 2 < 100) {
            oriBottom = oriTop + 100 + offset * 2;
        }
    }

    /**
     * The pivot is the center of the stored bounds in screen coordinates: the parent's screen
     * position, minus its scroll because layout positions are in scrolled content, plus the
     * child's center. The angle from the previous to the current touch point around that pivot is
     * added to the stored rotation.
     */
    private void rotation(MotionEvent event, View view) {
        // 以当前区域中心为旋转点，按上次与本次触摸点的夹角累加旋转
        int[] parentLoc = new int[2];
        if (view.getParent() instanceof View) {
            View parent = (View) view.getParent();
            parent.getLocationOnScreen(parentLoc);
            parentLoc[0] -= parent.getScrollX();
            parentLoc[1] -= parent.getScrollY();
        }
        Point pRotation = new Point(parentLoc[0] + oriLeft + (oriRight - oriLeft) / 2, parentLoc[1] + oriTop + (oriBottom - oriTop) / 2);
        Point p1 = new Point(lastX, lastY);
        Point p2 = new Point((int) event.getRawX(), (int) event.getRawY());
        oriRotation += angle(pRotation, p1, p2);
        view.setRotation(oriRotation);
    }

    /**
     * Gets the unsigned angle by the law of cosines, cos = (|a|² + |b|² - |p1p2|²) / (2|a||b|),
     * with a and b taken from the pivot. The clamp to [-1, 1] keeps acos defined despite rounding.
     * The cross product gives the sign. With pivot (0,0), p1 (10,0) and p2 (0,10), cross is 100
     * and cos is (100 + 100 - 200) / 200 = 0, so the result is +90. On screen, where y grows
     * downward, that is a clockwise turn, as setRotation expects.
     */
    public float angle(Point pRotation, Point p1, Point p2) {
        float dx1 = p1.x - pRotation.x;
        float dy1 = p1.y - pRotation.y;
        float dx2 = p2.x - pRotation.x;
        float dy2 = p2.y - pRotation.y;
        float lenSq1 = dx1 * dx1 + dy1 * dy1;
        float lenSq2 = dx2 * dx2 + dy2 * dy2;
        float cross = (p1.x - pRotation.x) * (p2.y - pRotation.y) - (p1.y - pRotation.y) * (p2.x - pRotation.x);
        boolean anticlockwise = cross > 0;
        float A = ((p1.x - p2.x) * (p1.x - p2.x) + (p1.y - p2.y) * (p1.y - p2.y));
        double B = Math.sqrt(lenSq1) * 2.0 * Math.sqrt(lenSq2);
        double cosA = (lenSq1 + lenSq2 - A) / B;
        if (cosA > 1) {
            cosA = 1;
        } else if (cosA < -1) {
            cosA = -1;
        }
        double angle = Math.acos(cosA);
        if (anticlockwise) {
            return (float) Math.toDegrees(angle);
        } else {
            return (float) -Math.toDegrees(angle);
        }

    }
}
