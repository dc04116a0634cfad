/*
 * Robolectric tests, signed in as the mother account, of the screens a customer uses after
 * booking: the service orders and her appointments, plus the work-log, rating, complaint and
 * review screens of one order. Orders come from the test server's nannyOrder records; order(...)
 * turns one into the NannyOrder bean those screens take as an intent extra, so most of them are
 * opened directly rather than reached by clicks. Each action is checked twice, on screen after
 * waitUntil and in the store through record(...) or an endpoint's last parameters. confirm() and
 * pageList(...) hold the dialog and pager lookups the tests share.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.NannyOrder;
import com.raldeno.maternitymatron_inhabitant.bean.ServiceLogEvaluation;
import com.raldeno.maternitymatron_inhabitant.dialog.ConfirmDialog;
import com.raldeno.maternitymatron_inhabitant.fragment.YuyueNannyFragment;
import com.raldeno.maternitymatron_inhabitant.fragment.YuyueShopFragment;
import com.raldeno.maternitymatron_inhabitant.myinfo_moudle.NannyServiceOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import static com.raldeno.maternitymatron_inhabitant.activity.NannyTests.*;
import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * After booking — the service orders ("my info" → 服务订单) and my appointments: cancel, delete,
 * refund with its reason; the service log (today's, none yet; the days before, a day's details rated), the complaint phones
 * and the review of a finished service.
 */
@RunWith(RobolectricTestRunner.class)
public class NannyServiceOrderTest {

    @Before
    public void setUp() {
        freshStart();
        inArea();
        signIn(MOTHER);
    }

    /**
     * Parses the stored record with fastjson into the bean, so the extra carries the fields the
     * server holds; an id with no record, as after a delete, makes record return null and this
     * call fail.
     */
    private static NannyOrder order(String id) {
        return JSON.parseObject(record("nannyOrder", "id", id).toJSONString(), NannyOrder.class);
    }

    private static RecyclerView orderList(NannyServiceOrderActivity screen) {
        // The order list lives in a YuyueNannyFragment registered under its class name as tag.
        return orderList(screen.getSupportFragmentManager().findFragmentByTag(YuyueNannyFragment.class.getName()));
    }

    private static RecyclerView orderList(Fragment list) {
        // Six rows are expected, one for each order state the first test checks.
        return rows(list.getView(), R.id.rv, 6);
    }

