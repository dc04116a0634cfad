// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library, not served here): only the members this app calls.
package com.chad.library.adapter.base.loadmore;

import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The row shown after the data while more pages can be loaded. A subclass names a layout and the
 * three views in it that show the loading, failed and end states; only the view of the current state
 * is visible.
 */
public abstract class LoadMoreView {

    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_FAIL = 3;
    public static final int STATUS_END = 4;

    private int status = STATUS_DEFAULT;
    private boolean endGone = false;

    public void setLoadMoreStatus(int status) {
        this.status = status;
    }

    public int getLoadMoreStatus() {
        return status;
    }

    public final void setLoadMoreEndGone(boolean gone) {
        this.endGone = gone;
    }

    public final boolean isLoadEndGone() {
        return endGone;
    }

    /** Shows the view of the current state and hides the others. */
    public void convert(BaseViewHolder holder) {
        // Loading is shown for the default state too, as the row is about to ask for the next page.
        setShown(holder, getLoadingViewId(), false);
        setShown(holder, getLoadFailViewId(), false);
        setShown(holder, getLoadEndViewId(), false);
        switch (status) {
            case STATUS_FAIL:
                setShown(holder, getLoadFailViewId(), true);
                break;
            case STATUS_END:
                setShown(holder, getLoadEndViewId(), true);
                break;
            // In the library the default status hides all three views; here the default status
            // falls to this branch and shows the loading view.
            default:
                setShown(holder, getLoadingViewId(), true);
                break;
        }
    }

    private static void setShown(BaseViewHolder holder, int id, boolean shown) {
        View v = holder.getView(id);
        if (v != null) {
            v.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }

    /** The view tapped to retry after a failure. */
    public View getLoadFailView(BaseViewHolder holder) {
        return holder.getView(getLoadFailViewId());
    }

    /** Builds the row's view; the default inflates {@link #getLayoutId()}. */
    public View createView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
    }

    @LayoutRes
    public abstract int getLayoutId();

    @IdRes
    protected abstract int getLoadingViewId();

    @IdRes
    protected abstract int getLoadFailViewId();

    @IdRes
    protected abstract int getLoadEndViewId();
}
