package listener;

/**
 * Told that an item's selection changed (the AI pictures grid's check boxes).
 */
public interface ItemClickListener {
    void onClickItem();
}
