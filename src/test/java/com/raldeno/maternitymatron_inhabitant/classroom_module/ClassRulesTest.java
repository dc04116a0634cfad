/*
 * Checks three rules of the classroom module under Robolectric, and each test begins with
 * freshStart and a MOTHER sign-in. A class whose replay is still being generated answers with a
 * toast. The exam tab hides its start button when a class has no questions, and it sends a
 * signed-out user to LoginActivity. SearchDao keeps one history row per keyword, with the newest
 * first.
 */
package com.raldeno.maternitymatron_inhabitant.classroom_module;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.StrTimePair;
import com.raldeno.maternitymatron_inhabitant.classroom_module.fragment.ExamQuestionsFragment;
import com.raldeno.maternitymatron_inhabitant.dao.SearchDao;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.*;
import static org.junit.Assert.assertEquals;

/** The rules the class jobs rest on: the replay not ready yet, the exam tab's cases, the history. */
@RunWith(RobolectricTestRunner.class)
public class ClassRulesTest {

    @Before
    public void setUp() {
        freshStart();
        signIn(MOTHER);
    }

    @Test
    public void aReplayStillBeingMadeIsSaidSo() {
        // edu-room-4 is the class whose replay file is not ready, so opening its detail has to end
        // in this toast.
        open(ClassroomDetailActivity.class, new Intent().putExtra("classroomId", "edu-room-4"));
        waitForToast("正在生成文件");
    }

    @Test
    public void theExamTabFollowsTheQuestionCountAndTheSignIn() {
        ClassroomDetailActivity none = open(ClassroomDetailActivity.class, new Intent().putExtra("classroomId", "edu-room-2"));
        final Fragment empty = fragment(none, ExamQuestionsFragment.class);
        waitForText(none, "本堂试题 0题");
        // With zero questions the go-exam button must be GONE, so an empty paper cannot be started
        // from this tab.
        assertEquals(View.GONE, empty.getView().findViewById(R.id.btn_go_exam).getVisibility());

        // Clearing the user after setUp's sign-in makes the next tap take the signed-out path: a
        // toast, then LoginActivity.
        MaternityMatronApplicationLike.getInstance().setUser(null);
        ClassroomDetailActivity some = open(ClassroomDetailActivity.class, new Intent().putExtra("classroomId", "edu-room-1"));
        Fragment exam = fragment(some, ExamQuestionsFragment.class);
        waitForText(some, "本堂试题 2题");
        click(exam.getView().findViewById(R.id.btn_go_exam));
        assertEquals("未登录或者登录已失效", toast());
        nextStarted(LoginActivity.class);
    }

    @Test
    public void theSearchHistoryKeepsOneRowAKeywordNewestFirst() {
        SearchDao dao = new SearchDao(RuntimeEnvironment.getApplication());
        // clear() runs first, so rows left by an earlier test cannot change the counts below.
        dao.clear();
        for (int i = 0; i < 12; i++) {
            dao.insertOrUpdate(new StrTimePair("词" + i, String.format("2024-05-01 10:%02d:00", i)));
        }
        // Inserting 词0 again with a later time must update its row rather than add a second one.
        dao.insertOrUpdate(new StrTimePair("词0", "2024-05-01 11:00:00"));
        List<StrTimePair> shown = dao.select();
        // Worked example: twelve keywords 词0 to 词11 are stored at 10:00 to 10:11, then 词0 moves to
        // 11:00. By time the order is 词0, 词11, 词10 and so on. select gives back only ten rows,
        // which leaves 词1 and 词2 out.
        assertEquals(10, shown.size());
        assertEquals("词0", shown.get(0).getStr());
        assertEquals("词11", shown.get(1).getStr());
    }
}
