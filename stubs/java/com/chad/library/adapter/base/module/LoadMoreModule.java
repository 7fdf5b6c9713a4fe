/*
 * Stand-in for the adapter library's LoadMoreModule (the library is not served by Maven
 * Central): an adapter that implements it gets a BaseLoadMoreModule.
 */
package com.chad.library.adapter.base.module;

public interface LoadMoreModule {
}
