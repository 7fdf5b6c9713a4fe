package callback;

/**
 * Called when the user confirms a two-button dialog.
 */
public interface ConfirmCallback {
    void onConfirm();
}
