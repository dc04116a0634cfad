/*
 * Covers RegisterActivity in its two modes, new registration and forgotten-password reset, each
 * reached from a LoginActivity link. openRegister clicks the link, catches the started intent and
 * opens RegisterActivity with it, so the mode comes from that intent's extras. Each flow asks for
 * an SMS code with a typed image code, reads the issued code back from the server store, submits,
 * and then checks the stored user record and the recorded request parameters. A separate test
 * walks the form's validation errors in the order the screen checks them.
 */
package com.raldeno.maternitymatron_inhabitant.login_moudle;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.activity.AddAndModifyPregnancyStatusActivity;
import com.raldeno.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Registering (user/register) and resetting a forgotten password (user/password/change), with the SMS code. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    /**
     * Server from freshStart, queried for recorded parameters and, through record, for stored
     * users and SMS codes.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = freshStart();
    }

    /**
     * The link decides the mode: tv_login_register opens registration and tv_forget_pwd opens the
     * reset, and the screen's title shows which one was chosen.
     */
    private static RegisterActivity openRegister(LoginActivity login, int link) {
        click(login.findViewById(link));
        Intent next = nextStarted(RegisterActivity.class);
        return open(RegisterActivity.class, next);
    }

    @Test
    public void registersWithTheSmsCode() {
        LoginActivity login = open(LoginActivity.class, null);
        RegisterActivity register = openRegister(login, R.id.tv_login_register);
        assertEquals("注册", text(register, R.id.tv_title));

        type(register, R.id.et_phone, "13900000009");
        type(register, R.id.et_dynamic_code, "ab12");
        click(register.findViewById(R.id.tv_get_code));
        waitForToast("发送短信成功");
        Map<String, String> sms = server.store().lastParams("code/sms/send");
        assertEquals("13900000009", sms.get("phone"));
        // The image code typed as "ab12" is sent upper-cased as "AB12", and bz "3" marks the SMS
        // as a registration code.
        assertEquals("AB12", sms.get("dtm"));
        assertEquals("3", sms.get("bz"));

        // the code the server issued, as the SMS would bring it
        type(register, R.id.et_code, record("smsCode", "phone", "13900000009").getString("code"));
        type(register, R.id.et_pwd, "pass99");
        click(register.findViewById(R.id.btn_confirm));
        waitUntil("registered", () -> MaternityMatronApplicationLike.getInstance().getUser() != null);
        JSONObject stored = record("user", "phone", "13900000009");
        // The password is stored as typed, and the new user's id is the one signed in straight
        // after registering.
        assertEquals("pass99", stored.getString("password"));
        assertEquals(stored.getString("id"), MaternityMatronApplicationLike.getInstance().getUser().getId());
        // a new user has no pregnancy status yet: the status form opens
        nextStarted(AddAndModifyPregnancyStatusActivity.class);
        // the district the app is set to (here the default one) becomes the new user's area, then the screen closes
        final RegisterActivity screen = register;
        // The area update finishes only after the status form has opened, so the user record is
        // read again after the screen has closed.
        waitFinished(screen);
        assertEquals("370102", record("user", "phone", "13900000009").getString("uiAreaCode"));
    }

    @Test
    public void showsTheFormsMistakes() {
        LoginActivity login = open(LoginActivity.class, null);
        RegisterActivity register = openRegister(login, R.id.tv_login_register);
        EditText code = register.findViewById(R.id.et_code);
        EditText password = register.findViewById(R.id.et_pwd);
        type(register, R.id.et_phone, "13900000009");

        // Asking for an SMS code without an image code sets the error on et_dynamic_code, and no
        // SMS request is made.
        click(register.findViewById(R.id.tv_get_code));
        assertEquals("请输入动态码", ((EditText) register.findViewById(R.id.et_dynamic_code)).getError().toString());
        // settle is called between steps so that each click's effects end before the next field is
        // changed.
        settle();

        click(register.findViewById(R.id.btn_confirm));
        assertEquals("请输入短信验证码", code.getError().toString());
        settle();

        // Five digits: a code that is present but too short gets the 6-digit error.
        code.setText("65432");
        click(register.findViewById(R.id.btn_confirm));
        assertEquals("短信验证码应为6位", code.getError().toString());
        settle();

        code.setText("654321");
        // A valid six-digit code with a five-character password fails the password length rule.
        password.setText("pass9");
        click(register.findViewById(R.id.btn_confirm));
        assertEquals(register.getString(R.string.pwd_length_test), password.getError().toString());
        // No step of the broken form sent a user/register request.
        assertNull(server.store().lastParams("user/register"));
    }

    @Test
    public void resetsAForgottenPassword() {
        LoginActivity login = open(LoginActivity.class, null);
        RegisterActivity reset = openRegister(login, R.id.tv_forget_pwd);
        assertEquals("忘记 密码", text(reset, R.id.tv_title));

        type(reset, R.id.et_phone, "13800000002");
        type(reset, R.id.et_dynamic_code, "ab12");
        click(reset.findViewById(R.id.tv_get_code));
        waitForToast("发送短信成功");
        type(reset, R.id.et_code, record("smsCode", "phone", "13800000002").getString("code"));
        type(reset, R.id.et_pwd, "newpw1");
        click(reset.findViewById(R.id.btn_confirm));
        waitForToast("修改成功");
        assertTrue(reset.isFinishing());
        // The reset overwrites the stored password for this existing phone, and the request
        // carries action "forget".
        assertEquals("newpw1", record("user", "phone", "13800000002").getString("password"));
        assertEquals("forget", server.store().lastParams("user/password/change").get("action"));
        // Resetting never signs the user in; the screen finishes and the application user stays
        // null.
        assertNull(MaternityMatronApplicationLike.getInstance().getUser());
    }
}
