package com.raldeno.maternitymatron_inhabitant.question_module;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.question_module.voicepaly_view.VoicePlayService;
import com.raldeno.stubserver.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** What the question tests share: the stand-in server, a signed-in mother, waiting for the app. */
final class Part13Support {
    /** core.json's first user; question.json's asker. */
    static final String MOTHER = "7b1c2e40-0001-4a6e-9d3f-5a1e00000001";
    /** 王丽华: paid questions (9.90), 12 sign places left, followed. */
    static final String DOC_WANG = "qd-doc-0001";
    /** 李明: free questions, signed with 3 days left, not followed. */
    static final String DOC_LI = "qd-doc-0002";

    private Part13Support() {
    }

    /** The stand-in server at its seeded records, the mother signed in, the voice service bindable. */
    static StubServer start() {
        StubServer server = StubServer.shared();
        server.store().reset();
        JSONObject record = null;
        for (JSONObject r : server.store().records("user")) {
            if (MOTHER.equals(r.getString("id"))) {
                record = r;
            }
        }
        MaternityMatronApplicationLike.getInstance().setUser(JSON.parseObject(record.toJSONString(), UserProfile.class));
        // What Android does for a bound local service: the screens' bindService gets this binder.
        Application app = RuntimeEnvironment.getApplication();
        VoicePlayService service = Robolectric.setupService(VoicePlayService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, VoicePlayService.class), service.onBind(null));
        return server;
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main thread until the condition holds (the server answers on other threads). */
    static void waitUntil(String what, Callable<Boolean> condition) {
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

    static void waitForText(final Activity activity, final String text) {
        waitUntil("text " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(activity).contains(text);
            }
        });
    }

    static void waitForToast(final String text) {
        waitUntil("toast " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.getTextOfLatestToast() != null && text.equals(ShadowToast.getTextOfLatestToast().toString());
            }
        });
    }

    /** The texts shown on the screen (after a layout pass of its window). */
    static List<String> texts(Activity activity) {
        View root = layout(activity);
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    static View layout(Activity activity) {
        // the window's own size (package robolectric.properties: a tall screen), as the app lays it out
        View root = activity.getWindow().getDecorView();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        return root;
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

    /** The row of a list that shows the text, or fails. */
    static View row(Activity activity, int listId, String text) {
        layout(activity);
        RecyclerView list = (RecyclerView) activity.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> shown = new ArrayList<>();
            collect(list.getChildAt(i), shown);
            if (shown.contains(text)) {
                return list.getChildAt(i);
            }
        }
        fail("no row shows " + text);
        return null;
    }

    /** The next screen the app started, or fails. */
    static Intent nextStarted(Class<?> expected) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null || next.getComponent() == null || !expected.getName().equals(next.getComponent().getClassName())) {
            fail("expected " + expected.getSimpleName() + " to open, got " + next);
        }
        return next;
    }
}
