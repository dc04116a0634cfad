// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served here; the one-letter names are
// the renamed ones the app uses): only the members this app calls.
package com.scwang.smartrefresh.layout.b;

/**
 * The states of the refresh layout. {@link #u} is true while a refresh or a load has been let go and
 * is running, that is while it waits to be finished.
 */
public enum b {
    None(false),
    PullDownToRefresh(false),
    ReleaseToRefresh(false),
    RefreshReleased(true),
    Refreshing(true),
    RefreshFinish(false),
    PullUpToLoad(false),
    ReleaseToLoad(false),
    LoadReleased(true),
    Loading(true),
    LoadFinish(false);

    /** Running: a refresh or a load is under way and not yet finished. */
    public final boolean u;

    b(boolean u) {
        this.u = u;
    }
}
