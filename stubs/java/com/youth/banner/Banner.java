// Stand-in for com.youth.banner 1.4 (not served here): only the members this app calls.
package com.youth.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.raldeno.maternitymatron_inhabitant.R;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * An image carousel: {@link #update} takes the image paths, each page shows one through the
 * {@link ImageLoader}, the pages loop around and, with auto play on, turn every delay time. A row of
 * dots (the view with id {@code circleIndicator}, a LinearLayout in a RelativeLayout) marks the
 * current image. A tap on a page reports the image's position to the {@link OnBannerListener}.
 */
public class Banner extends FrameLayout implements ViewPager.OnPageChangeListener {

    private final List<Object> imageUrls = new ArrayList<>();
    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    private int bannerStyle = BannerConfig.CIRCLE_INDICATOR;
    private int delayTime = 2000;
    private boolean isAutoPlay = true;
    private int count;
    private int currentItem;

    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            if (count > 1 && isAutoPlay) {
                currentItem = currentItem % (count + 1) + 1;
                viewPager.setCurrentItem(currentItem, true);
                postDelayed(task, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = context.getResources().getDisplayMetrics().density;
        RelativeLayout root = new RelativeLayout(context);
        addView(root, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        viewPager.addOnPageChangeListener(this);
        root.addView(viewPager, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        indicator = new LinearLayout(context);
        indicator.setId(R.id.circleIndicator);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        indicator.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lp.bottomMargin = (int) (10 * density);
        root.addView(indicator, lp);
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /** {@link BannerConfig#CIRCLE_INDICATOR} shows the dots, {@link BannerConfig#NOT_INDICATOR} hides them. */
    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    /** The dots sit centred along the bottom edge ({@link BannerConfig#CENTER}, also the default). */
    public Banner setIndicatorGravity(int type) {
        if (type == BannerConfig.CENTER) {
            indicator.setGravity(Gravity.CENTER);
        }
        return this;
    }

    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            viewPager.setPageTransformer(true, transformer.newInstance());
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalArgumentException(transformer + " cannot be made", e);
        }
        return this;
    }

    /** Milliseconds between two pages in auto play. */
    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner isAutoPlay(boolean isAutoPlay) {
        this.isAutoPlay = isAutoPlay;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /** Shows these images (the list is copied) from the first one, and starts auto play if it is on. */
    public void update(List<?> imageUrls) {
        this.imageUrls.clear();
        if (imageUrls != null) {
            this.imageUrls.addAll(imageUrls);
        }
        count = this.imageUrls.size();
        start();
    }

    private void start() {
        stopAutoPlay();
        buildIndicator();
        viewPager.setAdapter(new BannerPagerAdapter());
        currentItem = count > 1 ? 1 : 0;
        viewPager.setCurrentItem(currentItem, false);
        selectDot(0);
        if (isAutoPlay) {
            startAutoPlay();
        }
    }

    public void startAutoPlay() {
        removeCallbacks(task);
        if (isAutoPlay && count > 1) {
            postDelayed(task, delayTime);
        }
    }

    public void stopAutoPlay() {
        removeCallbacks(task);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoPlay();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A finger on the banner holds the pages still.
        if (isAutoPlay) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                stopAutoPlay();
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                startAutoPlay();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /** The image position (0..count-1) of a page; with more than one image, pages 0 and count+1 repeat the ends. */
    private int toRealPosition(int page) {
        if (count <= 1) {
            return 0;
        }
        int real = (page - 1) % count;
        return real < 0 ? real + count : real;
    }

    private void buildIndicator() {
        indicator.removeAllViews();
        boolean shown = bannerStyle == BannerConfig.CIRCLE_INDICATOR && count > 1;
        indicator.setVisibility(shown ? VISIBLE : GONE);
        if (!shown) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        int size = (int) (8 * density);
        for (int n = 0; n < count; n++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = size / 2;
            lp.rightMargin = size / 2;
            indicator.addView(dot, lp);
        }
    }

    private void selectDot(int realPosition) {
        for (int n = 0; n < indicator.getChildCount(); n++) {
            GradientDrawable oval = new GradientDrawable();
            oval.setShape(GradientDrawable.OVAL);
            oval.setColor(n == realPosition ? 0xffffffff : 0x88ffffff);
            indicator.getChildAt(n).setBackground(oval);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentItem = position;
        selectDot(toRealPosition(position));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (count <= 1 || state != ViewPager.SCROLL_STATE_IDLE) {
            return;
        }
        // From a repeated end page, jump without animation to the page it repeats.
        if (currentItem == 0) {
            currentItem = count;
            viewPager.setCurrentItem(currentItem, false);
        } else if (currentItem == count + 1) {
            currentItem = 1;
            viewPager.setCurrentItem(currentItem, false);
        }
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return count > 1 ? count + 2 : count;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int page) {
            final int realPosition = toRealPosition(page);
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(imageView);
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), imageUrls.get(realPosition), imageView);
            }
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.OnBannerClick(realPosition);
                    }
                }
            });
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
