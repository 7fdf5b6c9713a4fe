/*
 * Callback for a long press on a list item, given the view and its position.
 */
package swipemenu;

import android.view.View;

public interface OnItemLongClickListener {
    void onItemLongClick(View view, int position);
}
