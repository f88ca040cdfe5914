// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): the layout's states, written from the app's callers.
package com.scwang.smartrefresh.layout.constant;

/**
 * What a {@link com.scwang.smartrefresh.layout.SmartRefreshLayout} is doing. The app only asks
 * whether the layout is idle ({@link #None}) before it starts a new load.
 */
public enum RefreshState {
    /** Idle: no gesture, no refresh and no load in progress. */
    None,
    /** The header is pulled down, not yet far enough to refresh on release. */
    PullDownToRefresh,
    /** The header is pulled far enough that releasing starts a refresh. */
    ReleaseToRefresh,
    /** A refresh is running until finishRefresh. */
    Refreshing,
    /** The footer is pulled up, not yet far enough to load on release. */
    PullToUpLoad,
    /** The footer is pulled far enough that releasing starts a load. */
    ReleaseToLoad,
    /** A load of the next page is running until finishLoadmore. */
    Loading
}
