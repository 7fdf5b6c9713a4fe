/*
 * Adds equal gaps around the items of a grid with spanCount columns, optionally leaving a header
 * at adapter position 0 without offsets.
 */
package plat.szxingfang.com.common_lib.views;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacing;

    private final boolean isHeadView;
    public GridItemDecoration(int spanCount, int spacing, boolean isHeadView) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.isHeadView = isHeadView;
    }

    /**
     * Later positions are shifted by one so the first grid item is column 0. The left and right
     * shares of neighbours sum to spacing, and the outer edges get the full spacing: with 3
     * columns and 30px, the columns get (30,10), (20,20) and (10,30). Only the first row gets a
     * top gap; every item gets a bottom gap.
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if(isHeadView && position == 0)return;
        if(isHeadView)position --;
        int column = position % spanCount;
        int left = spacing - column * spacing / spanCount;
        int right = (column + 1) * spacing / spanCount;
        outRect.left = left;
        outRect.right = right;
        if (position < spanCount) {
            outRect.top = spacing;
        }
        outRect.bottom = spacing;
    }
}
