/*
 * Robolectric tests for QuestionMainActivity in its two modes, chosen by the isQuestion extra.
 * With true it shows the circle of answered questions and a department filter; with false it shows
 * the doctor list with a search box. Each test starts from QuestionSupport.start, waits for seeded
 * text, then clicks or types and checks the screen texts. The filter test also checks the
 * departmentId the circle request last carried. The first test follows a row click into
 * QuestionCircleDetailActivity by opening the captured Intent.
 */
package com.raldeno.maternitymatron_inhabitant.question_module;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.raldeno.maternitymatron_inhabitant.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.*;
import static com.raldeno.maternitymatron_inhabitant.question_module.QuestionSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The question main screen (questions and doctors), the question circle, a question's detail. */
@RunWith(RobolectricTestRunner.class)
public class QuestionCircleTest {

    @Before
    public void setUp() {
        // The returned server is not kept here; the filter test reaches it through server().
        start();
    }

    @Test
    public void circleListsAnsweredQuestionsAndOpensOneWithItsAnswersAndDoctor() {
        // HomeFragment's right picture: QuestionMainActivity.StartActivityByMethod(context, true)
        QuestionMainActivity main = open(QuestionMainActivity.class, new Intent().putExtra("isQuestion", true));
        waitForText(main, "孕中期血糖偏高，饮食上要注意什么？");
        // the labels follow owner / paid / free / bought
        assertTrue(texts(main).contains("我的"));
        assertTrue(texts(main).contains("1元偷听"));
        assertTrue(texts(main).contains("免费听"));
        assertTrue(texts(main).contains("已购"));
        // The circle lists only answered questions, so a question still waiting for its reply must
        // not appear.
        assertFalse("a waiting question is not in the circle", texts(main).contains("宝宝三个月，夜里总是醒，怎么调整作息？"));

        row(main, R.id.rv, "孕中期血糖偏高，饮食上要注意什么？").performClick();
        Intent detail = nextStarted(QuestionCircleDetailActivity.class);
        // The row click passes the question id and the doctor's id as extras, and the detail
        // screen is then opened with exactly that Intent.
        assertEquals("qq-0002", detail.getStringExtra("id"));
        assertEquals(DOC_WANG, detail.getStringExtra("docId"));

        QuestionCircleDetailActivity screen = open(QuestionCircleDetailActivity.class, detail);
        waitForText(screen, "南京市妇幼保健院");
        waitForText(screen, "孕中期血糖偏高，饮食上要注意什么？");
        // The stats line joins the question count, the listen count and the average reply time,
        // separated by two spaces.
        assertTrue(texts(screen).contains("128条问答  2048听过  平均回复时长2.5小时"));
    }

    @Test
    public void departmentFilterNarrowsTheCircle() {
        final QuestionMainActivity main = open(QuestionMainActivity.class, new Intent().putExtra("isQuestion", true));
        waitForText(main, "孕中期血糖偏高，饮食上要注意什么？");
        main.findViewById(R.id.fl_dep).performClick();
        // fl_dep shows the departments in a PopupWindow outside the activity's view tree, so the
        // popup is fetched from the application shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        // The popup content is measured at 1080 px wide and at most 2000 px high, then laid out by
        // hand, so that the RecyclerView has attached rows to search.
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, 1080, content.getMeasuredHeight());
        RecyclerView departments = (RecyclerView) content.findViewById(R.id.rv_popu);
        // Only attached rows are searched, so the wanted department must be among them.
        for (int i = 0; i < departments.getChildCount(); i++) {
            TextView name = withText(departments.getChildAt(i), "儿科");
            if (name != null) {
                departments.getChildAt(i).performClick();
            }
        }
        waitUntil("only 儿科's questions", () -> !texts(main).contains("孕中期血糖偏高，饮食上要注意什么？")
                && texts(main).contains("宝宝出生十天，黄疸值12，需要照蓝光吗？"));
        assertEquals("儿科", text(main, R.id.tv_dep_name));
        // The chosen filter must show both in the department label and as the departmentId of the
        // last circle list request.
        assertEquals("dep-02", server().store().lastParams("question/answer/circle/list").get("departmentId"));
    }

    @Test
    public void doctorTabListsDoctorsAndSearchNarrowsThem() {
        // HomeFragment's left picture and the home menu open the doctors
        QuestionMainActivity main = open(QuestionMainActivity.class, new Intent().putExtra("isQuestion", false));
        waitForText(main, "王丽华");
        assertTrue(texts(main).contains("李明"));
        assertTrue(texts(main).contains("陈静"));

        EditText search = (EditText) main.findViewById(R.id.et_search);
        search.setText("鼓楼");
        // The search is fired by the keyboard's search action, not by the text change. The keyword
        // matches a hospital, so only the doctor shown with it remains.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil("only the doctor of 鼓楼医院", () -> !texts(main).contains("王丽华") && texts(main).contains("陈静"));
    }
}
