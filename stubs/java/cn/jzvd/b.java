// Stand-in for the JiaoZi video player library (cn.jzvd, not served here): a plain stand-in that lets
// the app's code run; it plays nothing. Only the members this app calls, under the names it uses.
package cn.jzvd;

import android.view.Surface;

/**
 * The playback engine behind the players (customview/IjkMediaInterface extends it). The manager
 * {@link c} fills in the data source and asks it to prepare; the engine reports back through
 * {@link c#n} to {@link j#getCurrentJzvd()}.
 */
public abstract class b {

    /** The source being played: one value of the URL map in {@link #b}. */
    public Object a;
    /** The objects the player was set up with: the URL map first, then the caller's extras. */
    public Object[] b;

    public abstract void start();

    public abstract void prepare();

    public abstract void pause();

    public abstract boolean isPlaying();

    public abstract void seekTo(long time);

    public abstract void release();

    public abstract long getCurrentPosition();

    public abstract long getDuration();

    public abstract void setSurface(Surface surface);

    public abstract void setVolume(float leftVolume, float rightVolume);
}
