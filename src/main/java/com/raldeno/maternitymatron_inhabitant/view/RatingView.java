/*
 * Builds a row of five tappable star images that works as a 0 to 5 rating control. initStars adds
 * the stars with ids 0 to 4. A tap on star id i sets the rating to i + 1 through setRatNum, which
 * redraws every star and notifies the listener. setRatable(false) ignores taps, but setRatNum
 * still works when called from code.
 */
package com.raldeno.maternitymatron_inhabitant.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.raldeno.maternitymatron_inhabitant.R;

public class RatingView extends LinearLayout implements OnClickListener {
    private boolean ratable = true;

    /**
     * Starts at 5 to match initStars, which draws every star filled.
     */
    private int ratNum = 5;

    private RatingListener ratingListener;

    public RatingView(Context context) {
        super(context);
        initStars();
    }

    public RatingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initStars();
    }

    public RatingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initStars();
    }

    @TargetApi(21)
    public RatingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initStars();
    }

    private void initStars() {
        for (int i = 0; i < 5; i++) {
            ImageView image = new ImageView(getContext());
            // Converts 3 dp of padding to pixels, for example 6 px at density 2.0, and the int
            // cast truncates any fraction.
            int padding = (int) (3 * getResources().getDisplayMetrics().density);
            image.setPadding(padding, padding, padding, padding);
            image.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            // The id is the star's position, and onClick maps it back to a rating.
            image.setId(i);
            image.setOnClickListener(this);
            image.setImageResource(R.mipmap.xingji);
            addView(image);
        }
    }

    /**
     * Assumes the first five children are the star ImageViews added by initStars. A value of 0 or
     * less shows every star empty, and a value above 5 shows all of them filled, but the value is
     * stored as given. The listener fires on every call, including calls from code.
     */
    public void setRatNum(int ratNum) {
        this.ratNum = ratNum;
        for (int i = 0; i < 5; i++) {
            ImageView image = (ImageView) getChildAt(i);
            // Example: ratNum 3 fills stars 0 to 2 and empties stars 3 and 4.
            if (i < ratNum) {
                image.setImageResource(R.mipmap.xingji);
            } else {
                image.setImageResource(R.mipmap.xingji2);
            }
        }
        if (ratingListener != null) {
            ratingListener.onRating(this, ratNum);
        }
    }

    public int getRatNum() {
        return ratNum;
    }

    @Override
    public void onClick(View v) {
        // While not ratable, a tap changes neither the stars nor the listener.
        if (ratable) {
            switch (v.getId()) {
                case 0:
                    setRatNum(1);
                    break;
                case 1:
                    setRatNum(2);
                    break;
                case 2:
                    setRatNum(3);
                    break;
                case 3:
                    setRatNum(4);
                    break;
                case 4:
                    setRatNum(5);
                    break;
            }
        }
    }

    public boolean isRatable() {
        return ratable;
    }

    public void setRatable(boolean ratable) {
        this.ratable = ratable;
    }

    public RatingListener getOnRatingListener() {
        return ratingListener;
    }

    public void setOnRatingListener(RatingListener listener) {
        this.ratingListener = listener;
    }

    public interface RatingListener {
        void onRating(RatingView ratingView, int rating);
    }

}
