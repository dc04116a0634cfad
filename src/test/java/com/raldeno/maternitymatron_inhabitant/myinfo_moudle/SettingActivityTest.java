/*
 * Checks the screens reached from settings with MOTHER signed in: feedback, about and clearing the
 * cache, plus the invoice screen reached from the profile. Feedback is first refused twice on the
 * screen, each time with a toast, and no advice/add call reaches the stub server. A valid text is
 * then sent and stored with the user's id.
 */
package com.raldeno.maternitymatron_inhabitant.myinfo_moudle;

import android.view.View;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Settings — feedback (advice/add, empty and too long refused), about (about/get), the cache; and the invoice screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private StubServer server;
    private SettingActivity settings;

    @Before
    public void setUp() {
        server = freshStart();
        signIn(MOTHER);
        settings = open(SettingActivity.class, null);
    }

    @Test
    public void sendsFeedback() {
        click(settings.findViewById(R.id.rl_setting_feedback));
        FeedBackActivity feedback = openNext(FeedBackActivity.class);
        click(feedback.findViewById(R.id.tv_right));
        assertEquals("意见不能为空", toast());
        StringBuilder tooLong = new StringBuilder();
        // 501 characters is one over the 500-character limit that the toast names.
        for (int i = 0; i < 501; i++) {
            tooLong.append('字');
        }
        type(feedback, R.id.et_feedback, tooLong.toString());
        click(feedback.findViewById(R.id.tv_right));
        assertEquals("意见反馈最多500字", toast());
        settle();
        // Neither refused text reached the server.
        assertNull(server.store().lastParams("advice/add"));

        type(feedback, R.id.et_feedback, "希望能增加夜间客服。");
        click(feedback.findViewById(R.id.tv_right));
        waitForToast("意见反馈成功");
        assertTrue(feedback.isFinishing());
        // The stored advice is found by its content and must belong to MOTHER.
        assertEquals(MOTHER, record("advice", "content", "希望能增加夜间客服。").getString("userId"));
    }

    @Test
    public void showsAboutUs() {
        click(settings.findViewById(R.id.rl_setting_about));
        AboutMeActivity about = openNext(AboutMeActivity.class);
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
        MyInfoActivity info = open(MyInfoActivity.class, null);
        click(info.findViewById(R.id.rl_info_invoice));
        InvoiceActivity invoice = openNext(InvoiceActivity.class);
        assertEquals("发票管理", text(invoice, R.id.tv_title));
        // The empty view shows at once, and the test then waits for the screen's request to
        // user/recipient/address/.
        assertEquals(View.VISIBLE, invoice.findViewById(R.id.ll_empty).getVisibility());
        waitForCall("user/recipient/address/");
    }
}
