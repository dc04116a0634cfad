/*
 * Robolectric tests of a nanny's page, booking her, a booking's page and paying for it, run as the
 * signed-in MOTHER in a chosen area against the StubServer. Pages fill asynchronously, so every
 * check on server data waits for its view first. The booking test submits the form repeatedly and
 * checks the toast after each submit. Each toast names the first field still wrong, so the order
 * of the fixes follows the form's order of checks.
 */
package com.raldeno.maternitymatron_inhabitant.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.NannyProfile;
import com.raldeno.maternitymatron_inhabitant.integralshop_module.OrderPayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static com.raldeno.maternitymatron_inhabitant.activity.NannyTests.*;
import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A nanny's page (details, prices, schedule, reviews, follow, share), booking her, the booking's
 * page and paying it (through the mall's OrderPayActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class NannyBookingTest {

    @Before
    public void setUp() {
        freshStart();
        inArea();
        signIn(MOTHER);
    }

    /**
     * The name text stays empty until the details call answers, so an empty name means the page is
     * not ready yet.
     */
    private static NannyInfoActivity openNanny(String id) {
        final NannyInfoActivity page = open(NannyInfoActivity.class, new Intent().putExtra("nannyid", id));
        waitUntil("the nanny's details", () -> text(page, R.id.name).length() > 0);
        return page;
    }

    @Test
    public void showsANannyAndOpensHerScheduleReviewsAndBooking() {
        final NannyInfoActivity page = openNanny("nanny-0004");
        assertEquals("李秀兰", text(page, R.id.name));
        assertEquals("南京母婴服务中心", text(page, R.id.orgName));
        assertEquals("2条评价", text(page, R.id.evaNum));
        LinearLayout prices = page.findViewById(R.id.ll_nanny_skill_price);
        // One row per service; the first row is for a live-in service and carries two prices, the
        // second carries one.
        assertEquals(2, prices.getChildCount());
        // a live-in nanny (B004_1) with two prices shows both
        assertEquals("¥12800/月(8h)", text(prices.getChildAt(0).findViewById(R.id.tv_item_price1)));
        assertEquals("¥15800/月(24h)", text(prices.getChildAt(0).findViewById(R.id.tv_item_price2)));
        assertEquals("¥300/次", text(prices.getChildAt(1).findViewById(R.id.tv_item_price1)));
        final RecyclerView reviews = page.findViewById(R.id.evaList);
        waitUntil("her reviews", () -> reviews.getAdapter() != null && reviews.getAdapter().getItemCount() == 2);
        assertEquals("关注(12)", text(page, R.id.guanzhu));
        // her health certificate's pictures
        click(row((RecyclerView) page.findViewById(R.id.rv_authentication), 0));
        // Opening the health certificate asks the server for that certificate's pictures,
        // identified by authId.
        assertEquals("auth-healthy", waitForCall("nanny/authentication/apply/select").get("authId"));

        click(page.findViewById(R.id.guanzhu));
        // Following raises the count from 12 to 13 and changes the label, and the request's action
        // is "setting".
        waitUntil("followed", () -> "已关注(13)".equals(text(page, R.id.guanzhu)));
        assertEquals("setting", server().store().lastParams("user/collection/change").get("action"));

        click(page.findViewById(R.id.dangqi));
        Intent schedule = nextStarted(DangqiActivity.class);
        // The schedule opens with her two booked slots as the "notimes" extra.
        assertEquals(2, ((ArrayList<NannyProfile.NannyTimeSlot>) schedule.getSerializableExtra("notimes")).size());
        open(DangqiActivity.class, schedule);

        click(page.findViewById(R.id.guzhupingjia));
        final NannyEvaListActivity all = openNext(NannyEvaListActivity.class);
        waitForItems(find(all.getWindow().getDecorView(), RecyclerView.class), 2);

        click(page.findViewById(R.id.yuyue));
        // The booking button passes her id on to the booking form.
        assertEquals("nanny-0004", nextStarted(YuyueNannyActivity.class).getStringExtra("nannyid"));
    }

    @Test
    public void booksANannyAndShowsTheBooking() {
        final YuyueNannyActivity form = open(YuyueNannyActivity.class, new Intent().putExtra("nannyid", "nanny-0004"));
        final RecyclerView skills = form.findViewById(R.id.rv_service_skill);
        // Both the service list and the nanny's name come from separate calls, so the wait covers
        // both.
        waitUntil("her services and details", () -> skills.getAdapter().getItemCount() == 2 && "李秀兰".equals(text(form, R.id.name)));
        click(form.findViewById(R.id.commit));
        assertEquals("请选择开始时间", toast());

        pickDate(form.findViewById(R.id.starttime), 0);
        // Start and end are picked with the same second argument, which the form rejects as a
        // start not before the end; the end is then re-picked with 1.
        pickDate(form.findViewById(R.id.endtime), 0);
        click(form.findViewById(R.id.commit));
        assertEquals("开始时间必须小于结束时间", toast());
        pickDate(form.findViewById(R.id.endtime), 1);
        pickDate(form.findViewById(R.id.meettime), 0);
        // A one-character contact name is rejected; the full name passes.
        type(form, R.id.linkman, "测");
        click(form.findViewById(R.id.commit));
        assertEquals("请输入真实姓名", toast());
        type(form, R.id.linkman, "测试妈妈");
        // A five-digit phone number is rejected before the address is checked.
        type(form, R.id.tel, "12345");
        click(form.findViewById(R.id.commit));
        assertEquals("手机号格式不正确", toast());
        type(form, R.id.tel, "13800000001");
        type(form, R.id.address, "济南市历下区泉城路1号");
        click(form.findViewById(R.id.commit));
        assertEquals("请选择服务项目", toast());
        // Choosing the first service satisfies the last check, so this submit closes the form and
        // opens the booking.
        click(row(skills, 0));
        click(form.findViewById(R.id.commit));
        waitFinished(form);
        Intent booked = nextStarted(YuyueOrderInfoActivity.class);
        String orderId = booked.getStringExtra("orderId");
        JSONObject stored = record("nannyOrder", "id", orderId);
        // A fresh booking is stored with state "0" and the chosen service's name and the nanny's
        // name.
        assertEquals("0", stored.getString("state"));
        assertEquals("月嫂", stored.getJSONArray("serviceList").getJSONObject(0).getString("naiName"));
        assertEquals("李秀兰", stored.getString("nannyName"));

        final YuyueOrderInfoActivity info = open(YuyueOrderInfoActivity.class, booked);
        waitUntil("the booking's details", () -> "济南市历下区泉城路1号".equals(text(info, R.id.address)));
        assertEquals("测试妈妈", text(info, R.id.linkman));
        assertEquals("预约成功，服务人员会及时与您联系！", text(info, R.id.tv_text));
        // no agreement to accept before the price is agreed
        assertFalse(info.findViewById(R.id.cb_xieyi).isShown());
    }

    @Test
    public void aBookingOpenedByItsIdLeadsToItsNannysProfile() {
        final YuyueOrderInfoActivity info = open(YuyueOrderInfoActivity.class, new Intent().putExtra("orderId", "order-1002"));
        // The avatar gets its click listener only after the booking's nanny is known, so the wait
        // is on hasOnClickListeners.
        waitUntil("the nanny's details", () -> info.findViewById(R.id.avatar).hasOnClickListeners());
        click(info.findViewById(R.id.avatar));
        assertEquals("nanny-0004", nextStarted(NannyInfoActivity.class).getStringExtra("nannyid"));
    }

    @Test
    public void paysAnUnpaidBookingThroughThePaymentScreen() {
        final YuyueOrderInfoActivity info = open(YuyueOrderInfoActivity.class, new Intent().putExtra("orderId", "order-1002"));
        // Once priced, the booking shows its total, and the agreement checkbox appears.
        waitUntil("the booking's price", () -> "服务费用总计：¥12800.00".equals(text(info, R.id.tv_text)));
        assertTrue(info.findViewById(R.id.cb_xieyi).isShown());
        click(info.findViewById(R.id.tv_pay));
        // Paying is refused with a toast until the agreement is checked.
        assertEquals("请先阅读并同意服务协议", toast());
        ((CheckBox) info.findViewById(R.id.cb_xieyi)).setChecked(true);
        click(info.findViewById(R.id.tv_pay));
        Intent pay = nextStarted(OrderPayActivity.class);
        // The payment screen gets the total without its currency sign, the order number, type 9,
        // and the booking id as typeId.
        assertEquals("12800.00", pay.getStringExtra("useMoney"));
        assertEquals("UO1002", pay.getStringExtra("orderId"));
        assertEquals(9, pay.getIntExtra("type", 0));
        assertEquals("order-1002", pay.getStringExtra("typeId"));
    }

    @Test
    public void aNannyTheServerDoesNotKnowClosesHerPageWithItsMessage() {
        final NannyInfoActivity page = open(NannyInfoActivity.class, new Intent().putExtra("nannyid", "nanny-9999"));
        waitForToast("该月嫂不存在");
        // The page closes only after the toast, so pump(16) gives the finish time to run.
        pump(16);
        assertTrue(page.isFinishing());
    }
}
