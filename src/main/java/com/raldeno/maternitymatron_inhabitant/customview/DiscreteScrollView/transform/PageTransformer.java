package com.raldeno.maternitymatron_inhabitant.customview.DiscreteScrollView.transform;

import android.view.View;

/**
 * 对item做变换
 */
public interface PageTransformer {

    /**
     * 变换item
     * @param view 要改变的View
     * @param position 该item的偏移量
     */
    void transformItem(View view, float position);
}
