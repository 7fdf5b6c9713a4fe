/*
 * Single no-argument callback method that implementers run when notified.
 */
package plat.szxingfang.com.common_base.interfaces;

public interface OnDismissListenerInterface {
    void onDismissDialog();
}
