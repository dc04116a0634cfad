/*
 * Walks the class screens end to end against the stub server. The mother's class types lead to a
 * tabbed list, then to a class's detail with its intro, replay player and collect button. The
 * nanny list toggles a collection on and off and refuses a signed-out user. A hospital's list
 * opens the tapped class by its id. The search screen stores its keyword history in SQLite, so a
 * later search screen can show that history and clear it. Each test starts with freshStart and a
 * MOTHER sign-in, and it waits for the screen text before checking what the server answered.
 */
package com.raldeno.maternitymatron_inhabitant.classroom_module;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.SearchView;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MaternityMatronApplicationLike;
import com.raldeno.maternitymatron_inhabitant.bean.StrTimePair;
import com.raldeno.maternitymatron_inhabitant.customview.CustomJCVideoPlayerStandard;
import cn.jzvd.h;
import com.raldeno.maternitymatron_inhabitant.dao.SearchDao;
import com.raldeno.maternitymatron_inhabitant.fragment.ConfirmDialog;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import org.robolectric.RuntimeEnvironment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.classroom_module.fragment.CourseIntroductionFragment;
import com.raldeno.maternitymatron_inhabitant.classroom_module.fragment.MomClassroomListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

/** The class types and lists, a class's detail, collecting a class. */
@RunWith(RobolectricTestRunner.class)
public class ClassesTest {

    @Before
    public void setUp() {
        freshStart();
        signIn(MOTHER);
    }

    @Test
    public void momClassTypesListAndDetail() {
        MomClassroomFirstTypeListActivity types = open(MomClassroomFirstTypeListActivity.class, null);
        // rows is given the expected row count, two class types here, and the RecyclerView it
        // returns is read below.
        RecyclerView typeList = rows(types, R.id.rv_classroom_type, 2);
        assertEquals("孕期课堂", text(inRow(typeList, 0, R.id.tv_item_first_type)));

        click(row(typeList, 0));
        MomClassroomListActivity list = openNext(MomClassroomListActivity.class);
        // The list fills its tabs from the second-level types, so the test waits for the first
        // tab's text before it checks that there are two tabs.
        waitForText(list, "孕期营养");
        TabLayout tabs = list.findViewById(R.id.tl_classroom_second_type);
        assertEquals(2, tabs.getTabCount());
        Fragment page = fragment(list, MomClassroomListFragment.class);
        RecyclerView classes = rows(page.getView(), R.id.rv_classroom, 2);
        assertEquals("孕期营养与体重管理", text(inRow(classes, 0, R.id.tv_item_title)));

        click(row(classes, 0));
        ClassroomDetailActivity detail = openNext(ClassroomDetailActivity.class);
        // The detail's tab title carries the message count, so seeing 留言板(3) shows that the detail
        // request has been answered.
        waitForText(detail, "留言板(3)");
        Fragment intro = fragment(detail, CourseIntroductionFragment.class);
        waitForText(detail, "主讲师 王丽华");
        assertTrue(texts(intro.getView()).contains("课堂分类:孕期营养"));
        final CustomJCVideoPlayerStandard player = detail.findViewById(R.id.video_play_live);
        // The player gets its source only after the detail answers, so the test waits for its T
        // field. The URL is then read through h.getCurrentFromDataSource(T, U) and must point at
        // the stub server's /files/edu-room-1.mp4.
        waitUntil("the replay", () -> player.T != null);
        assertEquals(server().url() + "/files/edu-room-1.mp4", h.getCurrentFromDataSource(player.T, player.U));

        click(detail.findViewById(R.id.iv_collection));
        waitForToast("收藏成功");
        // The collect request is checked on the wire: when a class is added, its action parameter
        // is setting.
        assertEquals("setting", server().store().lastParams("user/collection/change").get("action"));
    }

