// Stand-in for Android-PickerView (com.bigkoo.pickerview 4.x, not served here): only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    /** The chosen date and time; v is the view that confirmed it. */
    void onTimeSelect(Date date, View v);
}
