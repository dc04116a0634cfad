package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 加载更多监听器
 */
public interface OnLoadMoreListener {
    /**
     * 加载更多时触发
     * @param refreshlayout 刷新布局
     */
    void onLoadMore(@NonNull RefreshLayout refreshlayout);
}
