/*
 * Reports each vertical scroll change of a NestedScrollView to one optional listener as a signed
 * pixel delta. Horizontal changes are not reported.
 */
package com.raldeno.maternitymatron_inhabitant.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

public class ObservableNestedScrollView extends NestedScrollView {

	private ScrollListener scrollListener;

	public ObservableNestedScrollView(Context context) {
		this(context, null);
	}

	public ObservableNestedScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ObservableNestedScrollView(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (scrollListener != null) {
			// The delta is the new scroll Y minus the old one. Going from 100 to 130 passes 30,
			// and scrolling back toward the top gives negative values.
			scrollListener.onScroll(t - oldt);
		}
	}

	public ScrollListener getOnScrollListener() {
		return scrollListener;
	}

	public void setOnScrollListener(ScrollListener scrollListener) {
		this.scrollListener = scrollListener;
	}

	public interface ScrollListener {
		void onScroll(int dy);
	}
}
