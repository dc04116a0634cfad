/*
 * Gathers the static helpers that every Robolectric test here uses: reaching the shared StubServer
 * and its store, putting a user into the application object, opening activities as the system
 * would, tapping, and reading what is shown. Network answers come back on BaseService's worker
 * threads and are posted to the paused main looper. Every read that depends on an answer therefore
 * goes through waitUntil, which idles the looper in small clock steps until a condition holds or
 * 15 seconds pass. settle and BetweenTests also check, by reflection, the worker pool's active
 * count, so no request outlives the point where it is checked. Taps go through click, which first
 * re-enables ButterKnife's shared debounce flag.
 */
package com.raldeno.maternitymatron_inhabitant.login_moudle;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrevo.framework.net.BaseService;
import com.cyrevo.framework.util.PreferencesHelper;
import com.raldeno.maternitymatron_inhabitant.MainActivity;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.AppItemInfo;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.stubserver.StubServer;
import com.yanzhenjie.album.AlbumActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.Predicate;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests of every part share: the stand-in server (seeded again for each test), a signed-in
 * user, the screens opened as the app opens them, taps, waiting on the main thread while the server
 * answers, and finding what shows (texts, rows, toasts, dialogs, the next screen).
 */
public final class AccountTests {
    /** core.json's first user (13800000001 / 123456). */
    public static final String MOTHER = "7b1c2e40-0001-4a6e-9d3f-5a1e00000001";
    /** core.json's second user (测试爸爸). */
    public static final String FATHER = "7b1c2e40-0002-4a6e-9d3f-5a1e00000002";
    /** account.json's user bound to the WeChat stand-in's account. */
    public static final String WECHAT_MOTHER = "7b1c2e40-0003-4a6e-9d3f-5a1e00000003";
    /** account.json's nanny user (bz 1, nanny-0004): the nanny centre, remote visits and nanny trainings are hers. */
    public static final String NANNY_USER = "7b1c2e40-0004-4a6e-9d3f-5a1e00000004";

    /** The width and height a list or screen is laid out at, tall enough for all of a list's rows. */
    private static final int WIDTH = 1080;
    /**
     * 5000 px tall so that a RecyclerView laid out by layout binds every row of the seeded lists;
     * a shorter height would leave later rows without a holder.
     */
    private static final int HEIGHT = 5000;

    /**
     * Only static helpers; the class is never instantiated.
     */
    private AccountTests() {
    }

    // ---- the server and the user

    /** The stand-in server with its seeded records, nobody signed in, no stored sign-in, taps taken. */
    public static StubServer freshStart() {
        StubServer server = server();
        // reset brings the store's records back for this test, while the server object itself is
        // shared across tests.
        server.store().reset();
        // Clears the application's user so that no test inherits another test's sign-in.
        MaternityMatronApplicationLike.getInstance().setUser(null);
        Context context = RuntimeEnvironment.getApplication();
        // These keys hold the stored sign-in and the area; they are removed so a previous test's
        // values do not carry over.
        for (String key : new String[]{"userId", "userName", "userPwd", "loginConfig", "openId", "appFirstLogin", "area"}) {
            PreferencesHelper.remove(context, key);
        }
        // Without this, a toast from an earlier test could satisfy a toast() check.
        ShadowToast.reset();
        enableButterKnifeClicks();
        return server;
    }

    public static StubServer server() {
        return StubServer.shared();
    }

    /** The user the application class holds after a sign-in: the server's record of that user. */
    public static UserProfile signIn(String userId) {
        // The user record is turned into JSON text and parsed as a UserProfile, so fields map by
        // name.
        UserProfile user = JSON.parseObject(record("user", "id", userId).toJSONString(), UserProfile.class);
        MaternityMatronApplicationLike.getInstance().setUser(user);
        return user;
    }

    /**
     * Linear search for the first record whose field, read as a string, equals value; returns null
     * when nothing matches, and value must not be null.
     */
    public static JSONObject record(String collection, String field, String value) {
        for (JSONObject r : server().store().records(collection)) {
            // value.equals is called on value, not on the field, so a record without the field,
            // whose getString gives null, is simply skipped.
            if (value.equals(r.getString(field))) {
                return r;
            }
        }
        return null;
    }

