/*
 * Covers asking a doctor from the doctor's page, free or paid, and the asker's own question
 * screens, checked against what the StubServer received and stored. Each test gets the server from
 * QuestionSupport.start; lastParams reads the parameters of the last request to a path and records
 * reads a table, so each tap is tied to the request it sent. The free path ends on the new
 * question's detail page, the paid path on the payment screen, and the follow-up path returns to
 * the detail with the appended question.
 */
package com.raldeno.maternitymatron_inhabitant.question_module;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.integralshop_module.OrderPayActivity;
import com.raldeno.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Map;

import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.*;
import static com.raldeno.maternitymatron_inhabitant.question_module.QuestionSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Asking a doctor (free and paid), my questions and their detail, the answers I heard. */
@RunWith(RobolectricTestRunner.class)
public class AskQuestionTest {
    /**
     * Set in setUp from QuestionSupport.start and queried for the requests and records each test
     * caused.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = start();
    }

    @Test
    public void freeQuestionIsSentAndItsDetailOpens() {
        // DoctorInfoDetailActivity's "免费提问" for 李明 (signed: no price)
        DoctorInfoDetailActivity doctor = open(DoctorInfoDetailActivity.class, new Intent().putExtra("doctorId", DOC_LI));
        // The ask button's label is awaited first, since the price it passes on depends on the
        // doctor's data having loaded.
        waitForText(doctor, "免费提问");
        doctor.findViewById(R.id.ask).performClick();
        Intent ask = nextStarted(AddQuestionActivity.class);
        assertEquals(DOC_LI, ask.getStringExtra("doctorId"));
        // A free doctor passes a price of exactly 0.0, as the zero delta requires.
        assertEquals(0.0, ask.getDoubleExtra("questionPrice", 0), 0);

        AddQuestionActivity screen = open(AddQuestionActivity.class, ask);
        assertTrue(texts(screen).contains("向李明医生提问"));
        assertTrue(texts(screen).contains("免费"));
        // the code's own check: no text, no question
        screen.findViewById(R.id.submit).performClick();
        waitForToast("请输入提问内容");
        // No parameters recorded for question/submit means the empty text was refused before any
        // request was sent.
        assertNull(server.store().lastParams("question/submit"));

        ((EditText) screen.findViewById(R.id.et_content)).setText("宝宝湿疹反复，可以用什么药膏？");
        ((CheckBox) screen.findViewById(R.id.cb_gktw)).setChecked(true);
        screen.findViewById(R.id.submit).performClick();
        // The ask screen closing marks a finished submit, so the request and the next started
        // screen are checked only after it.
        waitFinished(screen);
        Map<String, String> sent = server.store().lastParams("question/submit");
        assertEquals(DOC_LI, sent.get("doctorId"));
        assertEquals(MOTHER, sent.get("userId"));
        assertEquals("Y", sent.get("questionIsOpen"));
        JSONObject stored = null;
        // Scans every qAnswer record for the new text; a later match replaces an earlier one, so
        // the last matching record is kept.
        for (JSONObject r : server.store().records("qAnswer")) {
            if ("宝宝湿疹反复，可以用什么药膏？".equals(r.getString("uaContent"))) {
                stored = r;
            }
        }
        assertNotNull(stored);
        assertEquals("WAIT", stored.getString("uaReplyStatus"));
        // The detail screen gets the stored question's id together with the doctor's id and name.
        Intent detail = nextStarted(MyQuestionDetailActivity.class);
        assertEquals(stored.getString("uaQuestionId"), detail.getStringExtra("id"));
        assertEquals(DOC_LI, detail.getStringExtra("docId"));
        assertEquals("李明", detail.getStringExtra("docName"));

        // the new question's own page: waiting for the doctor, no follow-up yet
        MyQuestionDetailActivity mine = open(MyQuestionDetailActivity.class, detail);
        waitForText(mine, "等待李明医生回复");
        assertTrue(texts(mine).contains("宝宝湿疹反复，可以用什么药膏？"));
        assertTrue(texts(mine).contains("等待回复"));
        assertFalse("a waiting question has no 删除", texts(mine).contains("删除"));
        // tv_question, the follow-up button, stays GONE while the question waits for its first
        // reply.
        assertEquals(View.GONE, mine.findViewById(R.id.tv_question).getVisibility());
    }

    @Test
    public void paidQuestionGoesToPayment() {
        DoctorInfoDetailActivity doctor = open(DoctorInfoDetailActivity.class, new Intent().putExtra("doctorId", DOC_WANG));
        waitForText(doctor, "¥9.90提问");
        doctor.findViewById(R.id.ask).performClick();
        Intent ask = nextStarted(AddQuestionActivity.class);
        // 9.9 as a double within 0.001, the price the button showed as ¥9.90.
        assertEquals(9.9, ask.getDoubleExtra("questionPrice", 0), 0.001);

        AddQuestionActivity screen = open(AddQuestionActivity.class, ask);
        assertTrue(texts(screen).contains("¥9.90"));
        assertTrue(texts(screen).contains("添加图片"));
        ((EditText) screen.findViewById(R.id.et_content)).setText("孕32周胎位不正，还能转过来吗？");
        screen.findViewById(R.id.submit).performClick();
        // A paid question goes to question/order/submit, not question/submit, so the wait watches
        // that path.
        waitUntil("the question order", () -> server.store().lastParams("question/order/submit") != null);
        assertEquals("LAUNCH", server.store().lastParams("question/order/submit").get("awayFlag"));
        Intent pay = nextStarted(OrderPayActivity.class);
        assertEquals(3, pay.getIntExtra("type", 0));
        // The payment screen gets type 3 and an order id starting with QO from the order that was
        // created.
        assertTrue(pay.getStringExtra("orderId").startsWith("QO"));
    }

    @Test
    public void myQuestionsAndHeardAnswersAreListed() {
        // MyInfoFragment's "问答中心"
        QuestionCentralActivity central = open(QuestionCentralActivity.class, new Intent());
        waitForText(central, "产后42天复查需要查哪些项目？");
        assertTrue(texts(central).contains("孕28周，最近晚上经常小腿抽筋，需要补钙吗？每天补多少合适？"));
        // the summary comes with an answer of its own
        waitForText(central, "您的提问累计被48人偷听过，累计收益0.00元");
        // only the timed-out question offers 删除
        assertEquals(1, Collections.frequency(texts(central.findViewById(R.id.rv_question)), "删除"));

        ((ViewPager) central.findViewById(R.id.vp_question_central)).setCurrentItem(3);
        waitForText(central, "宝宝出生十天，黄疸值12，需要照蓝光吗？");
        assertTrue(texts(central).contains("六个月宝宝辅食先加米粉还是蛋黄？"));
    }

    @Test
    public void myAnsweredQuestionShowsItsThreadAndTheFreeFollowUp() {
        // Opens the answered seeded question qq-0001 with the extras the list would pass.
        MyQuestionDetailActivity screen = open(MyQuestionDetailActivity.class, new Intent()
                .putExtra("id", "qq-0001").putExtra("docId", DOC_WANG).putExtra("docName", "王丽华"));
        waitForText(screen, "王丽华医生已回复您的追问");
        assertTrue(texts(screen).contains("钙片和牛奶可以同时吃吗？"));
        assertTrue(texts(screen).contains("免费追问（1次）"));
        assertFalse("answered questions have no 删除", texts(screen).contains("删除"));

        screen.findViewById(R.id.tv_question).performClick();
        Intent again = nextStarted(AddQuestionActivity.class);
        assertEquals("qq-0001", again.getStringExtra("questionId"));
        // questionCount 1 passes on the one free follow-up left, which the next screen shows.
        assertEquals(1, again.getIntExtra("questionCount", 0));

        // the free follow-up question joins the thread
        final AddQuestionActivity append = open(AddQuestionActivity.class, again);
        assertTrue(texts(append).contains("免费追问(1次)"));
        ((EditText) append.findViewById(R.id.et_content)).setText("每天晒太阳多久合适？");
        append.findViewById(R.id.submit).performClick();
        waitFinished(append);
        // A follow-up goes to question/append with the thread's id rather than creating a
        // question.
        assertEquals("qq-0001", server.store().lastParams("question/append").get("questionId"));
        // The detail started after the append must show the new text and wait on the doctor again.
        MyQuestionDetailActivity thread = open(MyQuestionDetailActivity.class, nextStarted(MyQuestionDetailActivity.class));
        waitForText(thread, "每天晒太阳多久合适？");
        assertTrue(texts(thread).contains("等待王丽华医生回复"));
    }
}
