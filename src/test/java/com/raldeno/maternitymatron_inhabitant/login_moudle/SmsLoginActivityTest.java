/*
 * Drives SmsLoginActivity, where the tv_forget_pwd view sends the SMS code and et_login_pwd takes
 * that code. A successful test asks for a code, reads the issued code back from the server store,
 * signs in, and checks the saved sms login mode and its openId. A second test walks the
 * client-side checks in order (missing phone, bad format, short code) before a well-formed but
 * wrong code is sent and refused by the server.
 */
package com.raldeno.maternitymatron_inhabitant.login_moudle;

import android.widget.EditText;

import com.cyrevo.framework.util.PreferencesHelper;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Signing in with a phone and the SMS code the server sent (code/sms/send/without/image, user/login/code). */
@RunWith(RobolectricTestRunner.class)
public class SmsLoginActivityTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = freshStart();
    }

    @Test
    public void signsInWithTheSmsCode() {
        SmsLoginActivity login = open(SmsLoginActivity.class, null);
        type(login, R.id.et_login_username, "13800000001");
        // Here tv_forget_pwd requests the code; it is sent without an image code and with bz
        // "CODE_LOGIN".
        click(login.findViewById(R.id.tv_forget_pwd));
        waitForToast("发送短信成功");
        Map<String, String> sent = server.store().lastParams("code/sms/send/without/image");
        assertEquals("13800000001", sent.get("phone"));
        assertEquals("CODE_LOGIN", sent.get("bz"));
        // After a successful send the request view stops being clickable, so it cannot be pressed
        // again at once.
        assertFalse(login.findViewById(R.id.tv_forget_pwd).isClickable());

        type(login, R.id.et_login_pwd, record("smsCode", "phone", "13800000001").getString("code"));
        click(login.findViewById(R.id.btn_login));
        waitUntil("signed in", () -> MaternityMatronApplicationLike.getInstance().getUser() != null);
        assertEquals(MOTHER, MaternityMatronApplicationLike.getInstance().getUser().getId());
        assertEquals("sms", PreferencesHelper.get(login, "loginConfig"));
        assertEquals("sms-openid-0001", PreferencesHelper.get(login, "openId"));
        // An SMS sign-in stores an empty userPwd rather than a password, along with the openId the
        // server returned.
        assertEquals("", PreferencesHelper.get(login, "userPwd"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void showsTheFormsMistakesAndAWrongCode() {
        SmsLoginActivity login = open(SmsLoginActivity.class, null);
        click(login.findViewById(R.id.tv_forget_pwd));
        // With no phone, asking for a code shows a toast and sends nothing; the field-level error
        // appears only on the sign-in button.
        assertEquals("请输入手机号", toast());
        settle();

        EditText phone = login.findViewById(R.id.et_login_username);
        // Ten digits, one short, so the format check fails before the code is looked at.
        phone.setText("1380000000");
        click(login.findViewById(R.id.btn_login));
        assertEquals("手机格式错误", phone.getError().toString());
        settle();

        phone.setText("13800000001");
        // A five-digit code is refused on the client with a toast, so user/login/code is never
        // called.
        type(login, R.id.et_login_pwd, "11223");
        click(login.findViewById(R.id.btn_login));
        assertEquals("动态密码应为6位", toast());
        assertNull(server.store().lastParams("user/login/code"));
        settle();

        // Six digits passes the form, so the request goes out and the server's refusal comes back
        // as a toast, with no user signed in.
        type(login, R.id.et_login_pwd, "999999");
        click(login.findViewById(R.id.btn_login));
        waitForToast("验证码错误");
        assertNull(MaternityMatronApplicationLike.getInstance().getUser());
    }
}
