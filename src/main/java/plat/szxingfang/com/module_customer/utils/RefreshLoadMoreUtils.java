/*
 * Sets the SmartRefreshLayout refresh and load-more state after a page of list data arrives,
 * ending whichever of the two is running. setListEmpty handles a page with no rows.
 * setListMoreStatus compares the row count with the page size.
 */
package plat.szxingfang.com.module_customer.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import plat.szxingfang.com.common_lib.R;

/**
 * 用户刷新加载更多页面显示
 */
public class RefreshLoadMoreUtils {

    /**
     * 同时处理从第一页获取到数据为空的数据显示
     */
    public static void setListEmpty(@NonNull Context context, boolean isLoadMore, SmartRefreshLayout smartRefreshLayout, BaseQuickAdapter baseQuickAdapter, RecyclerView recyclerView) {
        // Both calls run in either mode, so the spinner stops and the footer reports no more data.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMoreWithNoMoreData();
        // Only a first-page request clears the adapter and shows the empty view. An empty
        // load-more page keeps the rows already shown.
        if (!isLoadMore) {
            baseQuickAdapter.setNewInstance(new ArrayList<>());
            // Inflated against the RecyclerView's parent without attaching, so that parent
            // supplies the layout params and the adapter owns the view.
            baseQuickAdapter.setEmptyView(LayoutInflater.from(context).inflate(
                    R.layout.recycler_match_empty_view, (ViewGroup) recyclerView.getParent(), false));
        }
    }

    public static void setListMoreStatus(int pageSize, int dataSize, boolean loadMore, SmartRefreshLayout smartRefreshLayout) {
        if (!loadMore) {
            smartRefreshLayout.finishRefresh();
            // A page shorter than pageSize is taken as the last one. For example, pageSize 10 with
            // dataSize 7 disables load-more, while dataSize 10 keeps it enabled.
            if (dataSize < pageSize) {
                smartRefreshLayout.setNoMoreData(true);
            } else {
                smartRefreshLayout.setNoMoreData(false);
            }
        } else {
            // On load-more the same comparison chooses between ending with the no-more-data footer
            // and a plain finish.
            if (dataSize < pageSize) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                smartRefreshLayout.finishLoadMore();
            }
        }
    }
}
