// Stand-in for the JieCao video player library (fm.jiecao, not served here): a plain stand-in that
// lets the app's code run; it plays nothing. Only the members this app calls.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.util.AttributeSet;

/**
 * JieCao is the earlier name of the JiaoZi player (cn.jzvd); the screen that calls this class shows
 * a cn.jzvd player, so here it is one more name for that player: backPress() and
 * releaseAllVideos() act on it.
 */
public abstract class JCVideoPlayer extends cn.jzvd.i {

    public JCVideoPlayer(Context context) {
        super(context);
    }

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
