// Stand-in for the JiaoZi video player library (cn.jzvd, not served here): a plain stand-in that lets
// the app's code run; it plays nothing. Only the members this app calls, under the names it uses.
package cn.jzvd;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.raldeno.maternitymatron_inhabitant.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The standard player: the plain player with its controls, built here in code (cover picture,
 * start button, top bar with back button and title, bottom bar with times, progress and fullscreen
 * button, a loading wheel and a retry box). The controls hide 2.5 s after playing starts.
 */
public class k extends i implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /** Start / pause / replay button. */
    public ImageView J;
    /** Played time. */
    public TextView K;
    /** Progress bar of the bottom bar. */
    public SeekBar L;
    /** Total time. */
    public TextView M;
    /** Fullscreen button. */
    public ImageView N;
    /** Back button of the tiny window (R.id.back_tiny). */
    public ImageView O;
    /** Bottom bar. */
    public LinearLayout P;
    /** Top bar. */
    public LinearLayout Q;
    /** "Failed, tap to retry" box. */
    public LinearLayout aD;
    /** Back button (R.id.back). */
    public ImageView aq;
    /** Title. */
    public TextView at;
    /** Cover picture; thumbImageView is the same view. */
    public ImageView au;
    public ImageView thumbImageView;
    /** Thin progress line shown while the bars are hidden. */
    public ProgressBar av;
    /** "Replay" label shown when the video has ended. */
    public TextView az;
    /** Timer and task that hide the controls. */
    public Timer ap;
    public a_2 aE;
    /** Dialog shown while dragging over the video; this stand-in has no drag gestures, so it stays null. */
    public Dialog aB;

    private ProgressBar loadingProgressBar;
    private TextView retryButton;

    public k(Context context) {
        super(context);
        build(context);
    }

    public k(Context context, AttributeSet attrs) {
        super(context, attrs);
        build(context);
    }

    private void build(Context context) {
        int pad = dp(8);
        textureViewContainer.setOnClickListener(this);

        au = new ImageView(context);
        au.setScaleType(ImageView.ScaleType.FIT_CENTER);
        au.setBackgroundColor(Color.BLACK);
        au.setOnClickListener(this);
        thumbImageView = au;
        addView(au, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        Q = new LinearLayout(context);
        Q.setOrientation(LinearLayout.HORIZONTAL);
        Q.setGravity(Gravity.CENTER_VERTICAL);
        Q.setPadding(pad, pad, pad, pad);
        aq = new ImageView(context);
        aq.setId(R.id.back);
        aq.setImageResource(android.R.drawable.ic_menu_revert);
        aq.setOnClickListener(this);
        aq.setVisibility(GONE);
        Q.addView(aq, new LinearLayout.LayoutParams(dp(36), dp(36)));
        at = new TextView(context);
        at.setTextColor(Color.WHITE);
        at.setSingleLine(true);
        at.setPadding(pad, 0, pad, 0);
        Q.addView(at, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(Q, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        P = new LinearLayout(context);
        P.setOrientation(LinearLayout.HORIZONTAL);
        P.setGravity(Gravity.CENTER_VERTICAL);
        P.setPadding(pad, 0, pad, 0);
        K = timeText(context);
        P.addView(K, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        L = new SeekBar(context);
        L.setMax(100);
        L.setOnSeekBarChangeListener(this);
        P.addView(L, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        M = timeText(context);
        P.addView(M, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        N = new ImageView(context);
        N.setImageResource(android.R.drawable.ic_menu_zoom);
        N.setOnClickListener(this);
        P.addView(N, new LinearLayout.LayoutParams(dp(36), dp(36)));
        addView(P, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44), Gravity.BOTTOM));

        av = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        av.setMax(100);
        av.setVisibility(INVISIBLE);
        addView(av, new LayoutParams(LayoutParams.MATCH_PARENT, dp(2), Gravity.BOTTOM));

        loadingProgressBar = new ProgressBar(context);
        loadingProgressBar.setVisibility(INVISIBLE);
        addView(loadingProgressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        J = new ImageView(context);
        J.setImageResource(R.drawable.jz_click_play_selector);
        J.setOnClickListener(this);
        addView(J, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        az = new TextView(context);
        az.setText("重播");
        az.setTextColor(Color.WHITE);
        az.setVisibility(INVISIBLE);
        LayoutParams replayParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        replayParams.topMargin = dp(56);
        addView(az, replayParams);

        aD = new LinearLayout(context);
        aD.setOrientation(LinearLayout.VERTICAL);
        aD.setGravity(Gravity.CENTER);
        TextView failedText = new TextView(context);
        failedText.setText("视频加载失败");
        failedText.setTextColor(Color.WHITE);
        aD.addView(failedText);
        retryButton = new TextView(context);
        retryButton.setText("点击重试");
        retryButton.setTextColor(Color.WHITE);
        retryButton.setPadding(pad, pad, pad, pad);
        retryButton.setOnClickListener(this);
        aD.addView(retryButton);
        aD.setVisibility(INVISIBLE);
        addView(aD, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        O = new ImageView(context);
        O.setId(R.id.back_tiny);
        O.setImageResource(android.R.drawable.ic_menu_revert);
        O.setOnClickListener(this);
        O.setVisibility(GONE);
        addView(O, new LayoutParams(dp(36), dp(36), Gravity.TOP | Gravity.START));
    }

    private TextView timeText(Context context) {
        TextView text = new TextView(context);
        // Nothing sets these texts again, so played and total time stay at 00:00; the library
        // updates them, with the progress bars, on a timer during playback.
        text.setText("00:00");
        text.setTextColor(Color.WHITE);
        return text;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    public void setUp(Object[] dataSourceObjects, int defaultUrlMapIndex, int screen, Object... objects) {
        super.setUp(dataSourceObjects, defaultUrlMapIndex, screen, objects);
        at.setText(objects != null && objects.length > 0 && objects[0] != null ? objects[0].toString() : "");
        aq.setVisibility(G == SCREEN_FULLSCREEN ? VISIBLE : GONE);
        O.setVisibility(G == SCREEN_TINY ? VISIBLE : GONE);
        Q.setVisibility(G == SCREEN_TINY ? INVISIBLE : VISIBLE);
        P.setVisibility(G == SCREEN_TINY ? INVISIBLE : VISIBLE);
    }

    @Override
    public void onClick(View view) {
        if (view == J) {
            if (T == null) {
                // Returns silently without a source; the library shows a short toast saying there
                // is no URL.
                return;
            }
            if (F == STATE_NORMAL || F == STATE_ERROR || F == STATE_AUTO_COMPLETE) {
                startVideo();
            } else if (F == STATE_PLAYING) {
                c.instance().i.pause();
                onStatePause();
            } else if (F == STATE_PAUSE) {
                c.instance().i.start();
                onStatePlaying();
            }
        } else if (view == N) {
            if (F == STATE_AUTO_COMPLETE) {
                return;
            }
            if (G == SCREEN_FULLSCREEN) {
                backPress();
            } else {
                startWindowFullscreen();
            }
        } else if (view == aq || view == O) {
            backPress();
        } else if (view == retryButton) {
            startVideo();
        } else if (view == au && F == STATE_NORMAL) {
            J.performClick();
        } else if (view == au || view == textureViewContainer) {
            toggleControls();
        }
    }

    private void toggleControls() {
        if (G == SCREEN_TINY) {
            return;
        }
        boolean show = Q.getVisibility() != VISIBLE;
        Q.setVisibility(show ? VISIBLE : INVISIBLE);
        P.setVisibility(show ? VISIBLE : INVISIBLE);
        av.setVisibility(show ? INVISIBLE : VISIBLE);
        if (show) {
            updateStartImage();
            if (F == STATE_PLAYING) {
                startDismissControlViewTimer();
            }
        } else {
            J.setVisibility(INVISIBLE);
        }
    }

    private void showControls(boolean cover) {
        if (G != SCREEN_TINY) {
            Q.setVisibility(VISIBLE);
            P.setVisibility(VISIBLE);
        }
        av.setVisibility(INVISIBLE);
        au.setVisibility(cover ? VISIBLE : INVISIBLE);
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
        cancelDismissControlViewTimer();
        showControls(true);
        loadingProgressBar.setVisibility(INVISIBLE);
        aD.setVisibility(INVISIBLE);
        L.setProgress(0);
        L.setSecondaryProgress(0);
        av.setProgress(0);
        av.setSecondaryProgress(0);
        updateStartImage();
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        showControls(true);
        loadingProgressBar.setVisibility(VISIBLE);
        aD.setVisibility(INVISIBLE);
        updateStartImage();
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        showControls(false);
        loadingProgressBar.setVisibility(INVISIBLE);
        updateStartImage();
        startDismissControlViewTimer();
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        cancelDismissControlViewTimer();
        showControls(false);
        updateStartImage();
    }

    @Override
    public void onStateError() {
        super.onStateError();
        cancelDismissControlViewTimer();
        showControls(true);
        loadingProgressBar.setVisibility(INVISIBLE);
        aD.setVisibility(VISIBLE);
        updateStartImage();
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        cancelDismissControlViewTimer();
        showControls(true);
        loadingProgressBar.setVisibility(INVISIBLE);
        L.setProgress(100);
        updateStartImage();
    }

    /** Shows the start button as the state asks: pause while playing, replay when ended, else play. */
    public void updateStartImage() {
        if (F == STATE_PLAYING) {
            J.setVisibility(VISIBLE);
            J.setImageResource(R.drawable.jz_click_pause_selector);
            az.setVisibility(INVISIBLE);
        } else if (F == STATE_PREPARING || F == STATE_ERROR) {
            J.setVisibility(INVISIBLE);
            az.setVisibility(INVISIBLE);
        } else if (F == STATE_AUTO_COMPLETE) {
            J.setVisibility(VISIBLE);
            J.setImageResource(R.drawable.jz_click_replay_selector);
            az.setVisibility(VISIBLE);
        } else {
            J.setVisibility(VISIBLE);
            J.setImageResource(R.drawable.jz_click_play_selector);
            az.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void setBufferProgress(int bufferProgress) {
        L.setSecondaryProgress(bufferProgress);
        av.setSecondaryProgress(bufferProgress);
    }

    public void startDismissControlViewTimer() {
        cancelDismissControlViewTimer();
        ap = new Timer();
        aE = new a_2();
        ap.schedule(aE, 2500);
    }

    public void cancelDismissControlViewTimer() {
        if (ap != null) {
            ap.cancel();
        }
        if (aE != null) {
            aE.cancel();
        }
    }

    /**
     * Empty here; the library writes the dragged-to time into K while the user drags.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Only stops the hide timer; the library also tells every parent view not to intercept
        // touches, so a scrolling list can't take over the drag.
        cancelDismissControlViewTimer();
    }

    /** Seeks the engine to the dragged point while a video is playing or paused. */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (F == STATE_PLAYING || F == STATE_PAUSE) {
            long duration = c.instance().i.getDuration();
            c.instance().i.seekTo(seekBar.getProgress() * duration / 100);
        }
        if (F == STATE_PLAYING) {
            startDismissControlViewTimer();
        }
    }

    /** Hides the controls (on the main thread) unless the video is stopped, ended or failed. */
    public class a_2 extends TimerTask {
        @Override
        public void run() {
            post(new Runnable() {
                @Override
                public void run() {
                    if (F != STATE_NORMAL && F != STATE_ERROR && F != STATE_AUTO_COMPLETE) {
                        Q.setVisibility(INVISIBLE);
                        P.setVisibility(INVISIBLE);
                        J.setVisibility(INVISIBLE);
                        if (G != SCREEN_TINY) {
                            av.setVisibility(VISIBLE);
                        }
                    }
                }
            });
        }
    }
}
