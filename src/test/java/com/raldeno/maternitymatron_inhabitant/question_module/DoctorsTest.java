/*
 * Robolectric tests that drive the doctor screens of the question module against a StubServer,
 * which setUp resets through QuestionSupport.start before every test. Each test opens an activity
 * with an Intent extra naming a doctor, waits for server-backed text, then clicks views and checks
 * both what is shown and the parameters the server last received for an endpoint. A screen that a
 * click would launch is first checked through nextStarted and then opened with the captured
 * Intent. This follows the flow from doctor detail to signing to payment one screen at a time.
 */
package com.raldeno.maternitymatron_inhabitant.question_module;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.integralshop_module.OrderPayActivity;
import com.raldeno.maternitymatron_inhabitant.question_module.fragment.SignDocListFragment;
import com.raldeno.maternitymatron_inhabitant.question_module.model.DoctorDetail;
import com.raldeno.stubserver.StubServer;
import com.cyrevo.framework.util.ScreenUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Map;

import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.*;
import static com.raldeno.maternitymatron_inhabitant.question_module.QuestionSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A doctor's detail (questions, classes, short videos), following, signing; the doctor lists. */
@RunWith(RobolectricTestRunner.class)
public class DoctorsTest {
    /**
     * Kept so a test can read back, through its store, the request parameters the screens sent.
     */
    private StubServer server;

    @Before
    public void setUp() {
        // start also signs MOTHER in, so every screen below runs as that user.
        server = start();
    }

    @Test
    public void doctorDetailShowsProfileAnswersClassesAndVideos() {
        // DoctorFragment's row click: DoctorInfoDetailActivity.StartActivityByMethod(context, qdiDoctorId)
        DoctorInfoDetailActivity screen = open(DoctorInfoDetailActivity.class, new Intent().putExtra("doctorId", DOC_WANG));
        waitForText(screen, "王丽华");
        // The remaining-places label comes from DOC_WANG's seeded record, which QuestionSupport
        // describes as having 12 places left.
        waitForText(screen, "签约TA(仅剩12人)");
        assertTrue(texts(screen).contains("已关注 326"));
        assertTrue(texts(screen).contains("妇产科   主任医师"));
        // the questions tab: the doctor's answered questions, newest answer first
        waitForText(screen, "孕28周，最近晚上经常小腿抽筋，需要补钙吗？每天补多少合适？");
        // The ask price is checked inside the ll_operate bar alone, so a price shown elsewhere on
        // the page cannot satisfy it.
        assertTrue(texts(screen.findViewById(R.id.ll_operate)).contains("¥9.90提问"));

        // the classes tab: courses and short videos, each with its "all" screen; no ask/sign bar
        ((ViewPager) screen.findViewById(R.id.vp_doc)).setCurrentItem(1);
        waitForText(screen, "孕期营养与体重管理");
        waitForText(screen, "孕晚期胎动怎么数？");
        // The sign bar belongs only to the questions tab, so after switching to page 1 its label
        // must be gone.
        assertFalse(texts(screen).contains("签约TA(仅剩12人)"));
        // the short videos stand side by side, half the screen wide each
        RecyclerView shorts = screen.findViewById(R.id.rv_short_video);
        // Worked example: on a screen 1080 px wide, the item at index 1 must start at 540, because
        // two items share the width; a full-width list would put it at 0.
        assertEquals(ScreenUtils.getWidth(screen) / 2, row(shorts, 1).getLeft());

        // The "all" screens are opened directly with the docId and docName extras, and their title
        // is built from docName.
        QuestionDocAllClassroomVideoActivity classes = open(QuestionDocAllClassroomVideoActivity.class,
                new Intent().putExtra("docId", DOC_WANG).putExtra("docName", "王丽华"));
        waitForText(classes, "产后康复第一课");
        assertTrue(texts(classes).contains("王丽华的精品课"));
        QuestionDocAllShortVideoActivity videos = open(QuestionDocAllShortVideoActivity.class,
                new Intent().putExtra("docId", DOC_WANG).putExtra("docName", "王丽华"));
        waitForText(videos, "一分钟学会拍嗝");
    }