    @Test
    public void nannyClassesAndCollectionToggle() {
        NannyClassroomTypeListActivity types = open(NannyClassroomTypeListActivity.class, null);
        RecyclerView typeList = rows(types, R.id.rv_classroom_type, 3);
        click(row(typeList, 0));
        Intent opened = nextStarted(NannyAndMomClassroomListActivity.class);
        // The first nanny type row starts the list with no typeId extra.
        assertNull(opened.getStringExtra("typeId"));
        // nextStarted gives back only the Intent, so the list activity is opened from that Intent
        // by hand.
        NannyAndMomClassroomListActivity list = open(NannyAndMomClassroomListActivity.class, opened);
        RecyclerView classes = rows(list, R.id.rv_classroom, 4);
        assertEquals("月嫂的一天：护理流程", text(inRow(classes, 0, R.id.tv_item_title)));

        click(inRow(classes, 0, R.id.tv_item_collection));
        waitForToast("收藏成功");
        // Tapping the same row's collect label a second time flips the collection back, and that
        // request sends action cancel.
        click(inRow(classes, 0, R.id.tv_item_collection));
        waitForToast("取消收藏成功");
        assertEquals("cancel", server().store().lastParams("user/collection/change").get("action"));

        // Once signed out, tapping collect on another row must show the sign-in toast and start
        // LoginActivity.
        MaternityMatronApplicationLike.getInstance().setUser(null);
        click(inRow(classes, 1, R.id.tv_item_collection));
        assertEquals("未登录或者登录已失效", toast());
        nextStarted(LoginActivity.class);
    }

    @Test
    public void hospitalClassesOfOneHospital() {
        // The type BABY_CLASS decides the title checked below, and hospitalId names the hospital
        // whose four classes are listed.
        Intent intent = new Intent().putExtra("type", "BABY_CLASS").putExtra("hospitalId", "edu-hosp-1");
        HospitalClassroomListActivity list = open(HospitalClassroomListActivity.class, intent);
        RecyclerView classes = rows(list, R.id.rv_classroom, 4);
        assertEquals("宝妈精品课", text(list, R.id.tv_title));
        click(row(classes, 1));
        // Row 1, the second class, must open ClassroomDetailActivity with classroomId edu-room-3.
        assertEquals("edu-room-3", nextStarted(ClassroomDetailActivity.class).getStringExtra("classroomId"));
    }

    @Test
    public void searchKeepsItsHistoryInSqlite() {
        // The first search screen is built through its own controller so that it can be paused,
        // stopped and destroyed afterwards. The history the second screen shows then has to come
        // from SQLite, not from the first screen.
        ActivityController<SearchClassroomActivity> first = Robolectric.buildActivity(SearchClassroomActivity.class,
                new Intent().putExtra("typeGroupFlag", "BABY_CLASS")).setup();
        SearchClassroomActivity search = first.get();
        SearchView.SearchAutoComplete box = search.findViewById(R.id.search_src_text);
        box.setText("辅食");
        click(search.findViewById(R.id.tv_search));
        RecyclerView found = rows(search, R.id.rv_classroom, 2);
        assertEquals("第一口辅食吃什么", text(inRow(found, 0, R.id.tv_item_title)));
        // The keyword typed into the box travels as the keyWord parameter of the search request.
        assertEquals("辅食", server().store().lastParams("class/room/keyword/list").get("keyWord"));
        first.pause().stop().destroy();

        SearchClassroomActivity again = open(SearchClassroomActivity.class,
                new Intent().putExtra("typeGroupFlag", "BABY_CLASS"));
        // Tapping the box shows the history popup, which the test fetches as the application's
        // latest PopupWindow.
        click(again.findViewById(R.id.search_src_text));
        PopupWindow history = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView historyList = rows(history.getContentView(), R.id.rv_search, 1);
        assertEquals("辅食", ((StrTimePair) ((BaseQuickAdapter) historyList.getAdapter()).getItem(0)).getStr());
        // The delete icon asks for confirmation first. The dialog's left button confirms, and
        // after that SearchDao holds no rows.
        click(history.getContentView().findViewById(R.id.iv_del));
        ConfirmDialog confirm = (ConfirmDialog) again.getSupportFragmentManager().findFragmentByTag("ClassHomeDialogFragment");
        click(confirm.getDialog().findViewById(R.id.btn_dialog_left));
        assertEquals(0, new SearchDao(again).select().size());
    }
}
