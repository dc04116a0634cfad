// Stand-in for PLDroidPlayer (com.pili.pldroid.player, native, not served here): a plain stand-in
// that lets the app's code run; it plays nothing. Only the members this app calls.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLMediaPlayer;

/**
 * The video view of the native player, which can't be had here: given a path it shows its buffering
 * indicator, then reports to its error listener (on the main thread) that the stream can't be
 * played. No other listener is ever called.
 */
public class PLVideoTextureView extends FrameLayout {

    /** The error code reported for every path: the stream could not be opened. */
    private static final int ERROR_CODE_OPEN_FAILED = -2;

    private final PLMediaPlayer player = new PLMediaPlayer();
    private PLMediaPlayer.OnErrorListener onErrorListener;
    private View bufferingIndicator;

    private final Runnable reportError = new Runnable() {
        @Override
        public void run() {
            showBuffering(false);
            if (onErrorListener != null) {
                onErrorListener.onError(player, ERROR_CODE_OPEN_FAILED);
            }
        }
    };

    public PLVideoTextureView(Context context) {
        super(context);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The options tune the native player's buffering; there is no such player here. */
    public void setAVOptions(AVOptions options) {
    }

    public void setBufferingIndicator(View view) {
        bufferingIndicator = view;
    }

    public void setDebugLoggingEnabled(boolean enabled) {
    }

    public void setOnPreparedListener(PLMediaPlayer.OnPreparedListener listener) {
    }

    public void setOnInfoListener(PLMediaPlayer.OnInfoListener listener) {
    }

    public void setOnCompletionListener(PLMediaPlayer.OnCompletionListener listener) {
    }

    public void setOnVideoSizeChangedListener(PLMediaPlayer.OnVideoSizeChangedListener listener) {
    }

    public void setOnErrorListener(PLMediaPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setVideoPath(String path) {
        removeCallbacks(reportError);
        showBuffering(true);
        post(reportError);
    }

    /**
     * Does nothing in this stub; the real view starts playing the stream.
     */
    public void start() {
    }

    public void stopPlayback() {
        removeCallbacks(reportError);
        showBuffering(false);
    }

    /**
     * Always 0 in this stub, since nothing plays; the real view returns how far playback has got.
     */
    public long getCurrentPosition() {
        return 0;
    }

    /**
     * Ignored in this stub; the real view jumps playback to the given position.
     */
    public void seekTo(long position) {
    }

    private void showBuffering(boolean show) {
        if (bufferingIndicator != null) {
            bufferingIndicator.setVisibility(show ? VISIBLE : GONE);
        }
    }
}
