// Stand-in for the SmartRefreshLayout 1.x library, written for this project from its callers.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * What the app's code (and its tests) can do with a pull-to-refresh layout.
 */
public interface RefreshLayout {

    RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    /** Ends the refreshing state. */
    RefreshLayout finishRefresh();

    /** Ends the loading-more state. */
    RefreshLayout finishLoadMore();

    /** Starts refreshing as if the user had pulled down; false when refresh is off or busy. */
    boolean autoRefresh();

    /** Starts loading more as if the user had pulled up; false when load-more is off or busy. */
    boolean autoLoadMore();
}
