package com.raldeno.maternitymatron_inhabitant.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldeno.maternitymatron_inhabitant.R;
import com.raldeno.maternitymatron_inhabitant.bean.NannyAppointmentOrder;
import com.raldeno.maternitymatron_inhabitant.bean.ServiceItem;
import com.raldeno.maternitymatron_inhabitant.integralshop_module.OrderPayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static com.raldeno.maternitymatron_inhabitant.activity.NannyTests.*;
import static com.raldeno.maternitymatron_inhabitant.login_moudle.AccountTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 5: the nanny's own centre (the signed-in user is a nanny): her header and orders, her details,
 * prices, authentications with their states, the deposit, her services, her days without service,
 * an order's details and the work log.
 */
@RunWith(RobolectricTestRunner.class)
public class NannyCentreTest {

    private NannyCenterActivity centre;
    private RecyclerView orders;

    @Before
    public void setUp() {
        freshStart();
        inArea();
        signIn(NANNY_USER);
        centre = Robolectric.buildActivity(NannyCenterActivity.class).setup().get();
        orders = centre.findViewById(R.id.rv);
        waitUntil("her header and orders", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                BaseQuickAdapter adapter = (BaseQuickAdapter) orders.getAdapter();
                return adapter.getHeaderLayoutCount() == 1 && adapter.getData().size() == 4;
            }
        });
    }

    private View header(int id) {
        return row(orders, 0).findViewById(id);
    }

    private <T> T open(Class<T> type) {
        return (T) Robolectric.buildActivity((Class) type, nextStarted(type)).setup().get();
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

        click(row(orders, 3));
        final NannyOrderInfoActivity info = open(NannyOrderInfoActivity.class);
        waitUntil("the order's details", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "2025-05-01~2025-06-10".equals(text(info, R.id.time));
            }
        });
        assertEquals("测试妈妈", text(info, R.id.linkman));

        click(inRow(orders, 3, R.id.book));
        final NannyBookActivity book = open(NannyBookActivity.class);
        final TabLayout tabs = book.findViewById(R.id.tabLayout);
        waitUntil("her work log", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "日志记录(9/40)".equals(String.valueOf(tabs.getTabAt(1).getText()));
            }
        });
        assertEquals("今日工作", String.valueOf(tabs.getTabAt(0).getText()));
        tabs.getTabAt(1).select();
        settle();
        RecyclerView days = null;
        for (android.support.v4.app.Fragment page : book.getSupportFragmentManager().getFragments()) {
            if (page instanceof com.raldeno.maternitymatron_inhabitant.fragment.NannyBookHistoryFragment) {
                days = NannyBookingTest.findList(page.getView());
            }
        }
        final RecyclerView history = days;
        waitUntil("her days' logs", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((BaseQuickAdapter) history.getAdapter()).getData().size() == 3;
            }
        });
        click(row(history, ((BaseQuickAdapter) history.getAdapter()).getHeaderLayoutCount() + 2));
        final NannyBookDetailActivity day = open2(book, NannyBookDetailActivity.class);
        waitUntil("the day's log", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView rv = day.findViewById(R.id.rv);
                return ((BaseQuickAdapter) rv.getAdapter()).getData().size() == 2;
            }
        });
        assertEquals("2025-05-10", server().store().lastParams("nanny/service/log/detail/select").get("date"));
    }

    private static <T> T open2(android.app.Activity from, Class<T> type) {
        return (T) Robolectric.buildActivity((Class) type, nextStarted(type)).setup().get();
    }

    @Test
    public void showsAndSavesHerDetailsAndPrices() {
        click(header(R.id.tv_info));
        final NannyCenterDetailActivity details = open(NannyCenterDetailActivity.class);
        waitUntil("her details", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "3701**********1234".equals(text(details, R.id.et_ID)) && "历下区,市中区".equals(text(details, R.id.tv_service_address));
            }
        });
        click(details.findViewById(R.id.tv_right));
        assertEquals("保存", text(details, R.id.tv_right));
        type(details, R.id.et_introduce, "擅长双胞胎护理。");
        click(details.findViewById(R.id.tv_right));
        waitForToast("保存成功");
        JSONObject saved = record("nanny", "id", "nanny-0004");
        assertEquals("擅长双胞胎护理。", saved.getString("summary"));
        assertEquals("370103", JSON.parseArray(saved.getString("serviceAddressJson")).getJSONObject(1).getString("nsaArea"));
        click(header(R.id.tv_price_manage));
        NannyPriceDetailActivity prices = open(NannyPriceDetailActivity.class);
        final RecyclerView list = prices.findViewById(R.id.rv);
        waitUntil("her prices", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((BaseQuickAdapter) list.getAdapter()).getData().size() == 2;
            }
        });
        assertEquals("月嫂", text(inRow(list, 0, R.id.tv_item_name)));
        assertEquals("催乳", text(inRow(list, 1, R.id.tv_item_name)));
        assertEquals("300", text(inRow(list, 1, R.id.tv_item_price)));
        assertEquals("元/次", text(inRow(list, 1, R.id.tv_item_unit)));
    }

    @Test
    public void showsHerAuthenticationsTheirStatesAndTheDeposit() {
        click(header(R.id.tv_authentication));
        final NannyAuthenticationActivity auths = open(NannyAuthenticationActivity.class);
        final RecyclerView list = auths.findViewById(R.id.rv_authentication);
        waitUntil("her platform authentications", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((BaseQuickAdapter) list.getAdapter()).getData().size() == 4;
            }
        });
        // 保险 (third): rejected, with its reason
        click(row(list, 2));
        final NannyAuthenticationDetailStatusActivity insurance = open(NannyAuthenticationDetailStatusActivity.class);
        waitUntil("the rejected insurance", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "很抱歉，您保险没有审核通过".equals(text(insurance, R.id.tv_status));
            }
        });
        // 保证金 (fourth): the deposit
        click(row(list, 3));
        final NannyCashAuthenActivity deposit = open(NannyCashAuthenActivity.class);
        waitUntil("the paid deposit", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "恭喜您已完成押金认证".equals(text(deposit, R.id.tv_state));
            }
        });
        // asking the deposit back (behind the arrow), confirmed in the dialog
        click(deposit.findViewById(R.id.iv_arrow));
        click(deposit.findViewById(R.id.tv_refund));
        settle();
        android.support.v4.app.DialogFragment sure = (android.support.v4.app.DialogFragment)
                deposit.getSupportFragmentManager().findFragmentByTag("dialog");
        click(sure.getDialog().findViewById(R.id.btn_dialog_left));
        waitUntil("the deposit's refund under way", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "您已解约成功，退款处理中...".equals(text(deposit, R.id.tv_state));
            }
        });
        assertEquals("申请押金退还成功", toast());
    }

    @Test
    public void opensAServiceAndKeepsHerDaysWithoutService() {
        click(header(R.id.tv_service));
        final NannyServiceListActivity services = open(NannyServiceListActivity.class);
        final RecyclerView list = services.findViewById(R.id.rv_service_list);
        waitUntil("her services", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((BaseQuickAdapter) list.getAdapter()).getData().size() == 4;
            }
        });
        // 产后修复 (fourth) needs no authentication: opened at once after the question
        assertEquals("立即开通", text(inRow(list, 3, R.id.tv_item_status)));
        click(row(list, 3));
        settle();
        android.support.v4.app.DialogFragment ask = (android.support.v4.app.DialogFragment)
                services.getSupportFragmentManager().findFragmentByTag("dialog");
        click(ask.getDialog().findViewById(R.id.btn_dialog_left));
        waitUntil("the service opened", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "已开通".equals(text(inRow(list, 3, R.id.tv_item_status)));
            }
        });
        assertEquals("开通成功", toast());
        // 月嫂 (first) is open and authenticated: its authentication's page
        click(row(list, 0));
        Intent authen = nextStarted(NannyServiceAuthenDetailActivity.class);
        assertEquals("auth-yuesao", authen.getStringExtra("authenId"));
        Robolectric.buildActivity(NannyServiceAuthenDetailActivity.class, authen).setup();

        click(header(R.id.setTime));
        final SetNotimesActivity days = open(SetNotimesActivity.class);
        final RecyclerView slots = days.findViewById(R.id.rv);
        waitUntil("her days without service", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((BaseQuickAdapter) slots.getAdapter()).getData().size() == 2;
            }
        });
        click(footer(slots).findViewById(R.id.add));
        Dialog add = ShadowDialog.getLatestDialog();
        click(add.findViewById(R.id.add));
        assertEquals("请选择起始时间", toast());
        pickDate(add.findViewById(R.id.starttime), 1);
        pickDate(add.findViewById(R.id.endtime), 2);
        click(add.findViewById(R.id.add));
        waitUntil("the new days", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((BaseQuickAdapter) slots.getAdapter()).getData().size() == 3;
            }
        });
        assertEquals(3, server().store().records("nannySchedule").size());
    }
}
