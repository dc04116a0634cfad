package com.raldeno.maternitymatron_inhabitant.classroom_module;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyrevo.framework.util.PreferencesHelper;
import com.raldeno.maternitymatron_inhabitant.MainActivity;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.news_module.NewsMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static com.raldeno.maternitymatron_inhabitant.classroom_module.Part12Support.*;
import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.*;

/** The classes and the news as a user reaches them: the home tab's menu icons and its headlines. */
@RunWith(RobolectricTestRunner.class)
public class FromTheStartTest {

    @Before
    public void setUp() {
        freshStart();
        for (String tag : new String[]{"ydt_mainpage_0", "ydt_mainpage_1", "ydt_mainpage_2"}) {
            PreferencesHelper.save(RuntimeEnvironment.getApplication(), tag, "Y");
        }
        PreferencesHelper.save(RuntimeEnvironment.getApplication(), "area", "370102");
        PreferencesHelper.save(RuntimeEnvironment.getApplication(), "areaName", "历下区");
    }

    @Test
    public void theHomeTabLeadsToTheClassesAndTheNews() {
        final MainActivity main = open(MainActivity.class, null);
        main.selTab(1);
        final RecyclerView[] firstPage = new RecyclerView[1];
        waitUntil("the menu icons", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                pass(100);
                ViewPager icons = main.findViewById(R.id.vp_home_button);
                if (icons == null) {
                    return false;
                }
                layout(icons);
                for (int i = 0; i < icons.getChildCount(); i++) {
                    View page = icons.getChildAt(i);
                    if (page.getLeft() == icons.getScrollX()) {
                        firstPage[0] = page.findViewById(R.id.rv_item);
                    }
                }
                return firstPage[0] != null && firstPage[0].getAdapter() != null && firstPage[0].getAdapter().getItemCount() == 8;
            }
        });
        click(inRow(firstPage[0], 2, 0)); // 妈妈课程 (MOM_CLASS)
        MomClassroomFirstTypeListActivity types = openNext(main, MomClassroomFirstTypeListActivity.class);
        rows(types, R.id.rv_classroom_type, 2);
        click(inRow(firstPage[0], 3, 0)); // 月嫂课程 (NANNY_CLASS)
        NannyClassroomTypeListActivity nannyTypes = openNext(main, NannyClassroomTypeListActivity.class);
        rows(nannyTypes, R.id.rv_classroom_type, 3);

        click(main.findViewById(R.id.vf_headlines));
        NewsMainActivity news = openNext(main, NewsMainActivity.class);
        waitForText(news, "推荐");
    }
}
