/*
 * Exercises the profile screens with MOTHER signed in. MyInfoActivity shows the data,
 * ModifyMyInfoActivity edits one field at a time and reports back through its result, and the
 * phone and password screens change credentials on the stub server. openProfile waits for the name
 * and the love code, openEditor clicks a row and settles the editor it opens, and saveAndWait
 * presses save and checks that the editor finishes with RESULT_OK and isSuccess. Each change is
 * then checked in the stub server's user record or in the parameters it last received.
 */
package com.raldeno.maternitymatron_inhabitant.myinfo_moudle;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.cyrevo.framework.util.PreferencesHelper;
import com.raldeno.maternitymatron_inhabitant.MainActivity;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.activity.SelCityActivity;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.activity.PregnancyStatusManageActivity;
import com.raldeno.stubserver.StubServer;
import com.yanzhenjie.album.AlbumActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile — view it, edit name (given and short), sex, birthday and picture, change the bound phone and the password. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = freshStart();
        signIn(MOTHER);
    }

    private static MyInfoActivity openProfile() {
        final MyInfoActivity info = open(MyInfoActivity.class, null);
        // The profile counts as loaded only once both the nickname and the love code are in place.
        waitUntil("the profile", () -> "测试妈妈".equals(text(info, R.id.tv_info_nickname)) && "MM2024001".equals(text(info, R.id.tv_info_recode)));
        return info;
    }

    private static ModifyMyInfoActivity openEditor(MyInfoActivity info, int row) {
        click(info.findViewById(row));
        ModifyMyInfoActivity modify = openNext(ModifyMyInfoActivity.class);
        settle();
        return modify;
    }

    private static void saveAndWait(ModifyMyInfoActivity modify) {
        // Every save shows the same "修改成功" toast, so earlier toasts are cleared to keep a previous
        // save from satisfying this wait.
        ShadowToast.reset();
        click(modify.findViewById(R.id.tv_right));
        waitForToast("修改成功");
        assertTrue(modify.isFinishing());
        // The editor hands its outcome back through its result, with isSuccess set in the result
        // Intent.
        assertEquals(Activity.RESULT_OK, shadowOf(modify).getResultCode());
        assertTrue(shadowOf(modify).getResultIntent().getBooleanExtra("isSuccess", false));
    }

    @Test
    public void showsAndEditsTheProfile() {
        MyInfoActivity info = openProfile();
        assertEquals("准妈妈", text(info, R.id.tv_info_states));
        assertEquals("女", text(info, R.id.tv_info_gender));
        assertEquals("1992-03-08", text(info, R.id.tv_info_birthday));
        assertEquals("13800000001", text(info, R.id.tv_info_bind_phone));
        assertEquals("玄武区", text(info, R.id.tv_info_area));

        ModifyMyInfoActivity name = openEditor(info, R.id.rl_info_nickname);
        assertEquals("修改昵称", text(name, R.id.tv_title));
        EditText field = name.findViewById(R.id.et_info_name);
        assertEquals("测试妈妈", field.getText().toString());
        // the name must be given and short
        field.setText("  ");
        // Spaces alone don't count as a name, and the field shows the empty-name error.
        click(name.findViewById(R.id.tv_right));
        assertEquals("请输入姓名", field.getError().toString());
        // Twelve characters, one over the 11-character limit that the error names.
        field.setText("一二三四五六七八九十壹贰");
        click(name.findViewById(R.id.tv_right));
        assertEquals("姓名最多11位", field.getError().toString());
        settle();
        // After settling, the server still has no user/info/change call, so neither refused name
        // was sent.
        assertNull(server.store().lastParams("user/info/change"));
        field.setText("小雨妈妈");
        saveAndWait(name);
        assertEquals("小雨妈妈", record("user", "id", MOTHER).getString("nickName"));

        ModifyMyInfoActivity sex = openEditor(info, R.id.rl_info_gender);
        assertEquals(R.id.rb_female, ((RadioGroup) sex.findViewById(R.id.rg_gender)).getCheckedRadioButtonId());
        ((RadioGroup) sex.findViewById(R.id.rg_gender)).check(R.id.rb_male);
        saveAndWait(sex);
        // Switching the radio group to male is stored as sex "1".
        assertEquals("1", record("user", "id", MOTHER).getString("sex"));

        ModifyMyInfoActivity birthday = openEditor(info, R.id.rl_info_birthday);
        assertEquals("1992-03-08", text(birthday, R.id.et_info_name));
        saveAndWait(birthday);
        // The birthday is saved unchanged. The parameter sent is exactly the date, while the
        // stored value is checked only by its prefix.
        assertEquals("1992-03-08", server.store().lastParams("user/info/change").get("birthday"));
        assertTrue(record("user", "id", MOTHER).getString("birthday").startsWith("1992-03-08"));

        // the district, from the district picker (SelCityActivity)
        click(info.findViewById(R.id.rl_info_area));
        Intent picker = nextStarted(SelCityActivity.class);
        // The picker's result is delivered straight to the profile, with the district code in
        // returnCode.
        shadowOf(info).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("returnCode", "320104"));
        waitUntil("the new district stored", () -> "320104".equals(record("user", "id", MOTHER).getString("uiAreaCode")));

        // the pregnancy details have their own screens (the pregnancy-status part)
        click(info.findViewById(R.id.rl_info_states));
        nextStarted(PregnancyStatusManageActivity.class);
    }

    @Test
    public void uploadsANewPicture() throws Exception {
        MyInfoActivity info = openProfile();
        click(info.findViewById(R.id.rl_info_head));
        settle();
        Fragment menu = info.getSupportFragmentManager().findFragmentByTag("BottomMenuFragment");
        // Child 1 of the bottom menu's root view is the album choice, and child 0 is the camera
        // choice used in the next test.
        click(((ViewGroup) menu.getView()).getChildAt(1));   // 从相册中选择
        pickFromAlbum(info, picture("me.png"));
        // The upload path in uHeadImage shows that the picked file was uploaded and then saved to
        // the profile.
        waitUntil("the new picture stored", () -> record("user", "id", MOTHER).getString("uHeadImage").contains("/files/upload"));
    }

    @Test
    public void takesANewPictureWithTheCamera() {
        // Camera and storage permissions are granted before the profile opens, and the camera
        // choice is then expected to start AlbumActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MyInfoActivity info = openProfile();
        click(info.findViewById(R.id.rl_info_head));
        settle();
        Fragment menu = info.getSupportFragmentManager().findFragmentByTag("BottomMenuFragment");
        click(((ViewGroup) menu.getView()).getChildAt(0));   // 拍照
        settle();
        nextStarted(AlbumActivity.class);
    }

    @Test
    public void changesTheBoundPhone() {
        MyInfoActivity info = openProfile();
        click(info.findViewById(R.id.rl_info_bind_phone));
        ModifyBindPhoneActivity change = openNext(ModifyBindPhoneActivity.class);
        assertEquals("13800000001", text(change, R.id.et_phone));
        // The current phone is shown but can't be edited; only the new number is typed.
        assertFalse(change.findViewById(R.id.et_phone).isEnabled());

        type(change, R.id.et_new_phone, "13811112222");
        type(change, R.id.et_dynamic_code, "ab12");
        click(change.findViewById(R.id.tv_get_code));
        waitForToast("短信验证码发送成功");
        settle();

        type(change, R.id.et_pwd, "000000");
        // The SMS code is read back from the stub server's smsCode record for the new number.
        type(change, R.id.et_code, record("smsCode", "phone", "13811112222").getString("code"));
        click(change.findViewById(R.id.tv_right));
        // The server refuses the wrong password 000000 with either of these messages, and the
        // phone stays unchanged.
        waitUntil("the server's refusal", () -> "登录密码错误".equals(toast()) || "记录不存在".equals(toast()));
        assertEquals("13800000001", record("user", "id", MOTHER).getString("phone"));
        settle();

        // 123456 is MOTHER's stored password, the same value that changesThePassword finds in her
        // record.
        type(change, R.id.et_pwd, "123456");
        click(change.findViewById(R.id.tv_right));
        waitForToast("修改成功");
        assertEquals("13811112222", record("user", "id", MOTHER).getString("phone"));
        // the user signs in again with the new phone
        assertNull(MaternityMatronApplicationLike.getInstance().getUser());
        nextStarted(MainActivity.class);
    }

    @Test
    public void changesThePassword() {
        // The saved password is stored first, so the end of the test can show that it was replaced
        // by the new one.
        PreferencesHelper.save(org.robolectric.RuntimeEnvironment.getApplication(), "userPwd", "123456");
        SettingActivity settings = open(SettingActivity.class, null);
        click(settings.findViewById(R.id.rl_setting_pwd));
        ModifyPwdActivity change = openNext(ModifyPwdActivity.class);

        type(change, R.id.et_old_pwd, "123456");
        type(change, R.id.et_new_pwd, "654321");
        type(change, R.id.et_confirm_pwd, "654320");
        click(change.findViewById(R.id.tv_right));
        // The mismatch between 654321 and 654320 is caught on the screen as a field error, before
        // any request.
        assertEquals("密码输入不一致", ((EditText) change.findViewById(R.id.et_confirm_pwd)).getError().toString());
        settle();

        type(change, R.id.et_old_pwd, "111111");
        type(change, R.id.et_confirm_pwd, "654321");
        click(change.findViewById(R.id.tv_right));
        // A wrong old password gets past the screen but is refused by the server, which keeps
        // 123456.
        waitUntil("the server's refusal", () -> "原密码错误".equals(toast()) || "记录不存在".equals(toast()));
        assertEquals("123456", record("user", "id", MOTHER).getString("password"));
        settle();

        type(change, R.id.et_old_pwd, "123456");
        click(change.findViewById(R.id.tv_right));
        // Success ends with the screen finishing, after which both the server record and the saved
        // local password hold 654321.
        waitFinished(change);
        assertEquals("654321", record("user", "id", MOTHER).getString("password"));
        assertEquals("654321", PreferencesHelper.get(change, "userPwd"));
    }
}
