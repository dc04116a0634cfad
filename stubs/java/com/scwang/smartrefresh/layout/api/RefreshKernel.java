// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served here; the one-letter names are
// the renamed ones the app uses): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.a.h;

/**
 * The refresh layout's kernel, handed to helpers that work on the layout.
 */
public interface RefreshKernel extends h {
    @NonNull
    @Override
    RefreshLayout getRefreshLayout();
}
