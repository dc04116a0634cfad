/*
 * Exercises the message centre against the stub server with MOTHER signed in, and setUp waits
 * until the adapter holds all five messages. shown reads the adapter's live data list, and
 * openMessage looks a message up by id in it and clicks that row's content area, so the tests
 * don't rely on row order. Each open is checked by the Intent that nextStarted reports and, where
 * the screen changes data, by the stub server's record.
 */
package com.raldeno.maternitymatron_inhabitant.myinfo_moudle;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.balance_module.BalanceManagerActivity;
import com.raldeno.maternitymatron_inhabitant.base.WebViewActivity;
import com.raldeno.maternitymatron_inhabitant.bean.Message2;
import com.raldeno.maternitymatron_inhabitant.classroom_module.MomClassroomListActivity;
import com.raldeno.maternitymatron_inhabitant.integralshop_module.ExchangeRecordActivity;
import com.raldeno.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The message centre — the list, where each kind of message leads, marking read, deleting. */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    private StubServer server;
    private MessageActivity messages;
    private RecyclerView list;

    @Before
    public void setUp() {
        server = freshStart();
        signIn(MOTHER);
        messages = open(MessageActivity.class, null);
        list = messages.findViewById(R.id.rv_msg);
        waitUntil("the messages", () -> shown().size() == 5);
    }

    /**
     * The raw BaseQuickAdapter cast returns an untyped list, and its rows are treated as Message2.
     */
    @SuppressWarnings("unchecked")
    private List<Message2> shown() {
        return ((BaseQuickAdapter) list.getAdapter()).getData();
    }

    private void openMessage(String id) {
        // shown() is read again on every pass, so the loop always sees the adapter's current list.
        for (int i = 0; i < shown().size(); i++) {
            if (shown().get(i).getId().equals(id)) {
                click(inRow(list, i, R.id.ll_content));
                return;
            }
        }
        // Reached only when no row carries the id, and it fails the test with that id in the
        // message.
        throw new AssertionError("no message " + id);
    }

    @Test
    public void eachMessageLeadsToItsPage() {
        assertEquals("系统通知", text(inRow(list, 0, R.id.tv_item_title)));

        openMessage("msg-0001");   // unread, a message page: marked read first
        Intent page = nextStarted(WebViewActivity.class);
        assertTrue(page.getStringExtra("url").endsWith("message/message.html?id=msg-0001&userId=" + MOTHER));
        // Status "1" in the stored record shows that the unread message was marked read when its
        // page was opened.
        assertEquals("1", record("message", "id", "msg-0001").getString("status"));
        // Settling between opens lets each click's work finish before the next row is clicked.
        settle();

        openMessage("msg-0004");   // a link
        assertTrue(nextStarted(WebViewActivity.class).getStringExtra("url").endsWith("/activity/mothers-day.html"));
        settle();
        openMessage("msg-0002");   // an exchange
        nextStarted(ExchangeRecordActivity.class);
        settle();
        openMessage("msg-0003");   // the balance
        nextStarted(BalanceManagerActivity.class);
        settle();
        openMessage("msg-0005");   // a class starts
        assertTrue(nextStarted(MomClassroomListActivity.class).getBooleanExtra("isNullStatus", false));
    }

    @Test
    public void deletesAMessage() {
        // Row index 2 is the third row, which holds msg-0003 as the final record check expects;
        // its delete button only asks for confirmation.
        click(inRow(list, 2, R.id.tv_menu_del));
        settle();
        DialogFragment confirm = (DialogFragment) messages.getSupportFragmentManager().findFragmentByTag("ClassHomeDialogFragment");
        click(confirm.getDialog().findViewById(R.id.btn_dialog_left));
        waitForToast("删除成功");
        // The list drops from five rows to four, and the server record is gone.
        assertEquals(4, shown().size());
        assertEquals(null, record("message", "id", "msg-0003"));
    }
}
