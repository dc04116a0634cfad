/*
 * A RecyclerView that installs its own inner layout manager and hands all placement, scrolling and
 * settling to it. The layout manager keeps the centred adapter position and the pixel offset past
 * it, and on every layout or scroll step rebuilds all visible children from those two values in
 * fill. On coming to rest it either smooth-scrolls to the nearest item with settleOn or reports
 * the current item once. The outer view's setters write straight into the layout manager's fields.
 * Its fling override picks a target position and calls settleOn instead of letting RecyclerView
 * fling freely.
 */
package com.raldeno.maternitymatron_inhabitant.customview.DiscreteScrollView;

import android.content.Context;
import android.graphics.PointF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.raldeno.maternitymatron_inhabitant.customview.DiscreteScrollView.transform.PageTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * A list that shows one item in its centre with its neighbours beside it, and always comes to
 * rest with an item centred. After a drag it settles on the item nearest the centre; a fling
 * moves on by one item, or, with setSlideOnFling(true), glides freely and then settles. Settling
 * takes the item transition time per item. The items are taken to be of one size. The centred
 * item is the current one: the OnItemChangedListeners hear of it when it changes, when the list
 * is first laid out and after the adapter's data changes. An item transformer is told, for each
 * item on screen, how far it is from the centre in items (-1 = one before, 1 = one after).
 */
public class DiscreteScrollView extends RecyclerView {

