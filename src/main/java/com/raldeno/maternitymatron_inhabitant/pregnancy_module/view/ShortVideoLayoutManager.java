/*
 * LinearLayoutManager for a paged video feed that reports page events to a PageChangeListener.
 * When added to a RecyclerView it attaches a StartSnapHelper and a child attach listener. The
 * scroll overrides store the last scroll step in scrollDelta, and the detach callback uses its
 * sign to tell onPageRelease whether the feed was moving forward. onInitComplete fires when the
 * child at adapter position 0 attaches. onPageSelected fires when scrolling becomes idle, with the
 * snapped position and whether it is the last item.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ShortVideoLayoutManager extends LinearLayoutManager {
    private static final String TAG = "ViewPagerLayoutManager";

    private StartSnapHelper pageSnapHelper;
    private PageChangeListener pageListener;
    private RecyclerView recyclerView;
    /**
     * Last dx or dy passed to a scroll method. Zero or positive counts as forward, negative as
     * backward.
     */
    private int scrollDelta;

    public ShortVideoLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
        initSnapHelper();
    }

    public ShortVideoLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        initSnapHelper();
    }

    private void initSnapHelper() {
        pageSnapHelper = new StartSnapHelper();
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        pageSnapHelper.attachToRecyclerView(view);
        this.recyclerView = view;
        // attachListener is an instance field initializer, so it is already set when this runs.
        this.recyclerView.addOnChildAttachStateChangeListener(attachListener);

    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
    }

    // 监听子view 滑动的位置，注意这里不是RecyclerView
    private RecyclerView.OnChildAttachStateChangeListener attachListener = new RecyclerView.OnChildAttachStateChangeListener() {

        @Override
        public void onChildViewAttachedToWindow(View view) {
            // Fires every time item 0 attaches, including when the user scrolls back to the top,
            // not only on the first layout.
            if (pageListener != null && getPosition(view) == 0) {
                pageListener.onInitComplete();
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
            // Before any scroll scrollDelta is 0, so early detaches are reported as forward.
            if (scrollDelta >= 0) {
                // 向前滑动
                if (pageListener != null) {
                    pageListener.onPageRelease(true, getPosition(view));
                }
            } else {// 向后滑动
                if (pageListener != null) {
                    pageListener.onPageRelease(false, getPosition(view));
                }
            }
        }
    };

    @Override
    public void onScrollStateChanged(int state) {
        switch (state) {
            case RecyclerView.SCROLL_STATE_IDLE:
                int position = getPosition(pageSnapHelper.findSnapView(this));
                if (pageListener != null) {
                    // The second argument is true only for the last item; e.g. with 10 items,
                    // position 9.
                    pageListener.onPageSelected(position, position == getItemCount() - 1);
                }
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
                position = getPosition(pageSnapHelper.findSnapView(this));
                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                position = getPosition(pageSnapHelper.findSnapView(this));
                break;
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Recorded before delegating, so a detach triggered by this scroll already sees the new
        // direction.
        scrollDelta = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        scrollDelta = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    /**
     * May be null; every callback checks for null before use.
     */
    public void setOnShortVideoListener(PageChangeListener listener) {
        this.pageListener = listener;
    }
}
