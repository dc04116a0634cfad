/*
 * Sets a view's pivot on one axis from a stored value. The values -1 and -2 resolve to half or all
 * of the view's current width or height, and any other value is used as a pixel offset. The two
 * enums act as preset factories: TOP and LEFT store 0, CENTER stores -1, and BOTTOM and RIGHT
 * store -2.
 */
package com.raldeno.maternitymatron_inhabitant.customview.DiscreteScrollView.transform;

import android.support.annotation.IntDef;
import android.view.View;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PivotHelper {
    // 负值表示相对View尺寸的支点位置，非负值为具体像素
    private static final int PIVOT_CENTER = -1;
    /**
     * Resolves to the full width or height, which is the right or bottom edge.
     */
    private static final int PIVOT_END = -2;

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    @IntDef({HORIZONTAL, VERTICAL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface AxisMode {
    }

    /**
     * Only HORIZONTAL or VERTICAL have an effect; with any other value, setOn changes nothing.
     */
    private int axis;
    private int pivotValue;

    public PivotHelper(@AxisMode int axis, int pivotValue) {
        this.axis = axis;
        this.pivotValue = pivotValue;
    }

    /**
     * Sizes are read when this is called, so call it after layout; before layout getWidth and
     * getHeight return 0 and every case lands on 0. Example on a view 200 px wide: END gives 200,
     * CENTER gives 100, and a stored 40 gives 40.
     */
    public void setOn(View view) {
        if (axis == HORIZONTAL) {
            switch (pivotValue) {
                case PIVOT_END:
                    view.setPivotX(view.getWidth());
                    break;
                case PIVOT_CENTER:
                    view.setPivotX(0.5f * view.getWidth());
                    break;
                // Negative values other than -1 and -2 also land here and are passed through as
                // they are.
                default:
                    view.setPivotX(pivotValue);
                    break;
            }
        } else if (axis == VERTICAL) {
            switch (pivotValue) {
                case PIVOT_END:
                    view.setPivotY(view.getHeight());
                    break;
                case PIVOT_CENTER:
                    view.setPivotY(0.5f * view.getHeight());
                    break;
                default:
                    view.setPivotY(pivotValue);
                    break;
            }
        }
    }

    public int getAxis() {
        return axis;
    }

    public enum VerticalPosition {
        TOP {
            @Override
            public PivotHelper create() {
                return new PivotHelper(VERTICAL, 0);
            }
        },
        CENTER {
            @Override
            public PivotHelper create() {
                return new PivotHelper(VERTICAL, PIVOT_CENTER);
            }
        },
        BOTTOM {
            @Override
            public PivotHelper create() {
                return new PivotHelper(VERTICAL, PIVOT_END);
            }
        };

        public abstract PivotHelper create();
    }

    public enum HorizontalPosition {
        LEFT {
            @Override
            public PivotHelper create() {
                return new PivotHelper(HORIZONTAL, 0);
            }
        },
        CENTER {
            @Override
            public PivotHelper create() {
                return new PivotHelper(HORIZONTAL, PIVOT_CENTER);
            }
        },
        RIGHT {
            @Override
            public PivotHelper create() {
                return new PivotHelper(HORIZONTAL, PIVOT_END);
            }
        };

        public abstract PivotHelper create();
    }
}
