/*
 * Robolectric tests of the topic home pages: the signed-in user's own page with its three tabs,
 * signature edit and follow lists; a doctor's page with her topics and profile; a page whose
 * profile fails; and topic search. Each test starts from freshStart. The page helper switches a
 * screen's viewPager and polls until the visible fragment's rv list holds an exact number of
 * items. The counts asserted on tabs, titles and lists come from the seeded records.
 */
package com.raldeno.maternitymatron_inhabitant.topic_module;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.*;
import static com.raldeno.maternitymatron_inhabitant.topic_module.TopicTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The user's own home page, another user's, a doctor's; follows; search. */
@RunWith(RobolectricTestRunner.class)
public class HomePagesTest {

    /**
     * User id of the seeded doctor whose home page is opened.
     */
    static final String DOCTOR = "topic-doctor-0001";

    @Before
    public void setUp() {
        // Nothing is signed in here; tests that need a user call signIn themselves.
        freshStart();
    }

    /** The list of page {@code position} of a screen's pager, once it holds {@code count} items. */
    static RecyclerView page(final android.support.v4.app.FragmentActivity screen, final int position, final int count) {
        final ViewPager pager = screen.findViewById(R.id.viewPager);
        pager.setCurrentItem(position);
        // A one-element array lets the anonymous Callable pass the found list back out.
        final RecyclerView[] list = new RecyclerView[1];
        waitUntil("page " + position + " with " + count + " items", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Laying out the decor view on every poll lets the pager create and attach the
                // selected page's fragment view.
                layout(screen.getWindow().getDecorView());
                for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                    // Several page fragments can be alive at once. getUserVisibleHint picks the
                    // page the pager shows, and the last match wins.
                    if (f.getView() != null && f.getUserVisibleHint() && f.getView().findViewById(R.id.rv) != null) {
                        list[0] = f.getView().findViewById(R.id.rv);
                    }
                }
                // Counts the adapter's data rather than child views, so rows off screen still
                // count, and the wait ends only at exactly count.
                return list[0] != null && ((BaseQuickAdapter) list[0].getAdapter()).getData().size() == count;
            }
        });
        return list[0];
    }

    @Test
    public void myHomePageShowsMyTopicsWhatConcernsMeAndMyCollectionAndEditsTheSignature() {
        signIn(MOTHER);
        final HomePageMineActivity mine = open(HomePageMineActivity.class, null);
        waitUntil("my name", () -> "测试妈妈".equals(text(mine, R.id.name)));
        assertEquals("关注：2", text(mine, R.id.guanzhu));
        assertEquals("粉丝：2", text(mine, R.id.fensi));
        TabLayout tabs = mine.findViewById(R.id.tabLayout);
        assertEquals("我的贴子(2)", tabs.getTabAt(0).getText().toString());
        assertEquals("收藏贴子(2)", tabs.getTabAt(2).getText().toString());
        // Each of the three tabs, including the one that concerns the user, holds the 2 seeded
        // items.
        page(mine, 0, 2);
        page(mine, 1, 2);
        page(mine, 2, 2);
        // opening 与我相关 resets its count and loads the profile again: that answer (with the old
        // signature) comes back before the signature is edited
        settle();

        // Clicking mark reveals the markEdit field for editing.
        mine.findViewById(R.id.mark).performClick();
        EditText edit = mine.findViewById(R.id.markEdit);
        assertEquals(View.VISIBLE, edit.getVisibility());
        edit.setText("");
        // An empty signature sent with the send action is refused with a toast.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitForToast("请输入个性签名");
        edit.setText("快乐每一天");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitUntil("the signature shown", () -> "快乐每一天".equals(text(mine, R.id.mark)));
        // The new signature must also be stored on the user's topicUser record.
        assertEquals("快乐每一天", record("topicUser", "cuiUserId", MOTHER).getString("cuiAutograph"));

        mine.findViewById(R.id.guanzhu).performClick();
        // The follow count starts CareActivity, which is then opened with the captured Intent.
        Intent follows = nextStarted(CareActivity.class);
        CareActivity care = open(CareActivity.class, follows);
        assertEquals("我关注的(2)", text(care, R.id.tv_title));
        waitForItems((RecyclerView) care.findViewById(R.id.rv_topic), 2);
        // Settled so pending loads finish before the fans count is clicked.
        settle();
        mine.findViewById(R.id.fensi).performClick();
        // openNext opens the activity that the click just started.
        CareActivity fans = openNext(CareActivity.class);
        assertEquals("关注我的(2)", text(fans, R.id.tv_title));
        waitForItems((RecyclerView) fans.findViewById(R.id.rv_topic), 2);
    }

    @Test
    public void aDoctorsHomePageShowsHerTopicsAndHerProfile() {
        signIn(MOTHER);
        final HomePageNopActivity home = open(HomePageNopActivity.class, new Intent().putExtra("userId", DOCTOR));
        waitUntil("her name", () -> "张医生".equals(text(home, R.id.name)));
        assertEquals("市妇幼保健院", text(home, R.id.office));
        // The signed-in mother already follows this doctor.
        assertEquals("已关注 1", text(home, R.id.guanzhu));
        page(home, 0, 1);
        ((ViewPager) home.findViewById(R.id.viewPager)).setCurrentItem(1);
        // DoctorInfoFragment is on page 1 and may not exist until the pager reaches it, so the
        // wait searches the live fragments for it and checks its hospital field.
        waitUntil("her profile", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                layout(home.getWindow().getDecorView());
                for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                    if (f instanceof com.raldeno.maternitymatron_inhabitant.topic_module.fragment.DoctorInfoFragment && f.getView() != null) {
                        TextView hospital = f.getView().findViewById(R.id.hospital);
                        return "市妇幼保健院".equals(hospital.getText().toString());
                    }
                }
                return false;
            }
        });
    }

    @Test
    public void aHomePageWhoseProfileFailsStillShowsItsTabs() {
        // user-gone has no profile record, so its profile request fails.
        HomePageNopActivity home = open(HomePageNopActivity.class, new Intent().putExtra("userId", "user-gone"));
        settle();
        layout(home.getWindow().getDecorView());
        // The two tabs are still built when the profile fails.
        assertEquals(2, ((TabLayout) home.findViewById(R.id.tabLayout)).getTabCount());
    }

    @Test
    public void searchesTopicsByKeyword() {
        final SearchActivity search = open(SearchActivity.class, null);
        final RecyclerView list = search.findViewById(R.id.rv_topic);
        // With no keyword, the list shows all 8 seeded topics.
        waitForItems(list, 8);
        ((EditText) search.findViewById(R.id.text_title)).setText("宝宝");
        search.findViewById(R.id.button_title_right).performClick();
        // 5 of the seeded topics match the keyword.
        waitForItems(list, 5);
        for (Object topic : ((BaseQuickAdapter) list.getAdapter()).getData()) {
            com.raldeno.maternitymatron_inhabitant.topic_module.model.TopicDetail t = (com.raldeno.maternitymatron_inhabitant.topic_module.model.TopicDetail) topic;
            // A hit may have the keyword in its title or its content, so the two are joined before
            // checking.
            assertTrue((t.getCtiTitle() + t.getCtiContent()).contains("宝宝"));
        }
        ((EditText) search.findViewById(R.id.text_title)).setText("没有这个词");
        search.findViewById(R.id.button_title_right).performClick();
        // A keyword that matches nothing empties the list rather than keeping the last results.
        waitForItems(list, 0);
    }
}
