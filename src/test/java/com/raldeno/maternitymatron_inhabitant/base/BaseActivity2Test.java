/*
 * Tests the base activity behaviour that the name editor gets, with the stub server and a
 * signed-in mother as the setup. Before each test, the editor is opened for the nickname with the
 * signed-in user's info passed as the intent extra. One test loads an extra data text into the
 * store that makes the change route fail. It then watches the progress dialog appear while the
 * call is out and close after the answer, and tearDown drops that text again.
 */
package com.raldeno.maternitymatron_inhabitant.base;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.myinfo_moudle.ModifyMyInfoActivity;
import com.raldeno.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.MOTHER;
import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.freshStart;
import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.open;
import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.record;
import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.settle;
import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.signIn;
import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.text;
import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.toast;
import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * what the screens on base/BaseActivity2 use of it, on the profile's name editor (which
 * holds a BaseFragment): the progress dialog that ProgressRequestCallback shows while a call is out,
 * and the title bar's back control. (AccountTests.waitUntil moves the clock: the dialog closes half a
 * second after the answer.)
 */
@RunWith(RobolectricTestRunner.class)
public class BaseActivity2Test {

    /** The data text of this test's own call: the server turns the change down. */
    private static final String BUSY = "test-info-change-busy.json";

    private StubServer server;
    private ModifyMyInfoActivity editor;

    @Before
    public void setUp() {
        server = freshStart();
        // as MyInfoActivity opens it for the nickname
        Intent intent = new Intent().putExtra("type", 1).putExtra("info", signIn(MOTHER));
        // The type 1 extra opens the editor for the nickname, which the title check confirms.
        editor = open(ModifyMyInfoActivity.class, intent);
        settle();
        assertEquals("修改昵称", text(editor, R.id.tv_title));
    }

    @After
    public void tearDown() {
        // Dropping the failing route after every test lets later tests see the normal change
        // route.
        server.store().drop(BUSY);
    }

    @Test
    public void theProgressShowsWhileTheChangeIsOut_andGoesWithTheAnswer() {
        // The loaded text sets user/info/change to fail with the given message.
        server.store().load(BUSY, "{\"routes\": {\"user/info/change\": {\"op\": \"fail\", \"msg\": \"服务器繁忙\"}}}");
        ((EditText) editor.findViewById(R.id.et_info_name)).setText("小雨妈妈");
        editor.findViewById(R.id.tv_right).performClick();

        // The progress dialog is the latest dialog shown, checked right after the click while the
        // call is still out.
        final Dialog progress = ShadowDialog.getLatestDialog();
        assertNotNull(progress);
        assertTrue(progress.isShowing());
        assertEquals("努力加载中...", ((TextView) progress.findViewById(R.id.textview)).getText().toString());

        waitUntil("the answer, and the progress gone", () -> "服务器繁忙".equals(toast()) && !progress.isShowing());
        // A failed change shows the server's message and keeps the editor open, even though the
        // typed nickname was sent.
        assertFalse(editor.isFinishing());
        assertEquals("小雨妈妈", server.store().lastParams("user/info/change").get("nickname"));
    }

    @Test
    public void theTitleBarsBackControlClosesTheEditorUnsaved() {
        // The back control is found with BaseActivityTest's helper, since the toolbar's own
        // navigation button has no id.
        View back = BaseActivityTest.navigationButton(editor.getToolbar());
        assertNotNull(back);
        back.performClick();
        assertTrue(editor.isFinishing());
        assertNull(server.store().lastParams("user/info/change"));
        // Closing by back sends no change, so the stored nickname stays the seeded one.
        assertEquals("测试妈妈", record("user", "id", MOTHER).getString("nickName"));
    }
}
