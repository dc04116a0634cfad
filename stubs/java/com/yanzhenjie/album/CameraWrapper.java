// Stand-in for Album 1.x (com.yanzhenjie.album, not served here: Maven Central has only the 2.x API): only the members this app calls.
package com.yanzhenjie.album;

import android.content.Intent;

/** Takes one picture with the camera; its path comes back as the result. */
public class CameraWrapper {

    private final Album.Starter starter;

    CameraWrapper(Album.Starter starter) {
        this.starter = starter;
    }

    public void start(int requestCode) {
        Intent intent = new Intent(starter.getContext(), AlbumActivity.class);
        intent.putExtra(AlbumActivity.KEY_MODE, AlbumActivity.MODE_CAMERA);
        starter.start(intent, requestCode);
    }
}
