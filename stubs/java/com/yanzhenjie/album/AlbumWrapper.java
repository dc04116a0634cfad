// Stand-in for Album 1.x (com.yanzhenjie.album, not served here: Maven Central has only the 2.x API): only the members this app calls.
package com.yanzhenjie.album;

import android.content.Intent;

/** Settings of the picture picker, then start(requestCode). */
public class AlbumWrapper {

    private final Album.Starter starter;
    private final Intent intent;

    AlbumWrapper(Album.Starter starter, int mode) {
        this.starter = starter;
        intent = new Intent(starter.getContext(), AlbumActivity.class);
        intent.putExtra(AlbumActivity.KEY_MODE, mode);
    }

    public AlbumWrapper title(String title) {
        intent.putExtra(AlbumActivity.KEY_TITLE, title);
        return this;
    }

    /** Whether the first cell takes a new picture with the camera. */
    public AlbumWrapper camera(boolean camera) {
        intent.putExtra(AlbumActivity.KEY_CAMERA, camera);
        return this;
    }

    /** How many pictures can be chosen at most. */
    public AlbumWrapper selectCount(int count) {
        intent.putExtra(AlbumActivity.KEY_SELECT_COUNT, count);
        return this;
    }

    public AlbumWrapper columnCount(int count) {
        intent.putExtra(AlbumActivity.KEY_COLUMN_COUNT, count);
        return this;
    }

    public AlbumWrapper statusBarColor(int color) {
        intent.putExtra(AlbumActivity.KEY_STATUS_BAR_COLOR, color);
        return this;
    }

    public AlbumWrapper toolBarColor(int color) {
        intent.putExtra(AlbumActivity.KEY_TOOLBAR_COLOR, color);
        return this;
    }

    public void start(int requestCode) {
        starter.start(intent, requestCode);
    }
}
