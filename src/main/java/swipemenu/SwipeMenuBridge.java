/*
 * Pairs a SwipeAction with the item id and width it was built with; performAction() simply calls
 * the action's perform().
 */
package swipemenu;

public class SwipeMenuBridge {
    public final SwipeAction action;
    public final int width;
    public final int itemId;

    public SwipeMenuBridge(SwipeAction action, int itemId, int width) {
        this.action = action;
        this.itemId = itemId;
        this.width = width;
    }

    public void performAction() {
        action.perform();
    }

    public int getWidth() {
        return width;
    }
}
