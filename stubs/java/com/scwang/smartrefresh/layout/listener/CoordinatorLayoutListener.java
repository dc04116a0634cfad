// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served here; the one-letter names are
// the renamed ones the app uses): only the members this app calls.
package com.scwang.smartrefresh.layout.listener;

/**
 * Told by {@link com.scwang.smartrefresh.layout.h.c} whether the AppBarLayout of a CoordinatorLayout
 * content lets the content be pulled down (bar fully expanded) or up (bar fully collapsed).
 */
public interface CoordinatorLayoutListener {
    void onCoordinatorUpdate(boolean enableRefresh, boolean enableLoadMore);
}
