// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): the refresh callback, written from the app's callers.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Called on the main thread when a refresh starts, by a pull-down gesture or autoRefresh(). */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshlayout);
}
