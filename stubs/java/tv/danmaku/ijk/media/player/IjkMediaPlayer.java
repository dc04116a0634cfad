// Stand-in for ijkplayer (tv.danmaku.ijk, native, not served here): a plain stand-in that lets the
// app's code run; it plays nothing. Only the members this app calls.
package tv.danmaku.ijk.media.player;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import java.io.IOException;

/**
 * The player of the native decoder, which can't be had here: it takes its settings, and when
 * asked to prepare it reports to its error listener (on the main thread) that the source can't be
 * played. No other listener is ever called.
 */
public class IjkMediaPlayer implements IMediaPlayer {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnErrorListener onErrorListener;
    private boolean released;

    public IjkMediaPlayer() {
    }

    public void setDataSource(String path) throws IOException {
    }

    public void prepareAsync() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!released && onErrorListener != null) {
                    onErrorListener.onError(IjkMediaPlayer.this, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
                }
            }
        });
    }

    public void start() {
    }

    public void pause() {
    }

    public boolean isPlaying() {
        return false;
    }

    public void seekTo(long msec) {
    }

    public void release() {
        released = true;
        handler.removeCallbacksAndMessages(null);
    }

    public long getCurrentPosition() {
        return 0;
    }

    public long getDuration() {
        return 0;
    }

    @Override
    public int getVideoWidth() {
        return 0;
    }

    @Override
    public int getVideoHeight() {
        return 0;
    }

    public void setSurface(Surface surface) {
    }

    public void setVolume(float leftVolume, float rightVolume) {
    }

    public void setAudioStreamType(int streamType) {
    }

    public void setScreenOnWhilePlaying(boolean screenOn) {
    }

    public void setLooping(boolean looping) {
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
    }

    public void setOnTimedTextListener(OnTimedTextListener listener) {
    }
}
