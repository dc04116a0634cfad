/*
 * Drives a class's message board against the stub server. The first test goes from the detail's
 * board tab, which shows three hot messages, to the full board opened for writing. It checks that
 * an empty message and an over-long one are both refused, then posts a message and sees it at the
 * top, with the count raised to four in the list and on the detail's tab. The second test likes
 * the first message and deletes the second one after confirming.
 */
package com.raldeno.maternitymatron_inhabitant.classroom_module;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.classroom_module.fragment.MessageBoardFragment;
import com.raldeno.maternitymatron_inhabitant.fragment.ConfirmDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** A class's message board — the hot messages, all of them, posting (empty and too long refused), liking, deleting one. */
@RunWith(RobolectricTestRunner.class)
public class MessageBoardTest {

    @Before
    public void setUp() {
        freshStart();
        signIn(MOTHER);
    }

    @Test
    public void postsAMessageAndSeesItOnTheBoard() {
        ClassroomDetailActivity detail = open(ClassroomDetailActivity.class,
                new Intent().putExtra("classroomId", "edu-room-1"));
        TabLayout tabs = detail.findViewById(R.id.tl_live_detail);
        waitForText(detail, "留言板(3)");
        // The board is the third tab, index 2; selecting it gives the board fragment its view.
        tabs.getTabAt(2).select();
        Fragment board = fragment(detail, MessageBoardFragment.class);
        RecyclerView hot = rows(board.getView(), R.id.rv_msg_board, 3);
        click(board.getView().findViewById(R.id.tv_msg_board_write));
        Intent opened = nextStarted(MsgBoardAllActivity.class);
        // The write button opens the full board with isWrite set to true.
        assertEquals(true, opened.getBooleanExtra("isWrite", false));
        MsgBoardAllActivity all = open(MsgBoardAllActivity.class, opened);
        rows(all, R.id.rv_all_msg, 3);
        waitForText(all, "留言板(3)");

        click(all.findViewById(R.id.tv_msg_send));
        // An empty message is refused as an error on the field itself, not as a toast.
        assertEquals("留言内容不能为空.", ((EditText) all.findViewById(R.id.et_msg_content)).getError().toString());
        StringBuilder tooLong = new StringBuilder();
        // This builds 201 characters, one over the 200 the toast names.
        for (int i = 0; i < 201; i++) {
            tooLong.append('字');
        }
        type(all, R.id.et_msg_content, tooLong.toString());
        click(all.findViewById(R.id.tv_msg_send));
        assertEquals("留言内容最多200字", toast());
        settle();
        // settle lets pending work finish first, so a missing board/add request shows the long
        // text was never sent.
        assertNull(server().store().lastParams("board/add"));

        type(all, R.id.et_msg_content, "请问孕晚期可以吃坚果吗？");
        click(all.findViewById(R.id.tv_msg_send));
        waitForToast("留言发布成功");
        RecyclerView list = rows(all, R.id.rv_all_msg, 4);
        waitForText(all, "留言板(4)");
        // The new message comes back as row 0, at the top of the list.
        assertEquals("请问孕晚期可以吃坚果吗？", text(inRow(list, 0, R.id.tv_item_content)));
        assertEquals(MOTHER, record("board", "mbiContent", "请问孕晚期可以吃坚果吗？").getString("mbiUserId"));
        // The detail's tab title follows the new count as well, so it must read 留言板(4).
        assertEquals("留言板(4)", tabs.getTabAt(2).getText().toString());
    }

    @Test
    public void likesAndDeletesMessages() {
        MsgBoardAllActivity all = open(MsgBoardAllActivity.class, new Intent().putExtra("classRoomId", "edu-room-1")
                .putExtra("docId", "edu-doc-2"));
        RecyclerView list = rows(all, R.id.rv_all_msg, 3);
        TextView likes = (TextView) inRow(list, 0, R.id.tv_item_zan);
        // Worked example: the first message starts at 5 likes, and one like from MOTHER makes it
        // 6.
        assertEquals("5", likes.getText().toString());
        click(likes);
        waitForToast("点赞成功");
        assertEquals("6", text(inRow(list, 0, R.id.tv_item_zan)));
        assertEquals(MOTHER, server().store().lastParams("board/linked").get("userId"));

        click(inRow(list, 1, R.id.tv_item_del));
        ConfirmDialog confirm = (ConfirmDialog) all.getSupportFragmentManager().findFragmentByTag("ClassHomeDialogFragment");
        // Deleting asks for confirmation first, and the left button confirms. The row and its
        // stored record then go away, and the count falls from 3 to 2.
        click(confirm.getDialog().findViewById(R.id.btn_dialog_left));
        waitForToast("删除成功");
        rows(all, R.id.rv_all_msg, 2);
        assertNull(record("board", "mbiId", "edu-board-2"));
        waitForText(all, "留言板(2)");
    }
}
