// Stand-in for the JiaoZi video player library (cn.jzvd, not served here): a plain stand-in that lets
// the app's code run; it plays nothing.
package cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;

/** The earlier name of the plain player {@link i}; the app calls its static members under this name. */
public abstract class JZVideoPlayer extends i {

    public JZVideoPlayer(Context context) {
        super(context);
    }

    public JZVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
