/*
 * An item transformer that DiscreteScrollView's layout manager calls for every laid-out child. It
 * sets the pivot and then a scale interpolated from the child's distance in items. Instances come
 * only from Builder.
 */
package com.raldeno.maternitymatron_inhabitant.customview.DiscreteScrollView.transform;

import android.view.View;

/**
 * Shrinks items the further they are from the centre: full size at position 0, minScale from one
 * item away on. The item scales about its own centre.
 */
public class ScaleTransformer implements PageTransformer {

    private final PivotHelper pivotX = PivotHelper.HorizontalPosition.CENTER.create();
    private final PivotHelper pivotY = PivotHelper.VerticalPosition.CENTER.create();
    private float minScale = 0.8f;

    private ScaleTransformer() {
    }

    @Override
    public void transformItem(View view, float position) {
        pivotX.setOn(view);
        pivotY.setOn(view);
        // With minScale 0.8, position -0.5 gives closeness 0.5 and scale 0.9; from one item away
        // on, the scale stays 0.8.
        float closeness = 1f - Math.min(Math.abs(position), 1f);
        float scale = minScale + (1f - minScale) * closeness;
        view.setScaleX(scale);
        view.setScaleY(scale);
    }

    public static class Builder {

        private final ScaleTransformer transformer = new ScaleTransformer();

        /**
         * The scale of items one position or more away from the centre, e.g. 0.8f.
         */
        public Builder setMinScale(float scale) {
            transformer.minScale = scale;
            return this;
        }

        public ScaleTransformer build() {
            // Returns the same instance every time, so a later setMinScale on this builder also
            // changes transformers already built.
            return transformer;
        }
    }
}
