/*
 * Reaches the classes and the news the way a user does, from MainActivity's home tab and without
 * signing in. Each menu icon must open its type list with the expected number of types, two for
 * mothers and three for nannies. Tapping the headlines flipper must open the news screen showing
 * its 推荐 tab.
 */
package com.raldeno.maternitymatron_inhabitant.classroom_module;

import com.raldeno.maternitymatron_inhabitant.MainActivity;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.news_module.NewsMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.*;

/** The classes and the news as a user reaches them: the home tab's menu icons and its headlines. */
@RunWith(RobolectricTestRunner.class)
public class FromTheStartTest {

    @Before
    public void setUp() {
        freshStart();
    }

    @Test
    public void theHomeTabLeadsToTheClassesAndTheNews() {
        MainActivity main = startMain();
        MomClassroomFirstTypeListActivity types = open(tapHomeMenu(main, "妈妈课程"));
        rows(types, R.id.rv_classroom_type, 2);
        NannyClassroomTypeListActivity nannyTypes = open(tapHomeMenu(main, "月嫂课程"));
        rows(nannyTypes, R.id.rv_classroom_type, 3);

        click(main.findViewById(R.id.vf_headlines));
        NewsMainActivity news = openNext(NewsMainActivity.class);
        waitForText(news, "推荐");
    }
}