    /**
     * holder is null when no view is attached for adapterPosition, because it comes from
     * findViewHolderForAdapterPosition.
     */
    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(@Nullable T viewHolder, int adapterPosition);
    }

    public interface ScrollListener<T extends ViewHolder> {
        void onScrollStart(@NonNull T currentItemHolder, int adapterPosition);

        void onScrollEnd(@NonNull T currentItemHolder, int adapterPosition);

        void onScroll(float scrollPosition, int currentPosition, int newPosition,
                @Nullable T currentHolder, @Nullable T newCurrent);
    }

    public interface ScrollProgressListener<T extends ViewHolder> {
        void onScroll(float scrollPosition, int currentPosition, int newPosition,
                @Nullable T currentHolder, @Nullable T newCurrent);
    }

    /**
     * Created with the view and installed by both constructors; the setters below write into this
     * instance.
     */
    private final DiscreteLayoutManager layoutManager = new DiscreteLayoutManager();
    /**
     * Listeners are called in the order they were added, and a listener added twice is called
     * twice.
     */
    private final List<OnItemChangedListener> onItemChangedListeners = new ArrayList<>();
    private boolean slideOnFling;

    public DiscreteScrollView(Context context) {
        super(context);
        setLayoutManager(layoutManager);
    }

    public DiscreteScrollView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(layoutManager);
    }

    public void setOrientation(DSVOrientation orientation) {
        layoutManager.setOrientation(orientation);
    }

    public void setItemTransitionTimeMillis(int millis) {
        // Milliseconds of settling per item of distance; calculateTimeForScrolling scales it by
        // the distance.
        layoutManager.transitionTime = millis;
    }

    public void setItemTransformer(PageTransformer transformer) {
        layoutManager.transformer = transformer;
        // Requests a layout so that fill passes every child through the new transformer.
        layoutManager.requestLayout();
    }

    public void setSlideOnFling(boolean slideOnFling) {
        this.slideOnFling = slideOnFling;
    }

    public void addOnItemChangedListener(@NonNull OnItemChangedListener<?> listener) {
        onItemChangedListeners.add(listener);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        if (slideOnFling) {
            // RecyclerView's own fling runs, and when it stops onScrollStateChanged settles on the
            // nearest item.
            return super.fling(velocityX, velocityY);
        }
        int velocity = layoutManager.horizontal() ? velocityX : velocityY;
        if (Math.abs(velocity) < getMinFlingVelocity()) {
            // Too slow to count as a fling: returning false leaves the release to the idle
            // handler, which settles on the nearest item.
            return false;
        }
        // One item on in the fling's direction, unless the drag has already passed half of it.
        int direction = velocity > 0 ? 1 : -1;
        int target = layoutManager.currentPosition;
        // For example, at position 4 with scrolled 30 a forward fling settles on 5. With scrolled
        // -40 it settles back on 4, which is already the next item forward.
        if (direction > 0 ? layoutManager.scrolled >= 0 : layoutManager.scrolled <= 0) {
            target += direction;
        }
        layoutManager.settleOn(target);
        return true;
    }

    @SuppressWarnings("unchecked")
    private void dispatchCurrentItemChanged(int position) {
        ViewHolder holder = findViewHolderForAdapterPosition(position);
        // Iterates over a copy so that a listener can add another listener during the call without
        // breaking the loop.
        for (OnItemChangedListener listener : new ArrayList<>(onItemChangedListeners)) {
            listener.onCurrentItemChanged(holder, position);
        }
    }

    /**
     * Lays the current item out in the centre and the others at one item size apart from it.
     * scrolled is how far the content has moved past the current item (positive towards later
     * items); it stays within half an item, the current item changing as it is passed.
     */
    private class DiscreteLayoutManager extends LayoutManager {

        /**
         * The outer view writes orientation, transition time and transformer directly.
         */
        DSVOrientation orientation = DSVOrientation.HORIZONTAL;
        int transitionTime = 150;
        PageTransformer transformer;
        /**
         * Stays NO_POSITION until a layout with items sets it; scrollBy and settleOn do nothing
         * before then.
         */
        int currentPosition = NO_POSITION;
        private int scrolled;
        /**
         * Set by scrollToPosition and applied at the next layout.
         */
        private int pendingPosition = NO_POSITION;
        /**
         * The last position told to listeners, so each current item is reported only once. A new
         * adapter or changed items reset it.
         */
        private int notifiedPosition = NO_POSITION;
        /**
         * Starts at 1 so the divisions by itemSize in settling and transforming never divide by
         * zero before the first fill measures an item.
         */
        private int itemSize = 1;
        private Adapter adapter;

        boolean horizontal() {
            return orientation == DSVOrientation.HORIZONTAL;
        }

        void setOrientation(DSVOrientation orientation) {
            this.orientation = orientation;
            // Dropping the children makes the next layout build them along the new axis from
            // scratch.
            removeAllViews();
            requestLayout();
        }

        @Override
        public LayoutParams generateDefaultLayoutParams() {
            return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        @Override
        public boolean isAutoMeasureEnabled() {
            return true;
        }

        @Override
        public boolean canScrollHorizontally() {
            return horizontal();
        }

        @Override
        public boolean canScrollVertically() {
            return !horizontal();
        }

        @Override
        public void onAdapterChanged(Adapter oldAdapter, Adapter newAdapter) {
            // A new adapter starts over: the current position is chosen again at the next layout
            // and reported anew.
            adapter = newAdapter;
            currentPosition = NO_POSITION;
            pendingPosition = NO_POSITION;
            notifiedPosition = NO_POSITION;
            scrolled = 0;
            removeAllViews();
        }

        @Override
        public void onItemsChanged(RecyclerView recyclerView) {
            // Forgetting the reported position makes the next rest report the current item again,
            // even when its position is unchanged.
            notifiedPosition = NO_POSITION;
        }

        @Override
        public void scrollToPosition(int position) {
            // Not clamped here; onLayoutChildren pulls a position past the end back to the last
            // item.
            pendingPosition = position;
            requestLayout();
        }

        @Override
        public void onLayoutChildren(Recycler recycler, State state) {
            int count = state.getItemCount();
            // An empty adapter leaves no children and no current item, so scrolling and settling
            // stay off until items arrive.
            if (count == 0) {
                removeAndRecycleAllViews(recycler);
                currentPosition = NO_POSITION;
                scrolled = 0;
                return;
            }
            if (pendingPosition != NO_POSITION) {
                currentPosition = pendingPosition;
                pendingPosition = NO_POSITION;
                scrolled = 0;
            }
            if (currentPosition == NO_POSITION) {
                // On the first layout an InfiniteScrollAdapter starts at its middle position so it
                // can scroll both ways; any other adapter starts at 0.
                currentPosition = adapter instanceof InfiniteScrollAdapter
                        ? ((InfiniteScrollAdapter) adapter).getStartPosition() : 0;
                scrolled = 0;
            }
            // After the data shrinks, for example current 7 with 5 items left, the current item
            // becomes 4.
            if (currentPosition >= count) {
                currentPosition = count - 1;
                scrolled = 0;
            }
            fill(recycler);
        }

        @Override
        public void onLayoutCompleted(State state) {
            // Only a layout that ends exactly on an item reports it. Posting runs the listeners
            // after the layout pass is over, and notifyCurrent drops the call if the current item
            // has moved on by then.
            if (scrolled == 0 && currentPosition != NO_POSITION) {
                final int position = currentPosition;
                post(new Runnable() {
                    @Override
                    public void run() {
                        notifyCurrent(position);
                    }
                });
            }
        }

        private void notifyCurrent(int position) {
            if (position == currentPosition && position != notifiedPosition) {
                notifiedPosition = position;
                dispatchCurrentItemChanged(position);
            }
        }

        @Override
        public int scrollHorizontallyBy(int dx, Recycler recycler, State state) {
            return scrollBy(dx, recycler);
        }

        @Override
        public int scrollVerticallyBy(int dy, Recycler recycler, State state) {
            return scrollBy(dy, recycler);
        }

        private int scrollBy(int delta, Recycler recycler) {
            if (getChildCount() == 0 || delta == 0 || currentPosition == NO_POSITION) {
                return 0;
            }
            // Works in absolute pixel offsets from item 0. long keeps currentPosition * itemSize
            // from overflowing with the huge count of an InfiniteScrollAdapter.
            long offset = (long) currentPosition * itemSize + scrolled;
            long maxOffset = (long) (getItemCount() - 1) * itemSize;
            long newOffset = Math.max(0, Math.min(maxOffset, offset + delta));
            // The clamp stops the content at the first and last items; returning less than delta
            // tells RecyclerView that an edge was hit.
            int moved = (int) (newOffset - offset);
            scrolled += moved;
            // Moves the current item to the one the offset now lies nearest, so scrolled stays
            // within half an item. For example, with itemSize 300, current 2, scrolled 40, five
            // items and delta 700: offset 640 plus 700 clamps to 1200, so moved is 560. scrolled
            // becomes 600, then 300 at item 3, then 0 at item 4.
            while (scrolled > itemSize / 2 && currentPosition < getItemCount() - 1) {
                currentPosition++;
                scrolled -= itemSize;
            }
            while (scrolled < -itemSize / 2 && currentPosition > 0) {
                currentPosition--;
                scrolled += itemSize;
            }
            fill(recycler);
            return moved;
        }

        @Override
        public void onScrollStateChanged(int state) {
            // When scrolling stops off-centre a settle starts; when that settle ends with scrolled
            // 0, this runs again and reports the item.
            if (state == SCROLL_STATE_IDLE) {
                if (scrolled != 0) {
                    settleOn(currentPosition);
                } else {
                    notifyCurrent(currentPosition);
                }
            }
        }

        /**
         * Scrolls smoothly until the item at the position is centred.
         */
        void settleOn(int position) {
            if (currentPosition == NO_POSITION) {
                return;
            }
            final int target = Math.max(0, Math.min(getItemCount() - 1, position));
            LinearSmoothScroller scroller = new LinearSmoothScroller(getContext()) {
                @Override
                public PointF computeScrollVectorForPosition(int targetPosition) {
                    // Tells the scroller which way to move until the target's view is laid out.
                    // For the current item itself it moves back against scrolled, so scrolled 40
                    // gives -1.
                    int direction = targetPosition > currentPosition ? 1
                            : targetPosition < currentPosition ? -1 : (scrolled > 0 ? -1 : 1);
                    return horizontal() ? new PointF(direction, 0) : new PointF(0, direction);
                }

                @Override
                public int calculateDxToMakeVisible(View view, int snapPreference) {
                    // Once the target view is found, this returns the negated distance from the
                    // centre, so the final step moves the view exactly onto the centre.
                    return horizontal() ? -distanceFromCentre(view) : 0;
                }

                @Override
                public int calculateDyToMakeVisible(View view, int snapPreference) {
                    return horizontal() ? 0 : -distanceFromCentre(view);
                }

                @Override
                protected int calculateTimeForScrolling(int dx) {
                    // Time grows with distance in items: with transitionTime 150 and itemSize 300,
                    // 600 px take 300 ms. The result is at least 1 ms, and long keeps the product
                    // from overflowing.
                    return Math.max(1, (int) ((long) transitionTime * Math.abs(dx) / itemSize));
                }

                @Override
                protected int calculateTimeForDeceleration(int dx) {
                    // The final approach to the found target uses the same rate instead of a
                    // separate deceleration time.
                    return calculateTimeForScrolling(dx);
                }
            };
            scroller.setTargetPosition(target);
            startSmoothScroll(scroller);
        }

        private int mainSpace() {
            return horizontal() ? getWidth() : getHeight();
        }

        private int mainSize(View child) {
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            return horizontal()
                    ? getDecoratedMeasuredWidth(child) + params.leftMargin + params.rightMargin
                    : getDecoratedMeasuredHeight(child) + params.topMargin + params.bottomMargin;
        }

        /**
         * Positive for items after the centre (right or below) and negative before it; integer
         * halving can be off by one pixel.
         */
        private int distanceFromCentre(View child) {
            int centre = horizontal()
                    ? (getDecoratedLeft(child) + getDecoratedRight(child)) / 2
                    : (getDecoratedTop(child) + getDecoratedBottom(child)) / 2;
            return centre - mainSpace() / 2;
        }

        /**
         * Lays out the current item and, on each side, the items that reach into view plus one.
         */
        private void fill(Recycler recycler) {
            // Every child goes to scrap first. getViewForPosition takes a child back from there if
            // it is still needed, and whatever remains is recycled below.
            detachAndScrapAttachedViews(recycler);
            int count = getItemCount();
            View current = recycler.getViewForPosition(currentPosition);
            addView(current);
            measureChildWithMargins(current, 0, 0);
            // Each fill measures the current item again and uses its size as the spacing for all
            // items.
            itemSize = Math.max(1, mainSize(current));
            layoutAt(current, currentPosition);
            int half = mainSpace() / 2;
            for (int p = currentPosition - 1; p >= 0; p--) {
                addAt(recycler, p);
                // The loop adds an item before checking whether its far edge is off-screen, so one
                // hidden item is kept on each side. For example, with width 1080, itemSize 300 and
                // scrolled 0, three items before the current one are added, and the loop stops
                // after the third, whose right edge is at -210.
                if (half + (p - currentPosition) * itemSize - scrolled + itemSize / 2 < 0) {
                    break;
                }
            }
            for (int p = currentPosition + 1; p < count; p++) {
                addAt(recycler, p);
                // The same on the other side: the loop stops after the first item whose near edge
                // lies past the end of the view.
                if (half + (p - currentPosition) * itemSize - scrolled - itemSize / 2 > mainSpace()) {
                    break;
                }
            }
            // Copies the scrap list because removing views changes it; recycling the leftovers
            // keeps unused views from staying detached.
            for (ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
                removeAndRecycleView(holder.itemView, recycler);
            }
            if (transformer != null) {
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    // Distance in items: a child centred 150 px after the centre with itemSize 300
                    // gets 0.5.
                    transformer.transformItem(child, distanceFromCentre(child) / (float) itemSize);
                }
            }
        }

        private void addAt(Recycler recycler, int position) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            layoutAt(view, position);
        }

        private void layoutAt(View child, int position) {
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            int width = getDecoratedMeasuredWidth(child) + params.leftMargin + params.rightMargin;
            int height = getDecoratedMeasuredHeight(child) + params.topMargin + params.bottomMargin;
            // Items sit itemSize apart from the current item, shifted back by scrolled.
            int centre = mainSpace() / 2 + (position - currentPosition) * itemSize - scrolled;
            int left;
            int top;
            if (horizontal()) {
                left = centre - width / 2;
                // The item is centred on the cross axis.
                top = (getHeight() - height) / 2;
            } else {
                left = (getWidth() - width) / 2;
                top = centre - height / 2;
            }
            layoutDecoratedWithMargins(child, left, top, left + width, top + height);
        }
    }
}
