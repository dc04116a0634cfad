// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo, native, not served here): a
// plain stand-in that lets the app's code run; it records nothing. Only the members this app calls.
package com.qiniu.pili.droid.shortvideo;

/** Face beauty filter settings; the filter that would use them can't be had here. */
public class PLFaceBeautySetting {

    /**
     * The three levels are dropped in this stub; the real setting keeps them for the beauty
     * filter.
     */
    public PLFaceBeautySetting(float beautyLevel, float whiten, float redden) {
    }
}
