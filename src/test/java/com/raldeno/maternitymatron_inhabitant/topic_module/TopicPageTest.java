/*
 * Checks a topic's page and the pages it leads to: the header and floor list, posting a floor,
 * liking a floor, replying on a floor's page, and following the author from their home page. Two
 * edge cases are also covered, a topic that no longer exists and a signed-out reply. Faces are
 * checked in two forms: as ImageSpan tokens in the shown text through faces, and as bracketed
 * tokens in the stored text. Most tests open TopicInfoActivity with a topicId extra and wait for
 * the floor list or header before acting, because both arrive asynchronously.
 */
package com.raldeno.maternitymatron_inhabitant.topic_module;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.login_moudle.LoginActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.*;
import static com.raldeno.maternitymatron_inhabitant.topic_module.TopicTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** A topic's page with its floors and replies, faces in the text; like, reply, follow. */
@RunWith(RobolectricTestRunner.class)
public class TopicPageTest {

    @Before
    public void setUp() {
        freshStart();
    }

    @Test
    public void showsTheTopicWithItsFacesAndItsFloorsAndPostsAFloorWithAFace() {
        signIn(MOTHER);
        TopicInfoActivity page = open(TopicInfoActivity.class, new Intent().putExtra("topicId", "topic-0001"));
        RecyclerView floors = page.findViewById(R.id.rv);
        // The topic itself sits in the adapter's header layout, not among the two counted rows.
        waitForItems(floors, 2);
        View header = ((BaseQuickAdapter) floors.getAdapter()).getHeaderLayout();
        TextView content = header.findViewById(R.id.tv_content);
        // The shown text keeps the [强] token as characters, and faces finds the same token as a
        // picture span. So the face is drawn over the token rather than replacing it in the text.
        assertEquals("水温保持在38-40度，洗澡时间不要超过10分钟[强]", content.getText().toString());
        assertEquals("[强]", faces(content.getText()));
        assertEquals("王月嫂", text(header.findViewById(R.id.tv_name)));

        // Sending with an empty input must be refused with a toast before anything is stored.
        page.findViewById(R.id.btn_send).performClick();
        waitForToast("请输入内容");

        EditText input = page.findViewById(R.id.et_content);
        // a keyboard emoji and a face of the panel: both go out as face tokens
        input.setText("学习了\u2764\uFE0F");
        pickFace(page, 0);
        // The keyboard emoji stays as plain characters with no span, so faces returns only the
        // panel face [微笑].
        assertEquals("学习了\u2764\uFE0F[微笑]", input.getText().toString());
        assertEquals("[微笑]", faces(input.getText()));
        page.findViewById(R.id.btn_send).performClick();
        waitForToast("发表成功");
        JSONObject floor = last("topicFloor");
        // The stored text keeps typing order: the converted keyboard emoji first, then the panel
        // face.
        assertEquals("学习了[爱心][微笑]", floor.getString("ctfContent"));
        assertEquals(MOTHER, floor.getString("ctfUserId"));
        assertEquals("topic-0001", floor.getString("ctfTopicId"));
        // After a successful post the list must grow to three rows and the input must be cleared.
        waitForItems(floors, 3);
        assertEquals("", input.getText().toString());
    }

    @Test
    public void likesAFloorAndRepliesOnTheFloorsPage() {
        signIn(MOTHER);
        TopicInfoActivity page = open(TopicInfoActivity.class, new Intent().putExtra("topicId", "topic-0001"));
        RecyclerView floors = page.findViewById(R.id.rv);
        waitForItems(floors, 2);
        // Row 1 is floor-0001. Its tv_dz view shows that floor's like count.
        TextView like = (TextView) inRow(floors, 1, R.id.tv_dz);
        like.performClick();
        // The like is checked in the store first (ctfLikeCount 3). settle then lets the row redraw
        // before its shown count is compared.
        waitUntil("the like counted", () -> "3".equals(record("topicFloor", "ctfId", "floor-0001").getString("ctfLikeCount")));
        assertEquals(MOTHER, last("topicFloorLike").getString("ctflUserId"));
        settle();
        assertEquals("3", text(inRow(floors, 1, R.id.tv_dz)));
        // A second like by the same user must be refused with a toast.
        inRow(floors, 1, R.id.tv_dz).performClick();
        waitForToast("您已经赞过啦");

        // The liuyan0 view of that row must start FloorInfoActivity. The floor page's title must
        // name floor 1.
        inRow(floors, 1, R.id.liuyan0).performClick();
        Intent next = nextStarted(FloorInfoActivity.class);
        FloorInfoActivity floor = open(FloorInfoActivity.class, next);
        RecyclerView replies = floor.findViewById(R.id.rv);
        waitForItems(replies, 2);
        assertEquals("1楼", text(floor, R.id.tv_title));
        ((EditText) floor.findViewById(R.id.et_content)).setText("说得对");
        // Face 16 must add [强] after the typed reply.
        pickFace(floor, 16);
        floor.findViewById(R.id.btn_send).performClick();
        waitForItems(replies, 3);
        JSONObject reply = last("topicMessage");
        assertEquals("说得对[强]", reply.getString("ctmContent"));
        // ctmFloorId ties the reply to floor-0001, and after sending the face panel must be hidden
        // again.
        assertEquals("floor-0001", reply.getString("ctmFloorId"));
        assertEquals(View.GONE, floor.findViewById(R.id.face).getVisibility());
    }

