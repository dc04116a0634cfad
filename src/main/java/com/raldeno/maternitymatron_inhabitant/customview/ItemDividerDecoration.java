/*
 * Adds a gap after each qualifying list item and paints the drawable into it. getItemOffsets
 * reserves the space and onDraw fills it, and both ask hasDivider, so an item gets either the gap
 * and the drawing or neither. The reserved thickness and the drawn bounds use the same intrinsic
 * size, so the drawing exactly fills the gap. Mode and the except set are read on every pass, so
 * changes show at the next layout and draw.
 */
package com.raldeno.maternitymatron_inhabitant.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * Draws a drawable as the divider after each list item: below it in a vertical list (orientation
 * 1), to its right in a horizontal one (0). The divider is as thick as the drawable's intrinsic
 * height (vertical) or width (horizontal). Mode 0 puts one after every item, the last included;
 * any other mode leaves the last item without. Items added with addExcepts get none.
 */
public class ItemDividerDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final Drawable divider;
    private int dividerMode;
    /**
     * Holds adapter positions as given, so an insert or removal above them leaves them on
     * different items until clearExpects and re-adding.
     */
    private final Set<Integer> excepts = new HashSet<>();

    public ItemDividerDecoration(Context context, int orientation, int drawableId) {
        this.orientation = orientation;
        this.divider = ContextCompat.getDrawable(context, drawableId);
    }

    public void setDividerMode(int dividerMode) {
        this.dividerMode = dividerMode;
    }

    /**
     * The adapter position gets no divider.
     */
    public void addExcepts(int position) {
        excepts.add(position);
    }

    public void clearExpects() {
        excepts.clear();
    }

    private boolean hasDivider(View child, RecyclerView parent) {
        // NO_POSITION comes back for a child being removed or not yet bound to a position; such a
        // child gets neither gap nor drawing.
        int position = parent.getChildAdapterPosition(child);
        if (position == RecyclerView.NO_POSITION || excepts.contains(position)) {
            return false;
        }
        RecyclerView.Adapter adapter = parent.getAdapter();
        // With no adapter, last stays false, so no item counts as last. Example: with 5 items,
        // position 4 is last; mode 0 still gives it a divider, mode 2 does not.
        boolean last = adapter != null && position == adapter.getItemCount() - 1;
        return dividerMode == 0 || !last;
    }

    private boolean vertical() {
        // Only RecyclerView.VERTICAL (1) counts as vertical; every other value, not just 0, takes
        // the horizontal branch.
        return orientation == RecyclerView.VERTICAL;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasDivider(view, parent)) {
            // An excepted item, or the last one outside mode 0, reserves no space, so the next
            // item sits flush against it.
            outRect.set(0, 0, 0, 0);
        } else if (vertical()) {
            // Only the bottom edge grows, so the gap sits under the item; a 2px-tall drawable adds
            // 2px below each qualifying item.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (vertical()) {
                // Starts where the reserved gap begins, past the bottom margin, and adds
                // translationY so the divider moves with an animated item; it spans the padded
                // width.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                divider.setBounds(parent.getPaddingLeft(), top,
                        parent.getWidth() - parent.getPaddingRight(), top + divider.getIntrinsicHeight());
            } else {
                // Horizontal counterpart: starts past the right margin plus translationX and spans
                // the padded height.
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                divider.setBounds(left, parent.getPaddingTop(),
                        left + divider.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom());
            }
            // One drawable is re-bounded and drawn once per qualifying child, in child order.
            divider.draw(c);
        }
    }
}
