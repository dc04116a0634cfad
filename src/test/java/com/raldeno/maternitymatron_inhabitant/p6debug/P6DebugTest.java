package com.raldeno.maternitymatron_inhabitant.p6debug;

import android.app.Application;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.cyrevo.framework.util.PreferencesHelper;
import com.raldeno.maternitymatron_inhabitant.MainActivity;
import com.raldeno.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class P6DebugTest {
    @Test
    public void debug() throws Exception {
        ShadowLog.stream = System.out;
        StubServer server = StubServer.shared();
        server.store().reset();
        Application app = RuntimeEnvironment.getApplication();
        server.store().load("test-version", "{\"routes\":{\"system/version/check/after\":{\"op\":\"value\",\"info\":"
                + "{\"viAway\":\"FORCE\",\"viVersionCode\":2,\"viVersionName\":\"1.1\",\"viUrl\":\"{server}/files/app-1.1.apk\"}}}}");
        for (String tag : new String[]{"ydt_mainpage_0", "ydt_mainpage_1", "ydt_mainpage_2"}) {
            PreferencesHelper.save(app, tag, "Y");
        }
        PreferencesHelper.save(app, "area", "370102");
        PreferencesHelper.save(app, "areaName", "历下区");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        System.out.println("P6 fragments: " + main.getSupportFragmentManager().getFragments());
        System.out.println("P6 toast: " + ShadowToast.getTextOfLatestToast());
        System.out.println("P6 params version: " + server.store().lastParams("system/version/check/after"));
        System.out.println("P6 params area: " + server.store().lastParams("area/child/list"));
        System.out.println("P6 latest dialog: " + org.robolectric.shadows.ShadowDialog.getLatestDialog());
        System.out.println("P6 latest alert: " + org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog());
        server.store().drop("test-version");
    }
}
