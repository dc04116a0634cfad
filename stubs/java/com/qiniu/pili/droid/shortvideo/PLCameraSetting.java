// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo, native, not served here): a
// plain stand-in that lets the app's code run; it records nothing. Only the members this app calls.
package com.qiniu.pili.droid.shortvideo;

import android.hardware.Camera;

/** Camera settings; the recorder that would use them can't be had here. */
public class PLCameraSetting {

    public enum CAMERA_FACING_ID {
        CAMERA_FACING_BACK,
        CAMERA_FACING_FRONT,
        CAMERA_FACING_3RD
    }

    public enum CAMERA_PREVIEW_SIZE_RATIO {
        RATIO_16_9
    }

    public enum CAMERA_PREVIEW_SIZE_LEVEL {
        PREVIEW_SIZE_LEVEL_720P
    }

    /** Whether the device has a camera of that kind: back, front, or a third one besides those. */
    public static boolean hasCameraFacing(CAMERA_FACING_ID facing) {
        int count = Camera.getNumberOfCameras();
        if (facing == CAMERA_FACING_ID.CAMERA_FACING_3RD) {
            return count > 2;
        }
        int wanted = facing == CAMERA_FACING_ID.CAMERA_FACING_BACK
                ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < count; id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == wanted) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ignored in this stub; the real setting picks which camera the recorder opens.
     */
    public void setCameraId(CAMERA_FACING_ID facing) {
    }

    public void setCameraPreviewSizeRatio(CAMERA_PREVIEW_SIZE_RATIO ratio) {
    }

    public void setCameraPreviewSizeLevel(CAMERA_PREVIEW_SIZE_LEVEL level) {
    }
}
