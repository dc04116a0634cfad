/*
 * Robolectric tests that sign in as the nanny account, open NannyCenterActivity and follow its
 * header links and order rows into the screens they start, checking what each screen shows and
 * what the test server stores afterwards. setUp leaves every test with the centre open and its
 * order list loaded, with the header as row 0. Each test then clicks, takes the started activity
 * with openNext, and waits with waitUntil before asserting, because every screen fills in only
 * after its own request. Server-side effects are read back through server().store(), either as the
 * last parameters sent to an endpoint or as a stored record.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.fragment.NannyBookHistoryFragment;
import com.raldeno.maternitymatron_inhabitant.fragment.NannyBookTodayFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.raldeno.maternitymatron_inhabitant.activity.NannyTests.*;
import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The nanny's own centre (the signed-in user is a nanny): her header and orders, her details,
 * prices, authentications with their states, the deposit, her services, her days without service,
 * an order's details and the work log.
 */
@RunWith(RobolectricTestRunner.class)
public class NannyCentreTest {

    /**
     * The centre under test, opened once in setUp; every flow below starts from its header or its
     * order rows.
     */
    private NannyCenterActivity centre;
    /**
     * The centre's order list; its adapter carries the nanny's header as the first row, so order
     * rows are read from position 1.
     */
    private RecyclerView orders;

    @Before
    public void setUp() {
        // The account state is prepared before open(...), so the centre's first load already runs
        // with the nanny signed in.
        freshStart();
        inArea();
        signIn(NANNY_USER);
        centre = open(NannyCenterActivity.class, null);
        orders = centre.findViewById(R.id.rv);
        // The assertion below pins the header count at one, which is why header(...) reads row 0
        // and the order states are read from rows 1 to 4.
        waitForItems(orders, 4);
        assertEquals(1, ((BaseQuickAdapter) orders.getAdapter()).getHeaderLayoutCount());
    }

    /**
     * Finds a view inside the header row (position 0), which holds her name, her earnings line and
     * the links to her other screens.
     */
    private View header(int id) {
        return row(orders, 0).findViewById(id);
    }

    @Test
    public void showsHerHeaderOrdersAndAnOrdersDetailsAndWorkLog() {
        assertEquals("李秀兰", text(header(R.id.name)));
        assertEquals("共接46单 订单总收益：358000.00元", text(header(R.id.dingdan)));
        // newest first: order-1002 (to pay), 1007 (to serve), 1003 (in service), 1004 (done)
        assertEquals("状态：待支付", text(inRow(orders, 1, R.id.state)));
        assertEquals("状态：待服务", text(inRow(orders, 2, R.id.state)));
        assertEquals("状态：服务中", text(inRow(orders, 3, R.id.state)));
        assertEquals("状态：服务完成", text(inRow(orders, 4, R.id.state)));
        // the work log goes with an order in service, not with one to pay
        assertFalse(texts(row(orders, 1)).contains("服务日志"));

        // Row 3 is the order in service; its details load after NannyOrderInfoActivity starts,
        // hence the wait on the service period before the contact is read.
        click(row(orders, 3));
        final NannyOrderInfoActivity info = openNext(NannyOrderInfoActivity.class);
        waitUntil("the order's details", () -> "2025-05-01~2025-06-10".equals(text(info, R.id.time)));
        assertEquals("测试妈妈", text(info, R.id.linkman));
        // no rating for an order still in service
        assertFalse(info.findViewById(R.id.ratingView).isShown());

        // The log button of the same in-service row opens the work log; the second tab's title
        // shows logged days over total days and appears only after loading.
        click(inRow(orders, 3, R.id.book));
        final NannyBookActivity book = openNext(NannyBookActivity.class);
        final TabLayout tabs = book.findViewById(R.id.tabLayout);
        waitUntil("her work log", () -> "日志记录(3/40)".equals(String.valueOf(tabs.getTabAt(1).getText())));
        assertEquals("今日工作", String.valueOf(tabs.getTabAt(0).getText()));
        tabs.getTabAt(1).select();
        // settle lets the newly selected history fragment create its view before
        // fragment(...).getView() is searched for its list.
        settle();
        RecyclerView history = waitForItems(find(fragment(book, NannyBookHistoryFragment.class).getView(), RecyclerView.class), 3);
        // The position is the header count plus 2, so this is the third log day whatever header
        // the history adapter adds; that day's date is what the detail screen requests, as the
        // last assertion checks.
        click(row(history, ((BaseQuickAdapter) history.getAdapter()).getHeaderLayoutCount() + 2));
        final NannyBookDetailActivity day = openNext(NannyBookDetailActivity.class);
        // a rated day shows its rating, not the button of an unrated one
        View rated = footer(rows(day, R.id.rv, 2));
        assertTrue(rated.findViewById(R.id.tv_evaluate_3).isShown());
        assertFalse(rated.findViewById(R.id.btn_commit).isShown());
        assertEquals("2025-05-10", server().store().lastParams("nanny/service/log/detail/select").get("date"));
    }

