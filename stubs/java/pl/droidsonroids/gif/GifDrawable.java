// Stand-in for android-gif-drawable (pl.droidsonroids.gif; native, so not usable here): only the members this app calls. GIFs show as a still picture (their first frame).
package pl.droidsonroids.gif;

import android.graphics.BitmapFactory;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;

/** A GIF file shown as its first frame; start and stop only record whether it counts as running. */
public class GifDrawable extends BitmapDrawable implements Animatable {

    private boolean running = true;

    public GifDrawable(String filePath) {
        super(null, BitmapFactory.decodeFile(filePath));
    }

    @Override
    public void start() {
        running = true;
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }
}
