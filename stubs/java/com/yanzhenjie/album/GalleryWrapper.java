// Stand-in for Album 1.x (com.yanzhenjie.album, not served here: Maven Central has only the 2.x API): only the members this app calls.
package com.yanzhenjie.album;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/** Settings of the full-screen picture viewer, then start(). */
public class GalleryWrapper {

    private final Album.Starter starter;
    private final Intent intent;

    GalleryWrapper(Album.Starter starter) {
        this.starter = starter;
        intent = new Intent(starter.getContext(), GalleryActivity.class);
    }

    /** The pictures to show (paths or URLs). */
    public GalleryWrapper checkedList(List<String> pictures) {
        intent.putStringArrayListExtra(GalleryActivity.KEY_PICTURES,
                pictures == null ? new ArrayList<String>() : new ArrayList<>(pictures));
        return this;
    }

    /** Whether each picture has a check box, the checked ones coming back as the result. */
    public GalleryWrapper checkFunction(boolean checkFunction) {
        intent.putExtra(GalleryActivity.KEY_CHECK_FUNCTION, checkFunction);
        return this;
    }

    /** The picture shown first. */
    public GalleryWrapper currentPosition(int position) {
        intent.putExtra(GalleryActivity.KEY_POSITION, position);
        return this;
    }

    public void start() {
        starter.start(intent, -1);
    }

    public void start(int requestCode) {
        starter.start(intent, requestCode);
    }
}
