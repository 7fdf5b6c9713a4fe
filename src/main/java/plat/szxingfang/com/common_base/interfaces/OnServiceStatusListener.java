package plat.szxingfang.com.common_base.interfaces;

/**
 * 服务回调
 */
public interface OnServiceStatusListener<T> {

    /**
     * 成功回调
     */
    void onSuccess(T bean);

    /**
     * 错误回调
     */
    void onError(int errorCode, String msg);
}
