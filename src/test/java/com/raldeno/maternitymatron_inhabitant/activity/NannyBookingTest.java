package com.raldeno.maternitymatron_inhabitant.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.NannyProfile;
import com.raldeno.maternitymatron_inhabitant.integralshop_module.OrderPayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import static com.raldeno.maternitymatron_inhabitant.activity.NannyTests.*;
import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Job 2: a nanny's page (details, prices, schedule, reviews, follow, share), booking her, the booking's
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

    private static NannyInfoActivity openNanny(String id) {
        final NannyInfoActivity page = Robolectric.buildActivity(NannyInfoActivity.class,
                new Intent().putExtra("nannyid", id)).setup().get();
        waitUntil("the nanny's details", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(page, R.id.name).length() > 0;
            }
        });
        return page;
    }

    @Test
    public void showsANannyAndOpensHerScheduleReviewsAndBooking() {
        final NannyInfoActivity page = openNanny("nanny-0004");
        assertEquals("李秀兰", text(page, R.id.name));
        assertEquals("南京母婴服务中心", text(page, R.id.orgName));
        assertEquals("2条评价", text(page, R.id.evaNum));
        LinearLayout prices = page.findViewById(R.id.ll_nanny_skill_price);
        assertEquals(2, prices.getChildCount());
        // a live-in nanny (B004_1) with two prices shows both
        assertEquals("¥12800/月(8h)", text(prices.getChildAt(0).findViewById(R.id.tv_item_price1)));
        assertEquals("¥15800/月(24h)", text(prices.getChildAt(0).findViewById(R.id.tv_item_price2)));
        assertEquals("¥300/次", text(prices.getChildAt(1).findViewById(R.id.tv_item_price1)));
        final RecyclerView reviews = page.findViewById(R.id.evaList);
        waitUntil("her reviews", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return reviews.getAdapter() != null && reviews.getAdapter().getItemCount() == 2;
            }
        });
        assertEquals("关注(12)", text(page, R.id.guanzhu));
        // her health certificate's pictures
        click(row((RecyclerView) page.findViewById(R.id.rv_authentication), 0));
        waitUntil("the certificate's pictures asked", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                java.util.Map<String, String> asked = server().store().lastParams("nanny/authentication/apply/select");
                return asked != null && "auth-healthy".equals(asked.get("authId"));
            }
        });

        click(page.findViewById(R.id.guanzhu));
        waitUntil("followed", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "已关注(13)".equals(text(page, R.id.guanzhu));
            }
        });
        assertEquals("setting", server().store().lastParams("user/collection/change").get("action"));

        click(page.findViewById(R.id.dangqi));
        Intent schedule = nextStarted(DangqiActivity.class);
        assertEquals(2, ((ArrayList<NannyProfile.NannyTimeSlot>) schedule.getSerializableExtra("notimes")).size());
        Robolectric.buildActivity(DangqiActivity.class, schedule).setup();

        click(page.findViewById(R.id.guzhupingjia));
        final NannyEvaListActivity all = Robolectric.buildActivity(NannyEvaListActivity.class,
                nextStarted(NannyEvaListActivity.class)).setup().get();
        waitUntil("the review list", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView list = findList(all.getWindow().getDecorView());
                return list != null && list.getAdapter() != null && ((com.chad.library.adapter.base.BaseQuickAdapter) list.getAdapter()).getData().size() == 2;
            }
        });

        click(page.findViewById(R.id.yuyue));
        assertEquals("nanny-0004", nextStarted(YuyueNannyActivity.class).getStringExtra("nannyid"));
    }

    @Test
    public void booksANannyAndShowsTheBooking() {
        final YuyueNannyActivity form = Robolectric.buildActivity(YuyueNannyActivity.class,
                new Intent().putExtra("nannyid", "nanny-0004")).setup().get();
        final RecyclerView skills = form.findViewById(R.id.rv_service_skill);
        waitUntil("her services and details", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return skills.getAdapter().getItemCount() == 2 && "李秀兰".equals(text(form, R.id.name));
            }
        });
        click(form.findViewById(R.id.commit));
        assertEquals("请选择开始时间", toast());

        pickDate(form.findViewById(R.id.starttime), 0);
        pickDate(form.findViewById(R.id.endtime), 0);
        click(form.findViewById(R.id.commit));
        assertEquals("开始时间必须小于结束时间", toast());
        pickDate(form.findViewById(R.id.endtime), 1);
        pickDate(form.findViewById(R.id.meettime), 0);
        type(form, R.id.linkman, "测");
        click(form.findViewById(R.id.commit));
        assertEquals("请输入真实姓名", toast());
        type(form, R.id.linkman, "测试妈妈");
        type(form, R.id.tel, "12345");
        click(form.findViewById(R.id.commit));
        assertEquals("手机号格式不正确", toast());
        type(form, R.id.tel, "13800000001");
        type(form, R.id.address, "济南市历下区泉城路1号");
        click(form.findViewById(R.id.commit));
        assertEquals("请选择服务项目", toast());
        click(row(skills, 0));
        click(form.findViewById(R.id.commit));
        waitUntil("the booking's page", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return form.isFinishing();
            }
        });
        Intent booked = nextStarted(YuyueOrderInfoActivity.class);
        String orderId = booked.getStringExtra("orderId");
        JSONObject stored = record("nannyOrder", "id", orderId);
        assertEquals("0", stored.getString("state"));
        assertEquals("月嫂", stored.getJSONArray("serviceList").getJSONObject(0).getString("naiName"));
        assertEquals("李秀兰", stored.getString("nannyName"));

        final YuyueOrderInfoActivity info = Robolectric.buildActivity(YuyueOrderInfoActivity.class, booked).setup().get();
        waitUntil("the booking's details", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "济南市历下区泉城路1号".equals(text(info, R.id.address));
            }
        });
        assertEquals("测试妈妈", text(info, R.id.linkman));
        assertEquals("预约成功，服务人员会及时与您联系！", text(info, R.id.tv_text));
    }

    @Test
    public void paysAnUnpaidBookingThroughThePaymentScreen() {
        final YuyueOrderInfoActivity info = Robolectric.buildActivity(YuyueOrderInfoActivity.class,
                new Intent().putExtra("orderId", "order-1002")).setup().get();
        waitUntil("the booking's price", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "服务费用总计：¥12800.00".equals(text(info, R.id.tv_text));
            }
        });
        click(info.findViewById(R.id.tv_pay));
        assertEquals("请先阅读并同意服务协议", toast());
        ((CheckBox) info.findViewById(R.id.cb_xieyi)).setChecked(true);
        click(info.findViewById(R.id.tv_pay));
        waitUntil("the payment screen", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return org.robolectric.Shadows.shadowOf(info).peekNextStartedActivity() != null;
            }
        });
        Intent pay = nextStarted(OrderPayActivity.class);
        assertEquals("12800.00", pay.getStringExtra("useMoney"));
        assertEquals("UO1002", pay.getStringExtra("orderId"));
        assertEquals(9, pay.getIntExtra("type", 0));
        assertEquals("order-1002", pay.getStringExtra("typeId"));
    }

    @Test
    public void aNannyTheServerDoesNotKnowClosesHerPageWithItsMessage() {
        final NannyInfoActivity page = Robolectric.buildActivity(NannyInfoActivity.class,
                new Intent().putExtra("nannyid", "nanny-9999")).setup().get();
        waitForToast("该月嫂不存在");
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1600));
        assertTrue(page.isFinishing());
    }

    static RecyclerView findList(View root) {
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
