// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served here; the one-letter names are
// the renamed ones the app uses): only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.a.f;
import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.b.b;
import com.scwang.smartrefresh.layout.listener.CoordinatorLayoutListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Pull-to-refresh layout. It hosts one content view (the first child that is not a header) and a
 * header (a child implementing {@link f}; a plain spinner header when the layout has none). Pulling
 * the content down, once it cannot scroll further up, shows the header; letting go past the header's
 * height starts a refresh: the state becomes {@link b#Refreshing} and the {@link OnRefreshListener}
 * is called. {@link #finishRefresh(boolean)} ends it and the content slides back. With an
 * {@link OnLoadMoreListener} set, pulling up at the end of the content loads more in the same way,
 * ended by {@link #finishLoadMore(boolean)}.
 * <p>
 * {@link #getState()}{@code .u} tells whether a refresh (or load) is running and waits to be finished.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int ANIMATION_DURATION = 250;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableLoadMore = false;
    private boolean mCoordinatorRefresh = true;
    private boolean mCoordinatorLoadMore = true;
    private View mCoordinatorChecked;

    private b mState = b.None;
    private int mSpinner;
    private int mHeaderHeight;
    private int mFooterHeight;
    private boolean mHeaderInitialized;
    private View mFooterView;

    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private float mDragStartY;
    private boolean mDragging;
    private int mDragDirection;

    private ValueAnimator mAnimator;
    private Runnable mPendingFinish;

    private final RefreshKernel mKernel = new RefreshKernel() {
        @NonNull
        @Override
        public RefreshLayout getRefreshLayout() {
            return SmartRefreshLayout.this;
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // ---- listeners and state ----------------------------------------------------------------

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    /** Lets the content be pulled up to load more; the listener is called when it is let go. */
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = listener != null;
        if (mEnableLoadMore && mFooterView == null) {
            // A footer child placed in the layout is not recognized here, and this built-in
            // spinner row is always used; the real layout picks out a child that is a refresh
            // footer.
            mFooterView = spinner(getContext(), 50);
            addView(mFooterView);
        }
        return this;
    }

    @Override
    public boolean isEnableLoadMore() {
        return mEnableLoadMore;
    }

    @Override
    public SmartRefreshLayout setEnableNestedScroll(boolean enabled) {
        // Only sets the view's own flag; this stub handles no nested scrolling of its content,
        // while the real layout reacts to it.
        setNestedScrollingEnabled(enabled);
        return this;
    }

    public b getState() {
        return mState;
    }

    private void setState(b state) {
        if (mState == state) {
            return;
        }
        b old = mState;
        mState = state;
        f header = header();
        if (header != null) {
            header.onStateChanged(this, old, state);
        }
    }

    /** Opens the header and refreshes as if pulled and let go; false if a refresh or load is running. */
    public boolean autoRefresh() {
        if (mState.u || mDragging) {
            return false;
        }
        cancelPendingFinish();
        startRefresh();
        return true;
    }

    private void startRefresh() {
        f header = header();
        setState(b.RefreshReleased);
        if (header != null) {
            header.onReleased(this, mHeaderHeight, maxDragHeight());
        }
        setState(b.Refreshing);
        if (header != null) {
            header.onStartAnimator(this, mHeaderHeight, maxDragHeight());
        }
        animateSpinner(mHeaderHeight, null);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoad() {
        setState(b.LoadReleased);
        setState(b.Loading);
        animateSpinner(-mFooterHeight, null);
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    /** Ends a running refresh (as done or failed) and slides the content back; nothing if none runs. */
    public SmartRefreshLayout finishRefresh(boolean success) {
        if (mState != b.Refreshing && mState != b.RefreshReleased) {
            return this;
        }
        setState(b.RefreshFinish);
        f header = header();
        int delay = header != null ? header.onFinish(this, success) : 0;
        finishAfter(delay);
        return this;
    }

    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    /** Ends a running load and slides the content back; nothing if none runs. */
    public SmartRefreshLayout finishLoadMore(boolean success) {
        if (mState != b.Loading && mState != b.LoadReleased) {
            return this;
        }
        // The success flag is ignored in this stub; the real layout hands it to its footer, so a
        // failed load can be shown there.
        setState(b.LoadFinish);
        finishAfter(0);
        return this;
    }

    private void finishAfter(int delay) {
        cancelPendingFinish();
        mPendingFinish = new Runnable() {
            @Override
            public void run() {
                mPendingFinish = null;
                slideBack();
            }
        };
        if (delay > 0) {
            postDelayed(mPendingFinish, delay);
        } else {
            mPendingFinish.run();
        }
    }

    private void cancelPendingFinish() {
        if (mPendingFinish != null) {
            removeCallbacks(mPendingFinish);
            mPendingFinish = null;
        }
    }

    // ---- children -----------------------------------------------------------------------------

    @Nullable
    private f header() {
        for (int n = 0; n < getChildCount(); n++) {
            View child = getChildAt(n);
            if (child instanceof f) {
                return (f) child;
            }
        }
        return null;
    }

    @Nullable
    private View headerView() {
        f header = header();
        return header != null ? header.getView() : null;
    }

    @Nullable
    private View content() {
        for (int n = 0; n < getChildCount(); n++) {
            View child = getChildAt(n);
            if (!(child instanceof f) && child != mFooterView) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureHeader();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ensureHeader();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelPendingFinish();
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    private void ensureHeader() {
        if (header() == null) {
            // A plain spinner stands in when no header child exists; the real layout creates its
            // own default header instead.
            addView(new SpinnerView(getContext(), 60), 0);
        }
    }

    // ---- measure and layout -----------------------------------------------------------------

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = content();
        int contentWidth = 0;
        int contentHeight = 0;
        if (content != null && content.getVisibility() != GONE) {
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            contentWidth = content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            contentHeight = content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        int width = resolveSize(Math.max(contentWidth + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth()), widthMeasureSpec);
        int height = resolveSize(Math.max(contentHeight + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(width, height);

        int innerWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        View header = headerView();
        if (header != null) {
            measureEdge(header, innerWidth);
            mHeaderHeight = header.getMeasuredHeight();
        }
        if (mFooterView != null) {
            measureEdge(mFooterView, innerWidth);
            mFooterHeight = mFooterView.getMeasuredHeight();
        }
    }

    private static void measureEdge(View view, int width) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int heightSpec = lp != null && lp.height > 0
                ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int bottom) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        View content = content();
        if (content != null && content.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            int cl = left + lp.leftMargin;
            int ct = top + lp.topMargin;
            content.layout(cl, ct, cl + content.getMeasuredWidth(), ct + content.getMeasuredHeight());
        }
        View header = headerView();
        if (header != null) {
            // Above the top edge; the spinner offset slides it in.
            header.layout(left, top - header.getMeasuredHeight(), left + header.getMeasuredWidth(), top);
            f refreshHeader = header();
            if (!mHeaderInitialized && refreshHeader != null && mHeaderHeight > 0) {
                mHeaderInitialized = true;
                refreshHeader.onInitialized(mKernel, mHeaderHeight, maxDragHeight());
            }
        }
        if (mFooterView != null) {
            int fb = getMeasuredHeight() - getPaddingBottom();
            mFooterView.layout(left, fb, left + mFooterView.getMeasuredWidth(), fb + mFooterView.getMeasuredHeight());
        }
        applySpinner();
        checkCoordinator(content);
    }

    private void checkCoordinator(View content) {
        if (content == mCoordinatorChecked) {
            return;
        }
        mCoordinatorChecked = content;
        mCoordinatorRefresh = true;
        mCoordinatorLoadMore = true;
        if (content != null) {
            com.scwang.smartrefresh.layout.h.c.checkCoordinatorLayout(content, mKernel, new CoordinatorLayoutListener() {
                @Override
                public void onCoordinatorUpdate(boolean enableRefresh, boolean enableLoadMore) {
                    mCoordinatorRefresh = enableRefresh;
                    mCoordinatorLoadMore = enableLoadMore;
                }
            });
        }
    }

    private int maxDragHeight() {
        return (int) (Math.max(mHeaderHeight, 1) * 2.5f);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new MarginLayoutParams((MarginLayoutParams) p);
        }
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    // ---- spinner --------------------------------------------------------------------------------

    private void moveSpinner(int spinner, boolean dragging) {
        mSpinner = spinner;
        applySpinner();
        f header = header();
        if (header != null && spinner >= 0) {
            header.onMoving(dragging, mHeaderHeight > 0 ? spinner / (float) mHeaderHeight : 0f, spinner, mHeaderHeight, maxDragHeight());
        }
        if (dragging) {
            if (spinner > 0) {
                setState(spinner >= mHeaderHeight ? b.ReleaseToRefresh : b.PullDownToRefresh);
            } else if (spinner < 0) {
                setState(-spinner >= mFooterHeight ? b.ReleaseToLoad : b.PullUpToLoad);
            } else {
                setState(mDragDirection > 0 ? b.PullDownToRefresh : b.PullUpToLoad);
            }
        }
    }

    private void applySpinner() {
        for (int n = 0; n < getChildCount(); n++) {
            getChildAt(n).setTranslationY(mSpinner);
        }
    }

    private void animateSpinner(int target, @Nullable final Runnable end) {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        if (mSpinner == target) {
            if (end != null) {
                end.run();
            }
            return;
        }
        final ValueAnimator animator = ValueAnimator.ofInt(mSpinner, target);
        animator.setDuration(ANIMATION_DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Integer) animation.getAnimatedValue(), false);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mAnimator == animator) {
                    mAnimator = null;
                }
                if (!cancelled && end != null) {
                    end.run();
                }
            }
        });
        mAnimator = animator;
        animator.start();
    }

    // ---- touch ----------------------------------------------------------------------------------

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    startDragIfPulled(ev);
                }
                return mDragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                return false;
            default:
                return mDragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    startDragIfPulled(ev);
                    if (!mDragging) {
                        return true;
                    }
                }
                float dy = ev.getY() - mDragStartY;
                int max = mDragDirection > 0 ? maxDragHeight() : Math.max(mFooterHeight, 1) * 2;
                float pulled = Math.max(0f, dy * mDragDirection);
                int offset = (int) (max * (1 - Math.exp(-pulled / max)));
                moveSpinner(offset * mDragDirection, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    private void startDragIfPulled(MotionEvent ev) {
        if (mState != b.None || mAnimator != null) {
            return;
        }
        float dx = ev.getX() - mDownX;
        float dy = ev.getY() - mDownY;
        if (Math.abs(dy) <= mTouchSlop || Math.abs(dy) < Math.abs(dx)) {
            return;
        }
        View content = content();
        if (content == null) {
            return;
        }
        float x = ev.getX() - content.getLeft() - content.getTranslationX();
        float y = ev.getY() - content.getTop() - content.getTranslationY();
        if (dy > 0 && mCoordinatorRefresh && !canScroll(content, -1, x, y)) {
            mDragDirection = 1;
        } else if (dy < 0 && mEnableLoadMore && mLoadMoreListener != null && mCoordinatorLoadMore && !canScroll(content, 1, x, y)) {
            mDragDirection = -1;
        } else {
            return;
        }
        mDragging = true;
        mDragStartY = ev.getY();
        getParent().requestDisallowInterceptTouchEvent(true);
    }

    /** Whether the view, or a view in it under the point, can still scroll in the direction. */
    private static boolean canScroll(View view, int direction, float x, float y) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int n = group.getChildCount() - 1; n >= 0; n--) {
                View child = group.getChildAt(n);
                float cx = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
                float cy = y + group.getScrollY() - child.getTop() - child.getTranslationY();
                if (cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()
                        && canScroll(child, direction, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void release() {
        if (mState == b.ReleaseToRefresh) {
            startRefresh();
        } else if (mState == b.ReleaseToLoad) {
            startLoad();
        } else {
            slideBack();
        }
    }

    /** Slides the content back to rest, then the state is None again. */
    private void slideBack() {
        animateSpinner(0, new Runnable() {
            @Override
            public void run() {
                setState(b.None);
            }
        });
    }

    /** A row with a small spinner in its middle, the load-more footer. */
    private static FrameLayout spinner(Context context, int heightDp) {
        FrameLayout view = new FrameLayout(context);
        fill(view, heightDp);
        return view;
    }

    private static void fill(FrameLayout view, int heightDp) {
        Context context = view.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        view.setLayoutParams(new MarginLayoutParams(LayoutParams.MATCH_PARENT, (int) (heightDp * density)));
        int size = (int) (24 * density);
        view.addView(new ProgressBar(context), new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
    }

    /** The header used when the layout holds none: a small spinner. */
    private static final class SpinnerView extends FrameLayout implements f {

        SpinnerView(Context context, int heightDp) {
            super(context);
            fill(this, heightDp);
        }

        @NonNull
        @Override
        public View getView() {
            return this;
        }

        @NonNull
        @Override
        public com.scwang.smartrefresh.layout.b.c getSpinnerStyle() {
            return com.scwang.smartrefresh.layout.b.c.Translate;
        }

        @Override
        public void setPrimaryColors(int... primaryColors) {
        }

        @Override
        public void onInitialized(@NonNull h kernel, int height, int maxDragHeight) {
        }

        @Override
        public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        }

        @Override
        public void onReleased(@NonNull i refreshLayout, int height, int maxDragHeight) {
        }

        @Override
        public void onStartAnimator(@NonNull i refreshLayout, int height, int maxDragHeight) {
        }

        @Override
        public int onFinish(@NonNull i refreshLayout, boolean success) {
            return 0;
        }

        @Override
        public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
        }

        @Override
        public boolean isSupportHorizontalDrag() {
            return false;
        }

        @Override
        public void onStateChanged(@NonNull i refreshLayout, @NonNull b oldState, @NonNull b newState) {
        }
    }
}
