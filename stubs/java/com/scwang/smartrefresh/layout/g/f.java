// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served here; the one-letter names are
// the renamed ones the app uses): only the members this app calls.
package com.scwang.smartrefresh.layout.g;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.b.b;

/**
 * Told each time the refresh layout's state changes.
 */
public interface f {
    void onStateChanged(@NonNull i refreshLayout, @NonNull b oldState, @NonNull b newState);
}
