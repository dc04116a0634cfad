/*
 * Drives three posting flows: the picture-and-text editor, the video recorder followed by the
 * video sender, and a vote topic's page followed by one vote item's comment page. Each test signs
 * in as MOTHER, opens a screen with open, acts on its views, then checks the stored records
 * through last, record and recordsOf from AccountTests. The steps must stay in order because each
 * check needs the earlier screen to have finished or its list to have loaded. waitForToast,
 * waitFinished, waitForItems and waitUntil hold the test until the asynchronous work shows up.
 */
package com.raldeno.maternitymatron_inhabitant.topic_module;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.topic_module.videorecord.VideoRecordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.*;
import static com.raldeno.maternitymatron_inhabitant.topic_module.TopicTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Post a topic with text and pictures, a video topic, and a vote topic with its items. */
@RunWith(RobolectricTestRunner.class)
public class PostTopicTest {

    @Before
    public void setUp() {
        // Called before each test so every test begins from freshStart's state and not from one
        // left by an earlier test.
        freshStart();
    }

    @Test
    public void postsATopicWithTextAndTwoPictures() throws Exception {
        signIn(MOTHER);
        final SendTopicActivity send = open(SendTopicActivity.class, null);
        // Submitting with no text yet must be refused with a toast. The activity stays open, so
        // the same instance is used again below.
        send.findViewById(R.id.submit).performClick();
        waitForToast("请输入贴子内容");

        RecyclerView pictures = send.findViewById(R.id.rv_pic);
        // Row 0 of the picture grid starts the album pick. After two pictures the adapter holds
        // three rows, so the tapped row stays beside the two chosen pictures (2 + 1 = 3).
        row(pictures, 0).performClick();
        pickFromAlbum(send, picture("a.png"), picture("b.png"));
        assertEquals(3, pictures.getAdapter().getItemCount());
        ((EditText) send.findViewById(R.id.et_content)).setText("宝宝今天很乖\uD83D\uDE0A");
        send.findViewById(R.id.submit).performClick();
        // The editor finishes only after the post goes through. Waiting for that keeps the toast
        // and record checks from running before the request is done.
        waitFinished(send);
        assertEquals("发表成功", toast());
        JSONObject topic = last("topic");
        assertEquals("宝宝今天很乖\uD83D\uDE0A", topic.getString("ctiContent"));
        assertEquals(MOTHER, topic.getString("ctiUserId"));
        assertEquals("IMAGE_TEXT", topic.getString("ctiType"));
        assertEquals("测试妈妈", topic.getString("userName"));
        // The two album pictures must be stored as exactly two topicImage records whose
        // ctiTargetId is the new topic's ctiId.
        assertEquals(2, recordsOf("topicImage", "ctiTargetId", topic.getString("ctiId")));
        // RESULT_OK is what the caller gets back when the editor closes after a successful post.
        assertEquals(Activity.RESULT_OK, shadowOf(send).getResultCode());
    }

    @Test
    public void recordsAndPostsAVideoTopic() throws Exception {
        signIn(MOTHER);
        VideoRecordActivity recorder = open(VideoRecordActivity.class, null);
        settle();
        View button = recorder.findViewById(R.id.rb_start);
        // A raw ACTION_DOWN is dispatched at (10, 10). One second of main-looper time then passes
        // so that work delayed by the press gets to run.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // the stand-in recorder has no camera: no section can begin
        assertEquals("无法开始视频段录制", toast());
        // The matching ACTION_UP has event time 1000 ms, one second after the down. It releases
        // the press before the close button ends the recorder.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 10, 10, 0));
        recorder.findViewById(R.id.iv_close).performClick();
        assertTrue(recorder.isFinishing());

        // A small file in the app cache gives SendVideoActivity a real path to read. Its contents
        // are only a short byte header.
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "v.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        // The path and the VERTICAL show mode go in as extras. The show mode must reach the stored
        // topicVideo record unchanged.
        final SendVideoActivity send = open(SendVideoActivity.class, new Intent()
                .putExtra("videoPath", video.getAbsolutePath()).putExtra("showMode", "VERTICAL"));
        send.findViewById(R.id.tv_send).performClick();
        waitForToast("请输入贴子内容");
        ((EditText) send.findViewById(R.id.et_content)).setText("宝宝学爬");
        send.findViewById(R.id.tv_send).performClick();
        waitFinished(send);
        JSONObject topic = last("topic");
        assertEquals("宝宝学爬", topic.getString("ctiContent"));
        assertEquals("VIDEO", topic.getString("ctiType"));
        JSONObject upload = last("topicVideo");
        // ctvTopicId points the upload back to the topic, so both records belong to the same post.
        assertEquals(topic.getString("ctiId"), upload.getString("ctvTopicId"));
        assertEquals("VERTICAL", upload.getString("ctvShowMode"));
    }

    @Test
    public void votesOnAVoteTopicAndCommentsOnAnItem() {
        signIn(MOTHER);
        // topic-0005 is a vote topic that must load three rows before any vote is cast.
        VoteTopicInfoActivity page = open(VoteTopicInfoActivity.class, new Intent().putExtra("topicId", "topic-0005"));
        RecyclerView items = page.findViewById(R.id.rv);
        waitForItems(items, 3);
        assertEquals("选项1：纯母乳喂养", text(inRow(items, 1, R.id.tv_title)));
        // The vote is checked in the store first, then on screen. vote-0001's count must reach 26
        // and row 1's button must change. A second tap must be refused with a toast and not
        // counted again.
        inRow(items, 1, R.id.btn_tp).performClick();
        waitUntil("the vote counted", () -> "26".equals(record("topicVoteItem", "ctvId", "vote-0001").getString("ctvVoteCount")));
        assertEquals(MOTHER, last("topicVoteRecord").getString("ctvrUserId"));
        waitUntil("shown as voted", () -> "已投票".equals(text(inRow(items, 1, R.id.btn_tp))));
        inRow(items, 1, R.id.btn_tp).performClick();
        waitForToast("您已经投过票啦");

        // Tapping row 2 must start VoteItemInfoActivity with voteItemId vote-0002, so rows 1 and 2
        // map to vote-0001 and vote-0002.
        row(items, 2).performClick();
        Intent next = nextStarted(VoteItemInfoActivity.class);
        assertEquals("vote-0002", next.getStringExtra("voteItemId"));
        // Robolectric only records a started activity, so the captured Intent is opened by hand.
        VoteItemInfoActivity item = open(VoteItemInfoActivity.class, next);
        RecyclerView comments = item.findViewById(R.id.rv);
        waitForItems(comments, 2);
        ((EditText) item.findViewById(R.id.et_content)).setText("混合喂养挺好");
        // Face 21 of the panel is appended after the typed text. It must be stored as the token
        // [爱心] at the end of the comment.
        pickFace(item, 21);
        item.findViewById(R.id.btn_send).performClick();
        // The comment list must grow from two rows to three once the comment is posted.
        waitForItems(comments, 3);
        JSONObject comment = last("topicMessage");
        assertEquals("混合喂养挺好[爱心]", comment.getString("ctmContent"));
        assertEquals("vote-0002", comment.getString("ctmVoteItemId"));
    }
}
