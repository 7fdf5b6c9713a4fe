/*
 * Click callback that passes the clicked view together with a caller-chosen string tag.
 */
package plat.szxingfang.com.common_base.interfaces;

import android.view.View;

/**
 * 点击事件接口
 */
public interface OnClickViewListenerInterface {

    void onClick(View view, String tag);
}
