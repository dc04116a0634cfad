package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 刷新监听器
 */
public interface OnRefreshListener {
    /**
     * 刷新时触发
     * @param refreshlayout 刷新布局
     */
    void onRefresh(@NonNull RefreshLayout refreshlayout);
}
