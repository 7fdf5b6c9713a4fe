/*
 * Stand-in for the adapter library's BaseLoadMoreModule (the library is not served by Maven
 * Central): a footer row that asks the OnLoadMoreListener for the next page when it comes into
 * view, and shows loading, failure ("tap to retry") or end of list.
 */
package com.chad.library.adapter.base.module;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public class BaseLoadMoreModule {
    private static final int COMPLETE = 0;
    private static final int LOADING = 1;
    private static final int FAIL = 2;
    private static final int END = 3;

    private final BaseQuickAdapter<?, ?> adapter;
    private OnLoadMoreListener listener;
    private boolean enableLoadMore;
    private boolean autoLoadMore = true;
    private boolean enableLoadMoreIfNotFullPage = true;
    private boolean loadEndMoreGone;
    private int preLoadNumber = 1;
    private int status = COMPLETE;

    public BaseLoadMoreModule(BaseQuickAdapter<?, ?> adapter) {
        this.adapter = adapter;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.listener = listener;
        setEnableLoadMore(true);
    }

    public boolean isEnableLoadMore() {
        return enableLoadMore;
    }

    public void setEnableLoadMore(boolean enable) {
        boolean had = hasLoadMoreView();
        enableLoadMore = enable;
        boolean has = hasLoadMoreView();
        if (had && !has) {
            adapter.notifyItemRemoved(getLoadMoreViewPosition());
        } else if (!had && has) {
            status = COMPLETE;
            adapter.notifyItemInserted(getLoadMoreViewPosition());
        }
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    public void setEnableLoadMoreIfNotFullPage(boolean enable) {
        this.enableLoadMoreIfNotFullPage = enable;
    }

    public void setPreLoadNumber(int preLoadNumber) {
        if (preLoadNumber > 1) {
            this.preLoadNumber = preLoadNumber;
        }
    }

    public boolean isLoading() {
        return status == LOADING;
    }

    public boolean hasLoadMoreView() {
        if (listener == null || !enableLoadMore) {
            return false;
        }
        if (status == END && loadEndMoreGone) {
            return false;
        }
        return !adapter.getData().isEmpty();
    }

    public int getLoadMoreViewPosition() {
        return adapter.getHeaderLayoutCount() + adapter.getData().size();
    }

    /** Called as rows are bound: near the end of the list the next page is asked for. */
    public void autoLoadMore(int position) {
        if (!autoLoadMore || !hasLoadMoreView()) {
            return;
        }
        if (position < adapter.getItemCount() - preLoadNumber) {
            return;
        }
        if (status != COMPLETE) {
            return;
        }
        // The not-full-page rule is checked at each bind here; the library instead checks it after
        // new data is set or a page load completes.
        if (!enableLoadMoreIfNotFullPage && !isFullScreen()) {
            return;
        }
        status = LOADING;
        RecyclerView recyclerView = adapter.getRecyclerView();
        if (recyclerView != null) {
            recyclerView.post(this::invokeLoadMoreListener);
        } else {
            invokeLoadMoreListener();
        }
    }

    private boolean isFullScreen() {
        RecyclerView recyclerView = adapter.getRecyclerView();
        return recyclerView != null && recyclerView.canScrollVertically(1) | recyclerView.canScrollVertically(-1);
    }

    private void invokeLoadMoreListener() {
        status = LOADING;
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    public void loadMoreComplete() {
        if (!hasLoadMoreView()) {
            return;
        }
        status = COMPLETE;
        adapter.notifyItemChanged(getLoadMoreViewPosition());
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    public void loadMoreEnd(boolean gone) {
        if (!hasLoadMoreView()) {
            return;
        }
        loadEndMoreGone = gone;
        status = END;
        if (gone) {
            adapter.notifyItemRemoved(getLoadMoreViewPosition());
        } else {
            adapter.notifyItemChanged(getLoadMoreViewPosition());
        }
    }

    public void loadMoreFail() {
        if (!hasLoadMoreView()) {
            return;
        }
        status = FAIL;
        adapter.notifyItemChanged(getLoadMoreViewPosition());
    }

    /** New data was set: a fresh list can load more again. */
    public void reset() {
        if (listener != null) {
            enableLoadMore = true;
            status = COMPLETE;
            loadEndMoreGone = false;
        }
    }

    /**
     * Builds a bare TextView whose text bindLoadMoreView sets; the library inflates a load-more
     * layout with its own loading, fail and end views.
     */
    public View createLoadMoreView(ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        view.setGravity(Gravity.CENTER);
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    public void bindLoadMoreView(View view) {
        TextView textView = (TextView) view;
        switch (status) {
            case LOADING:
                textView.setText("正在加载中...");
                textView.setOnClickListener(null);
                break;
            case FAIL:
                textView.setText("加载失败，点我重试");
                textView.setOnClickListener(v -> {
                    status = LOADING;
                    bindLoadMoreView(v);
                    invokeLoadMoreListener();
                });
                break;
            case END:
                textView.setText("没有更多数据");
                textView.setOnClickListener(null);
                break;
            default:
                textView.setText("");
                textView.setOnClickListener(null);
                break;
        }
    }
}
