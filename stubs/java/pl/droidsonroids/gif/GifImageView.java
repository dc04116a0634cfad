// Stand-in for android-gif-drawable (pl.droidsonroids.gif; native, so not usable here): only the members this app calls. GIFs show as a still picture (their first frame).
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An image view; a GIF set on it shows its first frame. */
public class GifImageView extends ImageView {

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
