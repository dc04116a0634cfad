// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo, native, not served here): a
// plain stand-in that lets the app's code run; it records nothing. Only the members this app calls.
package com.qiniu.pili.droid.shortvideo;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

/**
 * The short-video recorder. Its camera and encoders are native and can't be had here, so it
 * records nothing: once resumed it reports that it is ready (with no flash), a section can't be
 * begun, joining sections fails, and manual focus is reported as not supported. Listeners are
 * called on the main thread.
 */
public class PLShortVideoRecorder {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private PLRecordStateListener recordStateListener;
    private PLFocusListener focusListener;
    private boolean prepared;

    public void setRecordStateListener(PLRecordStateListener listener) {
        recordStateListener = listener;
    }

    public void setFocusListener(PLFocusListener listener) {
        focusListener = listener;
    }

    /**
     * Only marks the recorder prepared; every setting and the preview surface are ignored, while
     * the real recorder opens the camera and shows its preview on the surface.
     */
    public void prepare(GLSurfaceView preview, PLCameraSetting cameraSetting, PLMicrophoneSetting microphoneSetting,
                        PLVideoEncodeSetting videoEncodeSetting, PLAudioEncodeSetting audioEncodeSetting,
                        PLFaceBeautySetting faceBeautySetting, PLRecordSetting recordSetting) {
        prepared = true;
    }

    public void resume() {
        if (!prepared) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (recordStateListener != null) {
                    recordStateListener.onReady();
                }
            }
        });
    }

    public void pause() {
        handler.removeCallbacksAndMessages(null);
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        prepared = false;
        recordStateListener = null;
        focusListener = null;
    }

    /** There is no camera to record from, so no section begins. */
    public boolean beginSection() {
        return false;
    }

    /** No section was begun, so none ends. */
    public boolean endSection() {
        return false;
    }

    /** No section was ever recorded, so there is nothing to join and saving fails. */
    public void concatSections(final PLVideoSaveListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSaveVideoFailed(-1);
            }
        });
    }

    /** There are never any sections to delete. */
    public void deleteAllSections() {
    }

    public boolean isFlashSupport() {
        return false;
    }

    /**
     * Ignored in this stub; the real recorder turns the camera's torch on or off.
     */
    public void setFlashEnabled(boolean enabled) {
    }

    /**
     * Does nothing in this stub; the real recorder swaps between the front and back cameras.
     */
    public void switchCamera() {
    }

    public void manualFocus(int indicatorWidth, int indicatorHeight, int x, int y) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (focusListener != null) {
                    focusListener.onManualFocusStart(false);
                }
            }
        });
    }
}
