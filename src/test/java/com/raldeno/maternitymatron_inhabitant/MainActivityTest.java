/*
 * Robolectric tests of MainActivity's start-up against the StubServer that freshStart returns.
 * startSeen builds the activity through startMain and pumps until its start-up calls are answered.
 * Each test then inspects the resulting fragments, dialogs, started intents and stored
 * preferences. Some tests load or edit records in the server's store before a start so the app
 * sees a different answer. Records loaded under "test-version" are dropped after every test.
 */
package com.raldeno.maternitymatron_inhabitant;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cyrevo.framework.util.PreferencesHelper;
import com.raldeno.maternitymatron_inhabitant.activity.NannyInfoActivity;
import com.raldeno.maternitymatron_inhabitant.activity.TrainActivity;
import com.raldeno.maternitymatron_inhabitant.base.WebViewActivity;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.classroom_module.ClassroomDetailActivity;
import com.raldeno.maternitymatron_inhabitant.fragment.HomeFragment;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.activity.AddAndModifyPregnancyStatusActivity;
import com.raldeno.maternitymatron_inhabitant.service.DownLoadService;
import com.raldeno.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * MainActivity as the splash opens it: the guide overlays, the located district and its picker, the
 * version check, the start-up pop-up and the tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Set in setUp from freshStart; the tests read its url and its store of records and last
     * request parameters.
     */
    private StubServer server;
    private Application app;

    @Before
    public void setUp() {
        // freshStart runs before anything reads the application, so each test begins from the
        // state it sets up.
        server = freshStart();
        app = RuntimeEnvironment.getApplication();
        // the splash has had them granted before it opens MainActivity
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void tearDown() {
        // Removes the newer-version record the update tests load, so later tests get no update
        // prompt. Dropping a name that was never loaded is expected to do nothing here, since most
        // tests load none.
        server.store().drop("test-version");
    }

    /** The guide overlays already seen and a district already known, as on a second start; its calls answered. */
    private static MainActivity startSeen() {
        MainActivity main = startMain();
        // pump(20) is called after startMain so the version check, pop-up and district calls have
        // been answered before the caller looks for their dialogs.
        pump(20);
        return main;
    }

    @Test
    public void withoutAFixTheDefaultDistrictAppliesAndItsPickerSetsTheArea() throws Exception {
        // Built directly rather than through startSeen, so the guide overlays still show as on a
        // first start.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the three guide overlays come one after another; locating starts after the last one
        for (int id : new int[]{R.id.ydt_mainpage_0, R.id.ydt_mainpage_1, R.id.ydt_mainpage_2}) {
            View overlay = main.findViewById(id);
            assertEquals(View.VISIBLE, overlay.getVisibility());
            // Each click must hide its own overlay before the next one is checked; the loop
            // asserts the state both before and after.
            overlay.performClick();
            assertEquals(View.GONE, overlay.getVisibility());
        }
        // the location SDK answers "no fix" from its own threads after some seconds
        AlertDialog picker = null;
        // Each try moves the looper 100 ms and sleeps 50 ms of real time. The 600 tries give the
        // location callback at least 30 real seconds before the null picker fails the assertion
        // below.
        for (int i = 0; i < 600 && picker == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            picker = ShadowAlertDialog.getLatestAlertDialog();
        }
        assertNotNull("no district picker", picker);
        // Only the toast's prefix is fixed; the error code after it depends on the location SDK.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("定位失败,错误码:"));
        // The no-fix path requests the children of a default area id with containThis set to Y,
        // and the picker lists those results.
        assertEquals("370102", server.store().lastParams("area/child/list").get("areaid"));
        assertEquals("Y", server.store().lastParams("area/child/list").get("containThis"));
        assertEquals("您当前定位的区县", shadowOf(picker).getTitle().toString());
        assertEquals("高新区", shadowOf(picker).getItems()[0].toString());
        // Choosing the first entry stores its area id in the "area" preference and also updates
        // the activity's current city code and name, as the next three asserts show.
        shadowOf(picker).clickOnItem(0);
        assertEquals("370171", PreferencesHelper.get(app, "area"));
        assertEquals("370171", main.getCityCode());
        assertEquals("高新区", main.getCityName());
    }

    /** A version newer than the app's (1) that the server holds, as a data file adds it. */
    private static String newVersion(String away) {
        return "{\"collections\":{\"appVersion\":[{\"viId\":\"version-2\",\"platformType\":\"BABY\",\"equipmentType\":\"Android\","
                + "\"viStatus\":\"Y\",\"viAway\":\"" + away + "\",\"viVersionCode\":2,\"viVersionName\":\"1.1\",\"viUrl\":\"{server}/files/app-1.1.apk\"}]}}";
    }

    @Test
    public void aForcedUpdateLeavesOnlyUpdateOrExit() throws Exception {
        server.store().load("test-version", newVersion("FORCE"));
        MainActivity main = startSeen();

        // The app sends its own version, 1, to the check call.
        assertEquals("1", server.store().lastParams("system/version/check/after").get("version"));
        DialogFragment ask = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("ClassHomeDialogFragment");
        assertNotNull(ask);
        View view = ask.getView();
        assertEquals("检查到新版本是否更新?", ((TextView) view.findViewById(R.id.tv_dialog_content)).getText().toString());
        // In the forced case the right button offers exit instead of cancel, and isCancelable is
        // false, so the only way on is the left button.
        assertEquals("退出", ((TextView) view.findViewById(R.id.btn_dialog_right)).getText().toString());
        assertFalse(ask.isCancelable());
        // The left button starts DownLoadService with the record's viUrl after substitution as the
        // "url" extra.
        view.findViewById(R.id.btn_dialog_left).performClick();
        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(DownLoadService.class.getName(), download.getComponent().getClassName());
        assertEquals(server.url() + "/files/app-1.1.apk", download.getStringExtra("url"));
    }

    @Test
    public void anOptionalUpdateCanBeDeclined() throws Exception {
        server.store().load("test-version", newVersion("OPTIONAL"));
        MainActivity main = startSeen();
        DialogFragment ask = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("ClassHomeDialogFragment");
        assertEquals("取消", ((TextView) ask.getView().findViewById(R.id.btn_dialog_right)).getText().toString());
        ask.getView().findViewById(R.id.btn_dialog_right).performClick();
        // pump(1) lets the dismissal's pending fragment transaction run before the tag is looked
        // up again.
        pump(1);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("ClassHomeDialogFragment"));
        // Declining an optional update leaves MainActivity running.
        assertFalse(main.isFinishing());
    }

    @Test
    public void theStartUpPopUpLeadsWhereItsTypeSays() throws Exception {
        MainActivity main = startSeen();
        DialogFragment popUp = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("systemDialogFragment");
        assertNotNull(popUp);
        popUp.getView().findViewById(R.id.iv_item_advert).performClick();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(server.url() + "/activity/mother-day.html", page.getStringExtra("url"));

        // a nanny's pop-up opens her page; the points shop asks a guest to sign in first
        JSONObject current = server.store().records("startupDialog").get(0);
        current.getJSONObject("dialogType").put("sdtFlag", "NANNY_DETAIL_DIALOG");
        current.put("tsdJumpParamJson", "{\"id\":\"nanny-7\"}");
        // Each re-start builds a new MainActivity, and the pop-up is looked up again on the new
        // one.
        main = startSeen();
        popUp = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("systemDialogFragment");
        popUp.getView().findViewById(R.id.iv_item_advert).performClick();
        page = shadowOf(app).getNextStartedActivity();
        assertEquals(NannyInfoActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("nanny-7", page.getStringExtra("nannyid"));

        current.getJSONObject("dialogType").put("sdtFlag", "MALL_INDEX_DIALOG");
        main = startSeen();
        popUp = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("systemDialogFragment");
        popUp.getView().findViewById(R.id.iv_item_advert).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // For a guest, the points-shop pop-up stays open after sending the user to sign in.
        assertTrue(popUp.getDialog().isShowing());

        // a class's pop-up asks the server for the class first
        current.getJSONObject("dialogType").put("sdtFlag", "CLASS_DETAIL_DIALOG");
        current.put("tsdJumpParamJson", "{\"id\":\"class-room-1\"}");
        main = startSeen();
        popUp = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("systemDialogFragment");
        popUp.getView().findViewById(R.id.iv_item_advert).performClick();
        // The class pop-up first asks the server for the class, so the activity starts only after
        // pump(10) has let that answer arrive.
        pump(10);
        assertEquals(ClassroomDetailActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // the sign-up pop-up opens the trainings (TrainActivity)
        current.getJSONObject("dialogType").put("sdtFlag", "SING_UP_DIALOG");
        main = startSeen();
        popUp = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("systemDialogFragment");
        popUp.getView().findViewById(R.id.iv_item_advert).performClick();
        nextStarted(TrainActivity.class);
    }

    @Test
    public void tabsOpenTheirPagesAndMineAsksAGuestToSignIn() throws Exception {
        MainActivity main = startSeen();
        // Tab index 1 shows HomeFragment, found by its class name as tag once pump(1) has run the
        // transaction.
        main.selTab(1);
        pump(1);
        Fragment home = main.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
        assertNotNull(home);
        assertTrue(home.isVisible());

        main.selTab(4);
        // With no signed-in user, tab 4 starts LoginActivity and MyInfoFragment is never added.
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(main.getSupportFragmentManager().findFragmentByTag(
                com.raldeno.maternitymatron_inhabitant.fragment.MyInfoFragment.class.getName()));
    }

    @Test
    public void aFirstSignInOpensThePregnancyStatusForm() throws Exception {
        UserProfile user = new UserProfile();
        user.setId("7b1c2e40-0002-4a6e-9d3f-5a1e00000002");
        // The user is set before the start, so MainActivity starts as signed in.
        MaternityMatronApplicationLike.getInstance().setUser(user);
        startSeen();
        Intent form = shadowOf(app).getNextStartedActivity();
        assertEquals(AddAndModifyPregnancyStatusActivity.class.getName(), form.getComponent().getClassName());
        // The first signed-in start also writes "no" to the appFirstLogin preference.
        assertEquals("no", PreferencesHelper.get(app, "appFirstLogin"));
    }
}
