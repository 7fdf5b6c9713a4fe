/*
 * Collects the menu items shown for one swipe layout, together with a position field that starts
 * at 0 and is read through getPosition().
 */
package swipemenu;

import com.yanzhenjie.recyclerview.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeMenu {
    public SwipeMenuLayout swipeLayout;
    public List<SwipeMenuItem> menuItems;
    public int position;

    public SwipeMenu(SwipeMenuLayout swipeLayout) {
        this.swipeLayout = swipeLayout;
        this.position = 0;
        // A capacity of 2 is only a starting size; addMenuItem accepts any number of items.
        menuItems = new ArrayList<>(2);
    }

    public void addMenuItem(SwipeMenuItem menuItem) {
        menuItems.add(menuItem);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return menuItems;
    }

    public int getPosition() {
        return position;
    }

    public boolean hasMenuItems() {
        return !menuItems.isEmpty();
    }
}
