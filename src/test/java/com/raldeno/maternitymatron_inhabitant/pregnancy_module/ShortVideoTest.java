package com.raldeno.maternitymatron_inhabitant.pregnancy_module;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.raldeno.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 4: short videos by tag, a video's page with like, follow, comments and replies, and the search with its history. */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoTest {
    private StubServer server;
    private Context app;

    @Before
    public void setUp() {
        server = Part8Support.server();
        app = RuntimeEnvironment.getApplication();
        Part8Support.login(Part8Support.MOM_PHONE, "123456", "GRAVIDA_PREGNANT", "p8-status-1");
        PreferencesHelper.save(app, "ydt_videoinfo", "Y");
    }

    private static RecyclerView list(View root, int id) {
        return (RecyclerView) root.findViewById(id);
    }

    private static void waitForRows(final RecyclerView list, final int rows) {
        Part8Support.waitFor(rows + " rows", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getChildCount() >= rows;
            }
        });
    }

    private JSONObject record(String collection, String field, String value) {
        for (JSONObject r : server.store().records(collection)) {
            if (value.equals(r.getString(field))) {
                return r;
            }
        }
        return null;
    }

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
        final ShortVideoAllListActivity all = Robolectric.buildActivity(ShortVideoAllListActivity.class).setup().get();
        final ViewPager tabs = (ViewPager) all.findViewById(R.id.vp_short_video);
        Part8Support.waitFor("the tabs", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Fragment tab = all.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_short_video + ":" + tabs.getCurrentItem());
                return tabs.getAdapter() != null && tab != null && tab.getView() != null;
            }
        });
        final RecyclerView groups = list(all.getSupportFragmentManager().findFragmentByTag(
                "android:switcher:" + R.id.vp_short_video + ":" + tabs.getCurrentItem()).getView(), R.id.rv_short_video);
        Part8Support.waitFor("the two groups", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((BaseQuickAdapter) groups.getAdapter()).getData().size() == 2 && groups.getChildCount() > 0;
            }
        });
        // the first tab is the chosen state (怀孕中): its two groups of videos
        assertTrue(Part8Support.texts(groups).contains("孕期营养"));
        Part8Support.click(groups.getChildAt(0).findViewById(R.id.v_click));
        Intent byTag = Part8Support.nextStarted(ShortVideoListActivity.class);

        final ShortVideoListActivity tagList = Robolectric.buildActivity(ShortVideoListActivity.class, byTag).setup().get();
        final RecyclerView videos = list(tagList.getWindow().getDecorView(), R.id.rv_short_video);
        waitForRows(videos, 2);
        Part8Support.click(videos.getChildAt(0));
        Intent watch = Part8Support.nextStarted(VideoInfoActivity.class);

        final VideoInfoActivity info = Robolectric.buildActivity(VideoInfoActivity.class, watch).setup().get();
        Part8Support.waitFor("the video's page", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return currentPage(info) != null;
            }
        });
        View page = currentPage(info).getView();
        assertEquals("怀孕中：孕期营养第1讲", ((TextView) page.findViewById(R.id.tv_desc)).getText().toString());
        // a double tap on the video likes it
        Part8Support.click(page.findViewById(R.id.vcv));
        Part8Support.click(page.findViewById(R.id.vcv));
        Part8Support.waitFor("the like", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "点赞成功！".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertEquals("Y", record("video", "viId", "p8-video-9").getString("isLikeRecord"));
        // following the video's doctor
        final TextView care = (TextView) page.findViewById(R.id.tv_care);
        final String before = care.getText().toString();
        Part8Support.click(care);
        Part8Support.waitFor("the follow", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !before.equals(care.getText().toString());
            }
        });
        assertEquals(Part8Support.MOM_ID, record("qDoctor", "qdiDoctorId", "qd-doc-0003").getString("followUserId"));
    }

    @Test
    public void commentAndReply() {
        Intent intent = new Intent(app, VideoInfoActivity.class).putExtra("videoId", "p8-video-5");
        final VideoInfoActivity info = Robolectric.buildActivity(VideoInfoActivity.class, intent).setup().get();
        Part8Support.waitFor("the video", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return currentPage(info) != null;
            }
        });
        Part8Support.click(currentPage(info).getView().findViewById(R.id.tv_count_message));
        final VideoReplyFragment replies = VideoReplyFragment.getInstance();
        final RecyclerView comments = list(replies.getView(), R.id.rv_video);
        waitForRows(comments, 2);
        List<String> texts = Part8Support.texts(comments);
        assertTrue(texts.toString(), texts.contains("孕期每天吃多少水果合适？"));
        assertTrue(texts.toString(), !texts.contains("同意！")); // replies are not top-level comments

        // an empty comment is not sent
        Part8Support.click(replies.getView().findViewById(R.id.tv_send));
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        ((TextView) replies.getView().findViewById(R.id.et_video_reply)).setText("谢谢分享");
        Part8Support.click(replies.getView().findViewById(R.id.tv_send));
        Part8Support.waitFor("the new comment", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return record("videoComment", "vcComment", "谢谢分享") != null;
            }
        });
        JSONObject added = record("videoComment", "vcComment", "谢谢分享");
        assertEquals("p8-video-5", added.getString("vcVideoId"));
        assertEquals("测试妈妈", added.getString("userNickName"));

        // the first seeded comment opens its replies
        Part8Support.settle();
        for (int i = 0; i < comments.getChildCount(); i++) {
            if (Part8Support.texts(comments.getChildAt(i)).contains("讲得很清楚，谢谢医生")) {
                Part8Support.click(comments.getChildAt(i));
            }
        }
        final VideoHuifuFragment thread = (VideoHuifuFragment) replies.getChildFragmentManager().findFragmentByTag("Dialog");
        final RecyclerView threadList = list(thread.getView(), R.id.rv_video);
        waitForRows(threadList, 2);
        assertTrue(Part8Support.texts(threadList).contains("谢谢支持"));
        ((TextView) thread.getView().findViewById(R.id.et_video_reply)).setText("我也这么觉得");
        Part8Support.click(thread.getView().findViewById(R.id.tv_send));
        Part8Support.waitFor("the reply", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return record("videoComment", "vcComment", "我也这么觉得") != null;
            }
        });
        assertEquals("p8-comment-1", record("videoComment", "vcComment", "我也这么觉得").getString("vcParentId"));
    }

    @Test
    public void searchKeepsItsHistory() {
        new ShortVideoSearchDao(app).clear();
        Intent intent = new Intent(app, ShortVideoSearchActivity.class).putExtra("inoculationStateId", "vis-pregnant");
        final ShortVideoSearchActivity search = Robolectric.buildActivity(ShortVideoSearchActivity.class, intent).setup().get();
        final RecyclerView hot = (RecyclerView) search.findViewById(R.id.rv_hot);
        Part8Support.waitFor("the hot words", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return hot.getAdapter() != null && hot.getAdapter().getItemCount() >= 4;
            }
        });
        Part8Support.click(search.findViewById(R.id.title_right));
        assertTrue(Part8Support.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("请输入搜索内容"));

        ((TextView) search.findViewById(R.id.et_search)).setText("孕期营养");
        Part8Support.click(search.findViewById(R.id.title_right));
        final RecyclerView found = (RecyclerView) search.findViewById(R.id.rv_goods);
        waitForRows(found, 2);
        assertTrue(Part8Support.texts(found).contains("怀孕中：孕期营养第1讲"));
        List<HealthKnowledgeItem> history = new ShortVideoSearchDao(app).select();
        assertEquals(1, history.size());
        assertEquals("孕期营养", history.get(0).getHkiName());

        // the history shows again when the search opens next time
        ShortVideoSearchActivity again = Robolectric.buildActivity(ShortVideoSearchActivity.class, intent).setup().get();
        Part8Support.settle();
        assertTrue(Part8Support.texts(again.findViewById(R.id.rv_history)).contains("孕期营养"));
    }
}