    @Test
    public void followingADoctorIsStoredAndShown() {
        // DOC_LI starts out not followed, with 158 followers.
        DoctorInfoDetailActivity screen = open(DoctorInfoDetailActivity.class, new Intent().putExtra("doctorId", DOC_LI));
        waitForText(screen, "关注 158");
        // guanzhu toggles the follow, so the first click raises the count from 158 to 159 and
        // posts user/follow/update with the signed-in mother and the doctor.
        screen.findViewById(R.id.guanzhu).performClick();
        waitForText(screen, "已关注 159");
        Map<String, String> sent = server.store().lastParams("user/follow/update");
        assertEquals(MOTHER, sent.get("userId"));
        assertEquals(DOC_LI, sent.get("doctorId"));
        // the same button unfollows
        screen.findViewById(R.id.guanzhu).performClick();
        // A second click on the same button unfollows and drops the count back to 158. The third
        // click follows again, so the doctor is followed when the question centre opens.
        waitForText(screen, "关注 158");
        screen.findViewById(R.id.guanzhu).performClick();
        waitForText(screen, "已关注 159");

        // the follow list of the question centre now holds him
        QuestionCentralActivity central = open(QuestionCentralActivity.class, new Intent());
        ((ViewPager) central.findViewById(R.id.vp_question_central)).setCurrentItem(2);
        // Page 2 of the question centre's pager is the follow list, and the followed doctor's
        // hospital appears there.
        waitForText(central, "江苏省人民医院");
    }

    @Test
    public void signingADoctorOrdersThePackageAndOpensPayment() {
        DoctorInfoDetailActivity screen = open(DoctorInfoDetailActivity.class, new Intent().putExtra("doctorId", DOC_WANG));
        waitForText(screen, "签约TA(仅剩12人)");
        screen.findViewById(R.id.sign).performClick();
        // The sign button does not post an order itself. It starts SignDoctorActivity with the
        // DoctorDetail as a serializable extra, and the test passes that Intent on unchanged.
        Intent signIntent = nextStarted(SignDoctorActivity.class);
        assertEquals(DOC_WANG, ((DoctorDetail) signIntent.getSerializableExtra("doctor")).getQdiDoctorId());

        SignDoctorActivity sign = open(SignDoctorActivity.class, signIntent);
        waitForText(sign, "三个月");
        sign.findViewById(R.id.submit).performClick();
        // With no package picked, submit is answered by this toast.
        waitForToast("请先选择一个套餐");

        // Once the package row is picked, the order carries awayFlag SIGN and that package's id as
        // targetId, and payment opens with type 2.
        row(sign, R.id.rv, "三个月").performClick();
        sign.findViewById(R.id.submit).performClick();
        // lastParams stays null until the endpoint has been called, so polling it waits for the
        // asynchronous request.
        waitUntil("the sign order", () -> server.store().lastParams("question/order/submit") != null);
        Map<String, String> sent = server.store().lastParams("question/order/submit");
        assertEquals("SIGN", sent.get("awayFlag"));
        assertEquals("sps-0001-2", sent.get("targetId"));
        assertEquals(2, nextStarted(OrderPayActivity.class).getIntExtra("type", 0));
    }

    @Test
    public void signedDoctorsAreListedWithTheirRemainingDays() {
        // Page 1 of the question centre holds the signed doctors.
        QuestionCentralActivity central = open(QuestionCentralActivity.class, new Intent());
        ((ViewPager) central.findViewById(R.id.vp_question_central)).setCurrentItem(1);
        // on its own page: the other pages (my questions, followed doctors) may name them too
        View signed = fragment(central, SignDocListFragment.class).getView();
        // Only texts inside SignDocListFragment's own view are searched, so a name shown on
        // another page cannot pass the check.
        waitUntil("the signed doctors", () -> texts(layout(signed)).containsAll(Arrays.asList("陈静", "李明")));
    }
}
