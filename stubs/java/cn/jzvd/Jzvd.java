// Stand-in for the JiaoZi video player library (cn.jzvd, not served here): a plain stand-in that lets
// the app's code run; it plays nothing.
package cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;

/** The later name of the plain player {@link i}; the app calls its static members under this name. */
public abstract class Jzvd extends i {

    public Jzvd(Context context) {
        super(context);
    }

    public Jzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
