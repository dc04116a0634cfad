/*
 * Makes a RecyclerView a horizontal paged slideshow that advances by itself. On attach it hooks a
 * PagerSnapHelper and registers itself for child attach events. Each time a child attaches while
 * the adapter holds more than one item, the view the snap helper currently selects gets a 3-second
 * fade. When that fade ends, the list jumps to the next position, wrapping to 0 after the last.
 * The scroll attaches children again, which starts further fades. Detached children have their
 * animation cleared.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

public class PregnancyBabyBgLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener {
    private RecyclerView recyclerView;
    private PagerSnapHelper snapHelper;
    private boolean scrollPending;

    public PregnancyBabyBgLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        initSnapHelper();
    }

    public PregnancyBabyBgLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initSnapHelper();
    }

    public PregnancyBabyBgLayoutManager(Context context) {
        super(context);
        initSnapHelper();
    }

    private void initSnapHelper() {
        snapHelper = new PagerSnapHelper();
    }

    @Override
    public boolean canScrollHorizontally() {
        // Reports horizontal scrolling whatever orientation the constructor received; vertical
        // scrolling is always refused.
        return true;//支持横向滚动
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
        // The snap helper must be attached before child attach events arrive, because the listener
        // asks it for the snap view.
        snapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(this);
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        // With no adapter or a single item nothing animates, so a lone item never advances.
        if (adapter == null || adapter.getItemCount() <= 1)
            return;

        // Animates the view the snap helper picks, which is not necessarily the child that just
        // attached.
        View snapView = snapHelper.findSnapView(this);
        snapView.startAnimation(createAnimation());//执行动画
    }

    /*渐隐动画，结束后滚动到下一项*/
    public AnimationSet createAnimation() {
        AnimationSet set = new AnimationSet(false);
        // Fades only to half opacity, and fillAfter is not set, so the view returns to full
        // opacity when the animation ends.
        Animation alphaAnimation = new AlphaAnimation(1.0f, 0.5f);
        alphaAnimation.setDuration(3000);
        alphaAnimation.setInterpolator(new AccelerateInterpolator());
        set.addAnimation(alphaAnimation);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                View snapView = snapHelper.findSnapView(PregnancyBabyBgLayoutManager.this);
                if (snapView == null)
                    return;
                int position = getPosition(snapView);
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                if (null != adapter) {
                    // e.g. with 5 items, snap position 2 goes to 3, and position 4 (5 > 5 fails)
                    // wraps to 0. Without an adapter the position is kept.
                    if (adapter.getItemCount() > position + 1) {
                        position++;
                    } else {
                        position = 0;
                    }
                }
                recyclerView.scrollToPosition(position);
                scrollPending = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        return set;
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        if(view != null) {
            view.clearAnimation();
        }
    }
}
