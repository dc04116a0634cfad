package com.raldeno.maternitymatron_inhabitant.mall_module;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.stubserver.StubServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the mall, points shop, payment and wallet tests share: the stand-in server seeded again, the
 * signed-in mother (core.json's first user), waiting while the server answers, and finding what shows.
 */
public final class ShopTests {
    public static final String MOTHER = "7b1c2e40-0001-4a6e-9d3f-5a1e00000001";
    public static final String FATHER = "7b1c2e40-0002-4a6e-9d3f-5a1e00000002";

    /** The data text a test loads when its own call says an order was paid. */
    public static final String PAID = "test-paid.json";

    private ShopTests() {
    }

    /** The test's own call: from now on the stand-in says the order was paid. */
    public static void markPaid(StubServer server) {
        server.store().load(PAID, "{\"routes\": {\"unified/order/pay/info\": {\"op\": \"value\", \"info\": {\"payStatus\": \"SUCCESS\"}}}}");
    }

    /** Types digits on a CustomKeyboardView (each key is a TextView labelled with its digit). */
    public static void typeOnKeyboard(View keyboard, String digits) {
        ViewGroup keys = keyboard.findViewById(com.raldeno.maternitymatron_inhabitant.R.id.root);
        for (char c : digits.toCharArray()) {
            for (int i = 0; i < keys.getChildCount(); i++) {
                View key = keys.getChildAt(i);
                if (key instanceof TextView && String.valueOf(c).equals(((TextView) key).getText().toString())) {
                    key.performClick();
                    break;
                }
            }
        }
    }

    /** The server with its seeded records and the given user signed in. */
    public static StubServer start(String userId) {
        StubServer server = StubServer.shared();
        server.store().reset();
        server.store().drop(PAID);
        ShadowToast.reset();
        enableButterKnifeClicks();
        UserProfile user = null;
        for (JSONObject r : server.store().records("user")) {
            if (userId.equals(r.getString("id"))) {
                user = JSON.parseObject(r.toJSONString(), UserProfile.class);
            }
        }
        MaternityMatronApplicationLike.getInstance().setUser(user);
        return server;
    }

    public static JSONObject record(String collection, String field, String value) {
        for (JSONObject r : StubServer.shared().store().records(collection)) {
            if (value.equals(r.getString(field))) {
                return r;
            }
        }
        return null;
    }

    /** Runs the main thread until the condition holds (the stand-in answers on other threads). */
    public static void waitUntil(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (System.currentTimeMillis() < end) {
                // the clock moves with the wait, so delayed posts (an address loaded after 500 ms) run too
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
        fail("timed out waiting for: " + what);
    }

    /** Lets the answers of requests already sent come back. */
    public static void settle() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    public static String toast() {
        CharSequence text = ShadowToast.getTextOfLatestToast();
        return text == null ? null : text.toString();
    }

    public static void waitForToast(final String text) {
        waitUntil("toast " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(toast());
            }
        });
    }

    public static void waitForText(final Activity activity, final int id, final String text) {
        waitUntil(text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(((TextView) activity.findViewById(id)).getText().toString());
            }
        });
    }

    public static void waitForRows(final RecyclerView list, final int rows) {
        waitUntil(rows + " rows", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 4000);
                return list.getAdapter() != null && list.getAdapter().getItemCount() >= rows
                        && list.getChildCount() >= Math.min(rows, 1);
            }
        });
    }

    /** The laid-out row of an adapter position. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            fail("no row " + position);
        }
        return holder.itemView;
    }

    /** The texts shown (visible) under a view, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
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

    /**
     * ButterKnife's click listeners ignore clicks until a post re-enables them; a post left from an
     * earlier test never runs, so each test starts with clicks enabled.
     */
    private static void enableButterKnifeClicks() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A tap as a user makes it: the view is clicked, then the main thread runs what the tap posted. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen the app started (waiting while the server answers), or fails. */
    public static Intent nextStarted(final Class<?> expected) {
        final Intent[] found = new Intent[1];
        waitUntil(expected.getSimpleName() + " to open", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Intent next;
                while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                    if (next.getComponent() != null && expected.getName().equals(next.getComponent().getClassName())) {
                        found[0] = next;
                        return true;
                    }
                }
                return false;
            }
        });
        return found[0];
    }

    /** The screen an activity started for a result (waiting while the server answers), or fails. */
    public static Intent nextStartedForResult(final Activity from, final Class<?> expected) {
        final Intent[] found = new Intent[1];
        waitUntil(expected.getSimpleName() + " to open for a result", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                org.robolectric.shadows.ShadowActivity.IntentForResult next;
                while ((next = shadowOf(from).getNextStartedActivityForResult()) != null) {
                    if (expected.getName().equals(next.intent.getComponent().getClassName())) {
                        found[0] = next.intent;
                        return true;
                    }
                }
                return false;
            }
        });
        return found[0];
    }

    /** The dialog fragment shown under a tag, once it is there. */
    public static DialogFragment dialogFragment(final FragmentActivity activity, final String tag) {
        waitUntil("dialog " + tag, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
                return f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null;
            }
        });
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The latest plain dialog, once one shows. */
    public static Dialog latestDialog() {
        waitUntil("a dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        return ShadowDialog.getLatestDialog();
    }
}