    @Test
    public void writesTodaysWorkLog() {
        // The same in-service order as the first test; today has no log yet, so the today tab
        // shows the form of questions instead of a saved log.
        click(inRow(orders, 3, R.id.book));
        final NannyBookActivity book = openNext(NannyBookActivity.class);
        final TabLayout tabs = book.findViewById(R.id.tabLayout);
        waitUntil("her work log", () -> "日志记录(3/40)".equals(String.valueOf(tabs.getTabAt(1).getText())));
        // no log for today yet: the day's questions with the button that saves them
        RecyclerView form = waitForItems(find(fragment(book, NannyBookTodayFragment.class).getView(), RecyclerView.class), 2);
        View submit = footer(form).findViewById(R.id.btn_commit);
        assertEquals("提交", text(submit));
        // Checking the width as well as isShown proves the footer was laid out, not only attached,
        // before it is clicked.
        assertTrue(submit.isShown() && submit.getWidth() > 0);
        click(submit);
        assertEquals("请先完善日志选项", toast());

        // One option is picked in each of the two questions, the first option of one and the
        // second of the other; these picks are what the first submit lacked.
        click(row((RecyclerView) inRow(form, 0, R.id.rv_option), 0));
        click(row((RecyclerView) inRow(form, 1, R.id.rv_option), 1));
        click(submit);
        // A successful save raises the logged count from 3 to 4 out of 40, which the tab title
        // shows once reloaded.
        waitUntil("the day's log counted", () -> "日志记录(4/40)".equals(String.valueOf(tabs.getTabAt(1).getText())));
        // N marks a daily log; the overall review in NannyServiceOrderTest sends Y for the same
        // parameter.
        assertEquals("N", server().store().lastParams("nanny/service/log/detail/save").get("isSynthesize"));
    }

    @Test
    public void showsAndSavesHerDetailsAndPrices() {
        // The header's info link opens her details; the wait needs both the masked ID number and
        // the comma-joined service areas from the same load.
        click(header(R.id.tv_info));
        final NannyCenterDetailActivity details = openNext(NannyCenterDetailActivity.class);
        waitUntil("her details", () -> "3701**********1234".equals(text(details, R.id.et_ID)) && "历下区,市中区".equals(text(details, R.id.tv_service_address)));
        // The title's right-hand action toggles editing: the first tap turns it into 保存, the
        // second tap saves.
        click(details.findViewById(R.id.tv_right));
        assertEquals("保存", text(details, R.id.tv_right));
        type(details, R.id.et_introduce, "擅长双胞胎护理。");
        click(details.findViewById(R.id.tv_right));
        waitForToast("保存成功");
        // The nanny record is read back from the store by id, so the check covers what was sent,
        // not only what the screen shows.
        JSONObject saved = record("nanny", "id", "nanny-0004");
        assertEquals("擅长双胞胎护理。", saved.getString("summary"));
        // The second stored service area still carries its area code, so the service areas were
        // sent along with the edited introduction.
        assertEquals("370103", JSON.parseArray(saved.getString("serviceAddressJson")).getJSONObject(1).getString("nsaArea"));
        // The price link lists one row per priced service, with its name, amount and unit in
        // separate views.
        click(header(R.id.tv_price_manage));
        NannyPriceDetailActivity prices = openNext(NannyPriceDetailActivity.class);
        final RecyclerView list = prices.findViewById(R.id.rv);
        waitForItems(list, 2);
        assertEquals("月嫂", text(inRow(list, 0, R.id.tv_item_name)));
        assertEquals("催乳", text(inRow(list, 1, R.id.tv_item_name)));
        assertEquals("300", text(inRow(list, 1, R.id.tv_item_price)));
        assertEquals("元/次", text(inRow(list, 1, R.id.tv_item_unit)));
    }

