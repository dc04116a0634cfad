// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served here; the one-letter names are
// the renamed ones the app uses): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.a.i;

/**
 * The refresh layout as listeners and helpers see it.
 */
public interface RefreshLayout extends i {

    /** Whether the content takes part in nested scrolling. */
    RefreshLayout setEnableNestedScroll(boolean enabled);

    /** Whether pulling up loads more. */
    boolean isEnableLoadMore();
}
