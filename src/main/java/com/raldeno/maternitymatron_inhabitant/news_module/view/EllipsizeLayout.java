/*
 * Measures a horizontal row at an exact width and trims the max width of one ellipsizing TextView
 * by however much the children overflow, before the normal LinearLayout measure runs. onMeasure
 * first lifts that TextView's limit, then measures every visible child with its margins and sums
 * the widths, then sets the reduced limit. A second ellipsizing TextView or any child with weight
 * cancels the trim for that pass.
 */
package com.raldeno.maternitymatron_inhabitant.news_module.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 包含多个TextView,重点使用Android:ellipsize属性的文本布局<br/>
 * <ol>
 * <li>仅在布局方向为水平方向且宽度为确定值时处理</li>
 * <li>子控件总宽度超出布局宽度时，缩小第一个ellipsize不为空的TextView的maxwidth</li>
 * </ol>
 *
 */

public class EllipsizeLayout extends LinearLayout{

    public EllipsizeLayout(Context context) {
        super(context);
    }

    public EllipsizeLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EllipsizeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Other orientations and non-EXACTLY widths skip the trim, so any max width left by an
        // earlier pass stays in place.
        if (getOrientation() == LinearLayout.HORIZONTAL &&
                MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {

            TextView text = null;
            // Once flag is true the loop stops after the current child and no new max width is
            // set. That child is still measured, but the sum is then unused, and the first
            // ellipsizing TextView keeps the lifted limit.
            boolean flag = false;
            int child_count = getChildCount();
            int sumTvTxtWidth = 0;

            //计算子控件的总宽度
            for (int i = 0; i < child_count && !flag; i++) {

                View child = getChildAt(i);

                if (child == null || child.getVisibility() == View.GONE) {
                    continue;
                }

                if (child instanceof TextView) {
                    TextView tvText = (TextView) child;
                    if (tvText.getEllipsize() != null) {
                        if (text == null) {
                            text = tvText;
                            //第一次时取消最大宽度限制,以测量文字的实际长度
                            tvText.setMaxWidth(Integer.MAX_VALUE);
                        } else {
                            //出现第二个ellipsize的TextView时不再处理
                            flag = true;
                        }
                    }
                }

                LayoutParams lp = (LayoutParams) child.getLayoutParams();//得到子控件的LayoutParams才能知道控件设定的weight、margin等值

                //有weight的子控件时不做处理
                flag |= (lp.weight > 0);

                //测量子控件的大小
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);

                //加上子控件的marginLeft marginright
                sumTvTxtWidth += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }

            //如果上面已经设定了不允许的条件，不再继续执行
            //需要有ellipsize的TextView且子控件总宽度不为0
            flag |= (text == null || sumTvTxtWidth == 0);
            // Margins are already in the sum, so only padding comes off the exact width.
            int linearLayoutLimitWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();

            //子控件总宽度超出父元素宽度时，缩小该TextView的最大宽度
            if (!flag && sumTvTxtWidth > linearLayoutLimitWidth) {

                // Example: limit 300 and sum 360 with the text measured at 200 gives 200 - 60 =
                // 140. An overflow bigger than the text's own width clamps to 0.
                int final_max_tvWidth = text.getMeasuredWidth() - (sumTvTxtWidth - linearLayoutLimitWidth);
                text.setMaxWidth(final_max_tvWidth >= 0 ? final_max_tvWidth : 0);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
