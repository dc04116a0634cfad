/*
 * Extends the platform date picker with a dash-separated date string and two colour setters. Both
 * setters collect every NumberPicker in the view tree with findNumberPickers and then change each
 * wheel's child views or private fields through reflection. They act only on the wheels present
 * when they are called.
 */
package com.raldeno.maternitymatron_inhabitant.customview;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.NumberPicker;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * DatePicker whose year, month and day wheels can be recoloured and whose date reads as
 * "yyyy-MM-dd". The colours reach the wheels of the spinner mode (datePickerMode="spinner"); the
 * calendar mode has no wheels and keeps its look. Like ColorNumberPicker, the wheel paint and the
 * divider are private NumberPicker fields written through reflection.
 */
public class CustomDatePicker extends DatePicker {

    public CustomDatePicker(Context context) {
        super(context);
    }

    public CustomDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomDatePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The picked date, e.g. "2019-03-08" (month counted from 1).
     */
    public String getDate() {
        // Locale.US keeps the digits ASCII whatever the device locale is; getMonth is zero-based,
        // so March (2) prints as 03.
        return String.format(Locale.US, "%04d-%02d-%02d", getYear(), getMonth() + 1, getDayOfMonth());
    }

    /**
     * Colours the numbers of every wheel.
     */
    public void setDatePickerTextColor(int color) {
        for (NumberPicker picker : findNumberPickers(this)) {
            for (int i = 0; i < picker.getChildCount(); i++) {
                View child = picker.getChildAt(i);
                // The EditText child shows the selected number, while the numbers above and below
                // it are drawn with the wheel paint, so both are recoloured.
                if (child instanceof EditText) {
                    ((EditText) child).setTextColor(color);
                }
            }
            Object paint = readField(picker, "mSelectorWheelPaint");
            // readField gives null when the field can't be read, and then only the EditText colour
            // changes.
            if (paint instanceof Paint) {
                ((Paint) paint).setColor(color);
            }
            // Redraws the wheel so the new paint colour shows at once.
            picker.invalidate();
        }
    }

    /**
     * Colours the lines above and below the selected number of every wheel.
     */
    public void setDividerColor(int color) {
        for (NumberPicker picker : findNumberPickers(this)) {
            try {
                Field field = NumberPicker.class.getDeclaredField("mSelectionDivider");
                field.setAccessible(true);
                field.set(picker, new ColorDrawable(color));
            } catch (Exception e) {
                e.printStackTrace();
            }
            picker.invalidate();
        }
    }

    /**
     * Reads a private NumberPicker field by name. It prints the stack trace and returns null if
     * the field is absent or can't be read.
     */
    private static Object readField(NumberPicker picker, String name) {
        try {
            Field field = NumberPicker.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(picker);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Searches depth first and returns the pickers in child order without looking inside a
     * NumberPicker. When there are none, the list is empty and the setters do nothing.
     */
    private static List<NumberPicker> findNumberPickers(ViewGroup group) {
        List<NumberPicker> pickers = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof NumberPicker) {
                pickers.add((NumberPicker) child);
            } else if (child instanceof ViewGroup) {
                pickers.addAll(findNumberPickers((ViewGroup) child));
            }
        }
        return pickers;
    }
}
