/*
 * Draws a voice-message bar: a horizontal progress bar fills the whole view, with a status text on
 * the left and a length text on the right, all built in code. click() drives the VoicePlayService
 * reached through VoicePlayServiceControlUtils. The service answers with local broadcasts, and the
 * inner SoundReceiver filters them by viewTag before changing playState. The receiver is
 * registered only while the view is attached, so syncWithService reads the service's tag and pause
 * flag on attach and on a tag change to catch up. Every state change goes through setState, which
 * also picks the status text and, in the idle states, the length text.
 */
package com.raldeno.maternitymatron_inhabitant.question_module.voicepaly_view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.support.v4.content.LocalBroadcastManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;

/**
 * @Description: 语音播放条：左边显示状态文字，右边显示时长(播放时显示剩余时间)，底下是播放进度
 * 点击(click)时通过VoicePlayService播放、暂停、继续播放filePath的语音，
 * 播放状态由SoundReceiver广播(按viewTag区分)更新
 */
public class ProgressBarView extends FrameLayout {

    /**
     * The four state values double as indexes into statusStrings and DEFAULT_STATUS, so they must
     * stay 0 to 3.
     */
    public static final int STATE_READY = 0;//未播放
    public static final int STATE_PLAYING = 1;//播放中
    public static final int STATE_PAUSE = 2;//暂停
    public static final int STATE_COMPLETE = 3;//播放完成

    /**
     * 播放状态 STATE_READY / STATE_PLAYING / STATE_PAUSE / STATE_COMPLETE
     */
    public int playState = STATE_READY;

    private String filePath;
    private String viewTag;
    /**
     * Shown in tvLength only while READY or COMPLETE; while playing, update broadcasts show the
     * remaining time instead.
     */
    private String lengthString = "";
    //各状态显示的文字，null时用默认文字
    private String[] statusStrings = new String[4];
    /**
     * Indexed by state; READY and COMPLETE fall back to empty text.
     */
    private static final String[] DEFAULT_STATUS = {"", "播放中", "已暂停", ""};

    private ProgressBar progressBar;
    private TextView tvStatus;
    private TextView tvLength;

    /**
     * Every attached bar receives every broadcast, so each callback first checks the tag against
     * viewTag.
     */
    private SoundReceiver soundReceiver = new SoundReceiver() {
        @Override
        public void preFail(String tag) {
            if (isMine(tag)) {
                // A failed start returns the bar to READY with an empty bar and the length text
                // restored.
                setState(STATE_READY, 0);
            }
        }

        @Override
        public void preResult(String tag, int maxTime) {
            if (isMine(tag)) {
                // A duration of 0 or less would give an empty range, so max is kept at 1 or more.
                progressBar.setMax(maxTime > 0 ? maxTime : 1);
                setState(STATE_PLAYING, 0);
                // Shows the full duration at the start; later update broadcasts overwrite it with
                // the remaining time.
                tvLength.setText(CommonUtils.getTimeFromMillisecond(maxTime));
            }
        }

        @Override
        public void completeResult(String tag) {
            if (isMine(tag)) {
                setState(STATE_COMPLETE, 0);
            }
        }

        @Override
        public void pause(String tag) {
            if (isMine(tag)) {
                // Keeps the current progress, so the bar stays filled where playback paused.
                setState(STATE_PAUSE, progressBar.getProgress());
            }
        }

        @Override
        public void stop(String tag) {
            if (isMine(tag)) {
                setState(STATE_READY, 0);
            }
        }

        @Override
        public void update(String tag, int progress, int restTime) {
            if (isMine(tag)) {
                // An update while not PLAYING (after resume, or after the view caught up) switches
                // the state without a separate broadcast.
                if (playState != STATE_PLAYING) {
                    setState(STATE_PLAYING, progress);
                }
                // For example, progress 3000 and restTime 7000 give max 10000, so the bar is 30%
                // full; when both are 0, max stays 1.
                progressBar.setMax(Math.max(1, progress + restTime));
                progressBar.setProgress(progress);
                tvLength.setText(CommonUtils.getTimeFromMillisecond(restTime));
            }
        }
    };

    public ProgressBarView(Context context) {
        this(context, null);
    }

