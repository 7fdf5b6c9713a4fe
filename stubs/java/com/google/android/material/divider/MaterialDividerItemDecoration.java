// Stand-in for Material Components' MaterialDividerItemDecoration (added in 1.5.0; Maven Central
// serves material only up to 1.4.0): a divider of the given colour and thickness between rows.
package com.google.android.material.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class MaterialDividerItemDecoration extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final int orientation;
    private final Paint paint = new Paint();
    private int dividerThickness = 1;
    private boolean lastItemDecorated = true;

    /**
     * The colour is a fixed value and the thickness is 1 pixel, where the library takes its
     * defaults from the theme. An orientation other than the two constants is drawn as horizontal
     * here, while the library rejects it with an IllegalArgumentException.
     */
    public MaterialDividerItemDecoration(@NonNull Context context, int orientation) {
        this.orientation = orientation;
        paint.setColor(0x1F000000);
    }

    public int getDividerColor() {
        return paint.getColor();
    }

    public void setDividerColor(int color) {
        paint.setColor(color);
    }

    public int getDividerThickness() {
        return dividerThickness;
    }

    public void setDividerThickness(int thickness) {
        dividerThickness = thickness;
    }

    public boolean isLastItemDecorated() {
        return lastItemDecorated;
    }

    public void setLastItemDecorated(boolean decorated) {
        lastItemDecorated = decorated;
    }

    private boolean decorated(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        return lastItemDecorated || adapter == null || position != adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!decorated(view, parent)) {
            outRect.setEmpty();
        } else if (orientation == VERTICAL) {
            outRect.set(0, 0, 0, dividerThickness);
        } else {
            outRect.set(0, 0, dividerThickness, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!decorated(child, parent)) {
                continue;
            }
            if (orientation == VERTICAL) {
                canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + dividerThickness, paint);
            } else {
                canvas.drawRect(child.getRight(), child.getTop(), child.getRight() + dividerThickness, child.getBottom(), paint);
            }
        }
    }
}