    @Test
    public void followsTheAuthorFromTheirHomePage() {
        signIn(MOTHER);
        // topic-0004 is by FATHER, so tapping the header's avatar must start HomePagePtActivity
        // with his user id.
        TopicInfoActivity page = open(TopicInfoActivity.class, new Intent().putExtra("topicId", "topic-0004"));
        RecyclerView floors = page.findViewById(R.id.rv);
        // Only the header is waited for here, since the avatar lives in it and no rows are needed.
        waitUntil("the header", () -> ((BaseQuickAdapter) floors.getAdapter()).getHeaderLayout() != null);
        ((BaseQuickAdapter) floors.getAdapter()).getHeaderLayout().findViewById(R.id.iv_avatar).performClick();
        Intent next = nextStarted(HomePagePtActivity.class);
        assertEquals(FATHER, next.getStringExtra("userId"));
        HomePagePtActivity home = open(HomePagePtActivity.class, next);
        final RecyclerView topics = home.findViewById(R.id.rv);
        // Two conditions are polled together: the home page's header must exist and must contain
        // the guanzhu view before its text is read.
        waitUntil("his header", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                View header = ((BaseQuickAdapter) topics.getAdapter()).getHeaderLayout();
                return header != null && header.findViewById(R.id.guanzhu) != null;
            }
        });
        waitForItems(topics, 2);
        TextView follow = ((BaseQuickAdapter) topics.getAdapter()).getHeaderLayout().findViewById(R.id.guanzhu);
        // The follow label carries the follower count. It reads 关注 0 before the tap and 已关注 1
        // after, so one tap both follows and raises the count by one.
        assertEquals("关注 0", follow.getText().toString());
        follow.performClick();
        waitUntil("followed", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                TextView f = ((BaseQuickAdapter) topics.getAdapter()).getHeaderLayout().findViewById(R.id.guanzhu);
                return "已关注 1".equals(f.getText().toString());
            }
        });
        // The stored follow pairs the follower MOTHER (cufUserId) with the followed FATHER
        // (cufFollowId).
        JSONObject stored = last("topicFollow");
        assertEquals(MOTHER, stored.getString("cufUserId"));
        assertEquals(FATHER, stored.getString("cufFollowId"));
    }

    @Test
    public void aRefreshOfAMissingTopicEnds() {
        // No sign-in here, and topic-gone has no record. The page must show its empty text, and a
        // refresh started by hand must also end with that text showing.
        TopicInfoActivity page = open(TopicInfoActivity.class, new Intent().putExtra("topicId", "topic-gone"));
        settle();
        SmartRefreshLayout refresh = page.findViewById(R.id.srl);
        refresh.autoRefresh();
        settle();
        assertEquals("贴子不存在或已删除", text(page, R.id.tv_empty));
        assertFalse(refresh.getState().u);
    }

    @Test
    public void signedOutReplyingAsksForSignIn() {
        // Signed out, sending a reply with text must start LoginActivity instead of posting.
        TopicInfoActivity page = open(TopicInfoActivity.class, new Intent().putExtra("topicId", "topic-0001"));
        waitForItems((RecyclerView) page.findViewById(R.id.rv), 2);
        ((EditText) page.findViewById(R.id.et_content)).setText("你好");
        page.findViewById(R.id.btn_send).performClick();
        nextStarted(LoginActivity.class);
    }
}
