// Stand-in for Album 1.x (com.yanzhenjie.album, not served here: Maven Central has only the 2.x API): only the members this app calls.
package com.yanzhenjie.album.impl;

import android.widget.ImageView;

/** Loads a picture of the album into an image view at the given size. */
public interface AlbumImageLoader {

    void loadImage(ImageView imageView, String imagePath, int width, int height);
}
