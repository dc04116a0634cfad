package com.raldeno.maternitymatron_inhabitant.topic_module;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.stubserver.StubServer;
import com.yanzhenjie.album.AlbumActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.nextStarted;
import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the community and growth-space tests share (beside login_moudle.AccountTests). */
public final class TopicTests {

    private TopicTests() {
    }

    public static <T extends android.app.Activity> T open(Class<T> screen, String extra, String value) {
        return Robolectric.buildActivity(screen, new Intent().putExtra(extra, value)).setup().get();
    }

    public static void waitForItems(final RecyclerView list, final int count) {
        waitUntil(count + " items", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && ((BaseQuickAdapter) list.getAdapter()).getData().size() == count;
            }
        });
    }

    /** The tokens of the face pictures in a text. */
    public static String faces(CharSequence text) {
        StringBuilder sb = new StringBuilder();
        for (ImageSpan span : ((Spanned) text).getSpans(0, text.length(), ImageSpan.class)) {
            sb.append(span.getSource());
        }
        return sb.toString();
    }

    /** Taps face {@code position} of the screen's face panel (the face button opens it). */
    public static void pickFace(android.app.Activity screen, int position) {
        screen.findViewById(R.id.ib_bq).performClick();
        // the user is typing in the input (Robolectric keeps the window's focus apart)
        shadowOf(screen).setCurrentFocus(screen.findViewById(R.id.et_content));
        ViewGroup face = screen.findViewById(R.id.face);
        assertEquals(View.VISIBLE, face.getVisibility());
        GridView grid = (GridView) face.getChildAt(0);
        grid.performItemClick(null, position, position);
    }

    public static JSONObject last(String collection) {
        java.util.List<JSONObject> records = StubServer.shared().store().records(collection);
        return records.isEmpty() ? null : records.get(records.size() - 1);
    }

    public static File picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The album (started for a result) hands back these files. */
    public static void pickFromAlbum(Activity screen, File... files) {
        Intent album = nextStarted(screen, AlbumActivity.class);
        ArrayList<String> paths = new ArrayList<>();
        for (File f : files) {
            paths.add(f.getAbsolutePath());
        }
        shadowOf(screen).receiveResult(album, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("com.yanzhenjie.album.RESULT_PATHS", paths));
    }

    public static int recordsOf(String collection, String field, String value) {
        int n = 0;
        for (JSONObject r : com.raldeno.stubserver.StubServer.shared().store().records(collection)) {
            if (value.equals(r.getString(field))) {
                n++;
            }
        }
        return n;
    }
}
