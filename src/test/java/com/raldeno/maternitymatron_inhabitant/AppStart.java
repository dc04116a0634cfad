/*
 * Drives the app from its manifest launcher activity to the screen a first-time user ends up on,
 * then reports that screen. The shared StubServer comes up first and every permission the manifest
 * requests is granted. The main loop moves simulated time forward, opens each activity the current
 * one starts, and otherwise tries one first-time-user tap per step. It stops once nothing has
 * happened for 30 seconds of wall time. The last activity's visible texts, any dialog still
 * showing, and a drawn bitmap of its decor view are then written out.
 */
package com.raldeno.maternitymatron_inhabitant;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldeno.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): launches the app as a phone would, under Robolectric. The stand-in
 * server starts, then the manifest's launcher activity with its permissions granted; every activity it
 * starts is started in turn, and a first-time user's taps are made (the guide's last page, the home
 * screen's guide overlays, the district picker that follows a failed location), until the screen has
 * been still for a while. Prints the texts on the screen it reaches and writes a PNG of it
 * (-Dstart.png, default target/start-screen.png).
 * Not a test of its own: surefire runs it only when asked for (-Dtest=AppStart).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.shared();
        System.out.println("stand-in server: " + server.url());
        Application app = RuntimeEnvironment.getApplication();
        // GET_PERMISSIONS fills requestedPermissions, and that array is null when the manifest
        // asks for none, so the grant is skipped in that case.
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        if (info.requestedPermissions != null) {
            shadowOf(app).grantPermissions(info.requestedPermissions);
        }
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(launch, 0);
        // assertNotNull fails with the message only when the query returns an empty list;
        // otherwise the first matching launcher is used.
        assertNotNull("no launcher activity in the manifest", launchers.isEmpty() ? null : launchers.get(0));
        // The query result is used only for its class name, which is put on the same MAIN/LAUNCHER
        // intent so the launcher sees the intent the system would send.
        launch.setClassName(app, launchers.get(0).activityInfo.name);

        // quietSince is reset on every new activity and every tap, so the 30-second window always
        // counts from the last thing that happened.
        Activity current = open(launch);
        long quietSince = System.currentTimeMillis();
        // AMap answers "no fix" here only after several seconds of real time: wait for quiet that long
        for (int step = 0; step < 3000 && System.currentTimeMillis() - quietSince < 30000; step++) {
            // Each step moves the main looper's clock 100 ms and sleeps 20 ms of real time. The
            // 3000-step cap therefore covers 300 simulated seconds and at least 60 real seconds,
            // which is longer than the 30-second quiet window needs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            Intent next = shadowOf(app).getNextStartedActivity();
            // A started intent without a component cannot be resolved to a class in open, so it is
            // ignored and the current activity stays.
            if (next != null && next.getComponent() != null) {
                current = open(next);
                quietSince = System.currentTimeMillis();
            } else if (tapAsAFirstTimeUser(current)) {
                quietSince = System.currentTimeMillis();
            }
        }
        System.out.println("screen: " + current.getClass().getName());
        View root = current.getWindow().getDecorView();
        print(root);
        // This is the latest dialog shown anywhere in the run; isShowing filters out one already
        // dismissed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog on top:");
            print(dialog.getWindow().getDecorView());
        }
        File png = new File(System.getProperty("start.png", "target/start-screen.png"));
        // getAbsoluteFile ensures a relative path such as the default has a parent directory to
        // create.
        png.getAbsoluteFile().getParentFile().mkdirs();
        // Bitmap.createBitmap rejects a width or height of 0, which a decor view that was never
        // laid out reports, so both are raised to at least 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + png.getAbsolutePath());
    }

    /** The taps a first-time user makes; true when one was made. */
    private static boolean tapAsAFirstTimeUser(Activity activity) {
        // The checks run in a fixed order and return after the first action. A later check is
        // reached only when every earlier one found nothing to do: guide pages first, then its
        // enter button, then the overlays, then the picker.
        ViewPager guide = activity.findViewById(id(activity, "vp_guid"));
        View enter = activity.findViewById(id(activity, "tv_guid_enter"));
        // The guide is advanced one page per call until its last page; only then can the enter
        // check below fire. For example, with 3 pages, calls on pages 0 and 1 swipe, and on page 2
        // this branch is skipped.
        if (guide != null && guide.getAdapter() != null && guide.getCurrentItem() < guide.getAdapter().getCount() - 1) {
            guide.setCurrentItem(guide.getCurrentItem() + 1);
            return true;
        }
        // isShown requires the view and all its ancestors to be visible, so an enter button on a
        // hidden page is not clicked.
        if (enter != null && enter.isShown()) {
            // The result is performClick's value, which is true only when the view had a click
            // listener to run.
            return enter.performClick();
        }
        // The overlays are tried in order and only the first shown one is clicked per call, so the
        // three are dismissed over three steps.
        for (String overlay : new String[] {"ydt_mainpage_0", "ydt_mainpage_1", "ydt_mainpage_2"}) {
            View view = activity.findViewById(id(activity, overlay));
            if (view != null && view.isShown()) {
                return view.performClick();
            }
        }
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // The picker is recognised as the latest alert dialog that is showing and has a non-empty
        // list; its first entry is chosen.
        if (picker != null && picker.isShowing() && picker.getListView() != null && picker.getListView().getCount() > 0) {
            System.out.println("choose \"" + picker.getListView().getItemAtPosition(0) + "\" in the district picker");
            shadowOf(picker).clickOnItem(0);
            return true;
        }
        return false;
    }

    /**
     * Ids are resolved by name at run time, so the same taps can be tried on any activity. A name
     * missing from the resources yields 0 rather than an exception.
     */
    private static int id(Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // asSubclass throws ClassCastException if the started component is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("open " + type.getName());
        // setup takes the activity through create, start, resume and visible, so its views exist
        // and its start-up work is queued on the looper.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Depth-first walk that prints non-empty TextView texts in layout order. A view that is not
     * VISIBLE is skipped with its whole subtree, matching what is on screen.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
