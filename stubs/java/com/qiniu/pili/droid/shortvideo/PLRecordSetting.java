// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo, native, not served here): a
// plain stand-in that lets the app's code run; it records nothing. Only the members this app calls.
package com.qiniu.pili.droid.shortvideo;

/** Recording settings; the recorder that would use them can't be had here. */
public class PLRecordSetting {

    public void setMaxRecordDuration(long maxDurationMs) {
    }

    public void setVideoCacheDir(String dir) {
    }

    /**
     * Ignored in this stub; the real recorder writes the joined video to this path.
     */
    public void setVideoFilepath(String filePath) {
    }
}
