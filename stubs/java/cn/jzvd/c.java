// Stand-in for the JiaoZi video player library (cn.jzvd, not served here): a plain stand-in that lets
// the app's code run; it plays nothing. Only the members this app calls, under the names it uses.
package cn.jzvd;

import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;

/**
 * The one media manager: holds the engine ({@link #i}), the surface view ({@link #d}) and the main
 * thread handler ({@link #n}) through which the engine's callbacks reach the current player.
 */
public class c {

    private static c instance;

    /** The surface view the current player shows; made anew by i.initTextureView(). */
    public static TextureView d;

    /** Position in a list of the video being played, as the player that started it gave it. */
    public int h;
    /** The engine; i.setMediaInterface replaces the default one, which can play nothing. */
    public b i = new NoPlaybackMediaInterface();
    /** Width and height of the current video, as the engine reported them. */
    public int j_2;
    public int k;
    /** Handler on the main thread; engine callbacks are posted through it. */
    public Handler n = new Handler(Looper.getMainLooper());

    private final Runnable prepareTask = new Runnable() {
        @Override
        public void run() {
            releaseMediaPlayer();
            // Prepares on the main thread through n; the library's manager sends prepare and
            // release to a handler on its own background thread instead.
            i.prepare();
        }
    };

    public static c instance() {
        if (instance == null) {
            instance = new c();
        }
        return instance;
    }

    public static void setDataSource(Object[] dataSourceObjects) {
        instance().i.b = dataSourceObjects;
    }

    public static void setCurrentDataSource(Object currentDataSource) {
        instance().i.a = currentDataSource;
    }

    /**
     * The real engine prepares once the new surface is ready. There is no surface here, so the
     * player asks for it when it makes its surface view; the request runs after the player has set
     * the data source.
     */
    void prepareSoon() {
        n.removeCallbacks(prepareTask);
        n.post(prepareTask);
    }

    public void releaseMediaPlayer() {
        n.removeCallbacks(prepareTask);
        j_2 = 0;
        k = 0;
        if (i != null) {
            i.release();
        }
    }
}
