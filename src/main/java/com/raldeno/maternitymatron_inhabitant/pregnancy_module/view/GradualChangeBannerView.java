/*
 * Stacks one full-size ImageView per image in this RelativeLayout and cross-fades through them on
 * a main-thread Handler loop. setImageViewsPath builds the views and hands them to setImageViews,
 * which replaces the children and wires click listeners. Only when there is more than one image
 * does it build one fade-out and one fade-in animation per view and start the loop. Each tick
 * fades out one view, fades in the view below it, and updates currentPosition, which the click
 * listener reports. setImageViewsPath calls onDestroy first, so a reload does not leave the
 * previous loop posting ticks.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.utils.NetImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 钻屏切换图片的组件
 */

public class GradualChangeBannerView extends RelativeLayout {
    private Context context;
    /**
     * Used both as the duration of every fade and as the base of the loop delay. Each tick waits
     * interval + 1000 ms, so with the default 3000 a fade runs 3 s and the result holds for about
     * 1 s.
     */
    private long interval = 3000; // 钻屏的渐进时间和定时器循环间隔时间
    /**
     * One fade-out per image, indexed like imageViews. Built only when there are at least two
     * images, so it is null until then.
     */
    private List<Animation> awayAnimations;
    /**
     * One fade-in per image, indexed like imageViews, built together with awayAnimations.
     */
    private List<Animation> nearAnimations;
    private List<ImageView> imageViews = new ArrayList<>();
    /**
     * Set to the last tick index plus one. The click listener reads it modulo the image count.
     */
    private int currentPosition;
    private OnBannerClickListener clickListener;

    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Counts ticks since the last setImageViewsPath. The loop uses it to tell the first pass over
     * the images from later passes.
     */
    private int tickCount;

    public GradualChangeBannerView(Context context) {
        this(context, null);
        this.context = context;
    }

    public GradualChangeBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public GradualChangeBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Multiplies by the screen density and adds 0.5 before truncating, so the result rounds to the
     * nearest pixel; e.g. 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
    //给ImageView添加路径数组
    public void setImageViewsPath(List<String> url) {
        tickCount = 0;
        onDestroy();
        //添加
        List<ImageView> views = new ArrayList<>();
        // Walks the URLs from last to first. The first URL is therefore added last and drawn on
        // top, which makes it the image shown first.
        for (int i = url.size()-1; i >= 0; i--) {
            ImageView view = new ImageView(context);
            view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            NetImageLoader.getInstance().loadImageFromNet(context,view, url.get(i), R.mipmap.baodian_mrt2);
            views.add(view);
        }
                setImageViews(views);
    }

    public void setImageViews(List<ImageView> list) {
        // Drops the old children and copies the new references into imageViews, so later changes
        // to the caller's list do not reach the loop.
        removeAllViews();
        imageViews.clear();
        imageViews.addAll(list);
        for (int i = 0; i < list.size(); i++) {
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            addView(list.get(i), params);
        }
        setonClick();
        // With zero or one image no animations exist and no loop starts, so a single image stays
        // still.
        if (list.size() > 1) {
            createAnimations();
            startLoop();
        }
    }

