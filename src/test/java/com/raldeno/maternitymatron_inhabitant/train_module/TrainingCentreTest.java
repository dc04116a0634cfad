/*
 * Covers the training centre screens reached from the home menu's 培训中心 entry: the type list with
 * its pager of courses open for sign-up, a type's upcoming and past tabs, a course's details, and
 * the operate button's closed states. The first test walks the whole path and checks request
 * parameters and texts against the seeded data. The second test loops over closed courses and
 * checks that their button starts nothing.
 */
package com.raldeno.maternitymatron_inhabitant.train_module;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.train_module.adapter.PreviewPagerAdapter;
import com.raldeno.maternitymatron_inhabitant.train_module.fragment.TrainListFragment;
import com.raldeno.maternitymatron_inhabitant.train_module.model.TrainingTypeInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.*;
import static org.junit.Assert.assertEquals;

/**
 * The training centre from the home menu's 培训中心 — its course types and the
 * courses open for sign-up, a type's two lists, and a course's page.
 */
@RunWith(RobolectricTestRunner.class)
public class TrainingCentreTest {

    /**
     * Each test starts fresh and signed in, so the seeded counts below hold.
     */
    @Before
    public void setUp() {
        freshStart();
        signIn(MOTHER);
    }

    @Test
    public void theTrainingCentreListsTypesAndTheirCourses() {
        Intent intent = tapHomeMenu(startMain(), "培训中心");
        TrainMainActivity main = open(intent);
        assertEquals("职业培训报名", text(main, R.id.tv_title));
        RecyclerView types = (RecyclerView) main.findViewById(R.id.rv);
        // Three types load. The adapter's header takes row 0, so the types sit at rows 1 to 3.
        waitForItems(types, 3);
        assertEquals("TRAIN_INDEX", server().store().lastParams("carousel/list").get("position"));
        // the header's pager: the courses open for sign-up
        ViewPager preview = (ViewPager) ((BaseQuickAdapter) types.getAdapter()).getHeaderLayout().findViewById(R.id.trainPager);
        assertEquals(2, ((PreviewPagerAdapter) preview.getAdapter()).getSize());
        // The pager's two courses come from a course request filtered with isSigning set to Y.
        assertEquals("Y", server().store().lastParams("train/course/").get("isSigning"));
        // the first type (the header is row 0)
        assertEquals("育婴师", text(inRow(types, 1, R.id.tv_name)));
        // performClick is called on the row view itself, which is the first type after the header.
        row(types, 1).performClick();
        Intent typeIntent = nextStarted(TrainListActivity.class);
        assertEquals("train-type-1", ((TrainingTypeInfo) typeIntent.getSerializableExtra("trainType")).getTtiId());

        TrainListActivity list = open(typeIntent);
        assertEquals("育婴师", text(list, R.id.tv_title));
        ViewPager pager = (ViewPager) list.findViewById(R.id.viewPager);
        // Page 0 of the pager holds the upcoming courses and page 1 holds the past ones.
        RecyclerView upcoming = ((TrainListFragment) page(list, pager, 0)).getRv();
        waitForItems(upcoming, 2);
        assertEquals("2025年第4期育婴师（高级）培训班", text(inRow(upcoming, 0, R.id.ntiTitle)));
        // The count reads signed-up places over total places, 25 of 30 here.
        assertEquals("当前报名：25/30", text(inRow(upcoming, 0, R.id.ntiPeopleCount)));
        ((TabLayout) list.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Selecting tab 1 switches the pager to the past courses before page 1 is read.
        RecyclerView past = ((TrainListFragment) page(list, pager, 1)).getRv();
        waitForItems(past, 2);
        assertEquals("本期35人已完成育婴师培训", text(inRow(past, 0, R.id.count_yhd)));

        // Row 1 of the upcoming list is train-course-1, the free course that the sign-up tests
        // use.
        row(upcoming, 1).performClick();
        Intent courseIntent = nextStarted(TrainInfoActivity.class);
        assertEquals("train-course-1", courseIntent.getStringExtra("trainId"));
        TrainInfoActivity course = open(courseIntent);
        waitUntil("course shown", () -> "2025年第3期育婴师培训班".equals(text(course, R.id.tv_train_name)));
        // A free course shows 免费 where a price would be.
        assertEquals("免费", text(course, R.id.tv_train_price));
        assertEquals("当前报名：12/40", text(course, R.id.tv_train_count));
        assertEquals("主办单位：济南市妇幼保健院", text(course, R.id.tv_train_zhuban));
        assertEquals("立即报名", text(course, R.id.tv_operate));
        // The lecturers pager has two pages for this course.
        assertEquals(2, ((ViewPager) course.findViewById(R.id.vp_lectures)).getAdapter().getCount());
    }

    @Test
    public void aCoursePageShowsWhySignUpIsClosed() {
        // Each case pairs a closed course with the text its operate button must show: deadline
        // passed, full, running and ended.
        String[][] cases = {{"train-course-3", "本期培训报名已截止"}, {"train-course-4", "本期报名已满"},
                {"train-course-7", "本期培训进行中！"}, {"train-course-5", "本期培训已结束！"}};
        for (String[] c : cases) {
            TrainInfoActivity course = open(TrainInfoActivity.class, new Intent().putExtra("trainId", c[0]));
            // The lambda captures c and course, both fresh on each pass, so each wait checks its
            // own page.
            waitUntil(c[1], () -> c[1].equals(text(course, R.id.tv_operate)));
            click(course.findViewById(R.id.tv_operate));
            // A click on a closed course's button starts no screen.
            assertEquals(null, org.robolectric.Shadows.shadowOf(course).getNextStartedActivity());
        }
    }
}
