// Stand-in for Android-PickerView (com.bigkoo.pickerview 4.x, not served here): only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    /** The chosen positions of the (up to) three lists; v is the view that confirmed them. */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
