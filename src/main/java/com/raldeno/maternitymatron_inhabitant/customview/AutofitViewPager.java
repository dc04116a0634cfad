/*
 * Makes the ViewPager's height follow the page currently shown. Each measure first runs the normal
 * ViewPager measure. It then gets the current page's view from the adapter, whose instantiateItem
 * must return Fragments, measures that view with the pager's specs, and sets the pager's height
 * from the result. A page-change listener requests a new layout when a page is selected, so the
 * height is worked out again for the new page.
 */
package com.raldeno.maternitymatron_inhabitant.customview;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * 名称: AutofitViewPager
 * 说明: 高度自适应VIewPager
 */

public class AutofitViewPager extends ViewPager {

  private static final String TAG = "AutofitViewPager";

  public AutofitViewPager(Context context) {
    this(context, null);
  }

  public AutofitViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);

    addOnPageChangeListener(new OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int position) {

        }

        @Override
        public void onPageSelected(int i) {
            requestLayout(); // 刷新布局
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    });
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec); // 先执行一遍测量

    int curItem = getCurrentItem(); // 获取当前pager的position
    View child = null;
    // The count check keeps instantiateItem from being asked for a position past the adapter's
    // end. With no adapter, or an empty one, child stays null and the height becomes 0 unless the
    // spec is EXACTLY.
    if (getAdapter() != null && getAdapter().getCount() > curItem) {
      // The cast throws ClassCastException for adapters whose items are not Fragments, and getView
      // returns null until the fragment has created its view.
      child = ((Fragment) getAdapter().instantiateItem(this,curItem)).getView(); // 获取当前pager视图
    }
    if (child != null) {
      child.measure(widthMeasureSpec, heightMeasureSpec); // 对pager视图进行测量
    }

    // 调用measureChildHeight(heightMeasureSpec, child)计算
    // 最终需要调用setMeasuredDimension方法来保存计算结果
    setMeasuredDimension(getMeasuredWidth(), measureChildHeight(heightMeasureSpec, child));
  }

  /**
   * measureChildHeight的计算结果：
   * 如果heightMeasureSpec指定了明确的高度数值，则使用heightMeasureSpec，不需要任何调整
   * 否则，说明父视图希望ViewPager的高度重新自行计算，则根据child的高度重新设置heightMeasureSpec
   */
  private int measureChildHeight(int heightMeasureSpec, View child) {
    int result = 0;

    int mode = MeasureSpec.getMode(heightMeasureSpec);
    int size = MeasureSpec.getSize(heightMeasureSpec);

    if (mode == MeasureSpec.EXACTLY) {
        result = size; //如果父视图给出一个明确的大小，则直接使用
    } else { //如果父视图期望的不是一个明确的大小
        if (child != null) {
        //先根据child的测量高度确定ViewPager的高度
            result = child.getMeasuredHeight();
        }
        // For example, AT_MOST 800 with a 1200 px child gives 800, while UNSPECIFIED gives 1200.
        if (mode == MeasureSpec.AT_MOST) {
        //如果父视图期望的是一个范围大小，在这个范围内ViewPager依据child重新给出高度，但是不能超过这个范围
            result = Math.min(result, size);
        }
    }

    return result;
  }
}
