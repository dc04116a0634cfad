/*
 * Takes edu-room-1's two-question exam from the class detail to the result screen. Handing the
 * paper in early is refused. Answering the first question shows its answer and the count of right
 * answers, and then the paper moves on to the second question by itself. Answering the last
 * question brings up the hand-in dialog. After confirming, the test checks both the score screen
 * and the paper stored on the stub server.
 */
package com.raldeno.maternitymatron_inhabitant.classroom_module;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.classroom_module.fragment.ExamQuestionsFragment;
import com.raldeno.maternitymatron_inhabitant.fragment.ConfirmDialog;
import com.raldeno.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A class's questions, answering them, handing the paper in, the answers' detail. */
@RunWith(RobolectricTestRunner.class)
public class ExamTest {

    @Before
    public void setUp() {
        freshStart();
        signIn(MOTHER);
    }

    /** The options list of the exam page that shows question index. */
    private static RecyclerView options(final ViewPager pager, final int index) {
        // A one-element array lets the anonymous Callable pass the found list back out to the
        // caller.
        final RecyclerView[] found = new RecyclerView[1];
        waitUntil("question " + (index + 1), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Pages only get their positions after a layout pass, so the pager is laid out
                // again on every poll.
                layout(pager);
                for (int i = 0; i < pager.getChildCount(); i++) {
                    View page = pager.getChildAt(i);
                    // A ViewPager places page n at n times its width. For example, index 1 on a
                    // 480-wide pager sits at left 480, and this picks the right page among the
                    // pages it keeps alive.
                    if (page.getLeft() == pager.getWidth() * index) {
                        found[0] = page.findViewById(R.id.rv_item);
                        // The page counts as ready only when its options list holds four options;
                        // any other count keeps the wait going.
                        return found[0].getAdapter() != null && found[0].getAdapter().getItemCount() == 4;
                    }
                }
                return false;
            }
        });
        return found[0];
    }

    @Test
    public void answersTheQuestionsAndHandsThePaperIn() {
        ClassroomDetailActivity detail = open(ClassroomDetailActivity.class,
                new Intent().putExtra("classroomId", "edu-room-1"));
        Fragment exam = fragment(detail, ExamQuestionsFragment.class);
        waitForText(detail, "本堂试题 2题");
        click(exam.getView().findViewById(R.id.btn_go_exam));
        ExamQuestionActivity paper = openNext(ExamQuestionActivity.class);
        waitForText(paper, "孕中期每天大约需要增加多少热量？");

        click(paper.findViewById(R.id.tv_up));
        // Handing the paper in before every question is answered is refused with a toast.
        assertEquals("试题未完成 ,不能交卷", toast());

        ViewPager pager = paper.findViewById(R.id.vp_exam);
        // Row 1 is the second option, B, which is the right answer to this question.
        click(row(options(pager, 0), 1));
        assertTrue(texts(paper).contains("答案:B"));
        assertEquals("1", text(paper, R.id.tv_right_number));
        // Time is pumped forward so the paper moves on by itself; afterwards the pager shows
        // question 2.
        pump(31);
        assertEquals(1, pager.getCurrentItem());
        click(row(options(pager, 1), 1));

        // Answering the last question opens the hand-in dialog, and its left button confirms.
        ConfirmDialog confirm = (ConfirmDialog) paper.getSupportFragmentManager().findFragmentByTag("ClassHomeDialogFragment");
        click(confirm.getDialog().findViewById(R.id.btn_dialog_left));
        waitForToast("提交试卷成功");
        ExamAnswerDetailActivity result = openNext(ExamAnswerDetailActivity.class);
        assertEquals("100分", text(result, R.id.tv_score));
        rows(result, R.id.rv_answer, 2);

        JSONObject stored = StubServer.shared().store().records("examPaper").get(0);
        assertEquals(MOTHER, stored.getString("userId"));
        JSONArray answers = JSON.parseArray(stored.getString("submittedAnswers"));
        // The submitted answers are stored as a JSON string, so they are parsed before each answer
        // is read.
        assertEquals("B", answers.getJSONObject(0).getString("euuAnswerFlag"));
        assertEquals("Y", answers.getJSONObject(1).getString("euuIsCorrect"));
    }
}
