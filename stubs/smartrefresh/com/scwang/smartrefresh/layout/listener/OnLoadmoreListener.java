// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): the load-more callback, written from the app's callers.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Called on the main thread when loading the next page starts, by a pull-up or by reaching the end of the list. */
public interface OnLoadmoreListener {
    void onLoadmore(RefreshLayout refreshlayout);
}
