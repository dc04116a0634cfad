// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library, not served here): only the members this app calls.
package com.chad.library.adapter.base;

import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.listener.OnItemDragListener;

import java.util.Collections;
import java.util.List;

/**
 * An adapter whose data rows can be dragged to a new place (with an
 * {@link com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback} on an ItemTouchHelper). A drag
 * moves the items in the data list itself, so {@link #getData()} follows the new order.
 */
public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    private ItemTouchHelper mItemTouchHelper;
    private boolean itemDragEnabled = false;
    private int mToggleViewId = 0;
    private boolean mDragOnLongPress = true;
    private OnItemDragListener mOnItemDragListener;

    public BaseItemDraggableAdapter(@Nullable List<T> data) {
        super(data);
    }

    public BaseItemDraggableAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    /**
     * Lets rows be dragged: a long press (or, if {@code dragOnLongPress} is false, a touch) on the view
     * with {@code toggleViewId} picks the row up. With no such view in a row, a long press on the row does.
     */
    public void enableDragItem(@NonNull ItemTouchHelper itemTouchHelper, @IdRes int toggleViewId, boolean dragOnLongPress) {
        itemDragEnabled = true;
        mItemTouchHelper = itemTouchHelper;
        mToggleViewId = toggleViewId;
        mDragOnLongPress = dragOnLongPress;
    }

    public void setOnItemDragListener(OnItemDragListener onItemDragListener) {
        mOnItemDragListener = onItemDragListener;
    }

    public boolean isItemDraggable() {
        return itemDragEnabled;
    }

    public boolean hasToggleView() {
        return mToggleViewId != 0;
    }

    @Override
    public void onBindViewHolder(@NonNull final K holder, int position) {
        super.onBindViewHolder(holder, position);
        int viewType = holder.getItemViewType();
        if (mItemTouchHelper == null || !itemDragEnabled || viewType == HEADER_VIEW || viewType == FOOTER_VIEW
                || viewType == EMPTY_VIEW || viewType == LOADING_VIEW || !hasToggleView()) {
            return;
        }
        View toggleView = holder.getView(mToggleViewId);
        if (toggleView == null) {
            return;
        }
        if (mDragOnLongPress) {
            toggleView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (itemDragEnabled && mItemTouchHelper != null) {
                        mItemTouchHelper.startDrag(holder);
                    }
                    return true;
                }
            });
        } else {
            toggleView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN && itemDragEnabled && mItemTouchHelper != null) {
                        mItemTouchHelper.startDrag(holder);
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    /** The data position of a row (its adapter position less the header row). */
    public int getViewHolderPosition(RecyclerView.ViewHolder viewHolder) {
        return viewHolder.getAdapterPosition() - getHeaderLayoutCount();
    }

    public void onItemDragStart(RecyclerView.ViewHolder viewHolder) {
        if (mOnItemDragListener != null && itemDragEnabled) {
            mOnItemDragListener.onItemDragStart(viewHolder, getViewHolderPosition(viewHolder));
        }
    }

    /** Moves the source row's item to the target row's place in the data and on screen. */
    public void onItemDragMoving(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int from = getViewHolderPosition(source);
        int to = getViewHolderPosition(target);
        if (inRange(from) && inRange(to)) {
            if (from < to) {
                for (int i = from; i < to; i++) {
                    Collections.swap(mData, i, i + 1);
                }
            } else {
                for (int i = from; i > to; i--) {
                    Collections.swap(mData, i, i - 1);
                }
            }
            notifyItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
        }
        if (mOnItemDragListener != null && itemDragEnabled) {
            mOnItemDragListener.onItemDragMoving(source, from, target, to);
        }
    }

    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder) {
        if (mOnItemDragListener != null && itemDragEnabled) {
            mOnItemDragListener.onItemDragEnd(viewHolder, getViewHolderPosition(viewHolder));
        }
    }

    private boolean inRange(int position) {
        return position >= 0 && position < mData.size();
    }
}
