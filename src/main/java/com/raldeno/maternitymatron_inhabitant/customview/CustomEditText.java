/*
 * Sets the edit text's gravity just before each draw. It uses vertical centering with left
 * alignment while the layout has more than one line, and returns to the gravity it had at
 * construction once the text fits on one line.
 */
package com.raldeno.maternitymatron_inhabitant.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatEditText;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * 多行输入框居左
 */

public class CustomEditText extends AppCompatEditText {
        private int defaultGravity;

        public CustomEditText(Context context) {
            super(context);
            saveDefaultGravity();
        }

        public CustomEditText(Context context, AttributeSet attrs) {
            super(context, attrs);
            saveDefaultGravity();
        }

        public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            saveDefaultGravity();
        }

        private void saveDefaultGravity() {
            // Called in every constructor after super, so it keeps the gravity that came from XML
            // attributes or the style.
            defaultGravity = getGravity();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            Layout layout = getLayout();
            // layout is null before the first layout pass, and gravity is left as it is then.
            if (null != layout) {
                if (layout.getLineCount() > 1) {
                    setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                } else {
                    setGravity(defaultGravity);
                }
            }
            super.onDraw(canvas);
        }
}
