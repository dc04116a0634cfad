// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served here; the one-letter names are
// the renamed ones the app uses): only the members this app calls.
package com.scwang.smartrefresh.layout.constant;

/**
 * The states of the refresh layout under their clear name, as {@link
 * com.scwang.smartrefresh.layout.listener.OnStateChangedListener} receives them; each matches the
 * {@link com.scwang.smartrefresh.layout.b.b} state of the same name.
 */
public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    RefreshReleased,
    Refreshing,
    RefreshFinish,
    PullUpToLoad,
    ReleaseToLoad,
    LoadReleased,
    Loading,
    LoadFinish
}
