/*
 * Covers online training registration from the home menu's 线上培训 entry: the project list, the
 * banner and the student group pager, a project's web page, the form's checks in order, the city
 * picker and the stored application. The early field checks set errors on the EditText itself and
 * are read back through error, while the later checks show toasts. Once every check passes, the
 * application is read from the store and the form must be empty again.
 */
package com.raldeno.maternitymatron_inhabitant.train_module;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.activity.SelCityActivity;
import com.raldeno.maternitymatron_inhabitant.activity.TrainingRegistrationActivity;
import com.raldeno.maternitymatron_inhabitant.base.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Online training registration from the home menu's 线上培训 — its projects,
 * groups and banner, the form's checks, the city picker and the stored application.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainingRegistrationTest {

    /**
     * Fresh state and a signed-in mother before each test; the stored application's userId comes
     * from this sign-in.
     */
    @Before
    public void setUp() {
        freshStart();
        signIn(MOTHER);
    }

    /**
     * Returns the field's error text, or null when none is set, so that assertEquals can compare
     * it with a message directly.
     */
    private static String error(Activity screen, int id) {
        CharSequence error = ((EditText) screen.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    @Test
    public void aMotherAppliesForATrainingOnline() {
        Intent intent = tapHomeMenu(startMain(), "线上培训");
        TrainingRegistrationActivity form = open(intent);
        assertEquals("培训报名", text(form, R.id.tv_title));
        RecyclerView projects = (RecyclerView) form.findViewById(R.id.rv_type);
        waitForItems(projects, 3);
        // The student group pager becomes visible only once its groups load, so the test waits for
        // it before counting pages.
        waitUntil("groups shown", () -> form.findViewById(R.id.vp_student_show).getVisibility() == View.VISIBLE);
        // The banner is requested for position S.
        assertEquals("S", server().store().lastParams("carousel/list").get("position"));
        assertEquals(1, ((LinearLayout) form.findViewById(R.id.ll_show)).getChildCount());
        assertEquals("学员风采", text(form, R.id.tv_student_show_title));
        assertEquals(2, ((ViewPager) form.findViewById(R.id.vp_student_show)).getAdapter().getCount());
        // One indicator dot is shown for each page of the two-page group pager.
        assertEquals(2, ((LinearLayout) form.findViewById(R.id.ll_student_show_indicator)).getChildCount());
        assertEquals(View.VISIBLE, form.findViewById(R.id.iv_step).getVisibility());

        // a project's page
        click(row(projects, 1));
        Intent page = nextStarted(WebViewActivity.class);
        // A project row opens WebViewActivity on a page whose URL is built from the server URL and
        // the project's id.
        assertEquals(server().url() + "/train/project-2.html", page.getStringExtra("url"));

        // the form's checks, in order
        click(form.findViewById(R.id.btn_sign_up));
        // The first empty submit sets an error on the name field instead of showing a toast.
        assertEquals("请输入您的真实姓名", error(form, R.id.et_name));
        type(form, R.id.et_name, "王芳");
        click(form.findViewById(R.id.btn_sign_up));
        assertEquals("请输入您的联系电话", error(form, R.id.et_phone));
        type(form, R.id.et_phone, "12345");
        click(form.findViewById(R.id.btn_sign_up));
        // 12345 is refused as a phone format, while the landline number with an area code, typed
        // next, is accepted.
        assertEquals("你输入的联系电话格式不正确", error(form, R.id.et_phone));
        type(form, R.id.et_phone, "0531-82345678");
        click(form.findViewById(R.id.btn_sign_up));
        // With name and phone valid, the work place check comes next and reports by toast.
        waitForToast("请选择您期望的工作地");

        // the city picker
        click(form.findViewById(R.id.tv_address));
        Intent picker = nextStarted(SelCityActivity.class);
        // receiveResult hands the picker's result to the form as if the picker had finished,
        // carrying the address text and three region codes.
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("address", "山东省 济南市 历下区")
                .putExtra("selProvinceCode", "370000").putExtra("selCityCode", "370100").putExtra("selDistCode", "370102"));
        // The form shows the address text as given, while the stored wantWorkArea is the district
        // code 370102.
        assertEquals("山东省 济南市 历下区", text(form, R.id.tv_address));
        click(form.findViewById(R.id.btn_sign_up));
        waitForToast("请选择您的报名项目");

        // the project list drops down under 报名项目
        click(form.findViewById(R.id.rl_type));
        // The project list opens in a popup, found as the latest popup the application has shown.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView choices = (RecyclerView) popup.getContentView().findViewById(R.id.rv_popu);
        click(row(choices, 1));
        // Row 1 of the popup is 育婴师, which is stored as signup-project-2.
        assertEquals("育婴师", text(form, R.id.tv_type));
        type(form, R.id.et_remark, "周末上课");
        click(form.findViewById(R.id.btn_sign_up));
        // With every check passed, the submit stores the application and reports success.
        waitForToast("您的报名已成功，平台会及时与您联系！");

        // The first signupApply record is this application.
        JSONObject apply = server().store().records("signupApply").get(0);
        assertEquals(MOTHER, apply.getString("userId"));
        assertEquals("王芳", apply.getString("realName"));
        assertEquals("0531-82345678", apply.getString("phone"));
        assertEquals("370102", apply.getString("wantWorkArea"));
        assertEquals("signup-project-2", apply.getString("projectId"));
        assertEquals("周末上课", apply.getString("mark"));
        // the form is empty again
        assertEquals("", text(form, R.id.et_name));
        assertEquals("", text(form, R.id.tv_type));
    }
}
