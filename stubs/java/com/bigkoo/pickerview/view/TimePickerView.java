// Stand-in for Android-PickerView (com.bigkoo.pickerview 4.x, not served here): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * Picks a date and time with one wheel per shown field (year, month, day, hour, minute, second),
 * kept within the range set on the builder (1900 to 2100 where a bound is null).
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final NumberPicker[] wheels = new NumberPicker[6];
    private final Calendar startDate;
    private final Calendar endDate;
    /** The chosen year, month (1-12), day, hour, minute and second. */
    private final int[] values = new int[6];

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        startDate = Calendar.getInstance();
        if (pickerOptions.startDate != null) {
            startDate.setTimeInMillis(pickerOptions.startDate.getTimeInMillis());
        } else {
            startDate.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        endDate = Calendar.getInstance();
        if (pickerOptions.endDate != null) {
            endDate.setTimeInMillis(pickerOptions.endDate.getTimeInMillis());
        } else {
            endDate.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        for (int f = 0; f < 6; f++) {
            if (pickerOptions.type == null || f >= pickerOptions.type.length || !pickerOptions.type[f]) {
                continue;
            }
            final int field = f;
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            // The platform's NumberPicker takes a text size only from API 29, so on older devices
            // setContentTextSize has no effect in this stub, unlike the library's own wheels.
            if (Build.VERSION.SDK_INT >= 29) {
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                        pickerOptions.textSizeContent, context.getResources().getDisplayMetrics()));
            }
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    values[field] = newVal;
                    refreshWheels();
                }
            });
            wheels[f] = wheel;
            wheelsLayout.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            TextView label = new TextView(context);
            label.setText(LABELS[f]);
            label.setGravity(Gravity.CENTER);
            wheelsLayout.addView(label, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setDate(null);
    }

    /** Sets the date the wheels show (now when null), kept within the range. */
    public void setDate(Calendar date) {
        Calendar c = Calendar.getInstance();
        if (date != null) {
            c.setTimeInMillis(date.getTimeInMillis());
        }
        if (c.before(startDate)) {
            c.setTimeInMillis(startDate.getTimeInMillis());
        } else if (c.after(endDate)) {
            c.setTimeInMillis(endDate.getTimeInMillis());
        }
        for (int f = 0; f < 6; f++) {
            values[f] = valueOf(c, f);
        }
        refreshWheels();
    }

    private static int valueOf(Calendar c, int f) {
        return f == 1 ? c.get(Calendar.MONTH) + 1 : c.get(FIELDS[f]);
    }

    /** Bounds each field by the range (where the fields above it sit on a bound) and by the month's length. */
    private void refreshWheels() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int f = 0; f < 6; f++) {
            int min;
            int max;
            if (f == 0) {
                min = startDate.get(Calendar.YEAR);
                max = endDate.get(Calendar.YEAR);
            } else {
                min = f == 1 || f == 2 ? 1 : 0;
                max = f == 1 ? 12 : f == 2 ? daysInMonth(values[0], values[1]) : f == 3 ? 23 : 59;
                if (atStart) {
                    min = Math.max(min, valueOf(startDate, f));
                }
                if (atEnd) {
                    max = Math.min(max, valueOf(endDate, f));
                }
            }
            max = Math.max(min, max);
            values[f] = Math.max(min, Math.min(max, values[f]));
            atStart = atStart && values[f] == valueOf(startDate, f);
            atEnd = atEnd && values[f] == valueOf(endDate, f);
            NumberPicker wheel = wheels[f];
            if (wheel != null) {
                if (min > wheel.getMaxValue()) {
                    wheel.setMaxValue(max);
                    wheel.setMinValue(min);
                } else {
                    wheel.setMinValue(min);
                    wheel.setMaxValue(max);
                }
                wheel.setValue(values[f]);
                wheel.setWrapSelectorWheel(mPickerOptions.cyclic);
            }
        }
    }

    private static int daysInMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    @Override
    protected void returnData(View v) {
        if (mPickerOptions.timeSelectListener == null) {
            return;
        }
        Calendar c = Calendar.getInstance();
        c.set(Calendar.MILLISECOND, 0);
        c.set(values[0], values[1] - 1, values[2], values[3], values[4], values[5]);
        if (c.before(startDate)) {
            c.setTimeInMillis(startDate.getTimeInMillis());
        } else if (c.after(endDate)) {
            c.setTimeInMillis(endDate.getTimeInMillis());
        }
        mPickerOptions.timeSelectListener.onTimeSelect(c.getTime(), v);
    }
}
