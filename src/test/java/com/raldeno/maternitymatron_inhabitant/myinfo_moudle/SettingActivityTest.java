package com.raldeno.maternitymatron_inhabitant.myinfo_moudle;

import android.content.Intent;
import android.view.View;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 6: settings — feedback (advice/add), about (about/get), the cache; and the invoice screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private StubServer server;
    private SettingActivity settings;

    @Before
    public void setUp() {
        server = freshStart();
        signIn(MOTHER);
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @Test
    public void sendsFeedback() {
        click(settings.findViewById(R.id.rl_setting_feedback));
        Intent next = nextStarted(FeedBackActivity.class);
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class, next).setup().get();
        click(feedback.findViewById(R.id.tv_right));
        assertEquals("意见不能为空", toast());
        assertNull(server.store().lastParams("advice/add"));
        settle();

        type(feedback, R.id.et_feedback, "希望能增加夜间客服。");
        click(feedback.findViewById(R.id.tv_right));
        waitForToast("意见反馈成功");
        assertTrue(feedback.isFinishing());
        assertEquals(MOTHER, record("advice", "content", "希望能增加夜间客服。").getString("userId"));
    }

    @Test
    public void longFeedbackIsRefused() {
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 501; i++) {
            text.append('字');
        }
        type(feedback, R.id.et_feedback, text.toString());
        click(feedback.findViewById(R.id.tv_right));
        assertEquals("意见反馈最多500字", toast());
        assertNull(server.store().lastParams("advice/add"));
    }

    @Test
    public void showsAboutUs() {
        click(settings.findViewById(R.id.rl_setting_about));
        waitUntil("about us", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(settings).peekNextStartedActivity() != null;
            }
        });
        Intent next = nextStarted(AboutMeActivity.class);
        AboutMeActivity about = Robolectric.buildActivity(AboutMeActivity.class, next).setup().get();
        assertEquals("关于我们", text(about, R.id.tv_title));
        assertTrue(text(about, R.id.tv_about).startsWith("母婴服务平台"));
    }

    @Test
    public void clearsTheCache() {
        click(settings.findViewById(R.id.rl_setting_cash));
        assertTrue(toast().startsWith("清除了"));
    }

    @Test
    public void opensTheInvoiceScreen() {
        MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        click(info.findViewById(R.id.rl_info_invoice));
        Intent next = nextStarted(InvoiceActivity.class);
        InvoiceActivity invoice = Robolectric.buildActivity(InvoiceActivity.class, next).setup().get();
        assertEquals("发票管理", text(invoice, R.id.tv_title));
        assertEquals(View.VISIBLE, invoice.findViewById(R.id.ll_empty).getVisibility());
        waitUntil("the addresses asked for", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.store().lastParams("user/recipient/address/") != null;
            }
        });
    }
}
