/*
 * Shows a frame animation as a pull-to-refresh header. Each constructor inflates the header layout
 * into this LinearLayout, puts the animation drawable into its image and keeps a reference to it.
 * Of the f methods, only onStartAnimator and onFinish act: the first starts the frames and the
 * second stops them. The other callbacks are empty, getView returns this layout and horizontal
 * drag is reported as unsupported.
 */
package com.raldeno.maternitymatron_inhabitant.customview;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.raldeno.maternitymatron_inhabitant.R;
import com.scwang.smartrefresh.layout.a.f;
import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.b.b;
import com.scwang.smartrefresh.layout.b.c;

/**
 * 动画刷新头
 */

public class AnimationRefreshHeader extends LinearLayout implements f {
    private ImageView imageView;
    /**
     * Read back from the image in initView. The cast only works while the drawable resource is a
     * frame animation; otherwise construction throws ClassCastException.
     */
    private AnimationDrawable animation;

    public AnimationRefreshHeader(Context context) {
        super(context);
        initView(context);
    }

    public AnimationRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AnimationRefreshHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Passing this as the root attaches the layout to this header, so the returned view is this
     * header and findViewById searches the inflated children. The image must be set before
     * getDrawable is read for the cast.
     */
    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_refresh_head, this);
        imageView = view.findViewById(R.id.iv_refresh);
        imageView.setImageResource(R.drawable.animation_refresh_head_iv);
        animation = (AnimationDrawable) imageView.getDrawable();
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public c getSpinnerStyle() {
        return c.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void onInitialized(@NonNull h kernel, int maxDragHeight, int headerHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int headerHeight, int extendDragHeight) {

    }

    @Override
    public void onReleased(@NonNull i refreshLayout, int headerHeight , int extendDragHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull i refreshLayout, int headerHeight, int extendDragHeight) {
        // Every constructor calls initView, so animation is already set by the time this runs.
        animation.start();
    }

    @Override
    public int onFinish(@NonNull i refreshLayout, boolean success) {
        // Stops the frames whether success is true or false.
        animation.stop();
        return 500;
    }

    @Override
    public void onStateChanged(@NonNull i refreshLayout, @NonNull b oldState, @NonNull b newState) {

    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }
}
