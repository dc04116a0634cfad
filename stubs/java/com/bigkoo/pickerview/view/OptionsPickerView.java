// Stand-in for Android-PickerView (com.bigkoo.pickerview 4.x, not served here): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

/** Picks one item of a list with a wheel. */
public class OptionsPickerView<T> extends BasePickerView {

    private final NumberPicker wheel;
    private List<T> items;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    pickerOptions.textSizeContent, context.getResources().getDisplayMetrics()));
        }
        wheelsLayout.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }

    /** The items to choose from, shown by their text; the first is selected. */
    public void setPicker(List<T> optionsItems) {
        items = optionsItems;
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        int size = optionsItems == null ? 0 : optionsItems.size();
        wheel.setMaxValue(Math.max(0, size - 1));
        if (size > 0) {
            String[] texts = new String[size];
            for (int n = 0; n < size; n++) {
                texts[n] = String.valueOf(optionsItems.get(n));
            }
            wheel.setDisplayedValues(texts);
        }
        wheel.setValue(0);
        wheel.setWrapSelectorWheel(mPickerOptions.cyclic1);
    }

    @Override
    protected void returnData(View v) {
        if (mPickerOptions.optionsSelectListener != null && items != null && !items.isEmpty()) {
            // This stub has one wheel for the first list only, so the second and third positions
            // always come back 0. The library can show up to three linked lists.
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel.getValue(), 0, 0, v);
        }
    }
}
