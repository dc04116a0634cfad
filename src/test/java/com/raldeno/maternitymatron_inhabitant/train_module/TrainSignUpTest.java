/*
 * Drives the training sign-up screens from start to finish under Robolectric, with every test
 * starting from fresh state and a signed-in mother account. openForm goes from a course page
 * through its notice and the notice's next button to the form, and returns the form. fillIn then
 * completes the name, the card and three uploaded pictures so that a submit passes every check,
 * and it uses pickPicture to drive the bottom menu for each picture. The tests read the server's
 * stored records by kind, and they compare against the seeded counts of four sign-ups and three
 * sign-ins. The class-page tests pass AMap fixes straight to ClassInfoActivity.onLocationChanged.
 */
package com.raldeno.maternitymatron_inhabitant.train_module;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.integralshop_module.OrderPayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * A course's sign-up notice, the sign-up form with its checks and pictures, a
 * free course straight into "my classes", a paid one through the payment screen, and a class's page
 * with its sign-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainSignUpTest {

    /**
     * Runs before every test so that each one starts from the seeded records and a signed-in
     * mother, which the record counts below rely on.
     */
    @Before
    public void setUp() {
        freshStart();
        signIn(MOTHER);
    }

    /** A course's page, its 立即报名, the notice and its 下一步: the form. */
    private static SignUpActivity openForm(String courseId) {
        TrainInfoActivity course = open(TrainInfoActivity.class, new Intent().putExtra("trainId", courseId));
        // The operate button reads 立即报名 only once the course has loaded and is open for sign-up,
        // so the click waits for that text.
        waitUntil("sign-up open", () -> "立即报名".equals(text(course, R.id.tv_operate)));
        click(course.findViewById(R.id.tv_operate));
        SignNoticeActivity notice = open(nextStarted(SignNoticeActivity.class));
        assertEquals("报名须知", text(notice, R.id.tv_title));
        // A click on the next button before it has a listener would start nothing, so the test
        // waits for the notice to finish loading.
        waitUntil("notice loaded", () -> notice.findViewById(R.id.tv_next).hasOnClickListeners());
        // The notice loads its course type's info, so every course passed to openForm must belong
        // to train-type-1 or this assertion fails.
        assertEquals("train-type-1", server().store().lastParams("train/type/info").get("ttiId"));
        click(notice.findViewById(R.id.tv_next));
        Intent form = nextStarted(SignUpActivity.class);
        // The form gets the course id under tsuCourseId, and the submitted record later carries
        // that id as tciId.
        assertEquals(courseId, form.getStringExtra("tsuCourseId"));
        return open(form);
    }

    private static void pickPicture(SignUpActivity form, int slot, File file) {
        click(form.findViewById(slot));
        // Fragment transactions commit asynchronously, so the looper must run before the bottom
        // menu can be found by its tag.
        settle();
        Fragment menu = form.getSupportFragmentManager().findFragmentByTag("BottomMenuFragment");
        click(((ViewGroup) menu.getView()).getChildAt(1));   // 从相册中选择
        pickFromAlbum(form, file);
    }

    private static void fillIn(SignUpActivity form) throws Exception {
        type(form, R.id.et_name, "张晓梅");
        // This card number ends in a lower-case x; the form derives the sex from it, which is
        // checked next.
        type(form, R.id.et_card, "37010219920308122x");
        assertEquals("女", text(form, R.id.et_sex));
        pickPicture(form, R.id.iv_card_zm, picture("front.png"));
        pickPicture(form, R.id.iv_card_fm, picture("back.png"));
        pickPicture(form, R.id.iv_card_zp, picture("photo.png"));
        // Each picked picture is uploaded on its own, so three trainUpload records mean that all
        // three slots are filled before the submit.
        waitUntil("three pictures uploaded", () -> server().store().records("trainUpload").size() == 3);
        settle();
    }

    @Test
    public void aFreeCourseSignUpLeadsToMyClasses() throws Exception {
        SignUpActivity form = openForm("train-course-1");
        assertEquals("提交报名资料", text(form, R.id.tv_title));
        assertEquals("13800000001", text(form, R.id.et_mobile));

        // the form's own checks, in order
        click(form.findViewById(R.id.tv_next));
        // The first submit on an empty form stops at the name check, and each later step fixes one
        // field and meets the next check.
        waitForToast("请输入您的真实姓名");
        type(form, R.id.et_name, "张晓梅");
        type(form, R.id.et_card, "370102199203081221");
        click(form.findViewById(R.id.tv_next));
        // The first card number is refused, while the same digits ending in x, typed next, are
        // accepted.
        waitForToast("请输入正确的身份证号码");
        type(form, R.id.et_card, "37010219920308122x");
        type(form, R.id.et_company, "家政");
        click(form.findViewById(R.id.tv_next));
        // 家政 has two characters, which is below the allowed 5 to 30. The empty company typed next
        // passes, so the field is optional but length-checked when filled.
        waitForToast("工作单位请输入5-30位");
        type(form, R.id.et_company, "");
        click(form.findViewById(R.id.tv_next));
        waitForToast("请上传身份证正面图片");
        // The store is seeded with four sign-ups, so a difference of zero shows that none of the
        // refused submits reached the server.
        assertEquals(0, server().store().records("trainSignUp").size() - 4);

        // the education list, then the pictures
        click(form.findViewById(R.id.et_education));
        // The wait looks for the rv_edu list and not just any dialog, because ShadowDialog reports
        // the latest dialog of any kind.
        waitUntil("education list", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rv_edu) != null);
        RecyclerView levels = (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_edu);
        // Seven levels load. Row 2 is 高中, which the record later stores as tsiEducation.
        waitForItems(levels, 7);
        click(row(levels, 2));
        assertEquals("高中", text(form, R.id.et_education));
        fillIn(form);
        click(form.findViewById(R.id.tv_next));
        // Four seeded sign-ups plus this one make five.
        waitUntil("signed up", () -> server().store().records("trainSignUp").size() == 5);

        JSONObject signUp = last("trainSignUp");
        assertEquals("train-course-1", signUp.getString("tciId"));
        assertEquals(MOTHER, signUp.getString("tsiUserId"));
        // The card typed with a lower-case x is stored with an upper-case X. Its sex shows as 女 on
        // screen and is stored as G.
        assertEquals("37010219920308122X", signUp.getString("tsiIdCardNo"));
        assertEquals("G", signUp.getString("tsiSex"));
        assertEquals("高中", signUp.getString("tsiEducation"));
        // The picture fields hold server upload paths, not the local picture files.
        assertTrue(signUp.getString("cardPositiveImg").contains("/files/upload"));
        // free: the course page again, then my classes with the new class on top
        settle();
        // A free course starts two screens from one submit. Both are taken here, and the course
        // page must carry the course the form was opened for.
        Intent myClasses = nextStarted(MyClassActivity.class);
        Intent page = nextStarted(TrainInfoActivity.class);
        assertEquals("train-course-1", page.getStringExtra("trainId"));
        MyClassActivity classes = open(myClasses);
        RecyclerView list = (RecyclerView) classes.findViewById(R.id.rv_class);
        // The new class is expected at row 0, above the seeded classes, in the 等待开课 state.
        waitForItems(list, 3);
        assertEquals("2025年第3期育婴师培训班", text(inRow(list, 0, R.id.ntiTitle)));
        assertEquals("等待开课", text(inRow(list, 0, R.id.tv_state)));
    }

    @Test
    public void aPaidCourseGoesToThePaymentScreen() throws Exception {
        SignUpActivity form = openForm("train-course-2");
        fillIn(form);
        click(form.findViewById(R.id.tv_next));
        waitUntil("signed up", () -> server().store().records("trainSignUp").size() == 5);
        settle();
        Intent pay = nextStarted(OrderPayActivity.class);
        assertEquals("200.00", pay.getStringExtra("useMoney"));
        // The -1 default makes a missing type extra fail the comparison instead of passing by
        // chance.
        assertEquals(OrderPayActivity.TYPE_SIGN_UP, pay.getIntExtra("type", -1));
        // The payment screen gets the unified order number of the sign-up record that was just
        // stored.
        assertEquals(last("trainSignUp").getString("unifiedOrderNo"), pay.getStringExtra("orderId"));
        // not paid yet: no class page opens
        assertNull(org.robolectric.Shadows.shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void myClassesAndAClassWithItsSignIns() {
        MyClassActivity classes = open(MyClassActivity.class, new Intent());
        assertEquals("我的课堂", text(classes, R.id.tv_title));
        RecyclerView list = (RecyclerView) classes.findViewById(R.id.rv_class);
        // The list has two seeded classes: one running and one whose certificate has been issued.
        waitForItems(list, 2);
        assertEquals("开课中", text(inRow(list, 0, R.id.tv_state)));
        assertEquals("已发证", text(inRow(list, 1, R.id.tv_state)));
        // the host unit heads the units, then the co-hosts
        RecyclerView units = (RecyclerView) inRow(list, 0, R.id.danwei);
        // There are three units, the host at row 0 and the co-hosts after it, each name prefixed
        // with its role.
        assertEquals(3, units.getAdapter().getItemCount());
        assertEquals("主办：济南市妇幼保健院", text(inRow(units, 0, R.id.name)));
        assertEquals("协办：山东母婴职业培训学校", text(inRow(units, 1, R.id.name)));
        click(inRow(list, 0, R.id.tv_go));
        Intent intent = nextStarted(ClassInfoActivity.class);
        assertEquals("train-course-7", intent.getStringExtra("trainId"));

        ClassInfoActivity info = open(intent);
        RecyclerView signIns = (RecyclerView) info.findViewById(R.id.rv_class);
        // The class page lists three seeded sign-ins, with a header above them that holds the
        // counts and the sign button.
        waitForItems(signIns, 3);
        assertEquals("2025年第1期催乳师培训班—开课中", text(info, R.id.tv_title));
        View header = ((BaseQuickAdapter) signIns.getAdapter()).getHeaderLayout();
        // Each count shows the state with its number in brackets, here one normal sign-in and one
        // late one.
        assertEquals("正常(1)", text(header.findViewById(R.id.tv_sign_zc)));
        assertEquals("迟到(1)", text(header.findViewById(R.id.tv_sign_cd)));
        TextView signButton = (TextView) header.findViewById(R.id.bt_sign);
        assertEquals("签到", signButton.getText().toString());

        // no location yet
        click(signButton);
        // Without a fix, the button only shows this toast and stores nothing.
        waitForToast("正在获取定位,请稍后");
        // a fix at the class: signed in at once
        info.onLocationChanged(fix(36.6655, 117.0232, "济南市妇幼保健院培训楼"));
        click(signButton);
        // Three seeded sign-ins plus this one make four, and no confirm dialog comes up because
        // the fix is at the class.
        waitUntil("signed in", () -> server().store().records("trainSignIn").size() == 4);
        JSONObject signIn = last("trainSignIn");
        assertEquals("train-signup-1", signIn.getString("tcsiSignUpId"));
        assertEquals("train-course-7", signIn.getString("tcsiCourseId"));
        assertEquals("济南市妇幼保健院培训楼", signIn.getString("tcsiSignInAssress"));
        // The list grows to four rows, so the page reloads its sign-ins after a successful one.
        waitForItems(signIns, 4);
    }

    @Test
    public void anEndedClassShowsItsAssessment() {
        // Switches to another seeded account, whose first class failed its assessment.
        signIn("7b1c2e40-0004-4a6e-9d3f-5a1e00000004");
        MyClassActivity classes = open(MyClassActivity.class, new Intent());
        RecyclerView list = (RecyclerView) classes.findViewById(R.id.rv_class);
        waitForItems(list, 2);
        assertEquals("不合格", text(inRow(list, 0, R.id.tv_state)));
        assertEquals("已发证", text(inRow(list, 1, R.id.tv_state)));

        click(row(list, 0));
        ClassInfoActivity info = open(nextStarted(ClassInfoActivity.class));
        // The title joins the class name and its state with a dash, as the running class's title
        // above shows.
        waitUntil("class shown", () -> text(info, R.id.tv_title).endsWith("—不合格"));
        View header = ((BaseQuickAdapter) ((RecyclerView) info.findViewById(R.id.rv_class)).getAdapter()).getHeaderLayout();
        assertEquals("很抱歉您未通过本次培训考核", text(header.findViewById(R.id.tv_state)));
        // For a failed class, the header shows the result text and hides the sign button.
        assertEquals(View.GONE, header.findViewById(R.id.bt_sign).getVisibility());
    }

    @Test
    public void aSignInFarFromTheClassAsksFirst() {
        ClassInfoActivity info = open(ClassInfoActivity.class, new Intent().putExtra("trainId", "train-course-7"));
        RecyclerView signIns = (RecyclerView) info.findViewById(R.id.rv_class);
        waitForItems(signIns, 3);
        info.onLocationChanged(fix(36.70, 117.10, "济南西站"));   // about 8 km away
        click(((BaseQuickAdapter) signIns.getAdapter()).getHeaderLayout().findViewById(R.id.bt_sign));
        // The distant fix makes the sign button show a confirm dialog instead of sending the
        // sign-in.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("当前考勤地址无效，是否确认考勤！", text(ask.findViewById(R.id.tv_dialog_content)));
        // The left button cancels, so the count stays at the three seeded sign-ins.
        click(ask.findViewById(R.id.btn_dialog_left));
        settle();
        assertEquals(3, server().store().records("trainSignIn").size());
        click(((BaseQuickAdapter) signIns.getAdapter()).getHeaderLayout().findViewById(R.id.bt_sign));
        // A second click brings up the dialog again, and the right button confirms, so the sign-in
        // is stored despite the distance.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_right));
        waitUntil("signed in anyway", () -> server().store().records("trainSignIn").size() == 4);
    }

    private static AMapLocation fix(double latitude, double longitude, String poi) {
        AMapLocation location = new AMapLocation("gps");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setPoiName(poi);
        // Error code 0 is AMap's success code, so the fix reads as a valid location.
        location.setErrorCode(0);
        return location;
    }
}