    /** The record the server added last to a collection. */
    public static JSONObject last(String collection) {
        List<JSONObject> records = server().store().records(collection);
        // Returns null for an empty collection and otherwise the list's last element.
        return records.isEmpty() ? null : records.get(records.size() - 1);
    }

    /**
     * Counts matches with the same rule as record, for checks that something was stored once and
     * not twice.
     */
    public static int recordsOf(String collection, String field, String value) {
        int n = 0;
        for (JSONObject r : server().store().records(collection)) {
            if (value.equals(r.getString(field))) {
                n++;
            }
        }
        return n;
    }

    /** The fields of the server's last call of a path, once the app has made it. */
    public static Map<String, String> waitForCall(final String path) {
        // The path is polled rather than read at once because the request leaves on a worker
        // thread; what comes back is the latest call's parameters.
        waitUntil(path, () -> server().store().lastParams(path) != null);
        return server().store().lastParams(path);
    }

    // ---- the start

    /** The located district (370102, 历下区: the tabs 1 and 2 need one) and the home guides marked as seen. */
    public static void inArea() {
        Application app = RuntimeEnvironment.getApplication();
        for (String tag : new String[]{"ydt_mainpage_0", "ydt_mainpage_1", "ydt_mainpage_2"}) {
            PreferencesHelper.save(app, tag, "Y");
        }
        PreferencesHelper.save(app, "area", "370102");
        PreferencesHelper.save(app, "areaName", "历下区");
    }

    /** MainActivity as on a second start (guides seen, district known). */
    public static MainActivity startMain() {
        inArea();
        // setup takes the activity through create, start and resume; pump then moves the main
        // clock one second in 100 ms steps so startup posts and the first answers run.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        pump(10);
        return main;
    }

