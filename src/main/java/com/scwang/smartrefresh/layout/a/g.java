package com.scwang.smartrefresh.layout.a;

import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.RestrictTo;
import android.view.View;

/**
 * 刷新定义接口
 */

@RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
public interface g extends com.scwang.smartrefresh.layout.g.f {

    /**
     * 获取真实的视图
     */
    @NonNull
    View getView();

    /**
     * 获取变换方式
     */
    @NonNull
    com.scwang.smartrefresh.layout.b.c getSpinnerStyle();

    /**
     * 设置主题颜色
     *
     * @param primaryColors 主题颜色
     */
    void setPrimaryColors(@ColorInt int... primaryColors);

    //<editor-fold desc="生命周期回调方法">

    /**
     * 界面初始化完成
     *
     * @param height        高度
     * @param maxDragHeight 最大拖动高度
     */
    void onInitialized(@NonNull h kernel, int height, int maxDragHeight);

    /**
     * 界面移动时触发
     *
     * @param isDragging    是否是用户手指拖动
     * @param percent       下拉的百分比
     * @param offset        当前的偏移
     * @param height        高度
     * @param maxDragHeight 最大拖动高度
     */
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    /**
     * 释放之后，开始动画之前触发
     *
     * @param refreshLayout 刷新布局
     * @param height        高度
     * @param maxDragHeight 最大拖动高度
     */
    void onReleased(@NonNull i refreshLayout, int height, int maxDragHeight);

    /**
     * 开始刷新时触发
     *
     * @param refreshLayout 刷新布局
     * @param height        高度
     * @param maxDragHeight 最大拖动高度
     */
    void onStartAnimator(@NonNull i refreshLayout, int height, int maxDragHeight);

    /**
     * 动画结束
     *
     * @param success 刷新是否成功
     * @return 完成结束动画所需要的时间（毫秒）
     */
    int onFinish(@NonNull i refreshLayout, boolean success);

    /**
     * 水平拖动时触发
     * @param percentX  水平拖动的百分比
     * @param offsetX   水平偏移量
     * @param offsetMax 最大水平偏移量
     */
    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

    /**
     * 是否支持水平拖动
     * @return 如果支持则返回true
     */
    boolean isSupportHorizontalDrag();

    //</editor-fold>
}
