/*
 * Stand-in for the adapter library's OnLoadMoreListener (the library is not served by Maven
 * Central): asked for the next page when the list reaches its end.
 */
package com.chad.library.adapter.base.listener;

public interface OnLoadMoreListener {
    void onLoadMore();
}
