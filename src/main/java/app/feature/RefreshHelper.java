package app.feature;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import plat.szxingfang.com.common_lib.R;

public class RefreshHelper {

    /**
     * A page shorter than pageSize counts as the last one, e.g. pageSize 20 and size 7. On refresh
     * that test is passed to setNoMoreData. On load more it chooses finishLoadMoreWithNoMoreData over
     * finishLoadMore.
     */
    public static void finishListLoad(int pageSize, int size, boolean isLoadMore, SmartRefreshLayout refreshLayout) {
        if (!isLoadMore) {
            refreshLayout.finishRefresh();
            refreshLayout.setNoMoreData(size < pageSize);
        } else {
            if (size < pageSize) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }

    /**
     * finishRefresh and finishLoadMoreWithNoMoreData are called in both modes. When isRefresh is false, the adapter is emptied and given
     * an empty view, inflated against the list's parent without attaching it.
     */
    public static void applyListResult(Context context, boolean isRefresh, SmartRefreshLayout smartRefresh, BaseQuickAdapter quickAdapter, RecyclerView recycler) {
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMoreWithNoMoreData();
        if (!isRefresh) {
            quickAdapter.setNewInstance(new ArrayList<>());
            View emptyView = LayoutInflater.from(context).inflate(R.layout.recycler_match_empty_view, (ViewGroup) recycler.getParent(), false);
            quickAdapter.setEmptyView(emptyView);
        }
    }
}
