/*
 * An adapter wrapper that maps every position onto the wrapped adapter's items through
 * getRealPosition and passes creation, binding and view lifecycle calls straight through.
 * getItemCount and getStartPosition depend on the wrapped count at the moment of the call. After
 * any data change the whole list is redrawn through the observer registered in the constructor.
 * DiscreteScrollView's layout manager reads getStartPosition when it picks its first item.
 */
package com.raldeno.maternitymatron_inhabitant.customview.DiscreteScrollView;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

/**
 * Makes an adapter's items repeat without end: with two items or more it reports
 * Integer.MAX_VALUE positions, and position p shows item p % count (getRealPosition). A
 * DiscreteScrollView starts such a list near the middle, on a position that shows item 0, so it
 * scrolls both ways. With fewer than two items it is the plain list. Changes to the wrapped
 * adapter's data are passed on.
 */
public class InfiniteScrollAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

    private final RecyclerView.Adapter<T> wrapped;

    public static <T extends RecyclerView.ViewHolder> InfiniteScrollAdapter<T> wrap(@NonNull RecyclerView.Adapter<T> adapter) {
        return new InfiniteScrollAdapter<>(adapter);
    }

    private InfiniteScrollAdapter(RecyclerView.Adapter<T> wrapped) {
        this.wrapped = wrapped;
        // Any change in the wrapped adapter becomes a full refresh here, because one wrapped item
        // stands at many positions and the count can switch between the plain count and
        // Integer.MAX_VALUE.
        wrapped.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    public RecyclerView.Adapter<T> getWrapped() {
        return wrapped;
    }

    /**
     * The wrapped adapter's position shown at this position, e.g. 7 with 3 items gives 1.
     */
    public int getRealPosition(int position) {
        int count = wrapped.getItemCount();
        // An empty wrapped adapter gives 0, which avoids a remainder by zero.
        return count == 0 ? 0 : position % count;
    }

    /**
     * A position near the middle that shows item 0; 0 while the list doesn't repeat.
     */
    int getStartPosition() {
        int count = wrapped.getItemCount();
        if (count < 2) {
            return 0;
        }
        int middle = Integer.MAX_VALUE / 2;
        // Rounds Integer.MAX_VALUE / 2 = 1073741823 down to a multiple of count. For example, with
        // 4 items it gives 1073741820, since 1073741823 % 4 = 3.
        return middle - middle % count;
    }

    @Override
    public int getItemCount() {
        int count = wrapped.getItemCount();
        // Fewer than two items, including none, report the real count.
        return count < 2 ? count : Integer.MAX_VALUE;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from the real item, so onCreateViewHolder can pass types through
        // unchanged.
        return wrapped.getItemViewType(getRealPosition(position));
    }

    @NonNull
    @Override
    public T onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull T holder, int position) {
        wrapped.onBindViewHolder(holder, getRealPosition(position));
    }

    @Override
    public void onBindViewHolder(@NonNull T holder, int position, @NonNull List<Object> payloads) {
        wrapped.onBindViewHolder(holder, getRealPosition(position), payloads);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        wrapped.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        wrapped.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull T holder) {
        wrapped.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull T holder) {
        wrapped.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewRecycled(@NonNull T holder) {
        wrapped.onViewRecycled(holder);
    }
}
