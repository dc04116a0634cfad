/*
 * When the refresh header view is a CoordinatorLayout, nested scrolling on the refresh layout is
 * turned off and each direct AppBarLayout child reports its offset to a CoordinatorLayoutListener.
 */
package com.scwang.smartrefresh.layout.h;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.CoordinatorLayoutListener;

/**
 * CoordinatorLayout优化辅助类
 */
public class c {

    public static void checkCoordinatorLayout(View head, RefreshKernel kernel, final CoordinatorLayoutListener listener) {
        // Any Throwable, including class-loading errors, is swallowed, so the check never fails
        // the caller.
        try {
            if (head instanceof CoordinatorLayout) {
                kernel.getRefreshLayout().setEnableNestedScroll(false);
                a((ViewGroup) head, kernel.getRefreshLayout(), listener);
            }
        } catch (Throwable ignored) {
        }
    }

    private static void a(final ViewGroup head, final RefreshLayout refreshLayout, final CoordinatorLayoutListener listener) {
        for (int i = head.getChildCount() - 1; i >= 0; i--) {
            final View child = head.getChildAt(i);
            if (child instanceof AppBarLayout) {
                ((AppBarLayout) child).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                        // First flag: an offset of 0 means fully expanded. Second flag: load-more
                        // is on and range plus offset is at or below 0; for example, range 300 at
                        // offset -300 gives 0, so true, while offset -100 gives 200, so false.
                        listener.onCoordinatorUpdate(offset >= 0, refreshLayout.isEnableLoadMore() && appBarLayout.getTotalScrollRange() + offset <= 0);
                    }
                });
            }
        }
    }
}
