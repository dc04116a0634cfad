/*
 * Single-method callback: onTwoLevel takes the layout and returns a boolean.
 */
package com.scwang.smartrefresh.layout.a;

import android.support.annotation.NonNull;

/**
 * 二楼回调
 */

public interface c {
    boolean onTwoLevel(@NonNull i refreshLayout);
}