    private static void confirm() {
        // The cast fails if the latest dialog is not a ConfirmDialog, so a flow that opened some
        // other dialog breaks here instead of clicking the wrong button.
        ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.btn_dialog_right));
    }

    @Test
    public void listsTheOrdersAndCancelsDeletesAndAsksARefund() {
        NannyServiceOrderActivity screen = open(NannyServiceOrderActivity.class, null);
        final RecyclerView list = orderList(screen);
        assertEquals("协商中", text(inRow(list, 0, R.id.state)));
        assertEquals("待支付", text(inRow(list, 1, R.id.state)));
        assertEquals("待服务", text(inRow(list, 2, R.id.state)));
        assertEquals("服务中", text(inRow(list, 3, R.id.state)));
        assertEquals("服务完成", text(inRow(list, 4, R.id.state)));
        assertEquals("已退单", text(inRow(list, 5, R.id.state)));
        // the work log goes with an order in service, not with one to pay
        assertTrue(texts(row(list, 3)).contains("服务日志"));
        assertFalse(texts(row(list, 1)).contains("服务日志"));

        // Cancelling the order under negotiation changes its row in place and stores state 4 in
        // its record.
        click(inRow(list, 0, R.id.cancel));
        confirm();
        waitUntil("the cancelled order", () -> "已取消".equals(text(inRow(list, 0, R.id.state))));
        assertEquals("4", record("nannyOrder", "id", "order-1001").getString("state"));

        // Deleting the returned order removes its row, leaving five, and its record, so record
        // gives null.
        click(inRow(list, 5, R.id.delete));
        confirm();
        waitForItems(list, 5);
        assertNull(record("nannyOrder", "id", "order-1006"));

        // The refund asks first in a dialog whose ensure button starts the refund screen; that
        // screen is built from the started intent.
        click(inRow(list, 2, R.id.refund));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ensure));
        Intent refundIntent = nextStarted(NannyOrderRefundActivity.class);
        final NannyOrderRefundActivity refund = open(NannyOrderRefundActivity.class, refundIntent);
        // An empty reason is refused with a toast and the screen stays open.
        click(refund.findViewById(R.id.submit));
        assertEquals("请输入退单原因", toast());
        ((EditText) refund.findViewById(R.id.et_reason)).setText("宝宝住院，暂停服务");
        // With a reason the screen finishes, the order's check status becomes CHECK_IN_ORDER, and
        // the reloaded list shows the refund under review.
        click(refund.findViewById(R.id.submit));
        waitFinished(refund);
        assertEquals("CHECK_IN_ORDER", record("nannyOrder", "id", "order-1005").getString("araCheckStatus"));
        waitUntil("the list reloaded with the refund under review", () -> "退单审核中".equals(text(inRow(list, 2, R.id.state))));
    }

    @Test
    public void showsMyAppointments() {
        // The appointments screen hosts nanny orders and shop orders as two fragments; rbt1 shows
        // the shop list with its two rows and hides the nanny list instead of removing it.
        YuyueMineActivity mine = open(YuyueMineActivity.class, null);
        orderList(mine.getSupportFragmentManager().findFragmentByTag(YuyueNannyFragment.class.getName()));
        click(mine.findViewById(R.id.rbt1));
        settle();
        Fragment shops = mine.getSupportFragmentManager().findFragmentByTag(YuyueShopFragment.class.getName());
        rows(shops.getView(), R.id.rv, 2);
        assertTrue(mine.getSupportFragmentManager().findFragmentByTag(YuyueNannyFragment.class.getName()).isHidden());
    }

    @Test
    public void showsTheRefundReasonOfARefundedOrder() {
        // The returned order is passed as extra; its stored reason is shown in the reason field.
        final NannyOrderRefundReasonActivity reason = open(NannyOrderRefundReasonActivity.class,
                new Intent().putExtra("order", order("order-1006")));
        waitUntil("the refund's reason", () -> "家中有变，无法继续服务".equals(text(reason, R.id.et_reason)));
    }

    @Test
    public void showsTodayWithoutALogRatesAnEarlierDayAndTheComplaintPhones() {
        // order-1003 is in service, so the book screen has a today tab and a history tab.
        final YuyueBookActivity book = open(YuyueBookActivity.class,
                new Intent().putExtra("order", order("order-1003")));
        final TabLayout tabs = book.findViewById(R.id.tabLayout);
        waitUntil("the log counts", () -> "日志记录(3/40)".equals(String.valueOf(tabs.getTabAt(1).getText())));
        assertEquals("今日工作", String.valueOf(tabs.getTabAt(0).getText()));
        // the nanny's logs are of earlier days: none for today yet
        RecyclerView today = (RecyclerView) pageList(book, 0);
        // The today list has no data, so it shows only the empty text.
        assertEquals(0, ((BaseQuickAdapter) today.getAdapter()).getData().size());
        assertTrue(texts(today).contains("今日日志暂未提交"));

        tabs.getTabAt(1).select();
        final RecyclerView days = (RecyclerView) pageList(book, 1);
        waitForItems(days, 3);
        // The header count as position picks the first day after any header; the started intent
        // carries that day's ServiceLogEvaluation, read before the detail screen is built from it.
        click(row(days, ((BaseQuickAdapter) days.getAdapter()).getHeaderLayoutCount()));
        Intent dayIntent = nextStarted(YuyueBookDetailActivity.class);
        assertEquals("2025-05-12", ((ServiceLogEvaluation) dayIntent.getSerializableExtra("book")).getSldDate());
        final YuyueBookDetailActivity day = open(YuyueBookDetailActivity.class, dayIntent);
        // the two checked options of one question come as two rows and show as one
        RecyclerView answers = waitForItems(find(day.getWindow().getDecorView(), RecyclerView.class), 2);
        assertEquals("2025-05-12", server().store().lastParams("nanny/service/log/detail/select").get("date"));
        View footer = footer(answers);
        // The day is rated with tv_evaluate_2 and committed; its stored evaluation becomes
        // SATISFIED under a key built from the order id, the same N flag a daily log sends, and
        // the day.
        click(footer.findViewById(R.id.tv_evaluate_2));
        click(footer.findViewById(R.id.btn_commit));
        waitUntil("the day rated", () -> "SATISFIED".equals(record("serviceLog", "logKey", "order-1003-N-2025-05-12").getString("sldEvaluate")));
        settle(); // the day's log is asked for again after the rating

        // The title's right action opens the complaint screen, whose company and platform phone
        // lines load asynchronously.
        click(book.findViewById(R.id.tv_right));
        final NannyTousuActivity complaint = openNext(NannyTousuActivity.class);
        waitUntil("the complaint phones", () -> "4008001001".equals(text(complaint, R.id.companyPhone)));
        assertEquals("4008009000", text(complaint, R.id.platformPhone));
    }

    @Test
    public void reviewsAFinishedService() {
        // order-1004 is finished, so its first tab is the overall review instead of today's work.
        final YuyueBookActivity book = open(YuyueBookActivity.class,
                new Intent().putExtra("order", order("order-1004")));
        TabLayout tabs = book.findViewById(R.id.tabLayout);
        assertEquals("综合评价", String.valueOf(tabs.getTabAt(0).getText()));
        final RecyclerView form = (RecyclerView) pageList(book, 0);
        waitForItems(form, 3);
        final View footer = footer(form);
        // Committing with no ratings is refused with a toast.
        click(footer.findViewById(R.id.btn_commit));
        assertEquals("请先完善评价信息", toast());

        // Rows 0 and 1 are rated and an option of row 2 is picked, so all three questions are
        // answered; subjectResultJson later holds three answers.
        click(inRow(form, 0, R.id.tv_evaluate_3));
        click(inRow(form, 1, R.id.tv_evaluate_2));
        RecyclerView options = (RecyclerView) inRow(form, 2, R.id.rv_option);
        click(row(options, 0));
        ((EditText) footer.findViewById(R.id.et_feedback)).setText("李阿姨辛苦了");
        click(footer.findViewById(R.id.btn_commit));
        // The feedback is checked in the stored log under its nested nannyServiceLogEntity, keyed
        // with Y for the overall review.
        waitUntil("the review stored", () -> "李阿姨辛苦了".equals(record("serviceLog", "logKey", "order-1004-Y-2025-03-12") .getJSONObject("nannyServiceLogEntity").getString("nslFeedback")));
        Map<String, String> sent = server().store().lastParams("nanny/service/log/detail/save");
        assertEquals("Y", sent.get("isSynthesize"));
        assertEquals("VERY_SATISFIED", sent.get("sldEvaluate"));
        List<?> answers = JSON.parseArray(sent.get("subjectResultJson"));
        assertEquals(3, answers.size());
        waitUntil("the review shown as done", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The footer is fetched again on every poll and may be null, since it is read
                // afresh after the save rather than from the earlier reference.
                View shown = footer(form);
                return shown != null && "已评价".equals(text(shown.findViewById(R.id.btn_commit)));
            }
        });
    }

    /** The list of the pager's page at that position. */
    private static View pageList(YuyueBookActivity book, int position) {
        // Matches fragments by simple class name, Today for position 0 and History for 1, and also
        // Zonghe for position 0, the review page of a finished order. Only a fragment whose view
        // exists is used, laid out first so its RecyclerView can be found; with no match the test
        // fails, naming the fragments it saw.
        List<Fragment> pages = book.getSupportFragmentManager().getFragments();
        for (Fragment page : pages) {
            boolean first = page.getClass().getSimpleName().contains(position == 0 ? "Today" : "History")
                    || (position == 0 && page.getClass().getSimpleName().contains("Zonghe"));
            if (first && page.getView() != null) {
                layout(page.getView());
                return find(page.getView(), RecyclerView.class);
            }
        }
        throw new AssertionError("no page " + position + " in " + pages);
    }
}
