package com.raldeno.maternitymatron_inhabitant.login_moudle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyrevo.framework.util.PreferencesHelper;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.stubserver.StubServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the sign-in and "my info" tests share: the stand-in server (seeded again for each test), a
 * signed-in user, and waiting on the main thread while the server answers.
 */
public final class AccountTests {
    /** core.json's first user (13800000001 / 123456, SMS code 112233). */
    public static final String MOTHER = "7b1c2e40-0001-4a6e-9d3f-5a1e00000001";
    /** account.json's user bound to the WeChat stand-in's account. */
    public static final String WECHAT_MOTHER = "7b1c2e40-0003-4a6e-9d3f-5a1e00000003";

    private AccountTests() {
    }

    /** The stand-in server with its seeded records, nobody signed in, no stored sign-in. */
    public static StubServer freshStart() {
        StubServer server = StubServer.shared();
        server.store().reset();
        MaternityMatronApplicationLike.getInstance().setUser(null);
        Context context = RuntimeEnvironment.getApplication();
        for (String key : new String[]{"userId", "userName", "userPwd", "loginConfig", "openId", "appFirstLogin", "area"}) {
            PreferencesHelper.remove(context, key);
        }
        return server;
    }

    /** The user the application class holds after a sign-in: the server's record of that user. */
    public static UserProfile signIn(String userId) {
        UserProfile user = JSON.parseObject(record("user", "id", userId).toJSONString(), UserProfile.class);
        MaternityMatronApplicationLike.getInstance().setUser(user);
        return user;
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
                shadowOf(Looper.getMainLooper()).idle();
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

    /** Lets the answers of requests already sent come back (for checks that nothing changed). */
    public static void settle() {
        for (int i = 0; i < 25; i++) {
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

    /** The next screen the app started, or fails. */
    public static Intent nextStarted(Activity from, Class<?> expected) {
        return nextStarted(from, expected.getName());
    }

    public static Intent nextStarted(Activity from, String expectedClassName) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(from).getNextStartedActivity();
        }
        if (next == null || next.getComponent() == null || !expectedClassName.equals(next.getComponent().getClassName())) {
            fail("expected " + expectedClassName + " to open, got " + next);
        }
        return next;
    }

    /** Gives a list its size, so its rows exist and can be tapped. */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The view with that id in row position of a list (laid out first). */
    public static View inRow(RecyclerView list, int position, int id) {
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            fail("no row " + position);
        }
        return id == 0 ? holder.itemView : holder.itemView.findViewById(id);
    }

    /**
     * A tap, then the main thread's turn: ButterKnife's click listener takes further taps only
     * after that turn (it re-enables itself with a post to the main thread).
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