    /**
     * 取消所有定时器和动画
     */
    public void onDestroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        for (ImageView imageView : imageViews) {
            imageView.clearAnimation();
        }
    }

    private void startLoop() {
        final int count = imageViews.size();//页面数量
        // Uses post rather than postDelayed, so the first fade starts right away.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // i cycles 0..count-1. With count 3, ticks 0,1,2,3 give i = 0,1,2,0.
                int i = tickCount % count;
                for (int j = 0; j < count; j++) {
                    if (j == i) {
                        imageViews.get(i).setClickable(true);
                    } else {
                        imageViews.get(i).setClickable(false);
                    }
                }
                // On the first pass, the views below have never been animated and are still opaque
                // underneath, so fading out the upper view is enough. On later passes the views
                // below were left transparent by fillAfter, so each one must also be faded in.
                if (tickCount < count) {
                    // Wrap-around case: the bottom view (index 0) fades out and the top view
                    // (count-1), left transparent since tick 0, fades back in.
                    if (i == count - 1) {
                        imageViews.get(0).startAnimation(awayAnimations.get(0));
                        imageViews.get(count - 1).startAnimation(nearAnimations.get(count - 1));
                    } else {
                        // Maps the tick to a child counted from the top; e.g. count 3, i 0 gives
                        // awayIndex 2, the topmost child.
                        int awayIndex = count - 1 - i;
                        imageViews.get(awayIndex).startAnimation(awayAnimations.get(awayIndex));
                    }
                } else {
                    if (i == count - 1) {
                        imageViews.get(0).startAnimation(awayAnimations.get(0));
                        imageViews.get(count - 1).startAnimation(nearAnimations.get(count - 1));
                    } else {
                        int awayIndex = count - 1 - i;
                        imageViews.get(awayIndex).startAnimation(awayAnimations.get(awayIndex));
                        // The view directly below the one fading out; e.g. count 3, i 0 fades out
                        // 2 and fades in 1.
                        int nearIndex = count - 2 - i;
                        imageViews.get(nearIndex).startAnimation(nearAnimations.get(nearIndex));
                    }
                }
                currentPosition = i;
                currentPosition++;
                tickCount++;
                // Reposts this same Runnable, so the loop runs until onDestroy removes the
                // callbacks. interval is read each time, so a setTime change applies to the next
                // delay.
                handler.postDelayed(this, interval + 1000);
            }
        });
    }

    private void createAnimations() {
        awayAnimations = new ArrayList<>();
        nearAnimations = new ArrayList<>();
        for (int i = 0; i < imageViews.size(); i++) {
            Animation anim = createZoomOutAwayAnim();
            // fillAfter keeps the final alpha, so a faded-out view stays invisible until it is
            // faded in again. The loop depends on this.
            anim.setFillAfter(true);
            awayAnimations.add(anim);
            Animation anim2 = createZoomOutNearAnim();
            anim2.setFillAfter(true);
            nearAnimations.add(anim2);
        }
    }

    /**
     * 设置点击监听器
     */
    public void setonClick() {
        //设置点击监听器
        for (int i = 0; i < imageViews.size(); i++) {
            imageViews.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // Reports the tick count position rather than the child index; e.g. count
                        // 3, after the tick with i = 2 currentPosition is 3, so 0 is reported.
                        clickListener.setonClick(currentPosition % imageViews.size());
                    }
                }
            });
        }
    }

    /**
     * 设置渐进渐出时间
     */
    public void setTime(long time) {
        // Changes the next loop delay at once. Animation durations change only when animations are
        // rebuilt by the next setImageViews with two or more images.
        interval = time;
    }

    /**
     * 设置监听点击事件
     */
    public void setListener(OnBannerClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * 创建钻屏向外效果动画
     */
    public Animation createZoomOutAwayAnim() {
        // Passing false lets each child animation keep its own interpolator. The accelerate curve
        // makes the fade from 1 to 0 slow at first and fast at the end.
        AnimationSet animSet = new AnimationSet(false);
        Animation alphaAnimation = new AlphaAnimation(1.0f, 0);
        alphaAnimation.setDuration(interval);
        alphaAnimation.setInterpolator(new AccelerateInterpolator());
        animSet.addAnimation(alphaAnimation);
        return animSet;
    }

    /**
     * 创建钻屏向内效果动画
     */
    public Animation createZoomOutNearAnim() {
        AnimationSet animSet = new AnimationSet(false);
        // Linear fade from transparent to opaque over interval, running alongside the accelerating
        // fade-out above.
        Animation alphaAnimation = new AlphaAnimation(0, 1.0f);
        alphaAnimation.setDuration(interval);
        alphaAnimation.setInterpolator(new LinearInterpolator());
        animSet.addAnimation(alphaAnimation);
        return animSet;
    }

    public interface OnBannerClickListener {
        void setonClick(int position);
    }
}
