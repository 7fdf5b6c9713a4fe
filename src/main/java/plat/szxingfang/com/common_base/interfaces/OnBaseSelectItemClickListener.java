package plat.szxingfang.com.common_base.interfaces;

/**
 * 基本对象回调
 */
public interface OnBaseSelectItemClickListener<T> {

    /**
     * 回调
     *
     * @param position1 点击View的下标
     * @param position2 选中的下标
     * @param bean      实体
     */
    void onClick(int position1, int position2, T bean);
}
