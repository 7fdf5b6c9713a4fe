package plat.szxingfang.com.common_base.interfaces;

/**
 * 基本回调
 */
public interface OnBaseItemClickListener {

    /**
     * 回调
     */
    void onClickItem();
}