    @Test
    public void showsHerAuthenticationsTheirStatesAndTheDeposit() {
        // Four authentication rows; by position the third is insurance and the fourth the deposit,
        // and each opens a different screen.
        click(header(R.id.tv_authentication));
        final NannyAuthenticationActivity auths = openNext(NannyAuthenticationActivity.class);
        final RecyclerView list = auths.findViewById(R.id.rv_authentication);
        waitForItems(list, 4);
        // 保险 (third): rejected, with its reason
        click(row(list, 2));
        final NannyAuthenticationDetailStatusActivity insurance = openNext(NannyAuthenticationDetailStatusActivity.class);
        waitUntil("the rejected insurance", () -> "很抱歉，您保险没有审核通过".equals(text(insurance, R.id.tv_status)));
        // no upload hint once submitted
        assertFalse(insurance.findViewById(R.id.tv_hint).isShown());
        // 保证金 (fourth): the deposit
        click(row(list, 3));
        final NannyCashAuthenActivity deposit = openNext(NannyCashAuthenActivity.class);
        waitUntil("the paid deposit", () -> "恭喜您已完成押金认证".equals(text(deposit, R.id.tv_state)));
        // asking the deposit back (behind the arrow), confirmed in the dialog
        click(deposit.findViewById(R.id.iv_arrow));
        click(deposit.findViewById(R.id.tv_refund));
        // settle lets the confirmation DialogFragment commit, so it can be found under its
        // "dialog" tag.
        settle();
        android.support.v4.app.DialogFragment sure = (android.support.v4.app.DialogFragment)
                deposit.getSupportFragmentManager().findFragmentByTag("dialog");
        // The left button confirms here; the state line then changes to the refund in progress and
        // a toast reports the request.
        click(sure.getDialog().findViewById(R.id.btn_dialog_left));
        waitUntil("the deposit's refund under way", () -> "您已解约成功，退款处理中...".equals(text(deposit, R.id.tv_state)));
        assertEquals("申请押金退还成功", toast());
    }

    @Test
    public void opensAServiceAndKeepsHerDaysWithoutService() {
        click(header(R.id.tv_service));
        final NannyServiceListActivity services = openNext(NannyServiceListActivity.class);
        final RecyclerView list = services.findViewById(R.id.rv_service_list);
        waitForItems(list, 4);
        // 产后修复 (fourth) needs no authentication: opened at once after the question
        assertEquals("立即开通", text(inRow(list, 3, R.id.tv_item_status)));
        click(row(list, 3));
        // settle commits the confirmation DialogFragment before it is looked up by its tag.
        settle();
        android.support.v4.app.DialogFragment ask = (android.support.v4.app.DialogFragment)
                services.getSupportFragmentManager().findFragmentByTag("dialog");
        click(ask.getDialog().findViewById(R.id.btn_dialog_left));
        // The row's status changes in place from 立即开通 to 已开通 once the server confirms.
        waitUntil("the service opened", () -> "已开通".equals(text(inRow(list, 3, R.id.tv_item_status))));
        assertEquals("开通成功", toast());
        // 月嫂 (first) is open and authenticated: its authentication's page
        click(row(list, 0));
        // nextStarted only reads the started intent, so the authentication screen is built from it
        // by hand to check it starts with that extra.
        Intent authen = nextStarted(NannyServiceAuthenDetailActivity.class);
        assertEquals("auth-yuesao", authen.getStringExtra("authenId"));
        Robolectric.buildActivity(NannyServiceAuthenDetailActivity.class, authen).setup();

        // Her days without service are listed with the add button in the list's footer; the add
        // dialog refuses to save without a start date.
        click(header(R.id.setTime));
        final SetNotimesActivity days = openNext(SetNotimesActivity.class);
        final RecyclerView slots = days.findViewById(R.id.rv);
        waitForItems(slots, 2);
        click(footer(slots).findViewById(R.id.add));
        Dialog add = ShadowDialog.getLatestDialog();
        click(add.findViewById(R.id.add));
        assertEquals("请选择起始时间", toast());
        // The start wheel moves one year on and the end two, so the end falls after the start
        // before the second tap saves.
        pickDate(add.findViewById(R.id.starttime), 1);
        pickDate(add.findViewById(R.id.endtime), 2);
        click(add.findViewById(R.id.add));
        waitForItems(slots, 3);
        // A third nannySchedule record proves the new range reached the store, not only the list.
        assertEquals(3, server().store().records("nannySchedule").size());
    }
}
