/*
 * Robolectric tests for the edge rules of the question module: a reply that timed out, a doctor
 * with no sign places left, removing a heard answer, and opening a question while signed out. Each
 * test starts from QuestionSupport.start. One test loads an extra document into the server's
 * store, and tearDown drops it by the same name so the next test sees only the seeded records.
 * Deletions are checked both on screen and on the server, through a collection's remaining records
 * or the parameters last sent to an endpoint.
 */
package com.raldeno.maternitymatron_inhabitant.question_module;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.*;
import static com.raldeno.maternitymatron_inhabitant.question_module.QuestionSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the question jobs rest on: a timed-out reply, deleting, sign places, the sign-in check. */
@RunWith(RobolectricTestRunner.class)
public class QuestionRulesTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = start();
    }

    @After
    public void tearDown() {
        // Runs after every test, including those that never loaded this document, and undoes the
        // load made by aDoctorWithoutFreePlacesCannotBeSigned.
        server.store().drop("test-full-doctor.json");
    }

    @Test
    public void timedOutQuestionIsDeletedFromItsDetailWhichThenCloses() {
        final MyQuestionDetailActivity screen = open(MyQuestionDetailActivity.class, new Intent()
                .putExtra("id", "qq-0005").putExtra("docId", DOC_WANG).putExtra("docName", "王丽华"));
        waitForText(screen, "很抱歉回复已超时");
        settle(); // the doctor's card too, before the page is closed
        assertTrue(texts(screen).contains("回复超时"));
        // A timed-out question offers no free follow-up, so that label must be absent.
        assertFalse("no follow-up after a time-out", texts(screen).contains("免费追问（2次）"));

        screen.findViewById(R.id.tv_item_del).performClick();
        // The delete button first shows a confirmation DialogFragment tagged dialogFragment, which
        // is added asynchronously, hence the wait before looking it up.
        waitUntil("the confirmation", () -> screen.getSupportFragmentManager().findFragmentByTag("dialogFragment") != null);
        Fragment dialog = screen.getSupportFragmentManager().findFragmentByTag("dialogFragment");
        ((DialogFragment) dialog).getDialog().findViewById(R.id.btn_dialog_left).performClick();
        waitForToast("删除成功");
        // After a successful delete, the detail screen finishes itself.
        waitFinished(screen);
        // Every qAnswer record is scanned to show that the answer qa-0006 is gone from the server
        // as well.
        for (JSONObject r : server.store().records("qAnswer")) {
            assertFalse("qa-0006".equals(r.getString("uaId")));
        }
    }

    @Test
    public void aDoctorWithoutFreePlacesCannotBeSigned() {
        // The loaded doctor's sign count equals its maximum, 5 of 5, so the places shown are 5 - 5
        // = 0.
        server.store().load("test-full-doctor.json", "{\"collections\": {"
                + "\"qDoctor\": [{\"qdiDoctorId\": \"qd-doc-full\", \"id\": \"qd-doc-full\", \"name\": \"赵敏\", \"doctorName\": \"赵敏\"}],"
                + "\"qDoctorSummary\": [{\"doctorId\": \"qd-doc-full\", \"signRemainDay\": 0, \"doctorBasicDetail\": "
                + "{\"qdiDoctorId\": \"qd-doc-full\", \"doctorName\": \"赵敏\", \"qdiMaxSign\": 5, \"qdiSignCount\": 5, \"qdiUnitPrice\": 0}}]}}");
        DoctorInfoDetailActivity screen = open(DoctorInfoDetailActivity.class, new Intent().putExtra("doctorId", "qd-doc-full"));
        waitForText(screen, "签约TA(仅剩0人)");
        screen.findViewById(R.id.sign).performClick();
        // With no places left, the sign click is answered with this toast.
        waitForToast("很抱歉，该医生签约人数已满！");
    }

    @Test
    public void heardAnswerIsRemovedFromTheList() {
        final QuestionCentralActivity central = open(QuestionCentralActivity.class, new Intent());
        ((ViewPager) central.findViewById(R.id.vp_question_central)).setCurrentItem(3);
        // Page 3 of the question centre lists the answers the user has heard.
        waitForText(central, "六个月宝宝辅食先加米粉还是蛋黄？");
        // A heard answer is removed through the row's iv_item_more, which opens a sheet tagged
        // delHeard; its tv_del sends the delete.
        row(central, R.id.rv_my_heard, "六个月宝宝辅食先加米粉还是蛋黄？").findViewById(R.id.iv_item_more).performClick();
        waitUntil("the sheet", () -> central.getSupportFragmentManager().findFragmentByTag("delHeard") != null);
        DialogFragment sheet = (DialogFragment) central.getSupportFragmentManager().findFragmentByTag("delHeard");
        sheet.getDialog().findViewById(R.id.tv_del).performClick();
        waitForToast("删除成功");
        waitUntil("the row is gone", () -> !texts(central).contains("六个月宝宝辅食先加米粉还是蛋黄？"));
        // The delete request names the question, not the answer.
        assertEquals("qq-0006", server.store().lastParams("question/user/history/delete").get("questionId"));
    }

    @Test
    public void signedOutUserIsSentToLogin() {
        // Clearing the application's user leaves no sign-in. Opening a question's detail then
        // shows this toast and starts LoginActivity.
        MaternityMatronApplicationLike.getInstance().setUser(null);
        open(QuestionCircleDetailActivity.class, new Intent().putExtra("id", "qq-0002").putExtra("docId", DOC_WANG));
        waitForToast("未登录或登录已失效");
        nextStarted(LoginActivity.class);
    }
}
