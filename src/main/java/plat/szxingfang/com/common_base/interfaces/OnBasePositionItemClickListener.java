package plat.szxingfang.com.common_base.interfaces;

/**
 * 基本实体回调
 */
public interface OnBasePositionItemClickListener<T> {

    /**
     * 回调
     */
    void onClick(int position, T bean);
}
