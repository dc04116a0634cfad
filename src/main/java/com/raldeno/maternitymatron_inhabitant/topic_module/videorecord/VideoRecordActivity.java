/*
 * Records a short video from the camera while the user holds a record button, shows recording
 * progress, and returns the saved file path and an orientation label to the caller. onCreate
 * builds and prepares the recorder and an orientation listener. The recorder's callbacks post
 * messages to the handler, which switches the screen between three control layouts: idle
 * (resetRecording), recording (showRecordingControls) and finished (showFinishControls). When a
 * recording is long enough, its sections are concatenated, and onSaveVideoSuccess passes the path
 * to finishWithResult. The recorder must exist before onResume, onPause and onDestroy use it,
 * which holds because onCreate creates it.
 */
package com.raldeno.maternitymatron_inhabitant.topic_module.videorecord;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.hardware.SensorManager;
import android.media.AudioFormat;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.qiniu.pili.droid.shortvideo.PLAudioEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLCameraSetting;
import com.qiniu.pili.droid.shortvideo.PLFaceBeautySetting;
import com.qiniu.pili.droid.shortvideo.PLFocusListener;
import com.qiniu.pili.droid.shortvideo.PLMicrophoneSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordStateListener;
import com.qiniu.pili.droid.shortvideo.PLShortVideoRecorder;
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.BaseActivity;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.cyrevo.framework.util.FileUtils;
import com.cyrevo.framework.util.ToastUtils;

/**
 * Description: 视频录制
 */
public class VideoRecordActivity extends BaseActivity implements PLRecordStateListener, PLFocusListener, PLVideoSaveListener {
    @BindView(R.id.preview)
    GLSurfaceView preview;
    @BindView(R.id.focus_indicator)
    FocusIndicator mFocusIndicator;
    @BindView(R.id.iv_light)
    View ivLight;
    @BindView(R.id.iv_change)
    View ivChange;
    @BindView(R.id.iv_reset)
    View ivReset;
    @BindView(R.id.iv_finish)
    View ivFinish;
    @BindView(R.id.iv_close_bottom)
    View ivCloseBottom;
    /**
     * Hold-to-record button whose progress is in milliseconds, with a maximum of 30000 to match
     * the recorder's maximum duration.
     */
    @BindView(R.id.rb_start)
    RecordedButton rbStart;

    private GestureDetector gestureDetector;
    private PLShortVideoRecorder recorder;
    private PLCameraSetting camera;
    private PLMicrophoneSetting audioConfig;
    private PLVideoEncodeSetting encoder;
    private PLAudioEncodeSetting codec;
    private PLRecordSetting recordConfig;
    private PLFaceBeautySetting beautyFilter;
    /**
     * Set only in finishSaving, so it stays null until concatenation succeeds, and an earlier
     * finishWithResult puts a null path in the result.
     */
    private String videoPath;

