// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served here; the one-letter names are
// the renamed ones the app uses): only the members this app calls.
package com.scwang.smartrefresh.layout.a;

import android.support.annotation.NonNull;

/**
 * The refresh layout's kernel as its header sees it (the clear name is
 * {@link com.scwang.smartrefresh.layout.api.RefreshKernel}, which extends this).
 */
public interface h {
    @NonNull
    i getRefreshLayout();
}
