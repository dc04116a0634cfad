/*
 * Replaces LinearSnapHelper's center alignment with start alignment. findSnapView picks the
 * laid-out child whose start edge is nearest the start of the padded area.
 * calculateDistanceToFinalSnap then gives the scroll that brings that edge onto it. RecyclerView's
 * fling and scroll-end handling calls the two in that order and scrolls by the result.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.view;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Snaps the page whose start edge is nearest to the list's start edge to that edge.
 */
public class StartSnapHelper extends LinearSnapHelper {
    /**
     * Cached per layout manager and rebuilt when the helper sees a different layout manager.
     */
    private OrientationHelper verticalHelper, horizontalHelper;

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            OrientationHelper helper = getHorizontalHelper(layoutManager);
            // Positive when the child starts past the padding, so scrolling by it pulls the child
            // back to the start. For example, a child starting at 120 with padding 20 gives 100.
            out[0] = helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
        }
        if (layoutManager.canScrollVertically()) {
            OrientationHelper helper = getVerticalHelper(layoutManager);
            out[1] = helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // Only one axis is measured; a layout manager that scrolls both ways is judged vertically.
        OrientationHelper helper = layoutManager.canScrollVertically() ? getVerticalHelper(layoutManager)
                : getHorizontalHelper(layoutManager);
        View closest = null;
        int distance = Integer.MAX_VALUE;
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            // Absolute distance, so a page partly scrolled off the start competes with the next
            // page. Offsets -300 and 500 pick the first page; -600 and 200 pick the second.
            int d = Math.abs(helper.getDecoratedStart(child) - helper.getStartAfterPadding());
            if (d < distance) {
                distance = d;
                closest = child;
            }
        }
        // Null when there are no children, and then no snap scroll happens.
        return closest;
    }

    private OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        if (verticalHelper == null || verticalHelper.getLayoutManager() != layoutManager) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return verticalHelper;
    }

    private OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        if (horizontalHelper == null || horizontalHelper.getLayoutManager() != layoutManager) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }
}
