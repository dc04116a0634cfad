package com.raldeno.maternitymatron_inhabitant.classroom_module;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** What the class and news tests (part 12) share, besides login_moudle.AccountTests. */
public final class Part12Support {
    /** core.json's second user (测试爸爸): news.json gives him no publisher application yet. */
    public static final String FATHER = "7b1c2e40-0002-4a6e-9d3f-5a1e00000002";

    private Part12Support() {
    }

    /** Opens a screen with the intent its opener built (or a plain one). */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens the screen the last one started (waiting for the answer that starts it), as the system would. */
    public static <T extends Activity> T openNext(Activity from, Class<T> type) {
        return open(type, started(from, type));
    }

    /** The intent of the next screen started, once one is (the server's answer may start it). */
    public static Intent started(final Activity from, Class<?> type) {
        AccountTests.waitUntil("a screen to open", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                        || shadowOf(from).peekNextStartedActivity() != null;
            }
        });
        return AccountTests.nextStarted(from, type);
    }

    /** Lets delayed work (handlers posting later) run. */
    public static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The list of a screen once it holds that many rows (data of its adapter). */
    public static RecyclerView rows(final View root, final int id, final int count) {
        final RecyclerView[] list = new RecyclerView[1];
        AccountTests.waitUntil(count + " rows", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                list[0] = root.findViewById(id);
                return list[0] != null && list[0].getAdapter() instanceof BaseQuickAdapter
                        && ((BaseQuickAdapter) list[0].getAdapter()).getData().size() == count;
            }
        });
        return list[0];
    }

    public static RecyclerView rows(Activity activity, int id, int count) {
        return rows(activity.getWindow().getDecorView(), id, count);
    }

    /** The visible texts under a view (after a layout pass of the window). */
    public static List<String> texts(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 5000);
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    public static void waitForText(final Activity activity, final String text) {
        AccountTests.waitUntil("text " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(activity).contains(text);
            }
        });
    }

    /** Waits until some text on the screen contains the part (e.g. HTML shown with its paragraph breaks). */
    public static void waitForTextPart(final Activity activity, final String part) {
        AccountTests.waitUntil("text containing " + part, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (String text : texts(activity)) {
                    if (text.contains(part)) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /** The fragment a pager-hosting screen shows under that tag or class, once it has a view. */
    public static Fragment fragment(final FragmentActivity activity, final Class<? extends Fragment> type) {
        final Fragment[] found = new Fragment[1];
        AccountTests.waitUntil("fragment " + type.getSimpleName(), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                    if (type.isInstance(f) && f.getView() != null) {
                        found[0] = f;
                        return true;
                    }
                }
                return false;
            }
        });
        return found[0];
    }
}
