/*
 * Tests the launch screen's paths through Robolectric, each against the StubServer that freshStart
 * returns, which records every call's parameters for the assertions. The tests seed preferences
 * such as the start version, the login route, the stored credentials and the cached advert, build
 * SplashActivity, then move the main looper's clock until the expected next activity is started.
 * After that they check the signed-in user, the server calls, the preferences written back and any
 * service started. Because the app's started activities and services are read from queues that
 * each read empties, every test reads them in the order the splash produces them.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cyrevo.framework.util.PreferencesHelper;
import com.raldeno.maternitymatron_inhabitant.MainActivity;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.base.SystemWebViewActivity;
import com.raldeno.maternitymatron_inhabitant.service.FileDownloadService;
import com.raldeno.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.freshStart;
import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: SplashActivity (the launcher) with its permissions, the advert, the location window,
 * the re-login by the stored route, then GuidActivity or MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * The stub server returned by freshStart, queried through store() for the last parameters each
     * route received and for its seeded records.
     */
    private StubServer server;
    private Application app;

    @Before
    public void setUp() {
        server = freshStart();
        app = RuntimeEnvironment.getApplication();
        // Every test starts with all three permissions the splash asks for already granted, so the
        // permission screen only appears where a test denies them again.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    /** Runs the main looper (10 s of clock at most) until an activity of this class is started. */
    private Intent waitForStart(Class<?> type) throws InterruptedException {
        // Each of the 100 rounds advances the looper clock by 100 ms, for 10 s of clock in all.
        // The real 20 ms sleep gives work on other threads, such as answers from the stub server,
        // time to post back. getNextStartedActivity removes what it returns, so activities of any
        // other class started in the meantime are dropped.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(type.getName())) {
                return next;
            }
        }
        // Null means no activity of the wanted class was started within the 10 s of clock; callers
        // assert on it with assertNotNull.
        return null;
    }

    /** The advert download the splash asked for, if any (the location SDK starts a service of its own too). */
    private Intent startedDownload() {
        // Reads started services until one is FileDownloadService. Every service read before it,
        // and that one too, is removed from the queue, so a second call finds only services
        // started later.
        for (Intent started = shadowOf(app).getNextStartedService(); started != null; started = shadowOf(app).getNextStartedService()) {
            if (started.getComponent().getClassName().equals(FileDownloadService.class.getName())) {
                return started;
            }
        }
        return null;
    }

    @Test
    public void storedPasswordSignsInAgainAndTheAppOpensMain() throws Exception {
        // With appStartVersion already "1" the guide is skipped, and the password route re-signs
        // in with the stored phone and password.
        PreferencesHelper.save(app, "appStartVersion", "1");
        PreferencesHelper.save(app, "loginConfig", "password");
        PreferencesHelper.save(app, "userName", "13800000001");
        PreferencesHelper.save(app, "userPwd", "123456");
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();

        assertNotNull(waitForStart(MainActivity.class));
        // The splash must finish after handing over to MainActivity, so back from main does not
        // return to it.
        assertTrue(splash.get().isFinishing());
        assertEquals("测试妈妈", MaternityMatronApplicationLike.getInstance().getUser().getNickName());
        // Proves the sign-in used the stored userName as the phone parameter rather than some
        // other source.
        assertEquals("13800000001", server.store().lastParams("user/login").get("phone"));
        // the advert: its answer is kept and its picture handed to the download service
        assertEquals("AD_PAGE", server.store().lastParams("system/startup/").get("startupFlag"));
        // The kept advert answer is stored as text, so a substring check is enough to show the
        // server's picture address was saved.
        assertTrue(PreferencesHelper.get(app, "saveAdvertBean").contains("/files/advert1.png"));
        Intent download = startedDownload();
        assertNotNull(download);
        assertEquals(server.url() + "/files/advert1.png", download.getStringExtra("downloadUrl"));
    }

    @Test
    public void aWrongStoredPasswordIsShownAndForgottenButTheAppStillOpens() throws Exception {
        PreferencesHelper.save(app, "appStartVersion", "1");
        PreferencesHelper.save(app, "loginConfig", "password");
        PreferencesHelper.save(app, "userName", "13800000001");
        // The same phone as the first test with a different password. The server refuses it, yet
        // MainActivity still opens, with no user set and the stored password and route both
        // cleared.
        PreferencesHelper.save(app, "userPwd", "wrong1");
        Robolectric.buildActivity(SplashActivity.class).setup();

        assertNotNull(waitForStart(MainActivity.class));
        assertNull(MaternityMatronApplicationLike.getInstance().getUser());
        assertEquals("密码错误，请重新输入", ShadowToast.getTextOfLatestToast());
        assertNull(PreferencesHelper.get(app, "userPwd"));
        assertNull(PreferencesHelper.get(app, "loginConfig"));
    }

    @Test
    public void theWeChatAndSmsRoutesSignInByTheStoredOpenId() throws Exception {
        // Each pair is the loginConfig value that is stored and the platform value the server
        // should receive for it. Both routes share one server and app, and lastParams returns the
        // newest call, so each round checks only its own sign-in.
        String[][] routes = {{"weiChat", "FYYS_WECHAT_APP"}, {"sms", "SMS_CODE_LOGIN"}};
        for (String[] route : routes) {
            PreferencesHelper.save(app, "appStartVersion", "1");
            PreferencesHelper.save(app, "loginConfig", route[0]);
            // The same openId is stored for both routes. That it reaches the platform route's
            // openId parameter shows the stored value is what gets sent.
            PreferencesHelper.save(app, "openId", "stand-in-wx-openid-0001");
            Robolectric.buildActivity(SplashActivity.class).setup();

            assertNotNull(waitForStart(MainActivity.class));
            assertEquals("stand-in-wx-openid-0001", server.store().lastParams("user/login/platform").get("openId"));
            assertEquals(route[1], server.store().lastParams("user/login/platform").get("platform"));
        }
    }

    @Test
    public void aNewVersionShowsTheGuideWhoseLastPageEntersMain() throws Exception {
        // No appStartVersion is saved here, so the run counts as a new version. The splash must
        // open GuidActivity and then write "1" to appStartVersion.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Intent guide = waitForStart(GuidActivity.class);
        assertNotNull(guide);
        assertEquals("1", PreferencesHelper.get(app, "appStartVersion"));
        // the location SDK answering after the 8 s timeout does not enter a second time
        java.lang.reflect.Field listener = SplashActivity.class.getDeclaredField("locationListener");
        listener.setAccessible(true);
        com.amap.api.location.AMapLocation late = new com.amap.api.location.AMapLocation("lbs");
        late.setErrorCode(13);
        ((com.amap.api.location.AMapLocationListener) listener.get(splash)).onLocationChanged(late);
        shadowOf(Looper.getMainLooper()).idle();
        // After the guide has started, a late location result must not start any further activity,
        // so the queue stays empty.
        assertNull(shadowOf(app).getNextStartedActivity());
        GuidActivity activity = Robolectric.buildActivity(GuidActivity.class, guide).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.vp_guid);
        TextView enter = (TextView) activity.findViewById(R.id.tv_guid_enter);
        assertEquals(View.GONE, enter.getVisibility());
        // The enter control stays hidden until the pager reaches its last page, at index
        // getCount() - 1.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();
        // Clicking enter starts MainActivity and finishes the guide.
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withNoAdvertTheCachedOneIsForgottenAndTheAppOpens() throws Exception {
        // The store's startupPage records are changed in place, so marking each one "N" makes the
        // server report no advert. A cached advert bean is then saved so the test can see it
        // removed.
        for (JSONObject page : server.store().records("startupPage")) {
            page.put("tsiStatus", "N");
        }
        PreferencesHelper.save(app, "appStartVersion", "1");
        PreferencesHelper.save(app, "saveAdvertBean", "{\"tsiImageUrl\":\"" + server.url() + "/files/advert1.png\"}");
        Robolectric.buildActivity(SplashActivity.class).setup();

        assertNotNull(waitForStart(MainActivity.class));
        // The bean is cleared when the advert answer arrives, which may come after MainActivity
        // has started, so the test polls instead of asserting once.
        waitUntil("the advert's answer", () -> PreferencesHelper.get(app, "saveAdvertBean") == null);
    }

    @Test
    public void theCachedAdvertShowsWithItsSkipCountAndOpensItsPage() throws Exception {
        // A real 20×30 PNG is written to the files directory so the cached advert path decodes
        // into a drawable on iv_splash.
        File picture = new File(app.getFilesDir(), "advert.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PreferencesHelper.save(app, "appStartVersion", "1");
        PreferencesHelper.save(app, "saveAdvertPath", picture.getAbsolutePath());
        // The cached bean's picture address matches the server's current advert, and its jump
        // address is what clicking the picture must open.
        PreferencesHelper.save(app, "saveAdvertBean", "{\"tsiImageUrl\":\"" + server.url() + "/files/advert1.png\","
                + "\"tsiJumpUrl\":\"" + server.url() + "/activity/spring-class.html\"}");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView skip = (TextView) splash.findViewById(R.id.tv_count_time);
        // Advances the clock in 100 ms steps, at most 100 times, until the skip countdown becomes
        // visible.
        for (int i = 0; i < 100 && skip.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals(View.VISIBLE, skip.getVisibility());
        assertTrue(skip.getText().toString().startsWith("跳过 "));
        assertNotNull(((ImageView) splash.findViewById(R.id.iv_splash)).getDrawable());
        assertNull(startedDownload()); // same picture: no new download

        // Clicking the advert picture starts SystemWebViewActivity with the advert's jump address
        // in its "url" extra.
        splash.findViewById(R.id.iv_splash).performClick();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(SystemWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(server.url() + "/activity/spring-class.html", page.getStringExtra("url"));
        // the advert's page: back with no page history goes on to MainActivity
        SystemWebViewActivity web = Robolectric.buildActivity(SystemWebViewActivity.class, page).setup().get();
        assertEquals(server.url() + "/activity/spring-class.html",
                shadowOf((android.webkit.WebView) web.findViewById(R.id.wv)).getLastLoadedUrl());
        web.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedPermissionsCloseTheSplash() throws Exception {
        // Reverses the grants made in setUp, so the splash has to ask for all three permissions.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent ask = shadowOf(app).getNextStartedActivity();
        // The splash asks through the permission library's own activity rather than directly, so
        // the test must build that activity to answer the request.
        assertEquals("com.yanzhenjie.permission.PermissionActivity", ask.getComponent().getClassName());
        // The class is looked up by the name in the intent, so the activity that receives the
        // answer is built from the splash's own request.
        android.app.Activity asking = Robolectric.buildActivity(
                Class.forName(ask.getComponent().getClassName()).asSubclass(android.app.Activity.class), ask).setup().get();
        String[] asked = ask.getStringArrayExtra("KEY_INPUT_PERMISSIONS");
        // Answers with request code 0 and every permission the intent listed marked denied.
        asking.onRequestPermissionsResult(0, asked, denied(asked.length));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(splash.isFinishing());
        // After the refusal the splash finishes before it ever asks the server for the startup
        // advert.
        assertNull(server.store().lastParams("system/startup/"));
    }

    /**
     * Builds a result array of n entries, all PERMISSION_DENIED, one for each permission asked. It
     * is empty when n is 0.
     */
    private static int[] denied(int n) {
        int[] results = new int[n];
        java.util.Arrays.fill(results, android.content.pm.PackageManager.PERMISSION_DENIED);
        return results;
    }
}
