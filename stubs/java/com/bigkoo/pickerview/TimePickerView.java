// Stand-in for Android-PickerView (com.bigkoo.pickerview, 3.x and 4.x names side by side; not served here): only the members this app calls.
// This is the 3.x TimePickerView with its Builder and listener, built on the 4.x picker.
package com.bigkoo.pickerview;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends com.bigkoo.pickerview.view.TimePickerView {

    public interface OnTimeSelectListener extends com.bigkoo.pickerview.listener.OnTimeSelectListener {
    }

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
    }

    public static class Builder {

        private final PickerOptions mPickerOptions = new PickerOptions();

        public Builder(Context context, OnTimeSelectListener listener) {
            mPickerOptions.context = context;
            mPickerOptions.timeSelectListener = listener;
        }

        /** Which of year, month, day, hour, minute and second get a wheel. */
        public Builder setType(boolean[] type) {
            mPickerOptions.type = type;
            return this;
        }

        /** In sp. */
        public Builder setContentSize(int textSizeContent) {
            mPickerOptions.textSizeContent = textSizeContent;
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            mPickerOptions.dividerColor = dividerColor;
            return this;
        }

        public Builder setBgColor(int bgColorWheel) {
            mPickerOptions.bgColorWheel = bgColorWheel;
            return this;
        }

        public Builder isCyclic(boolean cyclic) {
            mPickerOptions.cyclic = cyclic;
            return this;
        }

        public Builder setTitleBgColor(int bgColorTitle) {
            mPickerOptions.bgColorTitle = bgColorTitle;
            return this;
        }

        public Builder setTitleColor(int textColorTitle) {
            mPickerOptions.textColorTitle = textColorTitle;
            return this;
        }

        public Builder setCancelColor(int textColorCancel) {
            mPickerOptions.textColorCancel = textColorCancel;
            return this;
        }

        /** The earliest and latest date that can be chosen; null leaves that side open. */
        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            mPickerOptions.startDate = startDate;
            mPickerOptions.endDate = endDate;
            return this;
        }

        public Builder setSubmitColor(int textColorConfirm) {
            mPickerOptions.textColorConfirm = textColorConfirm;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(mPickerOptions);
        }
    }
}
