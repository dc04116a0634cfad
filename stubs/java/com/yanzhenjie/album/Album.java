// Stand-in for Album 1.x (com.yanzhenjie.album, not served here: Maven Central has only the 2.x API): only the members this app calls.
package com.yanzhenjie.album;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import java.util.ArrayList;

/**
 * Entry point: album(..) picks several pictures, albumRadio(..) one, camera(..) takes one with the
 * camera, gallery(..) shows pictures (paths or URLs) full screen. The chosen paths come back to
 * onActivityResult of the activity or fragment that started the picker; parseResult reads them.
 */
public final class Album {

    static final String KEY_RESULT_PATHS = "com.yanzhenjie.album.RESULT_PATHS";

    private Album() {
    }

    public static AlbumWrapper album(Context context) {
        return new AlbumWrapper(new Starter(context), AlbumActivity.MODE_MULTIPLE);
    }

    public static AlbumWrapper album(Fragment fragment) {
        return new AlbumWrapper(new Starter(fragment), AlbumActivity.MODE_MULTIPLE);
    }

    public static AlbumWrapper albumRadio(Context context) {
        return new AlbumWrapper(new Starter(context), AlbumActivity.MODE_SINGLE);
    }

    public static AlbumWrapper albumRadio(Fragment fragment) {
        return new AlbumWrapper(new Starter(fragment), AlbumActivity.MODE_SINGLE);
    }

    public static CameraWrapper camera(Context context) {
        return new CameraWrapper(new Starter(context));
    }

    public static CameraWrapper camera(Fragment fragment) {
        return new CameraWrapper(new Starter(fragment));
    }

    public static GalleryWrapper gallery(Context context) {
        return new GalleryWrapper(new Starter(context));
    }

    public static GalleryWrapper gallery(Fragment fragment) {
        return new GalleryWrapper(new Starter(fragment));
    }

    /** The paths a picker handed back (empty when there are none). */
    public static ArrayList<String> parseResult(Intent data) {
        ArrayList<String> paths = data == null ? null : data.getStringArrayListExtra(KEY_RESULT_PATHS);
        return paths == null ? new ArrayList<String>() : paths;
    }

    /** Starts a picker activity from an activity (or other context) or a fragment. */
    static final class Starter {

        private final Context context;
        private final Fragment fragment;

        Starter(Context context) {
            this.context = context;
            this.fragment = null;
        }

        Starter(Fragment fragment) {
            this.context = fragment.getContext();
            this.fragment = fragment;
        }

        Context getContext() {
            return context;
        }

        /** With a request code below 0 no result is asked for. */
        void start(Intent intent, int requestCode) {
            if (fragment != null) {
                if (requestCode >= 0) {
                    fragment.startActivityForResult(intent, requestCode);
                } else {
                    fragment.startActivity(intent);
                }
            } else if (context instanceof Activity && requestCode >= 0) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
        }
    }
}
