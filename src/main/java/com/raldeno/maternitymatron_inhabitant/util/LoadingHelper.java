/*
 * Wraps a view in a FrameLayout so that a loading spinner, an empty layout or a retry layout can
 * take its place without the caller changing its own layout. The constructor swaps the frame into
 * the view's old slot. Each show method creates its state view on first use and adds it to the
 * frame at full size. show then walks every frame child and leaves only the chosen one visible.
 * The empty and retry views are cached until their layout resource changes; drop then removes them
 * so that the next show inflates the new layout.
 */
package com.raldeno.maternitymatron_inhabitant.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.raldeno.maternitymatron_inhabitant.R;

/**
 * Switches a content view between content, loading, empty and retry states. inject puts a frame
 * in the content view's place in its parent (same layout params) and moves the content view into
 * it; the state views are made when first shown and cover the frame. Only one state shows at a
 * time. The content view must already sit in a parent.
 */
public class LoadingHelper {

    public interface RetryClickListener {
        void onRetryClick();
    }

    private final Context context;
    private final FrameLayout frame;
    private final View contentView;
    private View loadingView;
    private View emptyView;
    private View retryView;
    private int emptyResource = R.layout.layout_empty_view;
    private int retryResource = R.layout.layout_net_fail;
    private RetryClickListener retryClickListener;

    public static LoadingHelper inject(View contentView) {
        return new LoadingHelper(contentView);
    }

    protected LoadingHelper(View contentView) {
        this.contentView = contentView;
        context = contentView.getContext();
        frame = new FrameLayout(context);
        // The cast assumes the content view already has a parent. The view is removed before the
        // frame is added so that the frame lands at the same index with the same layout params.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        int index = parent.indexOfChild(contentView);
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        parent.removeViewAt(index);
        parent.addView(frame, index, params);
        // Inside the frame the content fills the space, since the frame now carries the original
        // size rules.
        frame.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * The layout shown by showEmpty; a view made from the previous one is dropped.
     */
    public void setEmptyResource(int layoutId) {
        emptyResource = layoutId;
        // drop always returns null, so this line both removes the old view from the frame and
        // empties the cache. The next showEmpty inflates the new layout.
        emptyView = drop(emptyView);
    }

    /**
     * The layout shown by showRetry; a click anywhere on it calls the retry listener.
     */
    public void setRetryResource(int layoutId) {
        retryResource = layoutId;
        retryView = drop(retryView);
    }

    public void setOnRetryClickListener(RetryClickListener listener) {
        retryClickListener = listener;
    }

    public void showContent() {
        show(contentView);
    }

    public void showLoading() {
        // The spinner is built in code, centred in a full-size box, and only on the first call.
        if (loadingView == null) {
            FrameLayout box = new FrameLayout(context);
            ProgressBar progressBar = new ProgressBar(context);
            box.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            loadingView = add(box);
        }
        show(loadingView);
    }

    public void showEmpty() {
        if (emptyView == null) {
            // Inflating with the frame as parent, without attaching, lets the layout's root read
            // its layout attributes; add then attaches it at full size.
            emptyView = add(LayoutInflater.from(context).inflate(emptyResource, frame, false));
        }
        show(emptyView);
    }

    public void showRetry() {
        if (retryView == null) {
            retryView = add(LayoutInflater.from(context).inflate(retryResource, frame, false));
            // The listener field is read at click time, so setOnRetryClickListener works whether
            // it is called before or after the retry view exists.
            retryView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (retryClickListener != null) {
                        retryClickListener.onRetryClick();
                    }
                }
            });
        }
        show(retryView);
    }

    private View add(View view) {
        frame.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    private View drop(View view) {
        if (view != null) {
            frame.removeView(view);
        }
        return null;
    }

    private void show(View shown) {
        // GONE, unlike INVISIBLE, also takes the other views out of layout, including the content
        // view whenever a state view is shown.
        for (int i = 0; i < frame.getChildCount(); i++) {
            View child = frame.getChildAt(i);
            child.setVisibility(child == shown ? View.VISIBLE : View.GONE);
        }
    }
}
