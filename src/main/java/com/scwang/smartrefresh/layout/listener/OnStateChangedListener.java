package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 状态改变监听器
 */
public interface OnStateChangedListener {
    /**
     * 状态改变事件
     * @param refreshlayout 刷新布局
     * @param oldState 旧状态
     * @param newState 新状态
     */
    void onStateChanged(@NonNull RefreshLayout refreshlayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);
}
