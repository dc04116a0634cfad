// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo, native, not served here): a
// plain stand-in that lets the app's code run; it records nothing. Only the members this app calls.
package com.qiniu.pili.droid.shortvideo;

/** Told how focusing the camera goes. */
public interface PLFocusListener {

    void onManualFocusStart(boolean result);

    void onManualFocusStop(boolean result);

    void onManualFocusCancel();

    void onAutoFocusStart();

    void onAutoFocusStop();
}
