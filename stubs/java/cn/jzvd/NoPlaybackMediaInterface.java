// Stand-in for the JiaoZi video player library (cn.jzvd, not served here): a plain stand-in that lets
// the app's code run; it plays nothing.
package cn.jzvd;

import android.media.MediaPlayer;
import android.view.Surface;

/**
 * The engine used until the app sets its own: it has nothing to play with, so preparing reports an
 * error to the current player, and the player shows its error state.
 */
class NoPlaybackMediaInterface extends b {

    @Override
    public void start() {
    }

    @Override
    public void prepare() {
        // The library's default engine plays through Android's MediaPlayer; this one only posts an
        // unknown-media error to the current player.
        c.instance().n.post(new Runnable() {
            @Override
            public void run() {
                if (j.getCurrentJzvd() != null) {
                    j.getCurrentJzvd().onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
                }
            }
        });
    }

    @Override
    public void pause() {
    }

    @Override
    public boolean isPlaying() {
        return false;
    }

    @Override
    public void seekTo(long time) {
    }

    @Override
    public void release() {
    }

    @Override
    public long getCurrentPosition() {
        return 0;
    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public void setSurface(Surface surface) {
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
    }
}
