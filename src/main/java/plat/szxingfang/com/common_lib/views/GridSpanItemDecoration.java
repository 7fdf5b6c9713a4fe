/*
 * Spaces items in a grid where items may span several columns. Items that fill a whole row get
 * zero offsets; others get left/right shares by their column plus a bottom gap. An optional header
 * at position 0 is left without offsets.
 */
package plat.szxingfang.com.common_lib.views;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpanItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacing;
    private final boolean isHeadView;
    public GridSpanItemDecoration(int spanCount, int spacing, boolean isHeadView) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.isHeadView = isHeadView;
    }

    /**
     * Returns -1 for other layout managers; that never equals a positive spanCount, so such items
     * take the column path.
     */
    private int getSpanSize(RecyclerView parent, int position) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            return gridLayoutManager.getSpanSizeLookup().getSpanSize(position);
        }
        return -1;
    }

    /**
     * Prefers the span index the layout assigned, which accounts for wider items earlier in the
     * row, and falls back to position modulo spanCount.
     */
    private int getColumn(RecyclerView parent, View view, int position) {
        if (parent.getLayoutManager() instanceof GridLayoutManager
                && view.getLayoutParams() instanceof GridLayoutManager.LayoutParams) {
            return ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        }
        return position % spanCount;
    }
    // 行内列计数，遇到占满整行的item时重置
    private int firstLeftPosition = -1;
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if(isHeadView && position == 0)return;
        int spanSize = getSpanSize(parent, position);
        // 如果该item占满spanCount列，则左右上下的间距都设置为0
        if (spanSize == spanCount) {
            // The next item starts at column 0 of a new row.
            outRect.left = 0;
            outRect.right = 0;
            outRect.top = 0;
            outRect.bottom = 0;
            firstLeftPosition = -1;
        } else {
            // Column comes from the layout's span index, so it does not depend on the order in
            // which RecyclerView asks for offsets. No top offset is ever set.
            int column = getColumn(parent, view, position);
            // Same split as a plain grid: with 2 columns and 20px, column 0 gets (20,10) and
            // column 1 gets (10,20).
            int left = spacing - column * spacing / spanCount;
            int right = (column + 1) * spacing / spanCount;
            outRect.left = left;
            outRect.right = right;
            outRect.bottom = spacing;
        }
    }
}
