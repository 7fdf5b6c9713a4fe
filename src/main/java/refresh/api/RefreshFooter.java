package refresh.api;

import androidx.annotation.RestrictTo;

/**
 * 页脚通用接口
 */
public interface RefreshFooter extends RefreshHeader {

    /**
     * 设置无数据状态（一般用于“没有更多数据”状态）
     *
     * @param noMoreData 是否没有更多的数据 true 没数据
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    boolean setNoMoreData(boolean noMoreData);

}
