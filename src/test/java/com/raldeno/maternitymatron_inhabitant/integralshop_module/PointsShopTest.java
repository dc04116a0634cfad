/*
 * Runs the points (贝币) screens under Robolectric against a StubServer started for MOTHER. It
 * covers the account and its history, the earning tasks, the daily sign-in from the main screen,
 * exchanging a good through its detail and a confirm screen up to the pay screen, the exchange
 * records, and the mall's points area. Tests check what the app sent by reading the server's
 * records and each path's last parameters. They wait on shown text or rows because answers arrive
 * on worker threads. The expected numbers follow the seed: a balance of 1280, 10 points for
 * signing in, and the goods' prices and postage.
 */
package com.raldeno.maternitymatron_inhabitant.integralshop_module;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.cyrevo.framework.util.PreferencesHelper;
import com.raldeno.maternitymatron_inhabitant.MainActivity;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.mall_module.activity.IntegralGoodsDetailActivity;
import com.raldeno.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.*;
import static com.raldeno.maternitymatron_inhabitant.mall_module.ShopTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The points (贝币) — the account and its records, earning them, the daily sign-in, exchanging a good,
 * the exchange records and an exchange's detail, in the points shop and in the mall's points area.
 */
@RunWith(RobolectricTestRunner.class)
public class PointsShopTest {

