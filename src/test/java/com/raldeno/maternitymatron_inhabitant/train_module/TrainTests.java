package com.raldeno.maternitymatron_inhabitant.train_module;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrevo.framework.util.PreferencesHelper;
import com.raldeno.maternitymatron_inhabitant.MainActivity;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.AppItemInfo;
import com.raldeno.stubserver.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.waitUntil;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** What the training, sign-up and pregnancy-school tests share (beside login_moudle.AccountTests). */
public final class TrainTests {

    private TrainTests() {
    }

    /** Runs the main thread for a while (the banners and pagers post their steps). */
    public static void pump(int steps) {
        for (int i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** MainActivity as on a second start (guide seen, district 370102 known). */
    public static MainActivity startMain() {
        Application app = RuntimeEnvironment.getApplication();
        for (String tag : new String[]{"ydt_mainpage_0", "ydt_mainpage_1", "ydt_mainpage_2"}) {
            PreferencesHelper.save(app, tag, "Y");
        }
        PreferencesHelper.save(app, "area", "370102");
        PreferencesHelper.save(app, "areaName", "历下区");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        pump(10);
        return main;
    }

    /**
     * Taps the home tab's menu icon with that name (start.json's system icons, 8 a page) and gives
     * back what it started.
     */
    public static Intent tapHomeMenu(MainActivity main, String name) {
        main.selTab(1);
        pump(15);
        View decor = main.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 1600);
        ViewPager icons = (ViewPager) main.findViewById(R.id.vp_home_button);
        for (int page = 0; page < icons.getAdapter().getCount(); page++) {
            icons.setCurrentItem(page, false);
            decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 480, 1600);
            for (int i = 0; i < icons.getChildCount(); i++) {
                View child = icons.getChildAt(i);
                if (child.getLeft() != icons.getScrollX()) {
                    continue;
                }
                RecyclerView grid = (RecyclerView) child.findViewById(R.id.rv_item);
                BaseQuickAdapter adapter = (BaseQuickAdapter) grid.getAdapter();
                for (int p = 0; p < adapter.getData().size(); p++) {
                    if (name.equals(((AppItemInfo) adapter.getData().get(p)).getAiiName())) {
                        grid.findViewHolderForAdapterPosition(p).itemView.performClick();
                        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                        if (next == null) {
                            next = shadowOf(main).getNextStartedActivity();
                        }
                        return next;
                    }
                }
            }
        }
        fail("no home menu icon " + name);
        return null;
    }

    /** The screen an intent names, created and resumed (the user's next screen). */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static <T extends Activity> T open(Class<T> screen, Intent extras) {
        return Robolectric.buildActivity(screen, extras).setup().get();
    }

    public static void waitForItems(final RecyclerView list, final int count) {
        waitUntil(count + " items", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && ((BaseQuickAdapter) list.getAdapter()).getData().size() == count;
            }
        });
    }

    /** The pager page (a fragment of a FragmentPagerAdapter) at that position. */
    public static Fragment page(FragmentActivity activity, ViewPager pager, int position) {
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + position);
    }

    public static StubServer server() {
        return StubServer.shared();
    }

    /** The first view of that type under a view. */
    public static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
