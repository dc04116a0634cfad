/*
 * Checks the community tab of MainActivity: its counts, its three pager pages of topic lists, the
 * spacing of list cards, and where its buttons lead, signed in and signed out. openTopicTab
 * selects tab 3 and settles, and topicTab finds the TopicFragment by its class-name tag. page
 * moves the pager and polls until the resumed, visible child fragment's list has loaded. titles
 * reads the TopicDetail titles of a loaded list. Lists must be fetched through page, because the
 * child fragment and its data arrive only after the pager moves.
 */
package com.raldeno.maternitymatron_inhabitant.topic_module;

import android.Manifest;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.MainActivity;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.raldeno.maternitymatron_inhabitant.topic_module.fragment.TopicFragment;
import com.raldeno.maternitymatron_inhabitant.topic_module.model.TopicDetail;
import com.raldeno.maternitymatron_inhabitant.topic_module.videorecord.VideoRecordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The community tab (tab 3) with its all / nanny / expert lists, and where its buttons lead. */
@RunWith(RobolectricTestRunner.class)
public class TopicTabTest {

    @Before
    public void setUp() {
        freshStart();
    }

    /**
     * Tab 3 is selected directly on MainActivity. settle runs the pending work before the fragment
     * is looked up.
     */
    static MainActivity openTopicTab() {
        MainActivity main = open(MainActivity.class, null);
        main.selTab(3);
        settle();
        return main;
    }

    static TopicFragment topicTab(MainActivity main) {
        // The fragment is found by a tag equal to its class name. FragmentManager returns null if
        // no fragment carries that tag.
        return (TopicFragment) main.getSupportFragmentManager().findFragmentByTag(TopicFragment.class.getName());
    }

    /**
     * Every adapter item is cast to TopicDetail, so this helper suits topic lists only. Titles
     * keep the adapter's order.
     */
    static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter) list.getAdapter()).getData()) {
            titles.add(((TopicDetail) item).getCtiTitle());
        }
        return titles;
    }

    /** The list of the pager's page {@code position}. */
    static RecyclerView page(final TopicFragment tab, final int position) {
        // setCurrentItem only asks the pager to move. The child fragment may not exist or be
        // visible yet, hence the polling below.
        final ViewPager pager = tab.getView().findViewById(R.id.viewPager);
        pager.setCurrentItem(position);
        // A one-element array lets the anonymous Callable hand the found list back, since it can
        // capture only effectively final locals.
        final RecyclerView[] list = new RecyclerView[1];
        waitUntil("page " + position + " with topics", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // layout runs before each check. Of the child fragments, the last one that has a
                // view, is resumed and has its user-visible hint set is kept.
                layout(tab.getView());
                for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                    if (f.getView() != null && f.isResumed() && f.getUserVisibleHint()) {
                        list[0] = f.getView().findViewById(R.id.rv);
                    }
                }
                // A page counts as ready only when its list has an adapter holding at least two
                // items. Every list these tests read has at least two.
                return list[0] != null && list[0].getAdapter() != null && ((BaseQuickAdapter) list[0].getAdapter()).getData().size() >= 2;
            }
        });
        return list[0];
    }

    @Test
    public void showsTheCountsTheNoticesAndTheListsOfItsThreeTabs() {
        signIn(MOTHER);
        MainActivity main = openTopicTab();
        final TopicFragment tab = topicTab(main);
        // The counts load asynchronously, so the topic count is waited for first. The visit and
        // dynamic counts are then read directly.
        waitUntil("the counts", () -> "贴子：8".equals(text(tab.getView().findViewById(R.id.tv_num_topic))));
        assertEquals("访问：1598", text(tab.getView().findViewById(R.id.tv_num_look)));
        assertEquals("2", text(tab.getView().findViewById(R.id.tv_num_dynamic)));
        TabLayout tabs = tab.getView().findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("月嫂说", tabs.getTabAt(1).getText().toString());

        // All eight topics appear on page 0, and pages 1 and 2 hold two topics each.
        List<String> all = titles(page(tab, 0));
        assertEquals(8, all.size());
        assertEquals("新生儿洗澡的注意事项", all.get(0));
        RecyclerView nannyList = page(tab, 1);
        List<String> nannies = titles(nannyList);
        assertEquals(2, nannies.size());
        // the second card stands 10 dp below the first
        assertEquals(0, row(nannyList, 0).getPaddingTop());
        // Padding is compared in pixels: 10 dp times the display density, truncated to int. For
        // example, 10 × 1.0 = 10 px at a density of 1.0 and 10 × 1.5 = 15 px at 1.5.
        assertEquals((int) (10 * main.getResources().getDisplayMetrics().density), row(nannyList, 1).getPaddingTop());
        assertTrue(nannies.contains("产后催乳的小方法"));
        List<String> experts = titles(page(tab, 2));
        assertEquals(2, experts.size());
        assertTrue(experts.contains("宝宝发烧怎么办"));

        // Each button is checked only by the activity it starts. nextStarted takes that Intent
        // before the next click.
        tab.getView().findViewById(R.id.ib_right).performClick();
        nextStarted(SearchActivity.class);
        tab.getView().findViewById(R.id.btn_home).performClick();
        nextStarted(HomePageMineActivity.class);
        // btn_send first shows ll_send with its choices, and tv_send_tw then starts the
        // picture-and-text editor.
        tab.getView().findViewById(R.id.btn_send).performClick();
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.ll_send).getVisibility());
        tab.getView().findViewById(R.id.tv_send_tw).performClick();
        nextStarted(SendTopicActivity.class);

        // Camera, audio and storage permissions are granted before the video choice so that the
        // tap goes on to VideoRecordActivity. settle lets that start happen before it is checked.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tab.getView().findViewById(R.id.btn_send).performClick();
        tab.getView().findViewById(R.id.tv_send_sp).performClick();
        settle();
        nextStarted(VideoRecordActivity.class);
    }

    @Test
    public void signedOutPostingAsksForSignIn() {
        // No sign-in here, so the post button must start LoginActivity instead of showing the
        // choices.
        MainActivity main = openTopicTab();
        TopicFragment tab = topicTab(main);
        tab.getView().findViewById(R.id.btn_send).performClick();
        nextStarted(LoginActivity.class);
    }
}
