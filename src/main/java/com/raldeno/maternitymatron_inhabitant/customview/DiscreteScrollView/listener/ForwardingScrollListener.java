/*
 * Wraps a ScrollProgressListener so it can be registered wherever a full ScrollListener is
 * expected. Only onScroll reaches the delegate, and its five arguments pass through unchanged.
 */
package com.raldeno.maternitymatron_inhabitant.customview.DiscreteScrollView.listener;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.raldeno.maternitymatron_inhabitant.customview.DiscreteScrollView.DiscreteScrollView;

/**
 * 转发
 * 作用：只把滚动进度转发给ScrollProgressListener，忽略开始和结束事件
 * @param <T> ViewHolder类型
 */
public class ForwardingScrollListener<T extends RecyclerView.ViewHolder> implements DiscreteScrollView.ScrollListener<T> {

    private DiscreteScrollView.ScrollProgressListener<T> delegate;

    public ForwardingScrollListener(@NonNull DiscreteScrollView.ScrollProgressListener<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onScrollStart(@NonNull T currentItemHolder, int adapterPosition) {
        //no op
    }

    @Override
    public void onScrollEnd(@NonNull T currentItemHolder, int adapterPosition) {
        //no op
    }

    @Override
    public void onScroll(float position, int currentIndex, int newIndex, @Nullable T currentHolder, @Nullable T newCurrent) {
        delegate.onScroll(position, currentIndex, newIndex, currentHolder, newCurrent);
    }


    @Override
    public boolean equals(Object o) {
        if (o instanceof ForwardingScrollListener) {
            // Two wrappers are equal when their delegates are equal. Wrapping the same delegate a
            // second time therefore matches the earlier wrapper in equals-based lookups.
            return delegate.equals(((ForwardingScrollListener) o).delegate);
        }
        // Here o is not a forwarder, so Object's identity check always yields false.
        return super.equals(o);
    }
}
