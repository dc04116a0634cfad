/*
 * Drives the password and WeChat sign-in screens end to end against a StubServer that freshStart
 * hands back before each test. Each test opens LoginActivity, types or clicks as a user would, and
 * waits until the application holds a user or an error shows. It then checks the user object, the
 * saved preferences, the LoginSuccessReceiver broadcast and the requests the server recorded.
 * SocialStandInSettings.openId is static and shared by all tests, so the one test that changes it
 * relies on tearDown to restore the value the other WeChat test expects.
 */
package com.raldeno.maternitymatron_inhabitant.login_moudle;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.cyrevo.framework.util.PreferencesHelper;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.UserProfile;
import com.raldeno.maternitymatron_inhabitant.receiver.LoginSuccessReceiver;
import com.raldeno.stubserver.StubServer;
import com.umeng.socialize.SocialStandInSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Signing in with phone and password, and with WeChat (the UMeng stand-in's account). */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * The server from freshStart; tests read what the app sent through server.store().lastParams,
     * which gives null for a path that was never called.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = freshStart();
    }

    @After
    public void tearDown() {
        // Restores the static openId that signsInWithWeChat expects, because
        // aNewWeChatAccountIsBoundToAPhone replaces it and the value would otherwise carry into
        // later tests.
        SocialStandInSettings.openId = "stand-in-wx-openid-0001";
    }

    /**
     * Polled by waitUntil: sign-in is asynchronous, so success shows only once the application
     * singleton holds a non-null user.
     */
    private static Callable<Boolean> signedIn() {
        return () -> MaternityMatronApplicationLike.getInstance().getUser() != null;
    }

    /**
     * Scans every broadcast the Robolectric application recorded and is true if any carried
     * LoginSuccessReceiver.ACTION; repeats or other actions do not matter.
     */
    private static boolean broadcastSent() {
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (LoginSuccessReceiver.ACTION.equals(intent.getAction())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void signsInWithPhoneAndPassword() {
        // Happy path: a known phone and password sign in as MOTHER. The test checks that the
        // preferences hold the login mode and the credentials, that the screen finishes, and that
        // the server received the phone.
        LoginActivity login = open(LoginActivity.class, null);
        type(login, R.id.et_login_username, "13800000001");
        type(login, R.id.et_login_pwd, "123456");
        click(login.findViewById(R.id.btn_login));

        waitUntil("signed in", signedIn());
        UserProfile user = MaternityMatronApplicationLike.getInstance().getUser();
        assertEquals(MOTHER, user.getId());
        assertEquals("测试妈妈", user.getNickName());
        assertEquals(MOTHER, PreferencesHelper.get(login, "userId"));
        assertEquals("password", PreferencesHelper.get(login, "loginConfig"));
        assertEquals("13800000001", PreferencesHelper.get(login, "userName"));
        assertEquals("123456", PreferencesHelper.get(login, "userPwd"));
        assertTrue(broadcastSent());
        assertTrue(login.isFinishing());
        // lastParams returns the parameters of the most recent user/login call, so this confirms
        // the typed phone reached the request unchanged.
        assertEquals("13800000001", server.store().lastParams("user/login").get("phone"));
    }

    @Test
    public void showsTheFormsMistakesAndTheServersAnswer() {
        LoginActivity login = open(LoginActivity.class, null);
        EditText phone = login.findViewById(R.id.et_login_username);
        EditText password = login.findViewById(R.id.et_login_pwd);

        // With both fields empty, the phone field gets the first error.
        click(login.findViewById(R.id.btn_login));
        assertEquals("请输入手机号", phone.getError().toString());

        // Seven digits, so the phone fails the format check rather than the empty check.
        phone.setText("1380000");
        click(login.findViewById(R.id.btn_login));
        assertEquals("手机格式错误", phone.getError().toString());

        phone.setText("13800000001");
        // A valid phone with a five-character password fails the length rule from
        // R.string.pwd_length_test.
        password.setText("12345");
        click(login.findViewById(R.id.btn_login));
        assertEquals(login.getString(R.string.pwd_length_test), password.getError().toString());
        // None of the three rejected forms reached the server, because lastParams is still null
        // for user/login.
        assertNull(server.store().lastParams("user/login"));

        // the server's refusal, with base/BaseActivity's progress dialog shown while the call is out
        password.setText("654321");
        // performClick is called directly and the latest dialog is read at once, so the progress
        // dialog is seen while the request is still out, before any waiting.
        login.findViewById(R.id.btn_login).performClick();
        final Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertEquals("努力加载中...", text(progress.findViewById(R.id.textview)));
        // Both conditions must hold together: the refusal toast has appeared and the progress
        // dialog captured earlier has been dismissed.
        waitUntil("the answer, and the progress gone", () -> "密码错误，请重新输入".equals(toast()) && !progress.isShowing());
        // A refused password leaves no user signed in and keeps the screen open for another try.
        assertNull(MaternityMatronApplicationLike.getInstance().getUser());
        assertFalse(login.isFinishing());
    }

    @Test
    public void signsInWithWeChat() {
        // The WeChat icon signs in with the openId from SocialStandInSettings, which the server
        // already maps to WECHAT_MOTHER.
        LoginActivity login = open(LoginActivity.class, null);
        click(login.findViewById(R.id.iv_login_weixin));

        waitUntil("signed in", signedIn());
        assertEquals(WECHAT_MOTHER, MaternityMatronApplicationLike.getInstance().getUser().getId());
        assertEquals("weiChat", PreferencesHelper.get(login, "loginConfig"));
        assertEquals("stand-in-wx-openid-0001", PreferencesHelper.get(login, "openId"));
        // The platform sign-in request names the WeChat platform, and the openId is saved to
        // preferences under the weiChat login mode.
        assertEquals("FYYS_WECHAT_APP", server.store().lastParams("user/login/platform").get("platform"));
        assertTrue(broadcastSent());
    }

    @Test
    public void aNewWeChatAccountIsBoundToAPhone() {
        // An openId the server does not know, so sign-in cannot finish and the app asks for a
        // phone to bind instead.
        SocialStandInSettings.openId = "stand-in-wx-openid-new";
        LoginActivity login = open(LoginActivity.class, null);
        click(login.findViewById(R.id.iv_login_weixin));
        // The bind screen is RegisterActivity started with type "6" and the openid, and the test
        // opens it itself from that intent.
        Intent bind = nextStarted(RegisterActivity.class);
        assertEquals("6", bind.getStringExtra("type"));
        assertEquals("stand-in-wx-openid-new", bind.getStringExtra("openid"));

        RegisterActivity register = open(RegisterActivity.class, bind);
        assertEquals("绑定手机号", text(register, R.id.tv_title));
        type(register, R.id.et_phone, "13900000008");
        type(register, R.id.et_dynamic_code, "ab12");
        click(register.findViewById(R.id.tv_get_code));
        waitForToast("发送短信成功");
        // record looks up the code the server stored for this phone, so the test types the code an
        // SMS would carry.
        type(register, R.id.et_code, record("smsCode", "phone", "13900000008").getString("code"));
        type(register, R.id.et_pwd, "bind88");
        click(register.findViewById(R.id.btn_confirm));

        waitUntil("signed in", signedIn());
        // Binding creates a server user that carries the openid, holds the phone, and is the user
        // now signed in.
        JSONObject stored = record("user", "openid", "stand-in-wx-openid-new");
        assertEquals("13900000008", stored.getString("phone"));
        assertEquals(stored.getString("id"), MaternityMatronApplicationLike.getInstance().getUser().getId());
        assertEquals("weiChat", PreferencesHelper.get(register, "loginConfig"));
        assertEquals("stand-in-wx-openid-new", PreferencesHelper.get(register, "openId"));
        assertTrue(register.isFinishing());
    }
}
