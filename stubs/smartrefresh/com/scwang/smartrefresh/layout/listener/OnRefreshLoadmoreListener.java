// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): both callbacks in one, written from the app's callers.
package com.scwang.smartrefresh.layout.listener;

/** A listener for both refresh and load more, set with setOnRefreshLoadmoreListener. */
public interface OnRefreshLoadmoreListener extends OnRefreshListener, OnLoadmoreListener {
}