    /**
     * Kept from start so tests can read the stored records and the last parameters of each path.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = start(MOTHER);
    }

    @Test
    public void pointsAndTheirRecords_andTheTasksThatEarnThem() {
        IntegralManageActivity manage = open(IntegralManageActivity.class, null);
        // the first visit shows the points' introduction
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.iv));
        // The first visit also stores 1 under the integralStartCount preference.
        assertEquals("1", PreferencesHelper.get(manage, "integralStartCount"));
        waitForText(manage, R.id.tv_integral, "1280");
        RecyclerView records = manage.findViewById(R.id.rv_integral);
        // The server returns three history rows: the first is the sign-in, and the second is a
        // spend of 800.
        waitForRows(records, 3);
        assertTrue(texts(row(records, 0)).contains("每日签到"));
        assertTrue(texts(row(records, 1)).contains("-800"));

        click(manage.findViewById(R.id.tv_earn_integral));
        // openNext waits for the started intent and opens it, so the earn screen is the one the
        // tap asked for.
        EarnIntegralActivity earn = openNext(EarnIntegralActivity.class);
        RecyclerView tasks = earn.findViewById(R.id.rv_earn);
        waitForRows(tasks, 3);
        // The sign-in task shows 10 points per time and none of one done today, as seeded.
        assertTrue(texts(row(tasks, 0)).contains("每次+10贝币，今日完成0/1"));
        // three friends registered with her code
        assertTrue(texts(row(tasks, 1)).contains("+200贝币，已邀请3人"));

        // Tapping the sign-in row starts the explanation screen with taskId task-sign; that screen
        // then loads its title and three rule rows.
        click(row(tasks, 0));
        Intent explain = nextStarted(SignIntegralExplainActivity.class);
        assertEquals("task-sign", explain.getStringExtra("taskId"));
        SignIntegralExplainActivity rules = open(SignIntegralExplainActivity.class, explain);
        waitForText(rules, R.id.tv_title, "每日签到");
        waitForRows((RecyclerView) rules.findViewById(R.id.rv_explain), 3);
    }

    @Test
    public void dailySignIn_fromMyInfo() {
        final MainActivity main = startMain();
        main.selTab(4);
        // The wait checks both that the name view exists and that it shows the user's name, so the
        // info has arrived before the sign-in tap.
        waitUntil("my info", () -> main.findViewById(R.id.tv_name) != null && "测试妈妈".equals(text(main, R.id.tv_name)));
        click(main.findViewById(R.id.qiandao));
        // the sign-in task's 10 points, added to her 1280
        waitForToast("签到成功+10贝币!");
        // The request carries MOTHER's id, and the server keeps an attendance record for her.
        assertEquals(MOTHER, server.store().lastParams("user/attendance/today").get("userId"));
        assertEquals(MOTHER, record("attendance", "uarUserId", MOTHER).getString("uarUserId"));
        // 1280 + 10 = 1290: the shown count is refreshed after signing in.
        waitForText(main, R.id.count_jifen, "1290");
        waitForText(main, R.id.qdts, "已签天数");
        // A second tap the same day is refused; the toast is read right after the tap with no wait
        // for a server answer.
        click(main.findViewById(R.id.qiandao));
        assertEquals("您今天已经签到了。", toast());
    }

    @Test
    public void exchangeAGood_withTheDefaultAddress_thenPayTheRest() {
        IntegralShopActivity shop = open(IntegralShopActivity.class, null);
        RecyclerView goods = shop.findViewById(R.id.rv_shop);
        // the header row, then the goods
        waitForRows(goods, 4);
        // the balance comes with a request of its own
        waitUntil("the balance", () -> texts(row(goods, 0)).contains("我的贝币：1280"));
        assertTrue(texts(row(goods, 0)).contains("我的贝币：1280"));
        // Row 2 is the second good, because row 0 is the header.
        assertTrue(texts(row(goods, 2)).contains("婴儿指甲剪套装"));

        click(row(goods, 2));
        Intent detailIntent = nextStarted(IntegralShopDetailActivity.class);
        // The detail screen is opened with the good's id, eg-2, taken from the tapped row.
        assertEquals("eg-2", detailIntent.getStringExtra("goodId"));
        IntegralShopDetailActivity detail = open(IntegralShopDetailActivity.class, detailIntent);
        waitForText(detail, R.id.tv_detail_name, "婴儿指甲剪套装");
        // Besides points, this good has a money part of 5.00.
        assertEquals("金额：5.00元", text(detail, R.id.tv_detail_price));

        click(detail.findViewById(R.id.tv_detail_exchange));
        Intent confirmIntent = nextStarted(OrderDetailActivity.class);
        // The confirm screen is OrderDetailActivity in its STATUS_CONFIRM mode; the same class
        // later shows an existing exchange's detail.
        assertEquals(OrderDetailActivity.STATUS_CONFIRM, confirmIntent.getIntExtra("status", 0));
        OrderDetailActivity confirm = open(OrderDetailActivity.class, confirmIntent);
        waitForText(confirm, R.id.tv_address_name, "张丽");
        // the default address shows in place of the prompt to choose one
        assertFalse(texts(confirm).contains("选择收货地址"));
        // One piece costs 300 points, and the plus button raises the count to 2, giving 600.
        assertEquals("300", text(confirm, R.id.tv_total_integral));
        click(confirm.findViewById(R.id.iv_add));
        assertEquals("600", text(confirm, R.id.tv_total_integral));
        // (5.00 + postage 6) x 2
        assertEquals("22.0元", text(confirm, R.id.tv_total_price));

        // Submitting stores an exchange order whose recipient is the default address's id; the
        // test finds the order by that id because the server makes the order's own id.
        click(confirm.findViewById(R.id.tv_order_submit));
        waitUntil("exchange order stored", () -> record("exchangeOrder", "recipientId", "addr-0001") != null);
        JSONObject order = record("exchangeOrder", "recipientId", "addr-0001");
        assertEquals("2", order.getString("ueoExchangeCount"));
        assertEquals("eg-2", order.getString("ueoGoodId"));
        // The pay screen receives the new order's id, the money total with two decimals (22.00,
        // where the confirm screen showed 22.0), and TYPE_ORDER, which OrderPayTest routes to the
        // exchange prepay path.
        Intent pay = nextStarted(OrderPayActivity.class);
        assertEquals(order.getString("ueoId"), pay.getStringExtra("orderId"));
        assertEquals("22.00", pay.getStringExtra("useMoney"));
        assertEquals(OrderPayActivity.TYPE_ORDER, pay.getIntExtra("type", 0));
    }

    @Test
    public void aGoodOutOfStock_cannotBeExchanged() {
        // The detail is opened straight from the id eg-3, a good with no stock in the seed.
        IntegralShopDetailActivity detail = open(IntegralShopDetailActivity.class,
                new Intent().putExtra("goodId", "eg-3"));
        waitForText(detail, R.id.tv_detail_name, "卡通餐具套装");
        click(detail.findViewById(R.id.tv_detail_exchange));
        // The refusal comes as a toast, read at once after the tap.
        assertEquals("库存不足。", toast());
    }

    @Test
    public void exchangeRecords_confirmReceipt_andAnExchangesDetail() {
        ExchangeRecordActivity records = open(ExchangeRecordActivity.class, null);
        RecyclerView list = records.findViewById(R.id.rv_record);
        waitForRows(list, 3);
        // newest first: eo-2 (to pay), eo-1 (sent), eo-3 (received)
        assertTrue(texts(row(list, 0)).contains("去支付"));
        assertTrue(texts(row(list, 1)).contains("确认收货"));

        // tv_item_right is each row's action button; on eo-1 it confirms receipt.
        click(row(list, 1).findViewById(R.id.tv_item_right));
        waitForToast("确认收货成功");
        // The server's record of eo-1 has moved to RECEIVED.
        assertEquals("RECEIVED", record("exchangeOrder", "ueoId", "eo-1").getString("ueoSendStatus"));
        // the list comes again (100 ms later) with the received order's button
        final RecyclerView shown = list;
        // The reload comes after a delay, so waitUntil has to move the clock; shown is the same
        // list, made final for the lambda.
        waitUntil("the list again", () -> texts(row(shown, 1)).contains("删除订单"));

        // On the unpaid order eo-2 the button leads to cancelling, which first asks for
        // confirmation in a dialog tagged ClassHomeDialogFragment.
        click(row(list, 0).findViewById(R.id.tv_item_right));
        DialogFragment cancel = dialogFragment(records, "ClassHomeDialogFragment");
        click(cancel.getDialog().findViewById(R.id.btn_dialog_left));
        waitForToast("取消成功");
        assertEquals("CANCEL", record("exchangeOrder", "ueoId", "eo-2").getString("ueoOrderStatus"));
        // the cancelled order comes again without its totals
        waitUntil("the cancelled order", () -> texts(row(shown, 0)).contains("删除订单"));
        // isShown also checks the row's parents, so the totals view counts as hidden whenever any
        // ancestor is.
        assertFalse(row(list, 0).findViewById(R.id.tv_item_total_price).isShown());

        // Tapping the whole row of eo-3 opens its detail by order id.
        click(row(list, 2));
        Intent detailIntent = nextStarted(OrderDetailActivity.class);
        assertEquals("eo-3", detailIntent.getStringExtra("orderId"));
        OrderDetailActivity detail = open(OrderDetailActivity.class, detailIntent);
        waitForText(detail, R.id.tv_order_status, "订单状态：已收货");
        assertEquals("韵达快递", text(detail, R.id.tv_logistics_name));
        assertEquals("放门卫", text(detail, R.id.tv_logistics_content));
        assertEquals("张丽", text(detail, R.id.tv_address_name));
        // The received order's detail has no pay button showing.
        assertFalse(detail.findViewById(R.id.btn_order_price).isShown());
    }

    @Test
    public void theMallsPointsArea_listsPointGoods_andPutsOneInThePointsCart() {
        // The fully qualified name selects the mall module's IntegralShopActivity, not this
        // package's class with the same simple name.
        com.raldeno.maternitymatron_inhabitant.mall_module.activity.IntegralShopActivity area = open(com.raldeno.maternitymatron_inhabitant.mall_module.activity.IntegralShopActivity.class, null);
        RecyclerView goods = area.findViewById(R.id.rv_shop);
        waitUntil("two point goods", () -> server.store().lastParams("mall/sale/good/list") != null);
        // The list request asks for points goods by sending scoreGoods Y.
        assertEquals("Y", server.store().lastParams("mall/sale/good/list").get("scoreGoods"));
        waitForRows(goods, 2);

        // The detail is opened directly by the id ms-1, not through the list.
        IntegralGoodsDetailActivity detail = open(IntegralGoodsDetailActivity.class,
                new Intent().putExtra("goodId", "ms-1"));
        waitForText(detail, R.id.tv_detail_name, "母婴保温杯 350ml");
        click(detail.findViewById(R.id.tv_detail_addcar));
        // the cup is in her points cart already: its line's count goes up, no second line
        waitUntil("the points cart line's count", () -> "2".equals(last("mallCart").getString("scgGoodCount")));
        assertEquals("ms-1", last("mallCart").getString("scgSaleGoodId"));
        // Four cart lines in total confirm the tap added no new line.
        assertEquals(4, server.store().records("mallCart").size());
    }
}