    /**
     * Taps the home tab's menu icon with that name (start.json's system icons, 8 a page) and gives
     * back what it started.
     */
    public static Intent tapHomeMenu(MainActivity main, String name) {
        // Home is tab 1; the pump gives its menu request time to fill the icon pages.
        main.selTab(1);
        pump(15);
        View decor = main.getWindow().getDecorView();
        ViewPager icons = (ViewPager) main.findViewById(R.id.vp_home_button);
        // Every page is visited, since the icon may sit on any page of eight.
        for (int page = 0; page < icons.getAdapter().getCount(); page++) {
            icons.setCurrentItem(page, false);
            // Each page change is followed by a fixed 480 by 1600 layout of the whole window, so
            // the current page is positioned and its grid binds its rows.
            decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 480, 1600);
            for (int i = 0; i < icons.getChildCount(); i++) {
                View child = icons.getChildAt(i);
                // A ViewPager keeps neighbouring pages as children too; the page on screen is the
                // child whose left edge equals the pager's horizontal scroll.
                if (child.getLeft() != icons.getScrollX()) {
                    continue;
                }
                RecyclerView grid = (RecyclerView) child.findViewById(R.id.rv_item);
                List<?> shown = ((BaseQuickAdapter) grid.getAdapter()).getData();
                for (int p = 0; p < shown.size(); p++) {
                    // Items are matched by their AppItemInfo name, and the first match on the
                    // first page that has it is tapped.
                    if (name.equals(((AppItemInfo) shown.get(p)).getAiiName())) {
                        grid.findViewHolderForAdapterPosition(p).itemView.performClick();
                        // getNextStartedActivity takes the intent off the queue, so a later
                        // nextStarted will not see it again.
                        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                    }
                }
            }
        }
        // fail throws, so the return below is never reached.
        fail("no home menu icon " + name);
        return null;
    }

    // ---- screens

    /** Opens a screen with the intent its opener built (or a plain one), created and resumed. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup takes the activity through create, start, resume and visible; callers pass null
        // for screens that need no extras.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen an intent names, created and resumed (the user's next screen). */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            // The class comes from the intent's component name, so the intent must be explicit; a
            // class that cannot be found becomes an assertion failure.
            return open((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the screen the app started next (waiting for the answer that starts it), as the system would. */
    public static <T extends Activity> T openNext(Class<T> screen) {
        // nextStarted checks the class, and open then builds the screen with that same intent, so
        // its extras reach the new screen.
        return open(screen, nextStarted(screen));
    }

    /**
     * The next screen the app started (by startActivity or for a result), once one is: it must be
     * of this class.
     */
    public static Intent nextStarted(Class<?> expected) {
        // peek skips the wait when an intent is already queued; getNextStartedActivity then
        // removes it, so each started screen is handed out once.
        if (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null) {
            waitUntil(expected.getSimpleName() + " to open",
                    () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        }
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // An implicit intent with no component fails too, and the message shows the intent itself.
        if (next.getComponent() == null || !expected.getName().equals(next.getComponent().getClassName())) {
            fail("expected " + expected.getSimpleName() + " to open, got " + next);
        }
        return next;
    }

    /** A screen that closes (after the server's answer, say). */
    public static void waitFinished(final Activity screen) {
        // isFinishing turns true as soon as finish is called, before the activity is destroyed.
        waitUntil(screen.getClass().getSimpleName() + " closed", screen::isFinishing);
    }

    // ---- the main thread

    /**
     * Runs the main thread until the condition holds (the stand-in answers on other threads). The
     * clock moves with the wait, so delayed posts (an address loaded after 500 ms) run too.
     */
    public static void waitUntil(String what, Callable<Boolean> condition) {
        // A 15-second wall-clock budget; each round moves the main clock 20 ms and sleeps 20 ms,
        // so at most 375 rounds and 7.5 seconds of main-clock time.
        long end = System.currentTimeMillis() + 15000;
        try {
            while (System.currentTimeMillis() < end) {
                // The looper is idled before the first check, so even a condition that already
                // holds costs one 20 ms step.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                // The real sleep gives the worker threads time to answer between steps.
                Thread.sleep(20);
            }
        } catch (Exception e) {
            // An exception from the condition, such as a null view not laid out yet, ends the wait
            // at once instead of retrying; AssertionErrors from fail are Errors and pass through
            // uncaught.
            throw new AssertionError(what, e);
        }
        // Reached only when the budget runs out and the condition never held.
        fail("timed out waiting for: " + what);
    }

    /** Lets the answers of requests already sent come back (for checks that nothing changed). */
    public static void settle() {
        // First phase: 30 rounds of 20 ms clock steps and 20 ms sleeps, giving requests just sent
        // 600 ms of clock time to answer and their posts to run.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            sleep();
        }
        // and waits for them, the main thread's clock held (so no timed request, such as a poll,
        // goes out): the answers, and the requests that they send at once, come back and are handled
        long end = System.currentTimeMillis() + 15000;
        // Second phase: idle runs only what is due now, and the loop repeats while a request is
        // active, because handling one answer can send another.
        do {
            // Every round shares the one 15-second deadline set above.
            if (!requestsEnded(end)) {
                fail("timed out waiting for the answers of the requests sent");
            }
            shadowOf(Looper.getMainLooper()).idle();
        } while (requestsInFlight() > 0);
    }

    /** Waits until the requests in flight have ended, or the time (ms) has come; true if they ended. */
    private static boolean requestsEnded(long end) {
        // Checks every 20 ms of real time; returns true at once when nothing is running, and false
        // once the deadline passes with work still active.
        while (requestsInFlight() > 0) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            sleep();
        }
        return true;
    }

    /** The requests the app has sent (on BaseService's worker threads) and not yet had back. */
    private static int requestsInFlight() {
        try {
            // WORKERS is a private static field of BaseService, read by reflection; the count
            // covers threads running a task, not tasks still queued.
            Field workers = BaseService.class.getDeclaredField("WORKERS");
            workers.setAccessible(true);
            return ((ThreadPoolExecutor) workers.get(null)).getActiveCount();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Between two tests (Robolectric calls it before it sets up each test's application; registered in
     * META-INF/services): the requests and picture loads the test before left running end first, and
     * what they posted to the main thread after that test is dropped. Else they would run in the next
     * test, on its screens' stead (a picture loaded for a closed screen), or change the stand-in
     * server's records after the next test's reset.
     */
    public static final class BetweenTests implements TestEnvironmentLifecyclePlugin {
        @Override
        public void onSetupApplicationState() {
            // Waits up to 30 seconds for the previous test's requests; the result is ignored, so a
            // request still running after that does not stop the next test.
            requestsEnded(System.currentTimeMillis() + 30000);
            // Glide.tearDown drops Glide's instance together with its loads.
            Glide.tearDown();
            // resetLoopers discards what is still queued on the paused loopers.
            ShadowPausedLooper.resetLoopers();
        }
    }

    /** Runs the main thread for steps of 100 ms of its clock (the banners, pagers and timers post their steps). */
    public static void pump(int steps) {
        for (int i = 0; i < steps; i++) {
            // Each step moves the main clock 100 ms and then sleeps 20 ms of real time, so
            // pump(10) covers one second of clock time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            sleep();
        }
    }

    /**
     * Twenty milliseconds of real time; an interrupt turns into an AssertionError.
     */
    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A tap as a user makes it, then the main thread's turn. ButterKnife's click listener takes a
     * further tap only after that turn (it re-enables itself with a post to the main thread).
     */
    public static void click(View view) {
        // Re-enabling before every tap means two taps in a row both register, even when the
        // re-enabling post has not run yet.
        enableButterKnifeClicks();
        view.performClick();
        // idle runs only what is due now without moving the clock, so delayed work started by the
        // tap keeps waiting.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * ButterKnife's click listeners ignore taps until a post re-enables them; a post left from an
     * earlier test or screen never runs, so taps start enabled.
     */
    private static void enableButterKnifeClicks() {
        try {
            // enabled is a static field, set with a null target, so one write covers every
            // DebouncingOnClickListener on every screen.
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    // ---- what shows

    public static String toast() {
        // Returns null when no toast has been shown since the last reset.
        CharSequence text = ShadowToast.getTextOfLatestToast();
        return text == null ? null : text.toString();
    }

    public static void waitForToast(final String text) {
        // Only the latest toast is compared, so a match must be the most recent toast.
        waitUntil("toast " + text, () -> text.equals(toast()));
    }

    /** The dialog fragment shown under a tag, once it is there. */
    public static DialogFragment dialogFragment(final FragmentActivity activity, final String tag) {
        // The wait covers both the fragment under the tag and its dialog, since the fragment can
        // be found before its dialog exists.
        waitUntil("dialog " + tag, () -> {
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
            return f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null;
        });
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The latest plain dialog, once one shows. */
    public static Dialog latestDialog() {
        // The latest dialog stays recorded after it closes, so isShowing is checked as well.
        waitUntil("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    public static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    public static String text(View view) {
        // The cast requires a TextView or a subclass such as Button, and a missing id throws here.
        return ((TextView) view).getText().toString();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The texts shown (visible) under a view, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    /** The texts shown on a screen (after a layout pass of its window). */
    public static List<String> texts(Activity activity) {
        return texts(layout(activity.getWindow().getDecorView()));
    }

    private static void collect(View view, List<String> out) {
        // A view that is not VISIBLE hides its whole subtree, even when its children are visible
        // themselves.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, so an empty TextView adds nothing to the list.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Waits until the screen shows the text. */
    public static void waitForText(final Activity activity, final String text) {
        // texts(activity) lays the window out again on each check, so newly added rows are
        // counted.
        waitUntil("text " + text, () -> texts(activity).contains(text));
    }

    /** Waits until the view with that id shows the text. */
    public static void waitForText(final Activity activity, final int id, final String text) {
        // If the view does not exist yet, text throws inside the condition and the wait ends as an
        // error, so the id must already be in the layout.
        waitUntil(text, () -> text.equals(text(activity, id)));
    }

    /** Waits until some text on the screen contains the part (e.g. HTML shown with its paragraph breaks). */
    public static void waitForTextPart(final Activity activity, final String part) {
        waitUntil("text containing " + part, () -> {
            for (String text : texts(activity)) {
                if (text.contains(part)) {
                    return true;
                }
            }
            return false;
        });
    }

    /** Gives a view (a list, a screen's window) its size, so that its rows exist and can be tapped. */
    public static View layout(View view) {
        // Fixed EXACTLY specs of WIDTH by HEIGHT, whatever the view's own layout params say.
        view.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, WIDTH, HEIGHT);
        return view;
    }

    /** The first view of that type under a view (itself included). */
    public static <V extends View> V find(View root, Class<V> type) {
        // type.cast of null gives null, so a missing view returns null rather than failing.
        return type.cast(first(root, type::isInstance));
    }

    /** The text view under a view that shows exactly that text. */
    public static TextView withText(View root, String text) {
        return (TextView) first(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    /**
     * Depth-first, checking the parent before its children in child order; returns the first view
     * that passes, or null.
     */
    private static View first(View root, Predicate<View> wanted) {
        if (wanted.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = first(((ViewGroup) root).getChildAt(i), wanted);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // ---- lists, pages and fragments

    /** The row of an adapter position of a list (laid out first). */
    public static View row(RecyclerView list, int position) {
        // Laying out first makes the RecyclerView bind its holders; a position with no bound
        // holder fails.
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            fail("no row " + position);
        }
        return holder.itemView;
    }

    /** The view with that id in a row of a list. */
    public static View inRow(RecyclerView list, int position, int id) {
        return row(list, position).findViewById(id);
    }

    /** The footer row of a list (BaseQuickAdapter puts it last). */
    public static View footer(RecyclerView list) {
        // The last adapter position, for example 4 for three items plus a header and a footer.
        return row(list, list.getAdapter().getItemCount() - 1);
    }

    /** The row of a screen's list that shows the text, or fails. */
    public static View row(Activity activity, int listId, String text) {
        layout(activity.getWindow().getDecorView());
        RecyclerView list = (RecyclerView) activity.findViewById(listId);
        // Only the list's attached children are searched, and a row matches when one of its texts
        // equals the given text exactly.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        fail("no row shows " + text);
        return null;
    }

    /** Waits until a list's adapter holds that many items (its header and footer aside). */
    public static RecyclerView waitForItems(final RecyclerView list, final int count) {
        // getData counts the adapter's data items only, and the cast needs a BaseQuickAdapter.
        waitUntil(count + " items", () -> list.getAdapter() != null && ((BaseQuickAdapter) list.getAdapter()).getData().size() == count);
        return list;
    }

    /** The list with that id under a view, once it holds that many items. */
    public static RecyclerView rows(View root, int id, int count) {
        return waitForItems((RecyclerView) root.findViewById(id), count);
    }

    public static RecyclerView rows(Activity activity, int id, int count) {
        return rows(activity.getWindow().getDecorView(), id, count);
    }

    /** Waits until a list shows that many rows or more (header and footer rows count). */
    public static RecyclerView waitForRows(final RecyclerView list, final int rows) {
        // Counts laid-out children, headers and footers included, and passes at that number or
        // more.
        waitUntil(rows + " rows", () -> {
            layout(list);
            return list.getAdapter() != null && list.getChildCount() >= rows;
        });
        return list;
    }

    /** The pager page (a fragment of a FragmentPagerAdapter) at that position. */
    public static Fragment page(FragmentActivity activity, ViewPager pager, int position) {
        // FragmentPagerAdapter tags each page with the pager id and position; this returns null if
        // that page was never created.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + position);
    }

    /** The fragment of that class a screen shows, once it has a view. */
    public static <F extends Fragment> F fragment(final FragmentActivity activity, final Class<F> type) {
        // The list carries the match out of the lambda; the first fragment of the class that has a
        // view is the one returned.
        final List<F> found = new ArrayList<>();
        waitUntil("fragment " + type.getSimpleName(), () -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    found.add(type.cast(f));
                    return true;
                }
            }
            return false;
        });
        return found.get(0);
    }

    // ---- pictures

    /** A picture file (a small PNG) in the cache, as the album or camera hands one back. */
    public static File picture(String name) throws IOException {
        // Written to the app's cache directory under the given name, replacing any file already
        // there.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // A blank 40 by 30 ARGB bitmap saved as PNG, a lossless format for which the quality
        // argument has no effect.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The album the screen started hands back these files. */
    public static void pickFromAlbum(Activity screen, File... files) {
        // Waits for the AlbumActivity intent the screen started, then hands the result back to the
        // screen as though the album closed with RESULT_OK.
        Intent album = nextStarted(AlbumActivity.class);
        ArrayList<String> paths = new ArrayList<>();
        for (File f : files) {
            paths.add(f.getAbsolutePath());
        }
        // The paths go under the album library's result key as a string list extra.
        shadowOf(screen).receiveResult(album, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("com.yanzhenjie.album.RESULT_PATHS", paths));
    }
}