    /**
     * Top-left corner for the focus indicator, computed on tap so the indicator centres on the
     * touch point and read later in onManualFocusStart.
     */
    private int focusX;
    private int focusY;
    /**
     * Message codes the handler switches on.
     */
    private static final int MSG_START_RECORD = 1;
    private static final int MSG_UPDATE_PROGRESS = 2;
    private static final int MSG_STOP_RECORD = 3;
    /**
     * Flash state kept locally because the recorder is only told the new value; onReady resets it
     * to false.
     */
    private boolean flashOn;
    /**
     * Always 0, 90, 180 or 270. It stops changing while recording because showRecordingControls
     * disables the listener and resetRecording re-enables it.
     */
    private int rotation;
    private String videoCacheDir;
    private OrientationEventListener orientationListener;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        long recordStartTime;

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_START_RECORD:
                    // Restarted on every start message, so the short-recording check below
                    // measures from the latest start.
                    recordStartTime = System.currentTimeMillis();
                    showRecordingControls();
                    // Starts a 30 ms repaint loop in which each update re-posts itself until the
                    // stop message removes it.
                    sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, 30);
                    break;
                case MSG_UPDATE_PROGRESS:
                    long delta = System.currentTimeMillis() - recordStartTime;
                    // For example, 1500 ms after the start the button shows 1500 of its 30000
                    // maximum.
                    rbStart.setProgress(delta);
                    sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, 30);
                    break;
                case MSG_STOP_RECORD:
                    // Ends the progress loop before deciding what to do with the recording.
                    removeMessages(MSG_UPDATE_PROGRESS);
                    // Under 3000 ms, all sections are discarded and the idle layout returns. For
                    // example, a stop at 2400 ms resets, while a stop at 3200 ms concatenates.
                    if (System.currentTimeMillis() - recordStartTime < 3000) {
                        ToastUtils.showShortToast(activity, "录制时间太短了");
                        resetRecording();
                    } else {
                        // Joins the sections into the output file; onSaveVideoSuccess then reports
                        // that path back to the caller.
                        recorder.concatSections(VideoRecordActivity.this);
                        showFinishControls();
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both window features are requested before setContentView, which Android requires for
        // requestWindowFeature.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_topic_videorecord);

        super.onCreate(savedInstanceState);

        // Builds and prepares the recorder. It runs after super.onCreate and passes preview to
        // prepare.
        releaseResources();

        // Not enabled here. resetRecording enables it, and showRecordingControls and onDestroy
        // disable it.
        orientationListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int orientation) {
                rotation = orientationToRotation(orientation);
                // Writes the current rotation into the encoder metadata so that the saved file
                // records the device orientation.
                encoder.setRotationInMetadata(rotation);
                logDebug("rotation==" + rotation);
            }

            // Sorts angles into quarters: 100 gives 90, 200 gives 180, 330 gives 0. The unknown
            // value -1 is below 45, so it also gives 0.
            private int orientationToRotation(int orientation) {
                int rotation = 0;
                if (orientation >= 315 || orientation < 45) {
                    rotation = 0;
                } else if (orientation >= 45 && orientation < 135) {
                    rotation = 90;
                } else if (orientation >= 135 && orientation < 225) {
                    rotation = 180;
                } else if (orientation >= 225 && orientation < 315) {
                    rotation = 270;
                }
                return rotation;
            }
        };
    }

    /**
     * Creates the recorder and all its settings, then calls prepare last with every setting and
     * the preview.
     */
    private void releaseResources() {
        recorder = new PLShortVideoRecorder();
        recorder.setRecordStateListener(this);
        recorder.setFocusListener(this);
        // 摄像头配置
        camera = new PLCameraSetting();
        PLCameraSetting.CAMERA_FACING_ID FacingId = selectCameraFacing();
        camera.setCameraId(FacingId);
        camera.setCameraPreviewSizeRatio(PLCameraSetting.CAMERA_PREVIEW_SIZE_RATIO.RATIO_16_9);
        camera.setCameraPreviewSizeLevel(PLCameraSetting.CAMERA_PREVIEW_SIZE_LEVEL.PREVIEW_SIZE_LEVEL_720P);
        audioConfig = new PLMicrophoneSetting();
        audioConfig.setChannelConfig(AudioFormat.CHANNEL_IN_MONO);
        // 视频编码配置
        encoder = new PLVideoEncodeSetting(this);
        encoder.setEncodingSizeLevel(PLVideoEncodeSetting.VIDEO_ENCODING_SIZE_LEVEL.VIDEO_ENCODING_SIZE_LEVEL_720P_3);
        // 1536 × 1000 = 1,536,000 bits per second.
        encoder.setEncodingBitrate(1536 * 1000);
        encoder.setHWCodecEnabled(true);
        // 音频编码配置
        codec = new PLAudioEncodeSetting();
        codec.setHWCodecEnabled(true);
        // 录制配置
        recordConfig = new PLRecordSetting();
        // 30000 ms, the same limit that rbStart.setMax uses.
        recordConfig.setMaxRecordDuration(30000);
        // The cache directory and the output file name both come from CommonUtils.getFileName,
        // nested under ShortVideo/ in the app cache directory.
        videoCacheDir = FileUtils.getCacheDir(activity) + "ShortVideo/"
                + CommonUtils.getFileName() + "/";
        recordConfig.setVideoCacheDir(videoCacheDir);
        String videoFilePath = videoCacheDir + CommonUtils.getFileName() + ".mp4";
        recordConfig.setVideoFilepath(videoFilePath);
        beautyFilter = new PLFaceBeautySetting(1.0f, 0.5f, 0.5f);
        recorder.prepare(preview, camera, audioConfig, encoder, codec, beautyFilter, recordConfig);
    }

    /**
     * Prefers CAMERA_FACING_3RD, then the back camera. The front camera is returned as the last
     * choice without checking for it.
     */
    private PLCameraSetting.CAMERA_FACING_ID selectCameraFacing() {
        if (PLCameraSetting.hasCameraFacing(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_3RD)) {
            return PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_3RD;
        } else if (PLCameraSetting.hasCameraFacing(PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK)) {
            return PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK;
        } else {
            return PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The recorder pauses and resumes in step with the activity.
        recorder.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        recorder.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        recorder.destroy();
        // Stops orientation callbacks so they no longer write to encoder once the activity is
        // destroyed.
        orientationListener.disable();
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initialize() {
        // Sets up tap-to-focus on the preview and hold-to-record on rbStart.
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // For example, a tap at (300, 500) with a 100×100 indicator gives a top-left
                // corner of (250, 450).
                focusX = (int) e.getX() - mFocusIndicator.getWidth() / 2;
                focusY = (int) e.getY() - mFocusIndicator.getHeight() / 2;
                // The recorder gets the indicator size and the raw tap point, not the corner
                // computed above.
                recorder.manualFocus(mFocusIndicator.getWidth(), mFocusIndicator.getHeight(),
                        (int) e.getX(), (int) e.getY());
                return false;
            }
        });
        preview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                // Consumes every touch on the preview after feeding it to the gesture detector.
                return true;
            }
        });

        rbStart.setMax(30000);
        rbStart.setOnGestureListener(new RecordedButton.OnGestureListener() {
            // A plain click does nothing; recording needs a long press.
            @Override
            public void onClick() {
            }

            @Override
            public void onLongClick() {
                // A false result means the section did not start, so the user sees a message and
                // no start callback follows from this press.
                if (!recorder.beginSection()) {
                    RecordToastUtils.show(VideoRecordActivity.this, "无法开始视频段录制");
                }
            }

            @Override
            public void onLift() {
                // Both lifting the finger and onOver end the current section.
                stopSection();
            }

            @Override
            public void onOver() {
                stopSection();
            }
        });
    }

    private void stopSection() {
        recorder.endSection();
    }

    @OnClick({R.id.iv_close, R.id.iv_light, R.id.iv_change, R.id.iv_close_bottom, R.id.iv_reset, R.id.iv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.iv_close_bottom:
                this.finish();
                break;
            case R.id.iv_light:
                // Toggles the local state, then pushes the new value to the recorder.
                flashOn = !flashOn;
                recorder.setFlashEnabled(flashOn);
                break;
            case R.id.iv_change:
                recorder.switchCamera();
                // Clears any focus indicator on screen when the camera changes.
                mFocusIndicator.focusCancel();
                break;
            case R.id.iv_reset:
                resetRecording();
                break;
            case R.id.iv_finish:
                finishWithResult();
                break;
        }
    }

    /**
     * Returns RESULT_OK with the "videoPath" and "showMode" extras.
     */
    private void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("videoPath", videoPath);
        intent.putExtra("showMode", getShowMode());
        this.setResult(RESULT_OK, intent);
        this.finish();
    }

    /**************************************Override Interface
     * ********************************************/

    @Override
    public void onReady() {
        // Switches to the UI thread because the work changes views.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 是否支持闪光灯
                ivLight.setVisibility(recorder.isFlashSupport() ? View.VISIBLE : View.GONE);
                flashOn = false;
                // Sets up the idle layout, which also enables the orientation listener.
                resetRecording();
            }
        });
    }

    @Override
    public void onError(final int code) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RecordToastUtils.toastErrorCode(VideoRecordActivity.this, code);
            }
        });
    }

    @Override
    public void onDurationTooShort() {
        ToastUtils.showShortToast(activity, "该视频段太短了");
    }

    @Override
    public void onRecordStarted() {
        // The recording callbacks only post messages, so timing and layout changes run on the
        // handler's thread.
        handler.sendEmptyMessage(MSG_START_RECORD);
    }

    @Override
    public void onRecordStopped() {
        handler.sendEmptyMessage(MSG_STOP_RECORD);
    }

    @Override
    public void onSectionIncreased(long incDuration, long totalDuration, int sectionCount) {

    }

    @Override
    public void onSectionDecreased(long decDuration, long totalDuration, int sectionCount) {

    }

    @Override
    public void onRecordCompleted() {
        // Handled the same way as a stop.
        handler.sendEmptyMessage(MSG_STOP_RECORD);
    }

    @Override
    public void onManualFocusStart(boolean result) {
        // On success, moves the indicator to the corner saved at tap time and starts its focus
        // animation; otherwise hides it.
        if (result) {
            logDebug("manual focus begin success");
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mFocusIndicator.getLayoutParams();
            params.leftMargin = focusX;
            params.topMargin = focusY;
            mFocusIndicator.setLayoutParams(params);
            mFocusIndicator.focus();
        } else {
            mFocusIndicator.focusCancel();
            logDebug("manual focus not supported");
        }
    }

    @Override
    public void onManualFocusStop(boolean result) {
        logDebug("manual focus end result: " + result);
        if (result) {
            mFocusIndicator.focusSuccess();
        } else {
            mFocusIndicator.focusFail();
        }
    }

    @Override
    public void onManualFocusCancel() {
        logDebug("manual focus canceled");
        mFocusIndicator.focusCancel();
    }

    @Override
    public void onAutoFocusStart() {
        logDebug("auto focus start");
    }

    @Override
    public void onAutoFocusStop() {
        logDebug("auto focus stop");
    }

    /**
     * Deletes every recorded section and returns to the idle layout with zero progress and the
     * finish button disabled.
     */
    private void resetRecording() {
        // 删除所有段
        recorder.deleteAllSections();

        ivChange.setVisibility(View.VISIBLE);
        ivCloseBottom.setVisibility(View.VISIBLE);
        ivReset.setVisibility(View.GONE);
        ivFinish.setVisibility(View.GONE);
        rbStart.setVisibility(View.VISIBLE);
        rbStart.setProgress(0);

        ivFinish.setEnabled(false);
        // The listener is enabled only when the device can report orientation.
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        }
    }

    /**
     * Leaves only the record button visible and freezes rotation for the rest of the recording.
     */
    private void showRecordingControls() {
        ivChange.setVisibility(View.GONE);
        ivCloseBottom.setVisibility(View.GONE);
        ivReset.setVisibility(View.GONE);
        ivFinish.setVisibility(View.GONE);
        rbStart.setVisibility(View.VISIBLE);

        orientationListener.disable();
    }

    /**
     * Shown after concatenation starts: switch camera, reset and finish are visible, and the
     * record button is hidden.
     */
    private void showFinishControls() {
        ivChange.setVisibility(View.VISIBLE);
        ivCloseBottom.setVisibility(View.GONE);
        ivReset.setVisibility(View.VISIBLE);
        ivFinish.setVisibility(View.VISIBLE);
        rbStart.setVisibility(View.GONE);
    }

    @Override
    public void onSaveVideoFailed(final int error) {
        logDebug("拼接视频段失败: " + error);
        ToastUtils.showShortToast(activity, "录制失败,请重试");
        // Closes without calling setResult, so the caller receives RESULT_CANCELED and no path.
        finish();
    }

    @Override
    public void onSaveVideoCanceled() {
    }

    @Override
    public void onProgressUpdate(float percentage) {
    }

    @Override
    public void onSaveVideoSuccess(String filePath) {
        finishSaving(filePath);
    }

    /**
     * Runs from onSaveVideoSuccess; videoPath is set before finishWithResult reads it.
     */
    private void finishSaving(String filePath) {
        videoPath = filePath;
        // The result and finish run on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finishWithResult();
            }
        });
        logInfo("filePath=" + filePath);
    }

    /**
     * A rotation of 0 or 180 gives "VERTICAL" and 90 or 270 gives "TRANSVERSE". For example, a
     * sensor reading of 100 gives rotation 90, which gives "TRANSVERSE".
     */
    private String getShowMode() {
        if (rotation == 0 || rotation == 180) {
            return "VERTICAL";
        } else {
            return "TRANSVERSE";
        }
    }
}
