/*
 * Walks the short-video screens of the pregnant state: the tag groups lead to a tag's list and
 * then to a video's page, where a double tap likes the video and a button follows its doctor.
 * Another path opens a video's comments, sends one and replies in a comment's thread, and a third
 * searches and reopens the search to see its saved history. Every test starts signed in as MOTHER
 * in the pregnant state with the video page's guide marked as seen. Results are checked both on
 * screen and in the server's records, through record and last, so each tap is tied to the row it
 * wrote.
 */
package com.raldeno.maternitymatron_inhabitant.pregnancy_module;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cyrevo.framework.util.PreferencesHelper;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.dao.ShortVideoSearchDao;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.activity.ShortVideoAllListActivity;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.activity.ShortVideoListActivity;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.activity.ShortVideoSearchActivity;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.activity.VideoInfoActivity;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.fragment.VideoHuifuFragment;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.fragment.VideoInfoFragment;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.fragment.VideoReplyFragment;
import com.raldeno.maternitymatron_inhabitant.pregnancy_module.model.HealthKnowledgeItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Short videos by tag, a video's page with like, follow, comments and replies, and the search with its history. */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoTest {
    /**
     * The application context, set in setUp before each test and used for intents, preferences and
     * the search-history DAO.
     */
    private Context app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        PregnancySupport.login("GRAVIDA_PREGNANT", "preg-status-1");
        // Marks the video page's guide as seen, so it does not cover the video views the tests
        // click.
        PreferencesHelper.save(app, "ydt_videoinfo", "Y");
    }

    /**
     * A ViewPager sets the user-visible hint on its current page, so the first VideoInfoFragment
     * with a view and a true hint is the page on screen; null until that page is built.
     */
    private static VideoInfoFragment currentPage(VideoInfoActivity activity) {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.vp_video);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof VideoInfoFragment && f.getView() != null && f.getUserVisibleHint()) {
                return (VideoInfoFragment) f;
            }
        }
        return null;
    }

    @Test
    public void browseByTagWatchLikeAndFollow() {
        final ShortVideoAllListActivity all = open(ShortVideoAllListActivity.class, null);
        final ViewPager tabs = (ViewPager) all.findViewById(R.id.vp_short_video);
        // The pages are built after the adapter is set, so the wait checks the adapter, the
        // current page and that page's view in that order, each before the next is dereferenced.
        waitUntil("the tabs", () -> tabs.getAdapter() != null && page(all, tabs, tabs.getCurrentItem()) != null
                && page(all, tabs, tabs.getCurrentItem()).getView() != null);
        // The current tab's list must reach two groups and lay out a row before the first row's
        // child can be clicked.
        final RecyclerView groups = waitForItems((RecyclerView) page(all, tabs, tabs.getCurrentItem()).getView().findViewById(R.id.rv_short_video), 2);
        waitForRows(groups, 1);
        // the first tab is the chosen state (怀孕中): its two groups of videos
        assertTrue(texts(groups).contains("孕期营养"));
        // The click goes to the row's v_click view, not the row itself; the intent it starts is
        // passed straight to open.
        click(groups.getChildAt(0).findViewById(R.id.v_click));
        Intent byTag = nextStarted(ShortVideoListActivity.class);

        final ShortVideoListActivity tagList = open(ShortVideoListActivity.class, byTag);
        // The list is looked up from the window's decor view rather than through the activity's
        // findViewById.
        final RecyclerView videos = (RecyclerView) tagList.getWindow().getDecorView().findViewById(R.id.rv_short_video);
        waitForRows(videos, 2);
        // The first video of the tag list opens its page; the description and like count checked
        // below belong to that video.
        click(videos.getChildAt(0));
        Intent watch = nextStarted(VideoInfoActivity.class);

        final VideoInfoActivity info = open(VideoInfoActivity.class, watch);
        waitUntil("the video's page", () -> currentPage(info) != null);
        View page = currentPage(info).getView();
        assertEquals("怀孕中：孕期营养第1讲", text(page.findViewById(R.id.tv_desc)));
        // a double tap on the video likes it
        click(page.findViewById(R.id.vcv));
        click(page.findViewById(R.id.vcv));
        // The toast is awaited before the records are read, so the like request has finished when
        // the counts are checked.
        waitForToast("点赞成功！");
        assertEquals(MOTHER, last("videoLike").getString("vlrUserId"));
        // The like count is stored as text, and reading 91 from preg-video-9 after this single
        // like ties the first row to that video.
        assertEquals("91", record("video", "viId", "preg-video-9").getString("viLikeCount"));
        // following the video's doctor
        final TextView care = (TextView) page.findViewById(R.id.tv_care);
        // The label is read before the click and the wait ends when it changes, so the check holds
        // whatever text the button shows.
        final String before = care.getText().toString();
        click(care);
        waitUntil("the follow", () -> !before.equals(care.getText().toString()));
        assertEquals(MOTHER, last("qFollow").getString("qfUserId"));
        assertEquals("qd-doc-0003", last("qFollow").getString("qfDoctorId"));
    }

    @Test
    public void commentAndReply() {
        // Opens the video page directly by its id, skipping the list screens.
        Intent intent = new Intent(app, VideoInfoActivity.class).putExtra("videoId", "preg-video-5");
        final VideoInfoActivity info = open(VideoInfoActivity.class, intent);
        waitUntil("the video", () -> currentPage(info) != null);
        // a single tap on the video clears its bottom bar: the description and the share button go
        final View page = currentPage(info).getView();
        click(page.findViewById(R.id.vcv));
        // isShown turns false once the share view or any ancestor is hidden, so it covers the
        // whole bar going.
        waitUntil("the bar cleared", () -> !page.findViewById(R.id.tv_share).isShown());
        // The page is looked up again through currentPage before the comment count is clicked.
        click(currentPage(info).getView().findViewById(R.id.tv_count_message));
        // The reply fragment is reached through its static getInstance, and its view is read
        // straight after the click with no wait in between.
        final VideoReplyFragment replies = VideoReplyFragment.getInstance();
        final RecyclerView comments = (RecyclerView) replies.getView().findViewById(R.id.rv_video);
        waitForRows(comments, 2);
        List<String> texts = texts(comments);
        assertTrue(texts.toString(), texts.contains("孕期每天吃多少水果合适？"));
        assertTrue(texts.toString(), !texts.contains("同意！")); // replies are not top-level comments

        // an empty comment is not sent
        click(replies.getView().findViewById(R.id.tv_send));
        // An empty comment is refused on the device: the toast is read straight after the click,
        // with no wait.
        assertEquals("请输入评论内容", toast());
        ((TextView) replies.getView().findViewById(R.id.et_video_reply)).setText("谢谢分享");
        click(replies.getView().findViewById(R.id.tv_send));
        // The new comment is found in the server's videoComment records by its text, then its
        // video id and nickname are checked.
        waitUntil("the new comment", () -> record("videoComment", "vcComment", "谢谢分享") != null);
        JSONObject added = record("videoComment", "vcComment", "谢谢分享");
        assertEquals("preg-video-5", added.getString("vcVideoId"));
        assertEquals("测试妈妈", added.getString("userNickName"));

        // the first seeded comment opens its replies
        settle();
        // Every visible row whose texts include the seeded comment is clicked; if none matched,
        // the thread lookup below would give null and the test would stop on getView.
        for (int i = 0; i < comments.getChildCount(); i++) {
            if (texts(comments.getChildAt(i)).contains("讲得很清楚，谢谢医生")) {
                click(comments.getChildAt(i));
            }
        }
        // The reply thread is a child fragment of the reply fragment, found by the tag Dialog.
        final VideoHuifuFragment thread = (VideoHuifuFragment) replies.getChildFragmentManager().findFragmentByTag("Dialog");
        final RecyclerView threadList = (RecyclerView) thread.getView().findViewById(R.id.rv_video);
        waitForRows(threadList, 2);
        assertTrue(texts(threadList).contains("谢谢支持"));
        ((TextView) thread.getView().findViewById(R.id.et_video_reply)).setText("我也这么觉得");
        click(thread.getView().findViewById(R.id.tv_send));
        waitUntil("the reply", () -> record("videoComment", "vcComment", "我也这么觉得") != null);
        // The reply's vcParentId links it to preg-comment-1, the seeded comment whose row was
        // clicked.
        assertEquals("preg-comment-1", record("videoComment", "vcComment", "我也这么觉得").getString("vcParentId"));
    }

    @Test
    public void searchKeepsItsHistory() {
        // Clears the saved history first, so the history checks below count only this test's
        // search.
        new ShortVideoSearchDao(app).clear();
        // The state id travels as the inoculationStateId extra; the same intent is reused to
        // reopen the screen at the end.
        Intent intent = new Intent(app, ShortVideoSearchActivity.class).putExtra("inoculationStateId", "vis-pregnant");
        final ShortVideoSearchActivity search = open(ShortVideoSearchActivity.class, intent);
        final RecyclerView hot = (RecyclerView) search.findViewById(R.id.rv_hot);
        waitUntil("the hot words", () -> hot.getAdapter() != null && hot.getAdapter().getItemCount() >= 4);
        // Searching with an empty box shows a dialog rather than a toast, so its text is read from
        // the latest dialog Robolectric recorded.
        click(search.findViewById(R.id.title_right));
        assertTrue(texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("请输入搜索内容"));

        ((TextView) search.findViewById(R.id.et_search)).setText("孕期营养");
        click(search.findViewById(R.id.title_right));
        final RecyclerView found = (RecyclerView) search.findViewById(R.id.rv_goods);
        waitForRows(found, 2);
        assertTrue(texts(found).contains("怀孕中：孕期营养第1讲"));
        // One search left exactly one history entry, named by the search text, read through a new
        // ShortVideoSearchDao.
        List<HealthKnowledgeItem> history = new ShortVideoSearchDao(app).select();
        assertEquals(1, history.size());
        assertEquals("孕期营养", history.get(0).getHkiName());

        // the history shows again when the search opens next time
        ShortVideoSearchActivity again = open(ShortVideoSearchActivity.class, intent);
        settle();
        assertTrue(texts(again.findViewById(R.id.rv_history)).contains("孕期营养"));
        assertTrue(texts(again.findViewById(R.id.rv_history)).contains("清空"));
    }
}
