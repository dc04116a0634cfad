/*
 * Robolectric tests of voice answers: a ProgressBarView in a circle row or in a question's detail
 * is clicked, and its playState is watched as it moves between STATE_READY, STATE_PLAYING,
 * STATE_PAUSE and STATE_COMPLETE. setUp calls QuestionSupport.start, then registers each seeded
 * voice file with ShadowMediaPlayer so the player can prepare it. A paid answer does not play; its
 * click submits a listening order and opens payment instead. bar and bars look the bars up again
 * on each call, because list rows can be rebound while the screen updates.
 */
package com.raldeno.maternitymatron_inhabitant.question_module;

import android.content.Intent;
import android.os.Looper;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.integralshop_module.OrderPayActivity;
import com.raldeno.maternitymatron_inhabitant.question_module.voicepaly_view.ProgressBarView;
import com.raldeno.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.List;

import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.*;
import static com.raldeno.maternitymatron_inhabitant.question_module.QuestionSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A voice answer plays, pauses, plays on and ends through ProgressBarView and VoicePlayService. */
@RunWith(RobolectricTestRunner.class)
public class VoiceAnswerTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = start();
        // the player stand-in of Robolectric: each seeded voice is a 2-second clip
        for (String voice : new String[]{"v-0001", "v-0002", "v-0004", "v-0007"}) {
            // The data source must match the URL the player is given, server.url() plus
            // /files/voice-<id>.wav. MediaInfo(2000, 0) makes a 2000 ms clip prepared with no
            // delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.url() + "/files/voice-" + voice + ".wav"),
                    new ShadowMediaPlayer.MediaInfo(2000, 0));
        }
    }

    @Test
    public void freeAnswerInTheCirclePlaysPausesAndEnds() {
        final QuestionMainActivity main = open(QuestionMainActivity.class, new Intent().putExtra("isQuestion", true));
        waitForText(main, "宝宝出生十天，黄疸值12，需要照蓝光吗？");
        final String row = "宝宝出生十天，黄疸值12，需要照蓝光吗？";
        // A bar that has not been clicked starts at STATE_READY.
        assertEquals(ProgressBarView.STATE_READY, bar(main, row).playState);

        // The first click fetches the voice resource for v-0004 and starts it, and the row's label
        // shows the playing text.
        bar(main, row).performClick();
        waitUntil("playing", () -> bar(main, row).playState == ProgressBarView.STATE_PLAYING);
        assertEquals("v-0004", server.store().lastParams("question/answer/voice/resource/get").get("voiceId"));
        assertTrue(texts(main).contains("播放中"));

        // Clicking while playing pauses, and clicking again resumes from the pause.
        bar(main, row).performClick();
        waitUntil("paused", () -> bar(main, row).playState == ProgressBarView.STATE_PAUSE);
        assertTrue(texts(main).contains("已暂停"));
        bar(main, row).performClick();
        waitUntil("playing again", () -> bar(main, row).playState == ProgressBarView.STATE_PLAYING);

        // Advancing the main looper 3 s runs past the end of the 2 s clip, so the player completes
        // and the bar reaches STATE_COMPLETE.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitUntil("played to the end", () -> bar(main, row).playState == ProgressBarView.STATE_COMPLETE);
    }

    @Test
    public void ownAnswerPlaysFromItsUrlAndAnotherClipStopsIt() {
        final MyQuestionDetailActivity screen = open(MyQuestionDetailActivity.class, new Intent()
                .putExtra("id", "qq-0001").putExtra("docId", DOC_WANG).putExtra("docName", "王丽华"));
        waitForText(screen, "钙片和牛奶可以同时吃吗？");
        // The seeded question qq-0001 has exactly two voice answers.
        assertEquals(2, bars(screen).size());
        bars(screen).get(0).performClick();
        waitUntil("first plays", () -> bars(screen).get(0).playState == ProgressBarView.STATE_PLAYING);
        // Starting the second bar stops the first, which returns to STATE_READY rather than
        // STATE_PAUSE, so only one clip plays at a time.
        bars(screen).get(1).performClick();
        waitUntil("second plays, first stopped", () -> bars(screen).get(1).playState == ProgressBarView.STATE_PLAYING
                && bars(screen).get(0).playState == ProgressBarView.STATE_READY);
    }

    @Test
    public void paidAnswerOrdersListeningFirst() {
        QuestionMainActivity main = open(QuestionMainActivity.class, new Intent().putExtra("isQuestion", true));
        waitForText(main, "宝宝出生十天，黄疸值12，需要照蓝光吗？");
        // This row's answer is paid, so its click orders listening instead of playing.
        bar(main, "孕中期血糖偏高，饮食上要注意什么？").performClick();
        waitUntil("the listening order", () -> server.store().lastParams("question/order/submit") != null);
        assertEquals("LISTENER", server.store().lastParams("question/order/submit").get("awayFlag"));
        assertEquals("qq-0002", server.store().lastParams("question/order/submit").get("targetId"));
        // A listening order opens OrderPayActivity with type 1, against type 2 for a sign order.
        assertEquals(1, nextStarted(OrderPayActivity.class).getIntExtra("type", 0));
        // Nothing plays before payment, so the bar stays ready.
        assertEquals(ProgressBarView.STATE_READY, bar(main, "孕中期血糖偏高，饮食上要注意什么？").playState);
    }

    /** The voice bar of the circle row that shows the text (as the list shows it now). */
    private static ProgressBarView bar(QuestionMainActivity main, String text) {
        // Looked up on every call, so a condition polled in waitUntil always sees the bar
        // currently bound to that row.
        return (ProgressBarView) row(main, R.id.rv, text).findViewById(R.id.pbv_item);
    }

    private static List<ProgressBarView> bars(android.app.Activity activity) {
        List<ProgressBarView> out = new java.util.ArrayList<>();
        // The decor view is laid out first so every bar exists and is attached. The walk then
        // keeps tree order, so index 0 is the first bar met.
        collectBars(layout(activity.getWindow().getDecorView()), out);
        return out;
    }

    private static void collectBars(android.view.View view, List<ProgressBarView> out) {
        // A ProgressBarView is collected and not searched further; any other ViewGroup is searched
        // depth first.
        if (view instanceof ProgressBarView) {
            out.add((ProgressBarView) view);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collectBars(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