    public ProgressBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Builds the three children in code, so no layout XML is needed; the final setState shows the
     * READY text and the length text.
     */
    public ProgressBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int padH = dp(12);
        int padV = dp(6);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        GradientDrawable back = new GradientDrawable();
        back.setCornerRadius(dp(16));
        back.setColor(Color.parseColor("#FF8FA3"));
        GradientDrawable front = new GradientDrawable();
        front.setCornerRadius(dp(16));
        front.setColor(Color.parseColor("#FF5C7C"));
        // The ClipDrawable reveals the front layer from the left in proportion to progress; the
        // ids background and progress let ProgressBar find each layer.
        LayerDrawable layers = new LayerDrawable(new android.graphics.drawable.Drawable[]{back, new ClipDrawable(front, Gravity.LEFT, ClipDrawable.HORIZONTAL)});
        layers.setId(0, android.R.id.background);
        layers.setId(1, android.R.id.progress);
        progressBar.setProgressDrawable(layers);
        // Max starts at 1 until a preResult or update broadcast sets the real length.
        progressBar.setMax(1);
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        tvStatus = new TextView(context);
        tvStatus.setTextColor(Color.WHITE);
        tvStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // The wide right padding keeps the status text clear of the length text on the right.
        tvStatus.setPadding(padH, padV, dp(48), padV);
        addView(tvStatus, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.CENTER_VERTICAL));

        tvLength = new TextView(context);
        tvLength.setTextColor(Color.WHITE);
        tvLength.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tvLength.setPadding(padH, padV, padH, padV);
        addView(tvLength, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL));
        setMinimumWidth(dp(160));
        setState(STATE_READY, 0);
    }

    /**
     * 点击：未播放/播放完成时开始播放filePath，播放中时暂停，暂停时继续播放
     */
    public void click() {
        // Without a bound service the click does nothing and the state stays unchanged.
        VoicePlayService service = VoicePlayServiceControlUtils.getInstence().getVoicePlayService();
        if (service == null) {
            return;
        }
        switch (playState) {
            case STATE_PLAYING:
                // The state is not changed here; it waits for the service's pause broadcast, which
                // comes only if the host is actually playing.
                service.pause();
                break;
            case STATE_PAUSE:
                service.resume();
                // The service's resume sends no broadcast of its own, so PLAYING is set here; the
                // update task then moves the bar.
                setState(STATE_PLAYING, progressBar.getProgress());
                break;
            default:
                // 记下开始播放的Activity，它关闭时(VoicePlayServiceControlUtils.onDestroy)停止播放
                Context context = getContext();
                // Unwraps ContextWrappers until an Activity is found; if none is found, the class
                // name of the last base context is used.
                while (!(context instanceof Activity) && context instanceof ContextWrapper) {
                    context = ((ContextWrapper) context).getBaseContext();
                }
                // The service first stops any current voice and broadcasts STOP for it, so another
                // bar that was playing returns to READY.
                service.play(context.getClass().getName(), viewTag, filePath);
                break;
        }
    }

    /**
     * 设置各状态显示的文字
     *
     * @param ready    未播放
     * @param playing  播放中(null时显示默认)
     * @param pause    暂停(null时显示默认)
     * @param complete 播放完成
     */
    public void setStatusString(String ready, String playing, String pause, String complete) {
        statusStrings[STATE_READY] = ready;
        statusStrings[STATE_PLAYING] = playing;
        statusStrings[STATE_PAUSE] = pause;
        statusStrings[STATE_COMPLETE] = complete;
        showStatus();
    }

    /**
     * 设置语音时长文字
     */
    public void setLengthString(String lengthString) {
        // null becomes an empty string; the text is shown at once only in the idle states,
        // otherwise the next setState to READY or COMPLETE shows it.
        this.lengthString = lengthString == null ? "" : lengthString;
        if (playState == STATE_READY || playState == STATE_COMPLETE) {
            tvLength.setText(this.lengthString);
        }
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }

    /**
     * 设置语音标识；换成另一段语音时回到未播放状态
     */
    public void setViewTag(String viewTag) {
        // A null-aware comparison: only a real change resets the bar, so rebinding a recycled row
        // with the same tag keeps its playing state.
        if (viewTag == null ? this.viewTag != null : !viewTag.equals(this.viewTag)) {
            this.viewTag = viewTag;
            setState(STATE_READY, 0);
            // If the service already plays the new tag, the bar shows PLAYING or PAUSE at once.
            syncWithService();
        }
    }

    public String getViewTag() {
        return viewTag;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered on attach and removed on detach; broadcasts missed while detached are made up
        // by syncWithService.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(soundReceiver, new IntentFilter(SoundReceiver.Filter));
        syncWithService();
    }

    @Override
    protected void onDetachedFromWindow() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(soundReceiver);
        super.onDetachedFromWindow();
    }

    /**
     * 列表刷新或滑动后重新显示时，按VoicePlayService当前播放的语音更新状态(离开窗口时收不到广播)
     */
    private void syncWithService() {
        VoicePlayService service = VoicePlayServiceControlUtils.getInstence().getVoicePlayService();
        // Keeps the bar's current progress; the next update broadcast corrects it.
        if (service != null && isMine(service.getTag())) {
            setState(service.isPaused() ? STATE_PAUSE : STATE_PLAYING, progressBar.getProgress());
        } else if (playState == STATE_PLAYING || playState == STATE_PAUSE) {
            setState(STATE_READY, 0);
        }
    }

    private boolean isMine(String tag) {
        // A null tag never matches, even when viewTag is also null.
        return tag != null && tag.equals(viewTag);
    }

    private void setState(int state, int progress) {
        playState = state;
        progressBar.setProgress(progress);
        showStatus();
        // Only the idle states restore the stored length text; PLAYING and PAUSE keep the time
        // last shown.
        if (state == STATE_READY || state == STATE_COMPLETE) {
            tvLength.setText(lengthString);
        }
    }

    private void showStatus() {
        // Falls back per state, so passing null to setStatusString shows that state's default
        // text.
        String text = statusStrings[playState];
        tvStatus.setText(text != null ? text : DEFAULT_STATUS[playState]);
    }

    private int dp(int value) {
        // Converts dp to pixels with the display density and truncates; for example, 12 dp at
        // density 2.0 gives 24 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
