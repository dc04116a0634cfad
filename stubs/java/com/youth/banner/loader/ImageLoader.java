// Stand-in for com.youth.banner 1.4 (not served here): only the members this app calls.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Shows one image of a {@link com.youth.banner.Banner}: the banner hands over each path given to
 * {@code update} with the image view of its page.
 */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
