package com.raldeno.maternitymatron_inhabitant.pregnancy_module;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrevo.framework.net.ApiService;
import com.cyrevo.framework.net.Request;
import com.cyrevo.framework.result.BaseBean;
import com.cyrevo.framework.util.PreferencesHelper;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.network.MatronApiService;
import com.raldeno.maternitymatron_inhabitant.network.ProgressRequestCallback;
import com.raldeno.maternitymatron_inhabitant.utils.CommonUtils;
import com.raldeno.stubserver.StubServer;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** What the part 8 tests share: the stand-in server, a signed-in user, waiting for the app. */
public final class Part8Support {
    public static final String MOM_PHONE = "13800000001";
    public static final String MOM_ID = "7b1c2e40-0001-4a6e-9d3f-5a1e00000001";

    private Part8Support() {
    }

    /** The stand-in server, back at its seeded records. */
    public static StubServer server() {
        StubServer server = StubServer.shared();
        server.store().reset();
        return server;
    }

    /**
     * Signs in through the app's login call against the stand-in server and keeps the session as
     * LoginActivity does, with the given pregnancy state as the chosen one. The start screens'
     * guides are marked as seen.
     */
    public static UserProfile login(String phone, String password, String flag, String statusId) {
        final Context context = RuntimeEnvironment.getApplication();
        final UserProfile[] user = new UserProfile[1];
        MatronApiService service = new MatronApiService(context);
        service.setOnTaskExecuteListener(new ProgressRequestCallback(context, false) {
            @Override
            public void onSuccess(ApiService apiService, Request request, BaseBean bean) {
                user[0] = (UserProfile) bean.getInfo();
            }
        });
        service.login(phone, password);
        waitFor("login", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return user[0] != null;
            }
        });
        MaternityMatronApplicationLike.getInstance().setUser(user[0]);
        CommonUtils.saveUserInfo(context, user[0].getId(), flag, statusId, "password", "");
        PreferencesHelper.save(context, "appFirstLogin", "no");
        for (String guide : new String[]{"ydt_mainpage_0", "ydt_mainpage_1", "ydt_mainpage_2"}) {
            PreferencesHelper.save(context, guide, "Y");
        }
        return user[0];
    }

    /** Idles the main looper (the server answers on its own threads) until the condition holds. */
    public static void waitFor(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(20);
            } catch (Exception e) {
                throw new AssertionError(what, e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Taps a view and lets the main looper run (ButterKnife's debounce takes one more tap only after that). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets queued work run for a while (answers that are expected not to change anything). */
    public static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts of the visible TextViews under a view. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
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

    /** The next activity the app started, checked to be of the given class. */
    public static Intent nextStarted(Activity from, Class<? extends Activity> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("expected " + type.getSimpleName() + " to start, got " + next,
                next != null && next.getComponent() != null && type.getName().equals(next.getComponent().getClassName()));
        return next;
    }
}
