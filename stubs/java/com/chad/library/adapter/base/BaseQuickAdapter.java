// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library, not served here): only the members this app calls.
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.chad.library.adapter.base.loadmore.SimpleLoadMoreView;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items: each row is inflated from a layout (one layout, or one
 * per view type through a {@link MultiTypeDelegate}) and filled by {@link #convert}. Around the data it
 * shows a header row and a footer row (each a LinearLayout holding the added views), an empty row when
 * there is no data, and a load-more row at the end that asks the {@link RequestLoadMoreListener} for the
 * next page when it comes into view.
 * <p>
 * Row order: header, data, footer, load-more. Positions handed to the click listeners and taken by
 * {@link #getItem}, {@link #remove} are data positions (the header row not counted); view types and
 * notifications use adapter positions.
 * <p>
 * The adapter keeps the list it is given (no copy), so a caller may change that list and then call a
 * notify method.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public static final int HEADER_VIEW = 0x00000111;
    public static final int LOADING_VIEW = 0x00000222;
    public static final int FOOTER_VIEW = 0x00000333;
    public static final int EMPTY_VIEW = 0x00000555;

    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;

    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private FrameLayout mEmptyLayout;
    private boolean mIsUseEmpty = true;
    private boolean mHeadAndEmptyEnable;

    private RequestLoadMoreListener mRequestLoadMoreListener;
    private boolean mLoadMoreEnable = false;
    private boolean mNextLoadEnable = false;
    private boolean mLoading = false;
    private LoadMoreView mLoadMoreView = new SimpleLoadMoreView();
    private int mPreLoadNumber = 1;
    private View.OnLayoutChangeListener mFullPageCheck;

    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private MultiTypeDelegate<T> mMultiTypeDelegate;
    private RecyclerView mRecyclerView;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        if (layoutResId != 0) {
            this.mLayoutResId = layoutResId;
        }
    }

    public BaseQuickAdapter(@Nullable List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        this(layoutResId, null);
    }

    /** Fills one data row. */
    protected abstract void convert(K helper, T item);

    // ---- data ---------------------------------------------------------------------------------

    @NonNull
    public List<T> getData() {
        return mData;
    }

    /** The item at a data position, or null outside the data. */
    @Nullable
    public T getItem(int position) {
        if (position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    /** Shows a new list (kept, not copied) and re-arms load-more. */
    public void setNewData(@Nullable List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        if (mRequestLoadMoreListener != null) {
            mNextLoadEnable = true;
            mLoadMoreEnable = true;
            mLoading = false;
            mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        }
        notifyDataSetChanged();
    }

    /** Appends items after the current data. */
    public void addData(@NonNull Collection<? extends T> newData) {
        boolean wasEmpty = mData.isEmpty();
        mData.addAll(newData);
        if (wasEmpty) {
            // The empty row (if any) gives way to the data rows.
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(mData.size() - newData.size() + getHeaderLayoutCount(), newData.size());
        }
    }

    /** Removes the item at a data position. */
    public void remove(int position) {
        mData.remove(position);
        if (mData.isEmpty()) {
            notifyDataSetChanged();
            return;
        }
        int internalPosition = position + getHeaderLayoutCount();
        notifyItemRemoved(internalPosition);
        notifyItemRangeChanged(internalPosition, mData.size() - position);
    }

    // ---- view types -----------------------------------------------------------------------------

    public void setMultiTypeDelegate(MultiTypeDelegate<T> multiTypeDelegate) {
        mMultiTypeDelegate = multiTypeDelegate;
    }

    public MultiTypeDelegate<T> getMultiTypeDelegate() {
        return mMultiTypeDelegate;
    }

    @Override
    public int getItemCount() {
        if (getEmptyViewCount() == 1) {
            int count = 1;
            if (mHeadAndEmptyEnable && getHeaderLayoutCount() != 0) {
                count++;
            }
            return count;
        }
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (getEmptyViewCount() == 1) {
            boolean header = mHeadAndEmptyEnable && getHeaderLayoutCount() != 0;
            if (position == 0 && header) {
                return HEADER_VIEW;
            }
            return EMPTY_VIEW;
        }
        int numHeaders = getHeaderLayoutCount();
        if (position < numHeaders) {
            return HEADER_VIEW;
        }
        int adjPosition = position - numHeaders;
        if (adjPosition < mData.size()) {
            return getDefItemViewType(adjPosition);
        }
        adjPosition -= mData.size();
        if (adjPosition < getFooterLayoutCount()) {
            return FOOTER_VIEW;
        }
        return LOADING_VIEW;
    }

    /** The view type of the data row at a data position. */
    protected int getDefItemViewType(int position) {
        if (mMultiTypeDelegate != null) {
            return mMultiTypeDelegate.getDefItemViewType(mData, position);
        }
        return 0;
    }

    private static boolean isFixedViewType(int type) {
        return type == EMPTY_VIEW || type == HEADER_VIEW || type == FOOTER_VIEW || type == LOADING_VIEW;
    }

    // ---- holders --------------------------------------------------------------------------------

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        K holder;
        switch (viewType) {
            case LOADING_VIEW:
                holder = createLoadingHolder(parent);
                break;
            case HEADER_VIEW:
                holder = createBaseViewHolder(detached(mHeaderLayout));
                break;
            case EMPTY_VIEW:
                holder = createBaseViewHolder(detached(mEmptyLayout));
                break;
            case FOOTER_VIEW:
                holder = createBaseViewHolder(detached(mFooterLayout));
                break;
            default:
                holder = onCreateDefViewHolder(parent, viewType);
                break;
        }
        holder.setAdapter(this);
        return holder;
    }

    private K createLoadingHolder(ViewGroup parent) {
        final K holder = createBaseViewHolder(mLoadMoreView.createView(parent));
        View failView = mLoadMoreView.getLoadFailView(holder);
        if (failView != null) {
            // A tap on the failed row asks for the page again.
            failView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mLoadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_FAIL) {
                        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
                        notifyItemChanged(getLoadMoreViewPosition());
                    }
                }
            });
        }
        return holder;
    }

    private static View detached(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
        return view;
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        int layoutId = mLayoutResId;
        if (mMultiTypeDelegate != null) {
            layoutId = mMultiTypeDelegate.getLayoutId(viewType);
        }
        return createBaseViewHolder(parent, layoutId);
    }

    protected K createBaseViewHolder(ViewGroup parent, @LayoutRes int layoutResId) {
        if (mLayoutInflater == null) {
            mLayoutInflater = LayoutInflater.from(parent.getContext());
        }
        return createBaseViewHolder(mLayoutInflater.inflate(layoutResId, parent, false));
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final K holder, int position) {
        autoLoadMore(position);
        int viewType = holder.getItemViewType();
        switch (viewType) {
            case LOADING_VIEW:
                mLoadMoreView.convert(holder);
                break;
            case HEADER_VIEW:
            case EMPTY_VIEW:
            case FOOTER_VIEW:
                break;
            default:
                // This stub sets the row's click listener on every bind, so a listener set after
                // rows were created still reaches them once they are rebound. The library wires it
                // only when the row is created, and also wires a long-click listener.
                bindItemClick(holder);
                convert(holder, getItem(position - getHeaderLayoutCount()));
                break;
        }
    }

    private void bindItemClick(final K holder) {
        if (mOnItemClickListener == null) {
            return;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener == null) {
                    return;
                }
                int position = holder.getLayoutPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position - getHeaderLayoutCount());
            }
        });
    }

    /** The view with the given id in the row at a layout position, or null if the row is not shown. */
    @Nullable
    public View getViewByPosition(RecyclerView recyclerView, int position, @IdRes int viewId) {
        if (recyclerView == null) {
            return null;
        }
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(position);
        if (!(holder instanceof BaseViewHolder)) {
            return null;
        }
        return ((BaseViewHolder) holder).getView(viewId);
    }

    // ---- recycler view ------------------------------------------------------------------------

    /** Sets this adapter on the view and keeps the view for later calls. */
    public void bindToRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        // In this stub, binding a second time just replaces the kept view and sets the adapter
        // again, where the library throws if the adapter is already bound.
        recyclerView.setAdapter(this);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (mRecyclerView == null) {
            mRecyclerView = recyclerView;
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            // Header, footer, empty and load-more rows take the whole width of a grid.
            final GridLayoutManager grid = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup appLookup = grid.getSpanSizeLookup();
            // This stub keeps the grid's lookup found at attach time and wraps it; a lookup set on
            // the grid afterwards replaces this full-width rule. The library instead takes the
            // app's lookup through its own setSpanSizeLookup.
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isFixedViewType(getItemViewType(position))) {
                        return grid.getSpanCount();
                    }
                    return appLookup != null ? appLookup.getSpanSize(position) : 1;
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull K holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams && isFixedViewType(holder.getItemViewType())) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }

    // ---- header and footer ------------------------------------------------------------------

    public LinearLayout getHeaderLayout() {
        return mHeaderLayout;
    }

    /** 1 while the header row holds a view, else 0. */
    public int getHeaderLayoutCount() {
        if (mHeaderLayout == null || mHeaderLayout.getChildCount() == 0) {
            return 0;
        }
        return 1;
    }

    public int getFooterLayoutCount() {
        if (mFooterLayout == null || mFooterLayout.getChildCount() == 0) {
            return 0;
        }
        return 1;
    }

    public int addHeaderView(View header) {
        return addHeaderView(header, -1);
    }

    /** Adds a view to the header row at the given index (-1: at the end). */
    public int addHeaderView(View header, int index) {
        if (mHeaderLayout == null) {
            mHeaderLayout = newRowLayout(header.getContext());
        }
        int childCount = mHeaderLayout.getChildCount();
        if (index < 0 || index > childCount) {
            index = childCount;
        }
        mHeaderLayout.addView(header, index);
        if (mHeaderLayout.getChildCount() == 1) {
            int position = getHeaderViewPosition();
            if (position != -1) {
                notifyItemInserted(position);
            }
        }
        return index;
    }

    /** Puts the view first in the header row, in place of the view there. */
    public int setHeaderView(View header) {
        return setHeaderView(header, 0);
    }

    public int setHeaderView(View header, int index) {
        if (mHeaderLayout == null || mHeaderLayout.getChildCount() <= index) {
            return addHeaderView(header, index);
        }
        mHeaderLayout.removeViewAt(index);
        mHeaderLayout.addView(header, index);
        return index;
    }

    public int addFooterView(View footer) {
        return addFooterView(footer, -1);
    }

    /** Adds a view to the footer row at the given index (-1: at the end). */
    public int addFooterView(View footer, int index) {
        if (mFooterLayout == null) {
            mFooterLayout = newRowLayout(footer.getContext());
        }
        int childCount = mFooterLayout.getChildCount();
        if (index < 0 || index > childCount) {
            index = childCount;
        }
        mFooterLayout.addView(footer, index);
        if (mFooterLayout.getChildCount() == 1) {
            int position = getFooterViewPosition();
            if (position != -1) {
                notifyItemInserted(position);
            }
        }
        return index;
    }

    /** Puts the view first in the footer row, in place of the view there. */
    public int setFooterView(View footer) {
        return setFooterView(footer, 0);
    }

    public int setFooterView(View footer, int index) {
        if (mFooterLayout == null || mFooterLayout.getChildCount() <= index) {
            return addFooterView(footer, index);
        }
        mFooterLayout.removeViewAt(index);
        mFooterLayout.addView(footer, index);
        return index;
    }

    private static LinearLayout newRowLayout(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    private int getHeaderViewPosition() {
        if (getEmptyViewCount() == 1 && !mHeadAndEmptyEnable) {
            return -1;
        }
        return 0;
    }

    private int getFooterViewPosition() {
        if (getEmptyViewCount() == 1) {
            return -1;
        }
        return getHeaderLayoutCount() + mData.size();
    }

    // ---- empty view ---------------------------------------------------------------------------

    /** Shows the view in place of the rows while there is no data. */
    public void setEmptyView(View emptyView) {
        boolean created = false;
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
            if (lp != null) {
                layoutParams.width = lp.width;
                layoutParams.height = lp.height;
            }
            mEmptyLayout.setLayoutParams(layoutParams);
            created = true;
        }
        mEmptyLayout.removeAllViews();
        mEmptyLayout.addView(emptyView);
        mIsUseEmpty = true;
        if (created && getEmptyViewCount() == 1) {
            notifyDataSetChanged();
        }
    }

    /** Inflates the layout into the recycler view this adapter is bound to and shows it as the empty view. */
    public void setEmptyView(@LayoutRes int layoutResId) {
        // Without a bound recycler view, this stub falls back to the context kept from the last
        // created row, where the library throws until a recycler view is bound. The library also
        // inflates against the recycler view's parent rather than the recycler view.
        ViewGroup parent = mRecyclerView;
        Context context = parent != null ? parent.getContext() : mContext;
        setEmptyView(LayoutInflater.from(context).inflate(layoutResId, parent, false));
    }

    /** The row that holds the empty view, or null if none was set. */
    public View getEmptyView() {
        return mEmptyLayout;
    }

    /** 1 while the empty view is shown (there is one and no data), else 0. */
    public int getEmptyViewCount() {
        if (mEmptyLayout == null || mEmptyLayout.getChildCount() == 0) {
            return 0;
        }
        if (!mIsUseEmpty) {
            return 0;
        }
        return mData.size() != 0 ? 0 : 1;
    }

    /** Whether the header row stays above the empty view. */
    public void setHeaderAndEmpty(boolean isHeadAndEmpty) {
        int before = getItemCount();
        mHeadAndEmptyEnable = isHeadAndEmpty;
        if (before != getItemCount()) {
            notifyDataSetChanged();
        }
    }

    // ---- load more ----------------------------------------------------------------------------

    public void setLoadMoreView(LoadMoreView loadingView) {
        this.mLoadMoreView = loadingView;
    }

    /** Turns load-more on and keeps the recycler view for the page checks. */
    public void setOnLoadMoreListener(RequestLoadMoreListener requestLoadMoreListener, RecyclerView recyclerView) {
        openLoadMore(requestLoadMoreListener);
        if (mRecyclerView == null) {
            mRecyclerView = recyclerView;
        }
    }

    private void openLoadMore(RequestLoadMoreListener requestLoadMoreListener) {
        this.mRequestLoadMoreListener = requestLoadMoreListener;
        mNextLoadEnable = true;
        mLoadMoreEnable = true;
        mLoading = false;
    }

    /** Asks for the next page once the row at {@code position - preLoadNumber} from the end is bound. */
    public void setPreLoadNumber(int preLoadNumber) {
        if (preLoadNumber > 1) {
            mPreLoadNumber = preLoadNumber;
        }
    }

    /** 1 while the load-more row is shown, else 0. */
    public int getLoadMoreViewCount() {
        if (mRequestLoadMoreListener == null || !mLoadMoreEnable) {
            return 0;
        }
        if (!mNextLoadEnable && mLoadMoreView.isLoadEndGone()) {
            return 0;
        }
        if (mData.size() == 0) {
            return 0;
        }
        return 1;
    }

    private int getLoadMoreViewPosition() {
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount();
    }

    public boolean isLoadMoreEnable() {
        return mLoadMoreEnable;
    }

    public void setEnableLoadMore(boolean enable) {
        int before = getLoadMoreViewCount();
        int position = getLoadMoreViewPosition();
        // Unlike the library, this stub does not reset the load-more status to default when the
        // row comes back. After loadMoreEnd or loadMoreFail, turning load-more off and on leaves
        // that status in place, so autoLoadMore asks for no page until setNewData,
        // loadMoreComplete or a retry tap resets it.
        mLoadMoreEnable = enable;
        notifyLoadMoreRow(before, position);
    }

    /** The page asked for came in; the next one may be asked for. */
    public void loadMoreComplete() {
        int before = getLoadMoreViewCount();
        int position = getLoadMoreViewPosition();
        mLoading = false;
        mNextLoadEnable = true;
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        notifyLoadMoreRow(before, position);
    }

    /** There are no more pages: the row shows its end state. */
    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /** There are no more pages: the row shows its end state, or goes away if {@code gone}. */
    public void loadMoreEnd(boolean gone) {
        int before = getLoadMoreViewCount();
        int position = getLoadMoreViewPosition();
        mLoading = false;
        mNextLoadEnable = false;
        mLoadMoreView.setLoadMoreEndGone(gone);
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_END);
        notifyLoadMoreRow(before, position);
    }

    /** The page could not be had: the row offers a retry. */
    public void loadMoreFail() {
        int before = getLoadMoreViewCount();
        int position = getLoadMoreViewPosition();
        mLoading = false;
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_FAIL);
        notifyLoadMoreRow(before, position);
    }

    private void notifyLoadMoreRow(int before, int position) {
        int after = getLoadMoreViewCount();
        if (before == 1 && after == 0) {
            notifyItemRemoved(position);
        } else if (before == 0 && after == 1) {
            notifyItemInserted(position);
        } else if (after == 1) {
            notifyItemChanged(position);
        }
    }

    private void autoLoadMore(int position) {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        if (position < getItemCount() - mPreLoadNumber) {
            return;
        }
        if (mLoadMoreView.getLoadMoreStatus() != LoadMoreView.STATUS_DEFAULT) {
            return;
        }
        mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_LOADING);
        if (!mLoading) {
            mLoading = true;
            Runnable request = new Runnable() {
                @Override
                public void run() {
                    if (mRequestLoadMoreListener != null) {
                        mRequestLoadMoreListener.onLoadMoreRequested();
                    }
                }
            };
            // Asked after the current layout pass, so the listener may change the data.
            if (mRecyclerView != null) {
                mRecyclerView.post(request);
            } else {
                request.run();
            }
        }
    }

    /** Load-more stays off unless the rows, once laid out, fill more than the recycler view. */
    public void disableLoadMoreIfNotFullPage() {
        disableLoadMoreIfNotFullPage(mRecyclerView);
    }

    public void disableLoadMoreIfNotFullPage(final RecyclerView recyclerView) {
        // This stub judges a full page by whether the recycler view can scroll after the next
        // layout pass. The library checks, shortly after the call, whether the first and last rows
        // are both completely visible.
        setEnableLoadMore(false);
        if (recyclerView == null) {
            return;
        }
        if (mFullPageCheck != null) {
            recyclerView.removeOnLayoutChangeListener(mFullPageCheck);
        }
        // Checked after the next layout pass, when the rows of the new data are in place.
        mFullPageCheck = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                recyclerView.removeOnLayoutChangeListener(this);
                if (mFullPageCheck == this) {
                    mFullPageCheck = null;
                }
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isFullPage(recyclerView)) {
                            setEnableLoadMore(true);
                        }
                    }
                });
            }
        };
        recyclerView.addOnLayoutChangeListener(mFullPageCheck);
    }

    private static boolean isFullPage(RecyclerView recyclerView) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager == null) {
            return false;
        }
        if (manager.canScrollHorizontally()) {
            return recyclerView.canScrollHorizontally(1) || recyclerView.canScrollHorizontally(-1);
        }
        return recyclerView.canScrollVertically(1) || recyclerView.canScrollVertically(-1);
    }

    // ---- listeners ----------------------------------------------------------------------------

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    @Nullable
    public OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }
}
